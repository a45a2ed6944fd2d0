/*
 * HolderState is one four-slot object (primary, secondary, tertiary, quaternary) whose meaning
 * depends on which constructor filled it, and each method casts the slots to the types its own
 * role expects. The roles are: per-component animation interpolation, a chained variable scope
 * with an evaluator, view-model lookup under a lock, navigation input and handler registration,
 * typing-event tracking, device registration under a mutex, a bitmap subtitle packet decoder,
 * class-data lookups, query-string building and cached permission checks. A method only works on
 * an instance whose slots were filled for its role; otherwise its casts throw ClassCastException
 * or NullPointerException. Several roles create a slot lazily on first use and then reuse it on
 * later calls.
 */
package app.state4

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Rect
import android.util.Log
import androidx.lifecycle.c1_2
import androidx.lifecycle.f1_2
import androidx.lifecycle.h1_2
import androidx.lifecycle.i1_2
import androidx.lifecycle.w0_2
import androidx.lifecycle.z0_2
import app.animation.AnimationVector
import app.animation.Animations
import app.animation.FloatSpec
import app.animation.VectorizedSpec
import app.api.DeviceApi
import app.binary.BinaryVisitor
import app.bits.BitReader
import app.camera.CameraRepository
import app.capture.CloseRunnable
import app.capture.SurfaceGroup
import app.collect.ArrayFrozenList
import app.collect.FrozenList
import app.comparators.UserComparator
import app.config.ChatConfig
import app.constants.ArrayConstant
import app.constants.ClassLiteral
import app.context.DispatchContext
import app.coordinator.CameraCoordinator
import app.core.IndexedAdapter
import app.core.SurfaceOutput
import app.cues.Cue
import app.descriptors.ClassDescription
import app.descriptors.ClassLookupFunction
import app.descriptors.ClassRequest
import app.descriptors.ModuleDescriptor
import app.descriptors.ScopeKey
import app.descriptors.SourceElement
import app.deserialize.ClassDataFinder
import app.deserialize.ClassDataRecord
import app.deserialize.SourceLookup
import app.events.TypingStart
import app.extras.CreationData
import app.extras.MutableCreationData
import app.futures.FutureChains
import app.inject.Factory
import app.inject.InstanceProvider
import app.lock.SyncLock
import app.log.LogPriority
import app.log.Logger
import app.media.ByteReader
import app.media.MediaUtil
import app.media.ResultConsumer
import app.modules.ConfigModule
import app.names.ClassIdentifier
import app.names.EntryName
import app.navigation.InProgressState
import app.navigation.NavigationEvent
import app.navigation.NavigationHandler
import app.navigation.NavigationInput
import app.navigation.NavigationProcessor
import app.navigation.PrioritizedInput
import app.network.NetworkClient
import app.processing.CaptureHolder
import app.proto.ClassProto
import app.provision.Provider
import app.result.CallFailure
import app.result.CallSuccess
import app.session.SessionManager
import app.session.SessionStore
import app.settings.SettingsSource
import app.shared.NameTable
import app.shared.StateRegistry
import app.shared.StreamSpecsCalculator
import app.shared.ValueCollector
import app.storage.MemoStorage
import app.storage.MemoizedFunction
import app.subtitle.CuesWithTiming
import app.subtitle.OutputOptions
import app.subtitle.SubtitleParser
import app.sync.SyncEngine
import app.sync.TransactionBlock
import app.threads.MainExecutors
import app.threads.Threads
import app.typing.TaggedEntry
import app.usecase.UseCaseConfigFactory
import app.version.FormatVersion
import app.visitor.ArgumentVisitor
import app.visitor.ArrayArgumentVisitor
import com.google.android.gms.internal.measurement.d_2
import com.google.android.gms.internal.measurement.f_2
import com.google.android.gms.internal.measurement.n_2
import com.google.android.gms.internal.measurement.t_2
import io.getstream.chat.android.models.Device
import io.getstream.chat.android.models.TypingEvent
import io.getstream.chat.android.models.User
import java.util.ArrayDeque
import java.util.Objects
import java.util.zip.Inflater
import kotlin.math.max
import kotlin.reflect.KClass
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.KSerializer

/**
 * The interface overrides either delegate straight to a BinaryVisitor held in a slot, or use the
 * Animations in primary to build per-component results.
 */
class HolderState : VectorizedSpec, Factory, SubtitleParser, ClassDataFinder, ArgumentVisitor {
    /**
     * The four slots are untyped on purpose: every constructor and method agrees on what each slot
     * holds for one role, and nothing enforces that agreement beyond the casts at the use sites.
     */
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null
    @JvmField
    var tertiary: Any? = null
    /**
     * Several roles leave quaternary null and fill it lazily, for example the Inflater in the
     * subtitle decoder and the end-velocity vector in animation interpolation.
     */
    @JvmField
    var quaternary: Any? = null

