/*
 * Single hook whose default ignores both arguments and reports success as a Success wrapping Unit.
 */
package chat.events;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.Unit;

import io.getstream.result.Result.Success;

public interface ConnectionEventHandler {

    default Success onConnectionEvent(String cid, ContinuationImpl user) {
        return new Success(Unit.INSTANCE);
    }
}
