/*
 * Routes one received value to one of its flows by a fixed index and emits that flow, or a
 * combination of several, in full into the collector. Indexes 0, 1, 2, 4 and 5 read a
 * DraftRepository, and every other index reads a ChannelState that is also cast to ChannelUi.
 */
package app.chat.filters

import combining.ChannelCombiner
import app.drafts.DraftRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import merging.StateMerger
import ui.ChannelUi
import viewmodel.ChannelState

/**
 * Each instance is bound to one stateIndex and has the shape of a suspend function type that takes
 * the collector first and the received value second.
 */
class SuspendStep(private val stateIndex: Int) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    // stateIndex picks which flow of the latest value is re-emitted into the collector.
    override suspend fun invoke(context: FlowCollector<Any?>, receiver: Any?) {
        // A receiver of the wrong type for the index fails with ClassCastException. Indexes 2 and
        // 4 emit the same flow, as do 3 and 13.
        when (this.stateIndex) {
            0 -> {
                val recv1 = receiver as DraftRepository
                // emitAll collects drafts to completion, so this call returns only when that flow
                // ends or the coroutine is cancelled.
                context.emitAll(recv1.drafts)
            }
            1 -> {
                val recv2 = receiver as DraftRepository
                context.emitAll(recv2.selectedDraft)
            }
            2, 4 -> {
                val recv3 = receiver as DraftRepository
                context.emitAll(recv3.pendingDrafts)
            }
            5 -> {
                val recv4 = receiver as DraftRepository
                context.emitAll(recv4.draftCount)
            }
            3 -> {
                val recv5 = receiver as ChannelState
                context.emitAll((recv5 as ChannelUi).messages)
            }
            6 -> {
                val recv5 = receiver as ChannelState
                context.emitAll((recv5 as ChannelUi).channelTitle)
            }
            7 -> {
                val recv5 = receiver as ChannelState
                context.emitAll((recv5 as ChannelUi).members)
            }
            8 -> {
                val recv5 = receiver as ChannelState
                val channelUi = recv5 as ChannelUi
                // combine emits nothing until messages and readMarkers have each emitted once.
                // After that, StateMerger gets the latest pair whenever either of them emits.
                context.emitAll(combine(channelUi.messages, channelUi.readMarkers, StateMerger))
            }
            9 -> {
                val recv5 = receiver as ChannelState
                context.emitAll((recv5 as ChannelUi).unreadCount)
            }
            10 -> {
                val recv5 = receiver as ChannelState
                context.emitAll((recv5 as ChannelUi).mutedState)
            }
            11 -> {
                val recv5 = receiver as ChannelState
                context.emitAll((recv5 as ChannelUi).loadingState)
            }
            12 -> {
                val recv5 = receiver as ChannelState
                context.emitAll((recv5 as ChannelUi).attachments)
            }
            13 -> {
                val recv5 = receiver as ChannelState
                context.emitAll((recv5 as ChannelUi).messages)
            }
            14 -> {
                val recv5 = receiver as ChannelState
                val channelUi = recv5 as ChannelUi
                // ChannelCombiner is built around this same receiver. Output waits until all five
                // flows have a value, so a members flow that has not emitted holds everything back
                // even after messages arrive.
                context.emitAll(
                    combine(
                        channelUi.messages,
                        channelUi.members,
                        channelUi.composerText,
                        channelUi.replyTarget,
                        channelUi.typingUsers,
                        ChannelCombiner(recv5)
                    )
                )
            }
            15 -> {
                val recv5 = receiver as ChannelState
                context.emitAll((recv5 as ChannelUi).pinnedMessages)
            }
            16 -> {
                val recv5 = receiver as ChannelState
                context.emitAll((recv5 as ChannelUi).errorMessage)
            }
            else -> {
                // Every index outside 0 to 16 lands here, so both 17 and -1 emit scrollTarget.
                val recv5 = receiver as ChannelState
                context.emitAll((recv5 as ChannelUi).scrollTarget)
            }
        }
    }
}
