/*
 * Member and channel hooks with default bodies. onMemberEvent and onTypingEvent return
 * Unit.INSTANCE at once without suspending, and onChannelRequest returns a Success wrapping Unit;
 * none of them reads its arguments.
 */
package chat.events;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import entity.ChannelEntity;

import io.getstream.result.Result;
import io.getstream.result.Result.Success;

import tasks.ChannelRequestTask;
import app.chat.DoOnStartContinuation;

public interface MemberEventHandler {

    default Object onMemberEvent(Result result, ChannelEntity channel, Continuation continuation) {
        return Unit.INSTANCE;
    }

    default Success onChannelRequest(ChannelEntity channel, ChannelRequestTask task) {
        return new Success(Unit.INSTANCE);
    }

    default Object onTypingEvent(ChannelEntity channel, DoOnStartContinuation continuation) {
        return Unit.INSTANCE;
    }
}
