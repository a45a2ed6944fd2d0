// Stands in for the Stream Chat SDK's compiler-made continuations (not served) that its plugin listener
// interfaces (the tree's chat/events/ChatEventListener, MemberEventHandler, ReactionEventHandler) take as the
// continuation of their suspend hooks, under the names the tree gives them.
package app.chat

import kotlin.coroutines.Continuation

/** The continuation a plugin's result hook is called with (the chat client's doOnResult* calls). */
interface DoOnResultContinuation : Continuation<Any?>

/** The continuation a plugin's request hook is called with (the chat client's doOnStart* calls). */
interface DoOnStartContinuation : Continuation<Any?>

/** The continuation a reaction listener's deliverReaction is called with. */
interface SuspendTask : Continuation<Any?>
