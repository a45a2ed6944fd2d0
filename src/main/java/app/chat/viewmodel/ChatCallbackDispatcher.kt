/*
 * Routes each value emitted by a flow to one of thirteen numbered behaviours, or a fallback,
 * chosen by the kind fixed at construction. emit hands every value to the private invoke, which
 * casts target and value to the types its branch expects. A mismatched kind and target pairing
 * only fails, with a ClassCastException, when the first value arrives. Kind 0 is the collector
 * ChatViewModel.observeConnection uses: it feeds onConnectionState, which mirrors the client's
 * connection state into the view model and may trigger loadAppSettings. Any kind outside 0 to 12
 * falls to the branch that treats target as SplashActivity.
 */
package app.chat.viewmodel

import android.os.Build
import android.view.View
import app.animation.DraggingItem
import app.back.BackEvent
import app.chat.ChatEntry
import app.chat.ChatState
import app.chat.DividerItem
import app.chat.MessageItem
import app.chat.channels.UrlHolder
import app.chat.coroutine.ChatCoroutine
import app.chat.coroutine.ChatFlowState
import app.chat.internal.NullSymbol
import app.chat.viewmodel2.ChatViewModel as ChatViewModelBase
import app.drag.DraggingController
import app.motion.FloatHolder
import app.scaffold.pane.PaneValues
import app.scaffold.state.BackEasing
import app.scaffold.state.PopUntilScaffold
import app.sync.SyncConfig
import app.sync.SyncHolder
import app.sync.SyncKind
import app.sync.batch.SyncEventBatch
import app.sync.events.SyncHolder2
import app.ui.ModifierWrapper
import app.ui.StylusHandwriting
import io.getstream.chat.android.models.ConnectionState
import io.uad.template.presentation.activity.splash.SplashActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class ChatCallbackDispatcher(
    val kind: Int,
    val target: Any
): FlowCollector<Any?> {

    /**
     * Suspends until the selected branch finishes, so the upstream flow cannot deliver its next
     * value before then.
     */
    override suspend fun emit(value: Any?) {
        invoke(value)
    }

    /**
     * A Connected state retries the fetch each time it arrives until loadAppSettings succeeds,
     * because hasLoaded is only set on success.
     */
    suspend fun onConnectionState(state: io.getstream.chat.android.models.ConnectionState) {
        val viewModel = target as ChatViewModel

        when (state) {
            is io.getstream.chat.android.models.ConnectionState.Connected -> {
                // The message is fetched only once, on the first connection.
                if (!viewModel.hasLoaded) {
                    // loadAppSettings suspends, so connectionState shows Connected only after the
                    // fetch returns, and later connection states wait in the collector until then.
                    viewModel.loadAppSettings()
                }

                viewModel.connectionState.value = state
            }
            is io.getstream.chat.android.models.ConnectionState.Connecting -> {
                viewModel.connectionState.value = state
            }
            is io.getstream.chat.android.models.ConnectionState.Offline -> {
               viewModel.connectionState.value = state
            }
        }
    }

    private suspend operator fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val result = value as ConnectionState
                 onConnectionState(result)
        }
            1 -> {
                // The emitted value is ignored; only the arrival of an emission matters here.
                val entryImg = target as ModifierWrapper

                // On devices below API level 34 this branch does nothing.
                if (android.os.Build.VERSION.SDK_INT >= 34) {
                    StylusHandwriting.start(entryImg.inputMethodManager(), entryImg.view as View)
                }
        }
            2 -> {
                val state = target as FloatHolder
                // Any Number is accepted, so an Int 3 becomes 3.0f.
                val floatValue = (value as Number).toFloat()

                state.floatState.value = floatValue
        }
            3 -> {
                val state = target as SyncHolder
                val config = value as SyncConfig

                // current is assigned before sync so that anything sync reads from the holder
                // already sees the new config.
                state.current = config
                state.sync(config.target.id, SyncKind.GENERAL)
        }
            4 -> {
                val obj = target as DraggingController
                val item = value as DraggingItem

                // Items are compared with equals, so re-emitting an equal item does not trigger
                // refresh.
                if (obj.currentItem != item) {
                    obj.currentItem = item
                    obj.refresh()
                }
        }
            5 -> {
                val a_data = target as (Any?) -> Unit
                val data = value as ChatEntry

                // Only the entry's content reaches the callback, not the entry itself.
                a_data(data.content())
        }
            6 -> {
                val list = value as List<*>
                val instance = target as SyncHolder2

                instance.logger.i { "[onSyncEventsReceived] events.size: ${list.size}" }
                instance.handle(SyncEventBatch(list, true))
        }
            7 -> {
                val d = target as PopUntilScaffold
                val u = value as BackEvent

                val progress = u.progress
                val layout = d.paneLayout()
                val eased = BackEasing.transform(progress)

                // The scale factor depends on how many panes are hidden.
                var hiddenCount = if (layout.first == PaneValues.hidden) 1 else 0
                if (layout.second == PaneValues.hidden) {
                    hiddenCount++
                }
                if (layout.third == PaneValues.hidden) {
                    hiddenCount++
                }
                // With the first and third panes hidden, hiddenCount is 2, so an eased value of
                // 0.5 gives scaleTo(0.075). Zero hidden panes also lands in else and uses 0.2, the
                // same as three.
                val factor = when (hiddenCount) {
                    1 -> 0.1f
                    2 -> 0.15f
                    else -> 0.2f
                }
                d.scaleTo(eased * factor)
        }
            8 -> {
                val block = target as () -> Unit
                val flag = value as Boolean

                // A false emission is ignored; the block runs once for every true.
                if (flag) block()
        }
            9 -> {
                val state = target as UrlHolder

                // Null values are sent as a marker object.
                state.send(value ?: NullSymbol.NULL)
        }
            10 -> {
                val holder = target as Ref.IntRef
                val intValue = (value as Number).toInt()

                // toInt truncates, so 2.9 stores 2.
                holder.element = intValue
        }
            11 -> {
                val helper = target as ChatCoroutine

                // restart(true) is skipped while the flow's current value is already a
                // ChatFlowState.
                if (helper.flow.current() !is ChatFlowState) {
                    helper.restart(true)
                }
        }
            12 -> {
                val state = value as ChatState
                val viewModel = target as ChatViewModelBase
                // The cast cannot fail, because the filter only matches MessageItem.Reply. It is
                // null when the list has no reply.
                val latestMessage = state.items.lastOrNull { it is MessageItem.Reply } as MessageItem.Reply?
                val newLatestMessage = latestMessage?.message
                val currentBorderData = viewModel.lastBorderMessage
                val lastDivider = state.items.lastOrNull { it is DividerItem } as DividerItem?
                val loadMoreState = viewModel.resolveLoadMoreState(
                    newLatestMessage,
                    currentBorderData,
                    lastDivider,
                )
                // The state is republished even when loadMoreState is null, which then overwrites
                // isClickLoadMoreEnabled with null.
                viewModel.messageStateFlow.value = state.copy(
                    isClickLoadMoreEnabled = loadMoreState,
                )
                // A null result keeps the previous border message, so the next state is still
                // compared against it.
                if (loadMoreState != null) {
                    viewModel.lastBorderMessage = newLatestMessage
                }

        }
            else -> {
                val isAnim = target as SplashActivity
                val isAnim2 = value as Boolean

                // The flag is inverted: emitting true lets the splash go, and emitting false keeps
                // it.
                isAnim.keepSplashVisible = !isAnim2

        }
    }
    }
}
