// Stands in for the Stream Chat SDK's request and continuation types (not served) that its plugin listener
// interfaces (the tree's chat/events/ChatEventListener, MemberEventHandler, ReactionEventHandler) take, under
// the names the tree gives them. No file reads their members.
package tasks

import kotlin.coroutines.Continuation

/** The request spec ChatEventListener.onRequest is asked about. */
interface ItemSpec

/** The parameters ChatEventListener.onChannelEvent is given. */
interface ParamsHolder

/** The channel request MemberEventHandler.onChannelRequest is asked about. */
interface ChannelRequestTask

/** The continuation ReactionEventHandler's reaction change hook is called with. */
interface ReactionMeta : Continuation<Any?>
