/*
 * Packs many unrelated one-argument callbacks into one function type, choosing the behaviour by
 * the integer kind and taking its captured object from state. Each branch casts state and the
 * argument to the types it expects, so pairing a kind with the wrong objects fails with a
 * ClassCastException when invoked. Side-effect branches return Unit; the others return a built
 * object, a looked-up value or a Boolean.
 */
package chat.poll.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.unit.IntOffset
import androidx.lifecycle.LifecycleOwner
import appearance.ToggleStyle
import cache.DiskCache
import contextmenu.ContextMenuRequestNode
import contextmenu.TextContextMenuDataNode
import dispatching.AppDispatchers
import effects.EffectCallbacks
import encoding.UrlCodec
import fonts.FontRequest
import fonts.FontResolver
import forms.FormField
import gestures.DragOffsetState
import handlers.PairCallbacks
import handling.CoroutineErrorHandler
import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import listeners.Listener
import listeners.ListenerOwner
import locking.SharedMutex
import menus.MenuItemsBuilder
import observers.ScreenLifecycleObserver
import palette.SelectableColors
import platformlocals.PlatformLocals
import pollcontrol.PollViewModel
import pollstate.PollState
import pollstate.VotesState
import predicates.EventFilters
import radio.RadioOption
import scopes.RegistryScope
import selection.RadioGroupState
import subscriptions.ListenerSubscription

/**
 * Values of kind outside 0 to 17 all reach the final branch, which treats state as a FormField and
 * value as a String.
 */
class MultiCallbacks(val kind: Int, val state: Any?) : (Any?) -> Any? {

    /**
     * The extra argument is accepted but not stored, so both constructors build the same object.
     */
    constructor(kind: Int, state: Any?, extra: Any?) : this(kind, state)

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // Emits one header item, one item per vote keyed by vote id so rows keep their
            // identity when the list changes, and a trailing loading item only while more votes
            // are loading.
            0 -> {
                val votesState = state as VotesState
                val scope = value as LazyListScope
                scope.item { VotesHeader(votesState) }
                scope.items(votesState.votes, key = { vote -> vote.id }) { vote -> VoteItem(vote) }
                if (votesState.isLoadingMore) {
                    scope.item { LoadingMoreItem() }
                }
                Unit
            }
            1 -> {
                val pollState = state as PollState
                PollViewModel(pollState.poll)
            }
            2 -> {
                EffectCallbacks(15, state as androidx.lifecycle.i1_2)
            }
            3 -> {
                // Resolves the same request again without its font family.
                val resolver = state as FontResolver
                val request = value as FontRequest
                // Weight, style, synthesis and cache key carry over unchanged, and the resolved
                // state's current value is returned.
                resolver.resolve(
                    FontRequest(null, request.weight, request.style, request.synthesis, request.cacheKey),
                ).value
            }
            4 -> {
                // Wraps the listener in a subscription filtered by EventFilters(19), starts a
                // coroutine on the registry's scope with it, and returns the subscription without
                // waiting for that coroutine.
                val owner = state as ListenerOwner
                val listener = value as Listener
                val registry = owner.registry
                val subscription = ListenerSubscription(EventFilters(19), listener)
                (registry.scope as RegistryScope).launch(
                    block = androidx.lifecycle.p0_2(registry, subscription, null, 10),
                )
                subscription
            }
            5 -> {
                val errorHandler = state as CoroutineErrorHandler
                val parentJob = value as Job
                // With the plus operator, a later element replaces an earlier one of the same key,
                // so the dispatcher and error handler here win over any carried by the first
                // element.
                o10.x1_2(parentJob) + AppDispatchers.background + errorHandler
            }
            6 -> {
                // Percent-encodes every byte outside the allowed character sets.
                val builder = state as StringBuilder
                val byte = value as Byte
                // Space is checked first, so it becomes %20 even if an allowed set contains it;
                // allowed bytes are appended as the character of their value.
                if (byte == 32.toByte()) {
                    builder.append("%20")
                } else if (!UrlCodec.urlAlphabet.contains(byte) && !UrlCodec.safeChars.contains(byte)) {
                    builder.append(UrlCodec.percentEncode(byte))
                } else {
                    builder.append(byte.toInt().toChar())
                }
                Unit
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val labels = state as LinkedHashMap<RadioOption, String>
                val option = value as RadioOption
                // getValue throws NoSuchElementException when the option has no label, rather than
                // returning null.
                labels.getValue(option)
            }
            8 -> {
                val group = state as RadioGroupState
                val option = value as RadioOption
                group.onOptionSelected(option)
                Unit
            }
            9 -> {
                (state as SharedMutex).unlock(null)
                Unit
            }
            10 -> {
                // Registers a new observer on the owner's lifecycle and returns a PairCallbacks
                // holding both owner and observer.
                val lifecycleOwner = state as LifecycleOwner
                val observer = ScreenLifecycleObserver()
                lifecycleOwner.lifecycle.addObserver(observer)
                PairCallbacks(16, lifecycleOwner, observer)
            }
            11 -> {
                val dragState = state as DragOffsetState
                // Only the horizontal offset moves: 12.6 rounds to 13, and y is always 0.
                IntOffset(dragState.currentOffset().roundToInt(), 0)
            }
            12 -> {
                val node = state as ContextMenuRequestNode
                val builder = value as MenuItemsBuilder
                // Hands the builder to the node's request handler with the context-menu
                // composition local read at this node.
                node.onRequest(builder, node.currentValueOf(PlatformLocals.contextMenuLocal))
                Unit
            }
            13 -> {
                val builder = state as MenuItemsBuilder
                @Suppress("UNCHECKED_CAST")
                (value as (MenuItemsBuilder) -> Any?).invoke(builder)
                Unit
            }
            14 -> {
                val action = state as MultiCallbacks
                val node = value as TraversableNode
                // A matching node is passed to the captured action and true is returned; any other
                // node type throws IllegalStateException.
                if (node !is TextContextMenuDataNode) {
                    throw IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
                }
                action.invoke(node.contextMenuData)
                true
            }
            15 -> {
                (state as DiskCache).hasJournalErrors = true
                Unit
            }
            16 -> {
                // Kinds 16 and 17 map a flag to one of two stored values: true gives the selected
                // entry, false the unselected one.
                val colors = state as SelectableColors
                if (value as Boolean) colors.selected else colors.unselected
            }
            17 -> {
                val style = state as ToggleStyle
                if (value as Boolean) style.selected else style.unselected
            }
            else -> {
                (state as FormField).updateValue(value as String)
                Unit
            }
        }
    }
}