    /**
     * Raw constructor for roles that have no typed constructor, such as the mutex-guarded stream
     * update, device registration and session creation; the caller must pass the slot types those
     * methods cast to.
     */
    constructor(p: Any?, s: Any?, t: Any?, q: Any?) {
        this.primary = p
        this.secondary = s
        this.tertiary = t
        this.quaternary = q
    }

    /**
     * Scope constructor: tertiary holds this scope's variables, quaternary holds names that
     * assignLocal refuses to overwrite, primary is the enclosing scope or null at the root, and
     * secondary is the evaluator shared by the whole chain.
     */
    constructor(parent: HolderState?, evaluator: t_2) {
        tertiary = HashMap<String, n_2>()
        quaternary = HashMap<String, n_2>()
        primary = parent
        secondary = evaluator
    }

    /**
     * Both ClassLookupFunction instances capture this before tertiary and quaternary are assigned,
     * so they may only be invoked after construction finishes; loadClass goes through the
     * quaternary one.
     */
    constructor(storage: MemoStorage, module: ModuleDescriptor) {
        primary = storage
        secondary = module
        tertiary = storage.memoize(ClassLookupFunction(this, 0))
        quaternary = storage.memoize(ClassLookupFunction(this, 1))
    }

    /**
     * The SyncLock created here is the monitor that getOrCreateViewModel synchronizes on, so every
     * lookup and insert into the store in primary is serialized per holder.
     */
    constructor(store: i1_2, factory: f1_2, defaultExtras: CreationData) {
        primary = store
        secondary = factory
        tertiary = defaultExtras
        quaternary = SyncLock()
    }

    /**
     * Both string slots start empty so that appendQuery can tell whether a query parameter has
     * already been added.
     */
    constructor(serializer: KSerializer<*>) {
        tertiary = ""
        quaternary = ""
        secondary = serializer
        primary = serializer.descriptor.a()
    }

    constructor(
        cameraRepository: CameraRepository,
        cameraCoordinator: CameraCoordinator,
        useCaseConfigFactory: UseCaseConfigFactory,
        streamSpecsCalculator: StreamSpecsCalculator
    ) {
        primary = cameraRepository
        secondary = cameraCoordinator
        tertiary = useCaseConfigFactory
        quaternary = streamSpecsCalculator
    }

    /**
     * A null cue list becomes the shared empty list, so primary is never null in this role.
     */
    constructor(cues: ArrayFrozenList?, settings: SettingsSource, registry: StateRegistry, nameTable: NameTable) {
        primary = if (cues != null) {
            FrozenList.copyOf(cues)
        } else {
            ArrayFrozenList.EMPTY
        }
        secondary = settings
        tertiary = registry
        quaternary = nameTable
    }

    /**
     * Only primary is set; the value, velocity and end-velocity result vectors stay null until the
     * first interpolation call creates each one from its input.
     */
    constructor(animations: Animations) {
        primary = animations
    }

    /**
     * The IndexedAdapter built here becomes primary, so the interpolation methods read their
     * per-component specs through it.
     */
    constructor(spec: FloatSpec) : this(IndexedAdapter(11, spec))

    /**
     * Leaves every slot null; getInstance fills quaternary after calling it.
     */
    constructor() {

    }

    fun getLoggerHolder(): Logger {
        // The cast means quaternary must hold a Lazy<Logger>; the logger is created on the first
        // call and reused after that.
        return (quaternary as Lazy<Logger>).value
    }

    /**
     * Only priorities 0 and 1 are accepted here, while registerListener uses -1. The set in
     * quaternary deduplicates inputs: a second registration of the same input is ignored and never
     * reaches the processor.
     */
    fun registerWithPriority(input: PrioritizedInput, priority: Int) {
        if (priority != 1 && priority != 0) {
            throw IllegalArgumentException("Unsupported priority value: $priority")
        }
        if ((quaternary as LinkedHashSet<Any>).add(input)) {
            (secondary as NavigationProcessor).addInput(this, input, priority)
        }
    }

    override fun putValue(name: EntryName, value: Any?) {
        (primary as BinaryVisitor).putValue(name, value)
    }

