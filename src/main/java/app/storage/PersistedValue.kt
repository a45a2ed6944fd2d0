/*
 * Holds a persisted value as a StateFlow. Construction blocks the calling thread to load the
 * stored value and seed the state, then launches a background write-back of that value. setValue
 * changes the in-memory state at once and queues a save. The helper coroutine classes call back
 * into persistor, key, serializer, isPersistent and writeIfPersistent, which together form the
 * storage path. value, replayCache and collect delegate to the inner MutableStateFlow.
 */
package app.storage

import chat.connection.ConnectionFunction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.KSerializer

public class PersistedValue<T> @JvmOverloads constructor(
    val persistor: CacheStore,
    val key: String,
    defaultValue: T,
    val serializer: KSerializer<T>,
    consume: ((previous: T?, default: T) -> T)? = null,
) : StateFlow<T> {
    private val status: PersistenceStatus = Enabled

    /**
     * Owned by this instance: setValue saves and the initial write-back both run here on IO.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Serializes saves, so an earlier setValue cannot overwrite a later one in storage.
     */
    private val saveMutex = Mutex()

    /**
     * The merge function receives the loaded value, or null when nothing is stored, plus
     * defaultValue, and its result becomes the initial state.
     */
    @Suppress("UNCHECKED_CAST")
    private val transform: (previous: T?, default: T) -> T = consume ?: ConnectionFunction(29) as (T?, T) -> T

    // When persistence is enabled, the stored value is loaded synchronously to seed the state.
    private val stateFlow = if (status != Disabled) {
        MutableStateFlow(
            transform(
                runBlocking {
                    InitCoroutine(this@PersistedValue).load()
                },
                defaultValue
            )
        )
    } else {
        MutableStateFlow(defaultValue)
    }

    init {
        scope.launch(Dispatchers.IO) {
            InitCoroutine(this@PersistedValue).invoke()
        }
    }

    override val value: T
        get() = stateFlow.value

    override val replayCache: List<T>
        get() = stateFlow.replayCache

    /**
     * The state updates synchronously. Each call launches its own save, and those saves run one
     * at a time in call order.
     */
    /** This value as a StateFlow, under the name some callers read it by. */
    val state: StateFlow<T> get() = this

    public fun setValue(value: T) {
        stateFlow.value = value
        // UNDISPATCHED runs the coroutine up to the lock request on the caller's thread before
        // setValue returns, which fixes the order in which saves wait.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            saveMutex.withLock {
                withContext(Dispatchers.IO) {
                    SetValueCoroutine(persisted = this@PersistedValue, value = value).invoke()
                }
            }
        }
    }

    internal suspend fun isPersistent(): Boolean = when (status) {
        is Enabled -> {
            true
        }
        is Disabled -> {
            false
        }
    }

    internal suspend fun writeIfPersistent(value: T) {
        if (status == Disabled) return
        withContext(Dispatchers.IO) {
            SetValueCoroutine(persisted = this@PersistedValue, value = value).store()
        }
    }

    override suspend fun collect(collector: FlowCollector<T>): Nothing =
        stateFlow.collect(collector)
}
