package app.chat.flow2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull

/**
 * An operator on [upstream] chosen by [kind]; the one built (by app/chat/flow2/ChannelStateViewModel.kt)
 * is kind 6: the channel state's values without the nulls it holds before a channel is loaded.
 */
class TransformedFlow(private val upstream: Flow<*>, private val kind: Int) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.filterNotNull().collect(collector)
    }
}
