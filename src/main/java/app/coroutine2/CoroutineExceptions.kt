package app.coroutine2

import java.util.concurrent.CancellationException
import marker.Marker

// Walks through nested cancellation exceptions and returns the first other cause, or the receiver itself
fun Throwable.rootCause(): Throwable {
    var element: Throwable? = this
    while (element is CancellationException) {
        // something wrong with the Throwable
        if (element == element.cause) {
            // A cancellation that is its own cause would loop forever, so the receiver is returned
            // instead.
            return this
        }
        element = element.cause
    }
    // Null means the chain held only cancellations, so the receiver is returned.
    return element ?: this
}

val UNSET = Marker()

val PENDING = Marker()

val RESUMED = Marker()

val CANCELLED = Marker()

val DONE = Marker()