    /**
     * The result vector in secondary is allocated once from startValue and reused, so every call
     * overwrites and returns the same instance. Component i comes from Animations.get(i); for a
     * two-component vector, index 0 and index 1 are each interpolated by their own spec.
     */
    override fun interpolateValue(
       _value: Long,
       startValue: AnimationVector,
       endValue: AnimationVector,
       fraction: AnimationVector
    ): AnimationVector {
        // The vector is sized on the first call, so later calls must pass vectors of the same size
        // or the loop reads the wrong number of components.
        if (secondary == null) {
            secondary = startValue.newVector()
        }
        val size = (secondary as AnimationVector).size()
        for (i in 0 until size) {
            (secondary as AnimationVector).set(
                i,
                (primary as Animations).get(i)
                    .valueAt(_value, startValue.get(i), endValue.get(i), fraction.get(i))
            )
        }
        return secondary as AnimationVector
    }

    override fun putSymbolValue(
        name: EntryName,
        value: ClassLiteral
    ) {
        (primary as BinaryVisitor).putSymbolValue(name, value)
    }

    override fun interpolateVelocity(
        _value: Long,
        startVelocity: AnimationVector,
        endVelocity: AnimationVector,
        fraction: AnimationVector
    ): AnimationVector {
        // Same reuse pattern as interpolateValue, but this vector lives in tertiary and is created
        // from fraction rather than from the start vector.
        if (tertiary == null) {
            tertiary = fraction.newVector()
        }
        val size = (tertiary as AnimationVector).size()
        for (i in 0 until size) {
            (tertiary as AnimationVector).set(
                i,
                (primary as Animations).get(i)
                    .velocityAt(_value, startVelocity.get(i), endVelocity.get(i), fraction.get(i))
            )
        }
        return tertiary as AnimationVector
    }

    override fun interpolateEndVelocity(
        startVelocity: AnimationVector,
        endVelocity: AnimationVector,
        fraction: AnimationVector
    ): AnimationVector {
        // The end-velocity vector lives in quaternary, so this role cannot share quaternary with
        // anything else.
        if (quaternary == null) {
            quaternary = fraction.newVector()
        }
        val size = (quaternary as AnimationVector).size()
        for (i in 0 until size) {
            (quaternary as AnimationVector).set(
                i,
                (primary as Animations).get(i)
                    .endVelocity(startVelocity.get(i), endVelocity.get(i), fraction.get(i))
            )
        }
        return quaternary as AnimationVector
    }

    fun toValuesMap(): LinkedHashMap<String, TypingStart> {
        // Keeps the LinkedHashMap insertion order of the tracked entries and exposes only each
        // entry's event.
        return (quaternary as LinkedHashMap<String, TaggedEntry>).mapValuesTo(LinkedHashMap()) { (_, entry) -> entry.event }
    }

    fun removeEntry(key: String) {

        // Removing an absent key still falls through to the callback below, so listeners receive a
        // notification even when nothing changed.
        val entry = (quaternary as LinkedHashMap<String, TaggedEntry>).remove(key)
        // Cancelling the entry's job stops any pending work attached to that entry before
        // listeners see the updated map.
        entry?.job?.cancel()
        (tertiary as (values: Map<String, TypingStart>, event: TypingEvent) -> Unit)(toValuesMap(), buildTypingEvent())

    }


    fun buildTypingEvent(): TypingEvent {
        val values = (quaternary as LinkedHashMap<String, TaggedEntry>).values.map { it.event }
        // Users are ordered by UserComparator rather than by insertion order, so the event's user
        // list can differ in order from toValuesMap.
        val sortedUsers = values.sortedWith(UserComparator(26)).map { it.user }
        return TypingEvent(

            primary as String, (sortedUsers))
    }


    /**
     * Everything runs inside the SyncLock monitor, so two threads asking for the same key cannot
     * both create a model.
     */
    fun getOrCreateViewModel(key: String, modelClass: KClass<*>): c1_2 {
        val viewModel: c1_2
        synchronized(quaternary as SyncLock) {
            val currentViewModel = (primary as i1_2).a[key] as c1_2?
            if (modelClass.isInstance(currentViewModel)) {
                // The cached VM instance matches the expected one, so it's returned.
                val factory = secondary as f1_2
                // This extra step runs only for a z0_2 factory whose d is non-null, and only on
                // the cached path; it passes the cached instance and the factory's e together with
                // d to w0_2.a.
                if (factory is z0_2) {
                    val lifecycle = factory.d
                    if (lifecycle != null) {
                        w0_2.a(currentViewModel!!, factory.e!!, lifecycle)
                    }
                }
                viewModel = currentViewModel as c1_2
            } else {
                // Either there's no VM cached, or it's not of an expected type.
                // In any case, we need to create a new instance with the provided factory.
                val extras =
                    MutableCreationData(tertiary as CreationData)

                // The key is added to a copy of the default extras, so the shared CreationData in
                // tertiary is left unchanged.
                extras.values.put(h1_2.b, key)

                val factory = secondary as f1_2
                // The factory is tried with KClass and extras first, then with a Java class and
                // extras, then with the class alone. AbstractMethodError is the JVM's signal that
                // an implementation lacks the called method, which is why it moves the lookup to
                // the next overload.
                viewModel = try {
                    factory.b(modelClass, extras)
                } catch (e: AbstractMethodError) {
                    try {
                        factory.c(modelClass.java, extras)
                    } catch (e: AbstractMethodError) {
                        // Fall back to the factory method without extras.
                        factory.a(modelClass.java)
                    }
                }

                // Put the newly created VM instance in the store for future usage.
                val oldViewModel =
                    (primary as i1_2).a.put(key, viewModel) as c1_2?
                oldViewModel?.b()
            }
        }
        return viewModel
    }

