/*
 * Rethrows failures as app exception types, sets a shared boolean flag, and rejects holders whose
 * context carries a state entry.
 */
package coroutine

import app.auth.AuthException
import app.auth.NoDataException
import app.auth.RemoteException
import java.io.IOException
import kotlin.jvm.internal.Ref
import client.plugins.StateKey
import state.ResponseHolder

fun reportFailure(e: Throwable): Nothing {
    throw when (e) {
        is IOException -> NoDataException(e)
        // Any other failure that is not an auth error becomes a remote error, and auth errors are
        // rethrown unchanged.
        !is AuthException -> RemoteException(e.message ?: "Unknown error", e)
        else -> e
    }
}

fun setFlag(flag: Ref.BooleanRef) {
    flag.element = true
}

fun checkState(initial: ResponseHolder): Any? {
    if (initial.context[StateKey] != null) throw ClassCastException()
    return null
}
