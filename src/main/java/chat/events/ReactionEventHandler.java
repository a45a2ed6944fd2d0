/*
 * Reaction hooks that route to two abstract methods an implementer must supply. onReactionAdded
 * hands the user, reaction and task to deliverReaction and returns its result. onReactionChanged
 * forwards cid, the reaction, the first flag, the user and the meta to dispatchReaction, drops z2,
 * and returns Unit.
 */
package chat.events;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import io.getstream.chat.android.models.Reaction;
import io.getstream.chat.android.models.User;

import tasks.ReactionMeta;
import app.chat.SuspendTask;

public interface ReactionEventHandler {

    default Object onReactionAdded(String cid, User user, Reaction reactor, SuspendTask preview) {
        return deliverReaction(user, reactor, preview);
    }

    default Object onReactionChanged(String cid, Reaction reaction, boolean z, boolean z2, User user, ReactionMeta continuation) {
        dispatchReaction(cid, reaction, z, user, continuation);
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        return Unit.INSTANCE;
    }

    void dispatchReaction(String to, Reaction reaction, boolean key, User name, ReactionMeta meta);

    Object deliverReaction(User user, Reaction reaction, SuspendTask continuation);
}