    /**
     * Walks up the chain through primary and answers true as soon as any holder's secondary equals
     * x; the root answers false when its own secondary differs.
     */
    fun isRelatedTo(x: ScopeKey): Boolean {
        return secondary == x || (primary as HolderState?)?.isRelatedTo(x) == true
    }

    // Runs the stream update once, guarded by the mutex and the completion signal.
    suspend fun runSuspending() {
        // Lock-free fast path: once the deferred is complete, later callers return without
        // touching the mutex.
        if ((secondary as CompletableDeferred<Unit>).isCompleted) {
            return
        }
        (primary as Mutex).withLock {
            // Checked again under the lock because a caller that was waiting may find the work
            // already done. If updateStreams throws, complete is skipped, so the next call tries
            // the update again.
            if (!(secondary as CompletableDeferred<Unit>).isCompleted) {
                updateStreams()
                (secondary as CompletableDeferred<Unit>).complete(Unit)
            }
        }
    }

    /**
     * Evaluates the statements of g in the index order its iterator yields and stops at the first
     * f_2 result. It returns the last result produced, or n_2.c when there are no indexes.
     */
    fun evaluateUntilFinal(g: d_2): n_2 {
        var r: n_2 = n_2.c
        val iterator = g.y()
        while (iterator.hasNext()) {
            val index = iterator.next() as Int
            r = (secondary as t_2).c(this, g.A(index))
            if (r is f_2) {
                break
            }
        }
        return r

    }
    /**
     * The child gets fresh variable and protected-name tables but shares the evaluator, and
     * lookups fall back to this scope through primary.
     */
    fun createChild(): HolderState =
        HolderState(this, secondary as t_2)

    /**
     * Only the variables table is consulted at each level; a name that exists only in a
     * protected-name table reports false.
     */
    fun isDefined(key: String): Boolean {
        // if our variables dictionary contains a variable called 'key'
        if ((tertiary as HashMap<*, *>).containsKey(key)) {
            return true
        }
        // if we have parent, ask it if it is defined
        if (primary != null) {
            return (primary as HolderState).isDefined(key)
        }
        // key is not defined
        return false
    }

    /**
     * Example: when the parent defines x and the child does not, child.assign("x", v) updates the
     * parent. When no scope defines x, it is created in the scope that received the call.
     */
    fun assign(key: String, value: n_2?) {
        // if 'key' is not defined in this scope and the parent defines it,
        // ask parent to reassign (by going up the chain, eventually we should get a top bucket)
        if (!(tertiary as HashMap<*, *>).containsKey(key)) {
            if (primary != null && (primary as HolderState).isDefined(key)) {
                (primary as HolderState).assign(key, value)
                return
            }
        }
        // otherwise set the variable in ourselves
        assignLocal(key, value)
    }
    fun assignLocal(key: String, value: n_2?) {
        // names in the second table cannot be reassigned
        if ((quaternary as HashMap<*, *>).containsKey(key))
            return

        // Because a null value removes the key, every value stored in tertiary is non-null, and
        // lookup never returns null for a name that exists.
        if (value == null) {
            (tertiary as HashMap<String, n_2>).remove(key)
        } else {
            (tertiary as HashMap<String, n_2>)[key] = value
        }
    }
    /**
     * Resolves from the innermost scope outward, so a local variable shadows a parent variable of
     * the same name.
     */
    fun lookup(key: String): n_2? {
        // if variable is defined in our variables dictionary
        if ((tertiary as HashMap<*, *>).containsKey(key)) {
            // return its value
            return (tertiary as HashMap<String, n_2>)[key]
        }
        // if we have parent, ask it about it
        if (primary != null) {
            return (primary as HolderState).lookup(key)
        }
        // key is not defined nowhere, bail out
        throw java.lang.IllegalArgumentException("$key is not defined")
    }

