/*
 * Packs ten suspend bodies behind one two-argument suspend lambda, and caseId selects which one
 * runs. The bodies range from logging a channel-delete result to plugins, through request
 * execution with memory-cache writes and mutator-guarded blocks, to collecting flows. A
 * constructor fixes caseId and the captured values. invoke calls create, which copies those values
 * into a fresh instance and stores the lambda argument in a case-specific field. invoke then
 * starts that instance through invokeSuspend, which runs runCase once as a nested suspend call,
 * and runCase dispatches to the body for caseId.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.chat

import android.content.ContentResolver
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.Settings
import androidx.collection.MutableScatterSet
import androidx.compose.runtime.snapshots.Snapshot
import callbacks.ViewModelCallback
import calls.CallResult
import collectors.MappingCollector
import com.google.android.gms.internal.measurement.z3_2
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import logging.Priority
import plugins.ChannelPlugin
import screen.EventHandlerLambda
import screen.FlowArrayFactory
import screen.ScreenViewModel
import screen.StateHandlerLambda
import screen.ViewModelLambda
import session.SessionHolder
import transforms.CombineTransformLambda

/**
 * Suspend lambda that runs one of several captured bodies, chosen by [caseId].
 */
class ImageLoadCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * State of the resume machine: 0 until invokeSuspend first runs, then 1 while the body's
     * result is awaited; any other value makes invokeSuspend throw.
     */
    @JvmField
    var label: Int = 0

    /**
     * Fixed at construction: the dedicated constructors set 0, 3, 4, 5, 6 or 9, and the two
     * generic constructors take it as a parameter, used with 1, 2, 7 and 8.
     */
    @JvmField
    val caseId: Int

    /**
     * The only val among the captured fields; every constructor assigns it, always as the last
     * captured value.
     */
    @JvmField
    val capturedA: Any?

    @JvmField
    var capturedX: Any? = null

    @JvmField
    var capturedY: Any? = null

    @JvmField
    var capturedW: Any? = null

    /**
     * In case 6, create puts the lambda argument here, and collectSnapshotChanges reads it as its
     * FlowCollector.
     */
    @JvmField
    var capturedZ: Any? = null

    @JvmField
    var capturedV: Any? = null

    /**
     * Holds the lambda argument in cases 0, 4 and 9 (call result, collector, scope); the generic
     * constructors use it for their third or fifth value.
     */
    @JvmField
    var capturedU: Any? = null

    /**
     * Captures the client and the channel identifiers for case 0; the call result arrives later as
     * the lambda argument.
     */
    constructor(client: ChannelClient, channelType: String, channelId: String, completion: Continuation<Any?>?) :
        super(2, completion) {
        caseId = 0
        capturedA = client
        capturedX = channelType
        capturedY = channelId
    }

    /**
     * Builds a new instance per invocation so each run has its own label and argument slot; this
     * instance stays unchanged and can be invoked again.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        // The lambda's argument is kept in the field that the chosen body reads it from.
        val coroutine = when (caseId) {
            0 -> ImageLoadCoroutine(capturedA as ChannelClient, capturedX as String, capturedY as String, continuation)
                .also { it.capturedU = value }
            // Cases 1 and 7 pass the fields in the order the Ref constructor stores them, so the
            // copy reads the same values; the argument is not stored for these cases.
            1 -> ImageLoadCoroutine(
                capturedV, capturedW as Ref.ObjectRef<*>, capturedX as Ref.ObjectRef<*>, capturedY,
                capturedU, capturedZ as Ref.ObjectRef<*>, capturedA, continuation, 1
            )
            // Order V, W, U, X, Y, Z, A mirrors the seven-value constructor: for example,
            // capturedU goes in as third and is written back to capturedU.
            2 -> ImageLoadCoroutine(
                capturedV, capturedW, capturedU, capturedX, capturedY, capturedZ, capturedA, continuation, 2
            )
            // The argument lands in capturedX, which mutateExclusively reads as the CoroutineScope
            // whose Job it needs.
            3 -> ImageLoadCoroutine(
                capturedY as e1.n1_2, capturedZ as e1.q1_2, capturedA as suspend () -> Any?, continuation
            ).also { it.capturedX = value }
            // The argument is the FlowCollector that collectAnimationScale emits scale values
            // into.
            4 -> ImageLoadCoroutine(
                capturedW as ContentResolver, capturedX as Uri, capturedY as z3_2, capturedZ as Channel<*>,
                capturedA as Context, continuation
            ).also { it.capturedU = value }
            5 -> ImageLoadCoroutine(
                capturedY as e1.n1_2, capturedZ as r2.c0_2, capturedA as suspend () -> Any?, continuation
            ).also { it.capturedX = value }
            6 -> ImageLoadCoroutine(capturedA as () -> Any?, continuation).also { it.capturedZ = value }
            7 -> ImageLoadCoroutine(
                capturedV, capturedW as Ref.ObjectRef<*>, capturedX as Ref.ObjectRef<*>, capturedY,
                capturedU, capturedZ as Ref.ObjectRef<*>, capturedA, continuation, 7
            )
            8 -> ImageLoadCoroutine(
                capturedV, capturedW, capturedU, capturedX, capturedY, capturedZ, capturedA, continuation, 8
            )
            else -> ImageLoadCoroutine(
                capturedW as ScreenViewModel, capturedX as r10.g1_2, capturedY as r10.g1_2, capturedZ as r10.g1_2,
                capturedA as r10.g1_2, capturedV as String, continuation
            ).also { it.capturedU = value }
        }
        return coroutine
    }

    /**
     * label 0 checks the start result and switches to 1 before starting runCase; a later resume
     * carrying the body's result then takes the label 1 branch.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                label = 1
                // The body runs as its own suspend call and resumes this coroutine with its result.
                return this::runCase.startCoroutineUninterceptedOrReturn(this)
            }
            // Reached only after runCase suspended; getOrThrow hands on the body's value or
            // rethrows its exception.
            1 -> return result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    /**
     * Starts the fresh coroutine at once with a Unit start result, so the caller gets either the
     * body's value or COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val coroutine = create(p1, p2 as Continuation<*>) as ImageLoadCoroutine
        // collectSnapshotChanges returns Nothing, so case 6 can only suspend or throw, and the
        // marker is returned directly.
        if (caseId == 6) {
            coroutine.invokeSuspend(Result.success(Unit))
            return COROUTINE_SUSPENDED
        }
        return coroutine.invokeSuspend(Result.success(Unit))
    }

    /**
     * Case 4: the resolver, URI and observer set up the registration, and the channel's elements
     * trigger each emission.
     */
    constructor(
        resolver: ContentResolver,
        uri: Uri,
        observer: z3_2,
        channel: Channel<*>,
        context: Context,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        caseId = 4
        capturedW = resolver
        capturedX = uri
        capturedY = observer
        capturedZ = channel
        capturedA = context
    }

    /**
     * Case 3; the scope is not captured here but supplied later as the lambda argument.
     */
    constructor(priority: e1.n1_2, mutatorMutex: e1.q1_2, block: suspend () -> Any?, completion: Continuation<Any?>?) :
        super(2, completion) {
        caseId = 3
        capturedY = priority
        capturedZ = mutatorMutex
        capturedA = block
    }

    /**
     * Case 5 differs from case 3 only in the mutex type, which selects the priority-checking body.
     */
    constructor(priority: e1.n1_2, mutatorMutex: r2.c0_2, block: suspend () -> Any?, completion: Continuation<Any?>?) :
        super(2, completion) {
        caseId = 5
        capturedY = priority
        capturedZ = mutatorMutex
        capturedA = block
    }

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        seventh: Any?,
        completion: Continuation<Any?>?,
        caseId: Int
    ) : super(2, completion) {
        this.caseId = caseId
        capturedV = first
        capturedW = second
        capturedU = third
        capturedX = fourth
        capturedY = fifth
        capturedZ = sixth
        capturedA = seventh
    }

    /**
     * The refs themselves are stored, not their elements, so the bodies read whatever the refs
     * hold when they run.
     */
    constructor(
        first: Any?,
        firstRef: Ref.ObjectRef<*>,
        secondRef: Ref.ObjectRef<*>,
        second: Any?,
        third: Any?,
        thirdRef: Ref.ObjectRef<*>,
        fourth: Any?,
        completion: Continuation<Any?>?,
        caseId: Int
    ) : super(2, completion) {
        this.caseId = caseId
        capturedV = first
        capturedW = firstRef
        capturedX = secondRef
        capturedY = second
        capturedU = third
        capturedZ = thirdRef
        capturedA = fourth
    }

    constructor(block: () -> Any?, completion: Continuation<Any?>?) : super(2, completion) {
        caseId = 6
        capturedA = block
    }

    /**
     * Case 9: the text goes to capturedV, the view model to capturedW and the three flows to
     * capturedX, capturedY and capturedZ, then the fourth to capturedA.
     */
    constructor(
        viewModel: ScreenViewModel,
        stateFlow: r10.g1_2,
        firstFlow: r10.g1_2,
        secondFlow: r10.g1_2,
        thirdFlow: r10.g1_2,
        text: String,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        caseId = 9
        capturedW = viewModel
        capturedX = stateFlow
        capturedY = firstFlow
        capturedZ = secondFlow
        capturedA = thirdFlow
        capturedV = text
    }

    /**
     * Any caseId outside 0 to 8, including the 9 set by the view-model constructor, falls to
     * collectViewState.
     */
    private suspend fun runCase(): Any? = when (caseId) {
        0 -> notifyDeleteChannelResult()
        1 -> executeRequest()
        2 -> interceptRequest()
        3 -> mutateExclusively()
        4 -> collectAnimationScale()
        5 -> mutateWithPriorityCheck()
        6 -> collectSnapshotChanges()
        7 -> executeImageRequest()
        8 -> interceptImageRequest()
        else -> collectViewState()
    }

    /**
     * Logs at verbose level only when the validator allows that priority for the tag, then calls
     * onDeleteChannelResult on each plugin in iteration order; an element that is not a
     * ChannelPlugin makes the cast throw.
     */
    private fun notifyDeleteChannelResult() {
        val result = capturedU as CallResult
        val channelType = capturedX as String
        val channelId = capturedY as String
        val client = capturedA as ChannelClient
        val logger = client.logger()
        val validator = logger.validator
        val tag = logger.tag
        val priority = Priority.VERBOSE
        if (validator.isLoggable(priority, tag)) {
            logger.delegate.log(
                priority,
                tag,
                "[deleteChannel] #doOnResult; completed($channelType:$channelId): $result",
                null
            )
        }
        for (plugin in client.plugins as Iterable<*>) {
            (plugin as ChannelPlugin).onDeleteChannelResult()
        }
    }

    /**
     * The three ref elements are unwrapped when this body runs, so values assigned to the refs
     * after capture are the ones passed to bc.g_2.a.
     */
    private suspend fun executeRequest(): Any? {
        val engine = capturedV as bc.g_2
        val fetcher = (capturedW as Ref.ObjectRef<*>).element as ac.n_2
        val components = (capturedX as Ref.ObjectRef<*>).element as wb.b_2
        val request = capturedY as gc.h_2
        val data = capturedU
        val options = (capturedZ as Ref.ObjectRef<*>).element as gc.l_2
        val eventListener = capturedA as wb.c_2
        return bc.g_2.a(engine, fetcher, components, request, data, options, eventListener)
    }

    private suspend fun interceptRequest(): Any? {
        val engine = capturedV as bc.g_2
        val outcome = bc.g_2.b(
            engine, capturedW as gc.h_2, capturedU, capturedX as gc.l_2, capturedY as wb.c_2
        ) as bc.a_2
        val callbacks = engine.b
        // Under the callbacks' lock: if X yields a loader and Y is still null, the loader's
        // context is stored and the callbacks registered once; if X yields null, callbacks.b()
        // runs instead.
        synchronized(callbacks) {
            val loader = callbacks.X.get() as wb.f_2?
            if (loader != null) {
                if (callbacks.Y == null) {
                    val context = loader.a
                    callbacks.Y = context
                    context.registerComponentCallbacks(callbacks)
                }
            } else {
                callbacks.b()
            }
        }
        val cacheHolder = engine.d
        val memoryCacheKey = capturedZ as ec.a_2?
        var cached = false
        // Caching needs request.n.Y true, a memory cache and key present, and an outcome whose a
        // is a BitmapDrawable with a bitmap; any gap leaves cached false.
        if ((capturedW as gc.h_2).n.Y) {
            val memoryCache = (cacheHolder.Y as wb.f_2).c.value as ec.c_2?
            if (memoryCache != null && memoryCacheKey != null) {
                val bitmap = (outcome.a as? BitmapDrawable)?.bitmap
                if (bitmap != null) {
                    // The sampled flag is always recorded, and the disk cache key only when
                    // outcome.d is non-null.
                    val extras = LinkedHashMap<String, Any>()
                    extras["coil#is_sampled"] = outcome.b
                    val diskCacheKey = outcome.d
                    if (diskCacheKey != null) {
                        extras["coil#disk_cache_key"] = diskCacheKey
                    }
                    // The entry goes under a new key built from the original key's X and yy.k0_2.g
                    // applied to its Y.
                    memoryCache.a.k(
                        ec.a_2(memoryCacheKey.X, yy.k0_2.g(memoryCacheKey.Y)),
                        bitmap,
                        yy.k0_2.g(extras)
                    )
                    cached = true
                }
            }
        }
        val request = capturedW as gc.h_2
        // The memory cache key reaches the result only if the write above happened; the last flag
        // is true only for a non-null chain whose Y is true.
        val chain = capturedA as a0.t1_2?
        return gc.n_2(
            outcome.a,
            request,
            outcome.c,
            if (cached) capturedZ as ec.a_2? else null,
            outcome.d,
            outcome.b,
            chain != null && chain.Y
        )
    }

    private suspend fun mutateExclusively(): Any? {
        val mutatorMutex = capturedZ as e1.q1_2
        val scope = capturedX as CoroutineScope
        val priority = capturedY as e1.n1_2
        // The scope must carry a Job in its context, or the !! throws before anything is
        // installed.
        val mutator = e1.p1_2(priority, scope.coroutineContext[Job]!!)
        e1.q1_2.a(mutatorMutex, mutator)
        val lock = mutatorMutex.b
        val block = capturedA as suspend () -> Any?
        lock.e()
        // lock.e() runs before the try, so the outer finally calls lock.g(null) only after e
        // returned, and it does so even when block throws.
        try {
            try {
                return block()
            } finally {
                // Trace: if another mutator has replaced this one, compareAndSet fails and get()
                // no longer returns ours, so the loop exits; it repeats only while the reference
                // still holds this mutator.
                val currentMutator = mutatorMutex.a
                // Clears the mutator only if it is still the current one.
                while (!currentMutator.compareAndSet(mutator, null) && currentMutator.get() === mutator) {
                }
            }
        } finally {
            lock.g(null)
        }
    }

    /**
     * Each channel element is only a trigger: its value is ignored, and the global animator
     * duration scale is read and emitted, defaulting to 1.0 when unset.
     */
    private suspend fun collectAnimationScale() {
        val observer = capturedY as z3_2
        val resolver = capturedW as ContentResolver
        val collector = capturedU as FlowCollector<Float>
        // With notifyForDescendants false, only changes to this exact URI reach the observer.
        resolver.registerContentObserver(capturedX as Uri, false, observer)
        // The loop ends only when the channel closes or the coroutine is cancelled; either way the
        // finally unregisters the observer.
        try {
            for (change in capturedZ as Channel<*>) {
                val scale = Settings.Global.getFloat(
                    (capturedA as Context).contentResolver,
                    "animator_duration_scale",
                    1.0F
                )
                collector.emit(scale)
            }
        } finally {
            resolver.unregisterContentObserver(observer)
        }
    }

    private suspend fun mutateWithPriorityCheck(): Any? {
        val mutatorMutex = capturedZ as r2.c0_2
        val scope = capturedX as CoroutineScope
        val priority = capturedY as e1.n1_2
        val mutator = r2.b0_2(priority, scope.coroutineContext[Job]!!)
        val currentMutator = mutatorMutex.a
        // Installs this mutator unless the running one has a higher priority; a replaced one is cancelled.
        install@ while (true) {
            val previous = currentMutator.get() as r2.b0_2?
            if (previous != null && mutator.a.compareTo(previous.a) < 0) {
                throw CancellationException("Current mutation had a higher priority")
            }
            // compareAndSet is retried while the reference still holds previous; if a different
            // mutator appears, the outer loop reloads it and repeats the priority check.
            do {
                if (currentMutator.compareAndSet(previous, mutator)) {
                    if (previous != null) {
                        previous.b.cancel(null)
                    }
                    break@install
                }
            } while (currentMutator.get() === previous)
        }
        val lock = mutatorMutex.b
        val block = capturedA as suspend () -> Any?
        lock.e()
        try {
            try {
                return block()
            } finally {
                val current = mutatorMutex.a
                // Clears the mutator only if it is still the current one.
                while (!current.compareAndSet(mutator, null) && current.get() === mutator) {
                }
            }
        } finally {
            // Placed in the outer finally so lock.g(null) follows lock.e() even when block or the
            // clearing loop ends abruptly.
            lock.g(null)
        }
    }

    /**
     * Emits the block's value, then re-emits it whenever an applied snapshot changes an object the
     * last run read; it never returns normally and ends only by exception, such as cancellation.
     */
    private suspend fun collectSnapshotChanges(): Nothing {
        val collector = capturedZ as FlowCollector<Any?>
        val block = capturedA as () -> Any?
        val readSet = MutableScatterSet<Any>()
        val readObserver: (Any) -> Unit = { readSet.add(it) }
        // With unlimited capacity, trySend from the apply observer is never refused for lack of
        // room, so change sets queue while the collector is busy emitting.
        val appliedChanges = Channel<Set<Any>>(Channel.UNLIMITED)
        val unregisterApplyObserver = Snapshot.registerApplyObserver { changed, _ ->
            appliedChanges.trySend(changed)
        }
        try {
            // The block runs in a read-only snapshot whose read observer adds each object it reads
            // to readSet; dispose in finally releases the snapshot even if block throws.
            var lastValue = Snapshot.takeSnapshot(readObserver).run {
                try {
                    enter(block)
                } finally {
                    dispose()
                }
            }
            collector.emit(lastValue)
            while (true) {
                // Drains all pending change sets and checks whether any of them touched a value read by the block.
                var found = false
                var changedObjects = appliedChanges.receive()
                while (true) {
                    // Once found is true, the any check short-circuits, but the loop still empties
                    // the channel, so one re-run covers every queued change set.
                    found = found || readSet.any { it in changedObjects }
                    changedObjects = appliedChanges.tryReceive().getOrNull() ?: break
                }
                if (found) {
                    // Cleared before the re-run so that readSet holds only what the newest run
                    // read.
                    readSet.clear()
                    val newValue = Snapshot.takeSnapshot(readObserver).run {
                        try {
                            enter(block)
                        } finally {
                            dispose()
                        }
                    }
                    // Compared with equals: a re-run giving an equal value emits nothing.
                    if (newValue != lastValue) {
                        lastValue = newValue
                        collector.emit(newValue)
                    }
                }
            }
        } finally {
            // Removing the apply observer stops further trySend calls into the channel once
            // collection ends.
            unregisterApplyObserver.dispose()
        }
    }

    /**
     * Unwraps the refs at run time exactly as executeRequest does, with its own types, and returns
     * the result of tc.f_2.a.
     */
    private suspend fun executeImageRequest(): Any? {
        val engine = capturedV as tc.f_2
        val fetcher = (capturedW as Ref.ObjectRef<*>).element as qc.h_2
        val components = (capturedX as Ref.ObjectRef<*>).element as lc.e_2
        val request = capturedY as dd.g_2
        val data = capturedU
        val options = (capturedZ as Ref.ObjectRef<*>).element as dd.n_2
        val eventListener = capturedA as lc.g_2
        return tc.f_2.a(engine, fetcher, components, request, data, options, eventListener)
    }

    private suspend fun interceptImageRequest(): Any? {
        val engine = capturedV as tc.f_2
        val outcome = tc.f_2.b(
            engine, capturedW as dd.g_2, capturedU, capturedX as dd.n_2, capturedY as lc.g_2
        ) as tc.a_2
        val callbacks = engine.b
        // Same once-only registration as interceptRequest, except the context comes from
        // loader.a.a and the null branch calls callbacks.a().
        synchronized(callbacks) {
            val loader = callbacks.X.get() as lc.u_2?
            if (loader != null) {
                if (callbacks.Y == null) {
                    val context = loader.a.a
                    callbacks.Y = context
                    context.registerComponentCallbacks(callbacks)
                }
            } else {
                callbacks.a()
            }
        }
        val cacheHolder = engine.d
        val memoryCacheKey = capturedZ as wc.b_2?
        val request = capturedW as dd.g_2
        var cached = false
        // All three conditions must hold; unlike interceptRequest, the outcome's a is checked
        // through m() and stored under the original key without rebuilding it.
        if (memoryCacheKey != null && request.j.Y && outcome.a.m()) {
            val memoryCache = (cacheHolder.X as lc.u_2).a.c.value as wc.d_2?
            if (memoryCache != null) {
                val extras = LinkedHashMap<String, Any>()
                extras["coil#is_sampled"] = outcome.b
                val diskCacheKey = outcome.d
                if (diskCacheKey != null) {
                    extras["coil#disk_cache_key"] = diskCacheKey
                }
                val image = outcome.a
                val cacheExtras = gf.d8_2.e(extras)
                // The size check and the write share memoryCache.c's lock; a size such as -1 from
                // l() throws IllegalStateException, which ends the body with cached still false.
                synchronized(memoryCache.c) {
                    val size = image.l()
                    if (size < 0L) {
                        throw IllegalStateException("Image size must be non-negative: $size")
                    }
                    memoryCache.a.m(memoryCacheKey, image, cacheExtras, size)
                    cached = true
                }
            }
        }
        // As in interceptRequest, the key is passed on only after a successful write, and the flag
        // needs a non-null chain with Y true.
        val chain = capturedA as a0.t1_2?
        return dd.p_2(
            outcome.a,
            capturedW as dd.g_2,
            outcome.c,
            if (cached) capturedZ as wc.b_2? else null,
            outcome.d,
            outcome.b,
            chain != null && chain.Y
        )
    }

    /**
     * Launches two collections into the scope given as the lambda argument and then calls
     * s10.c_2.a; the launched jobs are not kept, so they stop only when that scope is cancelled.
     */
    private suspend fun collectViewState() {
        val viewModel = capturedW as ScreenViewModel
        val scope = capturedU as CoroutineScope
        // launchIn starts each collection without waiting for it, so both run alongside the work
        // that follows.
        r10.s_2(viewModel.events, EventHandlerLambda(3, null, viewModel), 3).launchIn(scope)
        r10.s_2(capturedX as r10.g1_2, StateHandlerLambda(3, null, viewModel), 3).launchIn(scope)
        // Twelve flows in fixed order, with capturedA between errorState and settingsState; the
        // session flow comes from session.value read once, when this body runs.
        val flows = arrayOf<Flow<*>>(
            capturedY as r10.g1_2,
            capturedZ as r10.g1_2,
            viewModel.itemsState,
            viewModel.queryState,
            viewModel.filterState,
            viewModel.sortState,
            viewModel.selectionState,
            viewModel.loadingState,
            viewModel.errorState,
            capturedA as r10.g1_2,
            viewModel.settingsState,
            (viewModel.session.value as SessionHolder).flow
        )
        val text = capturedV as String
        val callback = ViewModelLambda(viewModel, 9)
        val flag = kotlin.jvm.internal.a0_2()
        val action = ChatSuspendLambda(flag, callback, null, 10)
        val mapper = ViewModelCallback(12, viewModel)
        // The same flows array is passed both to FlowArrayFactory and as the last argument; the
        // body ends with Unit once this call returns.
        s10.c_2.a(
            MappingCollector(mapper, action),
            FlowArrayFactory(flows, 1),
            CombineTransformLambda(null, viewModel, text, 4),
            flows
        )
    }
}
