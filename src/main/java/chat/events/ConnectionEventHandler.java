package chat.events;

import continuation.BaseContinuation;

import core.Unit;

import result.Success;

public interface ConnectionEventHandler {

    /**
     * Reports success with Unit and ignores both arguments.
     */
    default Success onConnectionEvent(String cid, BaseContinuation user) {
        return new Success(Unit.INSTANCE);
    }
}