    fun evaluate(x: n_2): n_2 {
        // The current scope is passed to the evaluator, so names in x resolve through this scope
        // and its ancestors.
        return (secondary as t_2).c(this, x)
    }

    companion object {
        /**
         * The instance is a public mutable field, so code can replace it outside getInstance.
         */
        @JvmField
        var instance: HolderState? = null
        @JvmStatic
        @Synchronized
        fun getInstance():HolderState {
            if (instance == null) {
                val created = HolderState()
                created.primary = null
                created.secondary = null
                created.tertiary = null
                created.quaternary = ArrayDeque<Any>()
                instance = created
            }
            return instance as HolderState
        }

        @JvmStatic
        fun registerHandler(holder: HolderState, handler: NavigationHandler) {
            if ((holder.tertiary as LinkedHashSet<NavigationHandler>).add(handler)) {
                val processor = holder.secondary as NavigationProcessor
                require(handler.dispatcher == null) {
                    "Handler '$handler' is already registered with a dispatcher"
                }
                processor.handlers.addFirst(handler)
                handler.dispatcher = holder
                processor.updateEnabledState()
            }
        }

    }

    /**
     * The list in quaternary must be non-empty, because last() throws NoSuchElementException on an
     * empty list; its last element is wrapped and collected after the delegate flushes.
     */
    override fun flushPending() {
        (secondary as BinaryVisitor).flushPending()
        (tertiary as ValueCollector).items.add(ArrayConstant((quaternary as ArrayList<*>).last()))
    }


    override fun resolveSymbol(materialMask: EntryName): ArrayArgumentVisitor? {
        return (primary as BinaryVisitor).resolveSymbol(materialMask)
    }

    fun registerListener(mforward: NavigationInput) {
        // Listeners are registered with priority -1, the value that startRequest also uses.
        if ((quaternary as LinkedHashSet<Any>).add(mforward))
        {
            (secondary as NavigationProcessor).addInput(this, mforward, -1)
        }
    }

    /**
     * Must run on the main thread. The capture holder supplies the surface group and targets, and
     * each CloseRunnable runs on the main executor only after the matching surface's termination
     * future completes.
     */
    fun releaseStreams() {
        Threads.checkMainThread()
        val holder = secondary as CaptureHolder
        Threads.checkMainThread()
        val surfaces = holder.quaternary as SurfaceGroup
        Objects.requireNonNull(surfaces)
        val mainTarget = holder.secondary as SurfaceOutput
        Objects.requireNonNull(mainTarget)
        val secondTarget = holder.tertiary as SurfaceOutput?
        val mainSurface = surfaces.mainSurface
        Objects.requireNonNull(mainSurface)
        // The main surface is closed first and its termination listener carries the main target;
        // the extra surface is optional and its listener gets no target.
        mainSurface.close()
        val closingSurface = surfaces.mainSurface
        Objects.requireNonNull(closingSurface)
        FutureChains.from(closingSurface.terminationFuture)
            .addListener(CloseRunnable(mainTarget, 0), MainExecutors.main())
        val extraSurface = surfaces.extraSurface
        if (extraSurface != null) {
            extraSurface.close()
            FutureChains.from(surfaces.extraSurface.terminationFuture)
                .addListener(CloseRunnable(null, 1), MainExecutors.main())
        }
        // The secondary surface is closed only when the group has more than one output, and it is
        // paired with the optional second target.
        if (surfaces.outputs.size > 1) {
            val secondarySurface = surfaces.secondarySurface
            if (secondarySurface != null) {
                secondarySurface.close()
                FutureChains.from(surfaces.secondarySurface.terminationFuture)
                    .addListener(CloseRunnable(secondTarget, 2), MainExecutors.main())
            }
        }
    }

    /**
     * A null or empty table list selects a plain load; any non-empty list runs a transaction
     * instead. Either snapshot is then published through the engine's snapshots.
     */
    suspend fun updateStreams() {
        val engine = quaternary as SyncEngine
        val tables = tertiary as List<*>?
        val snapshot = if (tables != null && !tables.isEmpty()) {
            engine.transactor().run(TransactionBlock(engine, this, null))
        } else {
            SyncEngine.load(engine, false)
        }
        (quaternary as SyncEngine).snapshots.publish(snapshot)
    }

    /**
     * Returns the longest component duration, so the whole vector finishes when its slowest
     * component does. Example: component durations of 100, 300 and 200 give 300. An empty vector
     * gives 0.
     */
    override fun getDuration(aOutcome: AnimationVector, bOutcome: AnimationVector, velocity: AnimationVector) : Long {
        val length = aOutcome.size()
        var r = 0L
        for (i in 0 until length) {
            r = max(
                r,
                (primary as Animations).get(i).durationNanos(aOutcome.get(i), bOutcome.get(i), velocity.get(i))
            )
        }
        return r
    }


