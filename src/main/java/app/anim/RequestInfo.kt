/*
 * Wraps a bounds provider and a job continuation to give a request readable debug text.
 */
package app.anim

import app.bounds.BoundsProvider
import app.jobs.JobContinuation
import app.jobs.JobName

class RequestInfo(@JvmField val currentBounds: BoundsProvider, @JvmField val continuation: JobContinuation) {
    public override fun toString(): String {
        val jobName = (continuation.context.get(JobName.Key) as JobName?)?.name
        return StringBuilder().apply {
            append("Request@${hashCode().toString(16)}")
            append(jobName?.let { "[$it](" } ?: "(")
            // Bounds are read on each toString call; output looks like
            // Request@1f[name](currentBounds()=…, continuation=…), with the bracket part only when
            // the context has a JobName.
            append("currentBounds()=${currentBounds.invoke()}, ")
            append("continuation=$continuation")
            append(')')
        }.toString()
    }
}
