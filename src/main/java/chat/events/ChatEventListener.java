/*
 * Listener with three default hooks. The two event callbacks do nothing, and onRequest returns a
 * Success wrapping Unit, so an implementer need override only the hooks it uses.
 */
package chat.events;

import kotlin.Unit;

import io.getstream.result.Result;
import io.getstream.result.Result.Success;

import app.chat.DoOnResultContinuation;
import tasks.ItemSpec;
import tasks.ParamsHolder;

public interface ChatEventListener {

    default void onMessageEvent(String from, Result to, DoOnResultContinuation success) {
    }

    default void onChannelEvent(String to, ParamsHolder args) {
    }

    default Success onRequest(String str, ItemSpec itemSpec) {
        return new Success(Unit.INSTANCE);
    }
}