    override fun recordRelation(
        fontFamily: EntryName,
        fontWeight: ClassIdentifier,
        fontStyle: EntryName
    ) {
        (primary as BinaryVisitor).recordRelation(fontFamily, fontWeight, fontStyle)
    }

    suspend fun addDevice(user: User?, device: Device) {
        // A null user ends the call after a debug log, before the mutex is taken.
        if (user == null) {
            val logger = (secondary as Lazy<Logger>).value
            val validator = logger.validator
            val tag = logger.tag
            val priority = LogPriority.DEBUG
            if (validator.isLoggable(priority, tag)) {
                logger.delegate.log(priority, tag, "[addDevice] User is null, cannot add device " + device.token, null)
            }
            return
        }
        (tertiary as Mutex).withLock {
            val registeredDevices = quaternary as LinkedHashMap<String, Device>
            val devices = user.devices
            val registered = registeredDevices[user.id]
            // The API call is skipped when the user already lists the device or when this holder
            // last recorded the same device for that user id.
            if (!devices.contains(device) && registered != device) {
                val result = (primary as DeviceApi).addDevice(device).await()
                when (result) {
                    is CallSuccess -> {
                        (quaternary as LinkedHashMap<String, Device>)[user.id] = device
                        val logger = (secondary as Lazy<Logger>).value
                        val validator = logger.validator
                        val tag = logger.tag
                        val priority = LogPriority.DEBUG
                        if (validator.isLoggable(priority, tag)) {
                            logger.delegate.log(
                                priority, tag,
                                "[addDevice] Successfully added device " + device.token + " for " + user.id,
                                null
                            )
                        }
                    }
                    is CallFailure -> {}
                    else -> throw NoWhenBranchMatchedException()
                }
                // The failure branch is handled again after the when block, and only this second
                // check logs the error value.
                if (result !is CallSuccess) {
                    if (result !is CallFailure) {
                        throw NoWhenBranchMatchedException()
                    }
                    val error = result.value
                    val logger = (secondary as Lazy<Logger>).value
                    val validator = logger.validator
                    val tag = logger.tag
                    val priority = LogPriority.ERROR
                    if (validator.isLoggable(priority, tag)) {
                        logger.delegate.log(
                            priority, tag,
                            "[addDevice] Failed to add device " + device.token + " for " + user.id + ", " + error,
                            null
                        )
                    }
                }
            } else {
                // The skip path still records the device, so later calls match it in the cache
                // even when it came from the user's own device list.
                registeredDevices[user.id] = device
                val logger = (secondary as Lazy<Logger>).value
                val validator = logger.validator
                val tag = logger.tag
                val priority = LogPriority.DEBUG
                if (validator.isLoggable(priority, tag)) {
                    logger.delegate.log(
                        priority, tag,
                        "[addDevice] Device " + device.token + " is already registered for " + user.id + ", skipping.",
                        null
                    )
                }
            }
        }
    }

    /**
     * Each call builds a new SessionManager, reading the config from the ConfigModule and asking
     * each provider for its value at that moment.
     */
    override fun get(): Any {
        val config = (primary as ConfigModule).primary as ChatConfig
        val client = (secondary as Provider).get() as NetworkClient
        val context = (tertiary as Provider).get() as DispatchContext
        val store = (quaternary as InstanceProvider).get() as SessionStore
        return SessionManager(config, client, context, store)
    }



