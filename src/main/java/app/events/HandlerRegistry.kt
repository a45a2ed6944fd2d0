package app.events

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class HandlerRegistry : Flow<Any?>, FlowCollector<Any?> {
	val mutex = Mutex()
	val handlers = HashSet<FlowCollector<Any?>>()

	// Registers the collector until it is cancelled, then unregisters it
	override suspend fun collect(collector : FlowCollector<Any?>) {
		try {
			mutex.withLock {
				handlers.add(collector)
			}
			awaitCancellation()
		} finally {
			mutex.withLock {
				handlers.remove(collector)
			}
		}
	}

	override suspend fun emit(value : Any?) {
		// The mutex stays held while handlers run, and Mutex is not reentrant, so a handler
		// emitting back into this registry would suspend forever.
		mutex.withLock {
			handlers.forEach {
				// A failing handler does not stop delivery to the others
				try {
					it.emit(value)
				} catch (e : CancellationException) {
					throw e
				} catch (e : Throwable) {
				}
			}
		}
	}
}
