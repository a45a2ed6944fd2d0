/*
 * Implements Flow by choosing from the integer kind how source is collected. Several kinds wrap
 * the downstream collector in a TransformingCollector with a fixed number. Others combine an array
 * of flows, replay an iterable or run a builder block. source must match the type its kind casts
 * to, or collection fails with a ClassCastException when it starts.
 */
package app.chat.flow2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

/**
 * A flow whose collection is chosen by [kind]; [source] holds the upstream
 * (flow, flow array, iterable or builder block) that this kind works on.
 */
class FlowCollectorAdapter(val kind: Int, val source: Any?) : Flow<Any?> {

    /**
     * A bare builder block maps to kind 5, which runs it through flow {}.
     */
    constructor(block: suspend FlowCollector<Any?>.() -> Unit) : this(5, block)

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Kinds outside 0 to 7, negatives included, fall to the last branch and treat source as a
        // Flow.
        when (kind) {
            0 -> (source as TransformedFlow).collect(TransformingCollector(collector, 0))
            1 -> (source as TransformedFlow).collect(TransformingCollector(collector, 3))
            // Emits the list of latest values once every flow has emitted, and again after each
            // later emission from any of them.
            2 -> combine(*(source as Array<Flow<Any?>>)) { values -> values.toList() }.collect(collector)
            3 -> (source as FlowCollectorAdapter).collect(TransformingCollector(collector, 7))
            // Items are emitted in iteration order, and each emit waits for the collector.
            4 -> for (item in source as Iterable<*>) {
                collector.emit(item)
            }
            5 -> flow(source as suspend FlowCollector<Any?>.() -> Unit).collect(collector)
            6 -> (source as Flow<Any?>).collect(TransformingCollector(collector, 15))
            // coroutineScope makes collect return only after every coroutine the block launches
            // has finished.
            7 -> coroutineScope {
                (source as suspend CoroutineScope.(FlowCollector<Any?>) -> Unit)(this, collector)
            }
            else -> (source as Flow<Any?>).collect(TransformingCollector(collector, 16))
        }
    }
}