    /**
     * Decodes one bitmap subtitle packet from data[offset, offset + length). The reader in primary
     * is reset to that range, and when the first byte is 0x78 and inflation succeeds it is
     * switched to the inflated bytes in secondary. The Inflater is created once and reused across
     * packets.
     */
    override fun decodeNinePatch(data: ByteArray, offset: Int, length: Int, options: OutputOptions, output: ResultConsumer) {
        val reader = primary as ByteReader
        reader.reset(offset + length, data)
        reader.setPosition(offset)
        val inflatedReader = secondary as ByteReader
        val builder = tertiary as CueBuilderHolder
        if (quaternary == null) {
            quaternary = Inflater()
        }
        val inflater = quaternary as Inflater
        // 0x78 marks zlib-compressed data
        if (reader.bytesLeft() > 0 && (reader.data[reader.position].toInt() and 0xff) == 120 &&
            MediaUtil.inflate(reader, inflatedReader, inflater)
        ) {
            reader.reset(inflatedReader.limit, inflatedReader.data)
        }
        // Per-packet builder state is reset here so that colors, box and data offsets never carry
        // over from a previous packet. The palette and plane fields are not reset by this method.
        builder.hasColors = false
        var cue: Cue? = null
        builder.boundingBox = null
        builder.dataOffset0 = -1
        builder.dataOffset1 = -1
        val size = reader.bytesLeft()
        // The packet is parsed only when its first unsigned short equals the remaining size;
        // otherwise no cue is produced.
        if (size >= 2 && reader.readUnsignedShort() == size) {
            val palette = builder.palette
            if (palette != null && builder.hasPlane) {
                // Skips ahead by the next short minus two, then reads the position that bounds the
                // control loop.
                reader.skipBytes(reader.readUnsignedShort() - 2)
                val end = reader.readUnsignedShort()
                val colors = builder.colors
                // Read control commands until the end of the sequence or an unknown command
                loop@ while (reader.position < end && reader.bytesLeft() > 0) {
                    // Commands 0 to 2 take no arguments. Command 3 sets four palette indexes from
                    // nibbles, 4 sets four alpha nibbles and needs colors already set, 5 sets the
                    // box, and 6 sets the two data offsets. Any other byte, or too few bytes for
                    // an argument, stops the loop.
                    when (reader.readUnsignedByte()) {
                        0, 1, 2 -> continue@loop
                        3 -> {
                            if (reader.bytesLeft() < 2) {
                                break@loop
                            }
                            val first = reader.readUnsignedByte()
                            val second = reader.readUnsignedByte()
                            colors[3] = CueBuilderHolder.getColor(palette, first shr 4)
                            colors[2] = CueBuilderHolder.getColor(palette, first and 0xf)
                            colors[1] = CueBuilderHolder.getColor(palette, second shr 4)
                            colors[0] = CueBuilderHolder.getColor(palette, second and 0xf)
                            builder.hasColors = true
                        }
                        4 -> {
                            if (reader.bytesLeft() < 2 || !builder.hasColors) {
                                break@loop
                            }
                            val first = reader.readUnsignedByte()
                            val second = reader.readUnsignedByte()
                            colors[3] = CueBuilderHolder.setAlpha(colors[3], first shr 4)
                            colors[2] = CueBuilderHolder.setAlpha(colors[2], first and 0xf)
                            colors[1] = CueBuilderHolder.setAlpha(colors[1], second shr 4)
                            colors[0] = CueBuilderHolder.setAlpha(colors[0], second and 0xf)
                        }
                        5 -> {
                            if (reader.bytesLeft() < 6) {
                                break@loop
                            }
                            val b0 = reader.readUnsignedByte()
                            val b1 = reader.readUnsignedByte()
                            val b2 = reader.readUnsignedByte()
                            val b3 = reader.readUnsignedByte()
                            val b4 = reader.readUnsignedByte()
                            val b5 = reader.readUnsignedByte()
                            // Coordinates are 12-bit values packed across three bytes, and the far
                            // edges get one added. Example: b0=0x01, b1=0x23, b2=0x45 gives left
                            // (0x01 shl 4) or 2 = 18 and right 0x345 + 1 = 838, so the width is
                            // 820.
                            builder.boundingBox = Rect(
                                (b0 shl 4) or (b1 shr 4),
                                (b3 shl 4) or (b4 shr 4),
                                (((b1 and 0xf) shl 8) or b2) + 1,
                                (((b4 and 0xf) shl 8) or b5) + 1
                            )
                        }
                        6 -> {
                            if (reader.bytesLeft() < 4) {
                                break@loop
                            }
                            builder.dataOffset0 = reader.readUnsignedShort()
                            builder.dataOffset1 = reader.readUnsignedShort()
                        }
                        else -> break@loop
                    }
                }
            }
            if (builder.palette != null && builder.hasPlane && builder.hasColors) {
                val box = builder.boundingBox
                // A bitmap is built only when the box and both data offsets were set and the box
                // is at least 2 by 2 pixels.
                if (box != null && builder.dataOffset0 != -1 && builder.dataOffset1 != -1 &&
                    box.width() >= 2 && box.height() >= 2
                ) {
                    val width = box.width()
                    val argb = IntArray(box.height() * width)
                    val bitReader = BitReader()
                    reader.setPosition(builder.dataOffset0)
                    bitReader.reset(reader)
                    // The two passes fill the same ARGB array, one starting at each data offset,
                    // with the boolean passed as true for the first pass and false for the second.
                    builder.parseRleData(bitReader, true, box, argb)
                    reader.setPosition(builder.dataOffset1)
                    bitReader.reset(reader)
                    builder.parseRleData(bitReader, false, box, argb)
                    val bitmap = Bitmap.createBitmap(argb, box.width(), box.height(), Bitmap.Config.ARGB_8888)
                    // Position and size are fractions of the plane. Example: box.left 180 on a
                    // planeWidth of 720 gives a position of 0.25.
                    val position = box.left.toFloat() / builder.planeWidth
                    val line = box.top.toFloat() / builder.planeHeight
                    val cueWidth = box.width().toFloat() / builder.planeWidth
                    val cueHeight = box.height().toFloat() / builder.planeHeight
                    cue = Cue(
                        null, null, null, bitmap, line, 0, 0, position, 0, Int.MIN_VALUE, -3.4028235E38f,
                        cueWidth, cueHeight, false, -16777216, Int.MIN_VALUE, 0.0f
                    )
                }
            }
        }
        val cues = if (cue != null) {
            FrozenList.of(cue)
        } else {
            ArrayFrozenList.EMPTY
        }
        // Exactly one result is emitted per call with fixed timing values; when no cue was built,
        // its list is empty.
        output.accept(CuesWithTiming(-9223372036854775807L, 5000000L, cues))
    }

