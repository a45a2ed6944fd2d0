package state

import kotlin.coroutines.CoroutineContext

/** A response with the coroutine context it was received in (read by coroutine/ReportingSuspendLambda.kt's checkState). */
class ResponseHolder(val context: CoroutineContext)
