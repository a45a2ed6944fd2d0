/*
 * Coroutine producer helpers and argument checks that throw with descriptive messages. awaitClose2
 * suspends a producer until its channel closes and then runs a cleanup block. channelFlow starts a
 * producer whose channel has no buffer. The index checks build their messages inline, or through
 * outOfBoundsMessage when checkFromToIndex finds a start or end index out of range.
 */
package app.chat4

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume

/**
 * Suspends until the channel of this producer is closed, then runs [block].
 * [block] also runs when the wait fails or is cancelled.
 */
suspend fun ProducerScope<*>.awaitClose2(block: () -> Unit) {
    // The current coroutine's Job must be this producer itself, so a call from a child coroutine
    // or another scope fails with IllegalStateException before any close handler is registered.
    check(kotlin.coroutines.coroutineContext[Job] === this) { "awaitClose() can only be invoked from the producer context" }
    try {
        suspendCancellableCoroutine { cont ->
            // Resumes once the channel is closed.
            invokeOnClose {
                cont.resume(Unit)
            }
        }
    } finally {
        // Runs after normal resumption and also when the suspension is cancelled, since
        // cancellation throws out of suspendCancellableCoroutine.
        block()
    }
}

/**
 * Starts a producer coroutine in this scope whose channel has no buffer and suspends senders
 * until their elements are received.
 */
@OptIn(ExperimentalCoroutinesApi::class)
fun <T> CoroutineScope.channelFlow(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend ProducerScope<T>.() -> Unit,
): ReceiveChannel<T> = produce(context, 0, block)

fun checkIndex(index: Int, size: Int) {
    if (index >= 0 && index < size) {
        return
    }
    // For example, index 3 with size 3 gives "index (3) must be less than size (3)"; a negative
    // index is reported this way even when size is also negative.
    val message = if (index >= 0) {
        if (size < 0) {
            throw IllegalArgumentException("negative size: $size")
        }
        "index ($index) must be less than size ($size)"
    } else {
        "index ($index) must not be negative"
    }
    throw IndexOutOfBoundsException(message)
}

fun checkFromToIndex(fromIndex: Int, toIndex: Int, size: Int) {
    // For fromIndex 2, toIndex 1 and size 5, both ends lie within 0..size, so the reversed-range
    // message is used; fromIndex 6 with size 5 reports the start index instead.
    if (fromIndex < 0 || toIndex < fromIndex || toIndex > size) {
        throw IndexOutOfBoundsException(
            if (fromIndex >= 0 && fromIndex <= size) {
                if (toIndex >= 0 && toIndex <= size) {
                    "end index ($toIndex) must not be less than start index ($fromIndex)"
                } else {
                    outOfBoundsMessage(toIndex, "end index", size)
                }
            } else {
                outOfBoundsMessage(fromIndex, "start index", size)
            },
        )
    }
}

fun checkState(message: String, dayStart: Boolean) {
    if (!dayStart) {
        throw IllegalStateException(message)
    }
}

fun outOfBoundsMessage(index: Int, startIndex: String, size: Int): String {
    if (index < 0) {
        return "$startIndex ($index) must not be negative"
    }
    if (size < 0) {
        throw IllegalArgumentException("negative size: $size")
    }
    return "$startIndex ($index) must not be greater than size ($size)"
}