    fun loadClass(mToA: ClassIdentifier, mToSrgb: List<*>): ClassDescription {
        // Goes through the function memoized from ClassLookupFunction(this, 1) when this holder is
        // built with the storage constructor.
        return (quaternary as MemoizedFunction).invoke(ClassRequest(mToA, mToSrgb)) as ClassDescription
    }

    override fun findSymbol(
        offset: ClassIdentifier,
        lhs: EntryName
    ): ArgumentVisitor? {
        return (primary as BinaryVisitor).findSymbol(offset, lhs)
    }

    override fun createClassDescriptor(classId: ClassIdentifier): ClassDataRecord? {
        // Returns null when the class id has no proto in the map in quaternary, before the source
        // lookup runs.
        val classProto = (quaternary as LinkedHashMap<*, *>)[classId] as ClassProto? ?: return null
        val nameTable = primary as NameTable
        val version = secondary as FormatVersion
        val source = (tertiary as SourceLookup).invoke(classId) as SourceElement
        return ClassDataRecord(nameTable, classProto, version, source)
    }



    /**
     * The first parameter is prefixed with "?" and later ones with "&". Example: ("a","1") then
     * ("b","2") gives "?a=1&b=2".
     */
    fun appendQuery(name: String, value: String) {
        val separator = if ((quaternary as String).length == 0) "?" else "&"
        quaternary = (quaternary as String) + separator + name + "=" + value
    }

    fun startRequest(input: NavigationInput, event: NavigationEvent?) {
        val processor = secondary as NavigationProcessor
        // Acts only while the processor's activePriority is 0, then records the handler resolved
        // for priority -1 together with the input. With a null event it records only that state,
        // without notifying the handler or changing the state value.
        if (processor.activePriority == 0) {
            val handler = processor.resolveHandler(-1)
            processor.activeHandler = handler
            processor.activePriority = -1
            processor.activeInput = input
            if (event != null) {
                // The resolved handler may be null; the in-progress state is still published.
                handler?.onEventStarted(event)
                processor.state.value = InProgressState(event)
            }
        }
    }

    fun checkWakeLockPermission(context: Context): Boolean {
        // The permission result is cached in secondary on the first call, so later calls reuse it
        // even when they pass a different context.
        if (secondary == null) {
            secondary =
                context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") ==
                    PackageManager.PERMISSION_GRANTED
        }
        // While the permission is missing, the debug message is logged on every call where the
        // FirebaseMessaging tag allows debug output.
        if (
                !(secondary as Boolean) && Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d(
                "FirebaseMessaging",
                "Missing Permission: android.permission.WAKE_LOCK this should normally be included by the manifest merger, but may needed to be manually added to your manifest"
            )
        }
        return secondary as Boolean
    }

    fun checkNetworkStatePermission(context: Context): Boolean {
        // Same caching pattern as the wake-lock check, but the result is stored in tertiary.
        if (tertiary == null) {
            tertiary =
                context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") ==
                    PackageManager.PERMISSION_GRANTED
        }
        if (
            !(tertiary as Boolean) && Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d(
                "FirebaseMessaging",
                "Missing Permission: android.permission.ACCESS_NETWORK_STATE this should normally be included by the manifest merger, but may needed to be manually added to your manifest"
            )
        }
        return tertiary as Boolean
    }

}

/**
 * A private alias used by the subtitle decoder for the builder in tertiary and for its static
 * color and alpha helpers.
 */
private typealias CueBuilderHolder = app.vobsub.CueBuilder
