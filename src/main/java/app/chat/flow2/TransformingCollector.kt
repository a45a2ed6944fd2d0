package app.chat.flow2

import io.getstream.chat.android.models.Channel
import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector app/chat/flow2/FlowCollectorAdapter.kt hands its upstream, passing each value on to
 * [downstream]: kind 0 (the adapter's kind 0, the channel of a channel state) as a Channel; the
 * other kinds it names (3, 7, 15, 16) belong to adapter kinds no file builds and pass the value on as it is.
 */
class TransformingCollector(private val downstream: FlowCollector<Any?>, private val kind: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> downstream.emit(value as Channel)
            else -> downstream.emit(value)
        }
    }
}
