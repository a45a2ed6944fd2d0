/*
 * Holds up to three untyped collaborators in the slots first, second and third, and uses kind as a
 * selector so that one class can act as many different helpers. Each constructor fixes kind and
 * fills the slots. Each method then casts the slots back to the types that its own variant stored,
 * so a method only works on an instance built by the matching constructor; calling it on another
 * kind fails with a ClassCastException or a null cast. Some variants keep state across calls:
 * layout change queues, a lazily created TypedValue, a snapshot compared by identity, and an
 * AtomicReference that upload waiters block on.
 */
package app.sync.jobs

import adapters.CallAdapterSpec
import adapters.RawCall
import android.app.ActivityManager
import android.app.KeyguardManager
import android.app.NotificationManager
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ClipDescription
import android.content.ComponentName
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.PersistableBundle
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Base64
import android.util.Log
import android.util.TypedValue
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.d1_2
import audio.AudioStage
import audio.SpeedStage
import audio.StageFormat
import auth.AuthProvider
import auth.ResponseHandler
import base.DebugLog
import base.ResolveException
import base.TransformInfo
import bridges.ResultLambda
import bytes.ByteSink
import bytes.ByteSource
import bytes.StreamCarrier
import caching.SlotCache
import callbacks.OutputLinkCallback
import callscope.CallScopeProvider
import capture.CaptureSession
import channelstate.ChannelLogic
import codec.StreamCodec
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.messaging.FirebaseMessagingService
import compat.ColorLoader
import completion.Completer
import completion.Resolver
import containers.Container
import content.ContentSource
import definitions.DefinitionSet
import downloads.DownloadCallable
import encoders.EncoderRegistry
import encoding.ValueEncoder
import exchange.CountingSink
import exchange.CountingSource
import factories.InstanceProvider
import fonts.FontLoader
import futures.CallbackRunner
import futures.FutureOps
import futures.ResultCallback
import handlers.ErrorPredicate
import handlers.StateHandler
import http.CallExchange
import images.ImageDownload
import images.NotificationBuilder
import io.getstream.chat.android.client.call.RetrofitCall
import io.getstream.chat.android.client.persistence.db.ChatClientDatabase_Impl
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.MessageReminder
import layout.ChangeKind
import layout.NodeQueue
import layout.NodeSet
import layout.TreeNode
import listeners.CancelListener
import logging.Priority
import logging.TaggedLogger
import mappers.ReminderMapper
import measurement.MeasurementFlags
import measurement.MeasurementHost
import measurement.StatusUpdate
import measurement.UploadCallback
import measurement.UploadRecord
import measurement.UploadRunner
import measurement.UploadStatus
import media.ContentTypes
import messages.MessageChecks
import modules.ScopeSpec
import naming.TypeNames
import notifications.BigPicture
import notifications.NotifBuilder
import observers.ObserverLambda
import observing.ObservedValue
import outputs.OutConfig
import params.KeyedParams
import parsing.ResponseParser
import presets.EncoderPreset
import prioritycodes.PriorityCodes
import priorities.UploadPriority
import processing.OutputFactory
import processing.ProcessorHandle
import processing.SurfaceEdge
import qualifiers.QualifierKey
import querying.BasicTransform
import querying.QueryStep
import querying.QueryTransform
import recording.RecordingSettings
import resolution.ResolveContext
import results.CallError
import results.CallResult
import results.Failure
import results.Success
import retry.RetryPolicy
import retrying.RetryTask
import schedconfig.PrioritySettings
import schedconfig.SchedulerFlag
import schedconfig.SchedulerSettings
import scheduling.HandlerFuture
import search.MatchScorer
import seqs.WrappedSequence
import servicetasks.ServiceTask
import silence.SilenceSkipper
import snapshots.SnapshotHolder
import snapshots.ValueHolder
import sources.ItemSource
import state.KeyedStore
import store.SqliteEventStore
import styling.DrawableManager
import styling.FontCallback
import support.Checks
import support.DrawableLoader
import support.EncoderDefaults
import support.ExecutorProvider
import support.LogDelegates
import support.TaskWaiter
import support.ThreadGuard
import surfaces.CameraHandle
import surfaces.SurfaceEntry
import surfaces.SurfaceRegistry
import tasks.TaskSource
import text.TextMapper
import transfer.TransferSource
import transforms.MapAdapter
import transport.UploadContext
import util.LogUtil
import util.Utf8
import validation.Guard
import lambdas.SwitchLambda
import java.lang.reflect.Type
import java.net.MalformedURLException
import java.net.URL
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.util.Date
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicReference
import java.util.zip.Adler32
import kotlin.reflect.KClass

/**
 * Multi-purpose holder: [kind] selects the variant, and [first], [second] and [third]
 * hold that variant's collaborators.
 */
class UploadHolder : CallAdapterSpec, ContentSource, EncoderRegistry, Resolver, TransferSource, UploadCallback,
    ResultCallback, StreamCarrier {

    /**
     * Fixed at construction and never reassigned. Only the int constructor and toString branch on
     * it; every other method trusts that the slots hold the types its variant stored.
     */
    @JvmField
    val kind: Int

    /**
     * The meaning depends on the variant. For example, it holds the Context for the attribute and
     * scheduler variants, a NodeQueue for the layout variant, and the backend name for the
     * upload-context builder.
     */
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    /**
     * Creates a holder for reading styled attributes; the caller owns the returned TypedArray and
     * must call recycle when done.
     */
    companion object {
        @JvmStatic
        fun obtainAttributes(context: Context, set: AttributeSet?, attrs: IntArray, defStyle: Int): UploadHolder {
            // Passes 0 as the default style resource, so only defStyle and the attribute set
            // supply values.
            val typedArray: TypedArray =
                context.obtainStyledAttributes(set, attrs, defStyle, 0)
            return UploadHolder(context, typedArray)
        }
    }

    /**
     * Stores its arguments rotated: the parameter named first goes into third, second into first,
     * and third into second. The boolean is ignored, so callers must pass values in that order.
     */
    constructor(kind: Int, first: Any?, second: Any?, third: Any?, bool: Boolean) {
        this.kind = kind
        this.third = first
        this.first = second
        this.second = third
    }

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Leaves all three slots null and ignores the flag; the slots are expected to be assigned
     * later, as setBackendName does for the builder variant.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(kind: Int) {
        this.kind = kind
        // Only kinds 8 and 19 get dedicated slot contents; any other kind value gets the
        // encoder-registry layout of two maps plus a fallback encoder.
        when (kind) {
            8 -> {
                // Layout change tracking uses three queues, which enqueue, isQueued and hasQueued
                // read; see enqueue for which queue each change kind reaches.
                this.first = NodeQueue(2)
                this.second = NodeQueue(2)
                this.third = NodeQueue(2)
            }

            19 -> {
                // A fresh random UUID is used as the multipart boundary, so two holders built this
                // way never share a boundary string. It is stored as encoded bytes next to the
                // default content type and an empty parts list.
                val boundary: String = UUID.randomUUID().toString()
                this.first = Utf8.encode(boundary)
                this.second = ContentTypes.defaultType
                this.third = ArrayList<Any?>()
            }

            else -> {
                // registerEncoder puts into the first map and removes from the second, so after a
                // registration a type sits in the first map only; third is used as the fallback
                // encoder.
                this.first = HashMap<Any?, Any?>()
                this.second = HashMap<Any?, Any?>()
                this.third = EncoderDefaults.fallback
            }
        }
    }

    constructor(scope: ScopeSpec, definitions: DefinitionSet) {
        this.kind = 12
        this.first = scope
        this.second = definitions
        // A concurrent map is created here, but resolveInstance reads its providers from second,
        // which in this variant holds the definitions.
        this.third = ConcurrentHashMap<Any?, Any?>()
    }

    constructor(owner: SnapshotHolder) {
        this.kind = 20
        this.first = SlotCache(0)
        this.second = d1_2(1)
        // The observer receives this holder and the owner, so it can reach the two caches built
        // just before it.
        this.third = ObserverLambda(9, this, owner)
    }

    constructor(retryPolicy: RetryPolicy) {
        this.kind = 2
        // This predicate is what executeWithRetry calls to decide whether a failure is permanent;
        // third is a lazy logger, read through Lazy.value only when logging is needed.
        val isPermanent = ErrorPredicate(11)
        this.first = retryPolicy
        this.second = isPermanent
        this.third = LogDelegates.taggedLogger(this, "CallRetryService")
    }

    constructor(source: ItemSource) {
        this.kind = 21
        val mapper = TextMapper()
        this.first = source
        this.second = LogDelegates.taggedLogger(this, "Chat:InputQueryFilter")
        // Normalisation steps run in this order: basic, default query transform, then the text
        // mapper transform; filter applies the combined transform to each query.
        val steps = arrayOf<QueryStep>(BasicTransform(), QueryTransform(), QueryTransform(mapper))
        this.third = QueryTransform(steps)
    }

    constructor(container: Container) {
        this.kind = 27
        this.first = container
        this.second = ConcurrentHashMap<Any?, Any?>()
        this.third = ConcurrentHashMap<Any?, Any?>()
    }

    constructor(database: ChatClientDatabase_Impl) {
        this.kind = 0
        this.first = database
        // The adapter receives this holder and the database, so it can reach both.
        this.second = DatabaseAdapter(this, database)
        this.third = DatabaseStatement(database, 0)
    }

    constructor(service: FirebaseMessagingService, params: KeyedParams, executor: ExecutorService) {
        this.kind = 17
        // Slot order is executor, service, params; showNotification depends on exactly this
        // layout.
        this.first = executor
        this.second = service
        this.third = params
    }

    constructor(type: Type, parser: ResponseParser, scopeProvider: CallScopeProvider) {
        this.kind = 3
        this.first = type
        this.second = parser
        this.third = scopeProvider
    }

    constructor(settings: RecordingSettings) {
        this.kind = 18
        // The settings live in third, and every setter and getter below writes or reads through
        // settings.values. The params object is given this holder as its owner.
        this.third = settings
        this.first = KeyedParams(14, this)
    }

    constructor(context: Context, typedArray: TypedArray) {
        this.kind = 13
        this.first = context
        // Slot third starts null here and getFont fills it lazily with a reusable TypedValue.
        this.second = typedArray
    }

    constructor(cid: String, logic: ChannelLogic, handler: StateHandler) {
        this.kind = 28
        this.first = cid
        this.second = logic
        this.third = handler
    }

    constructor(camera: CameraHandle, processor: ProcessorHandle) {
        this.kind = 14
        // The camera is kept in second because linkOutput reads second as the optional
        // CameraHandle, and the processor goes into first.
        this.second = camera
        this.first = processor
    }

    constructor(exchange: CallExchange) {
        this.kind = 24
        this.third = exchange
        // Both counting streams wrap the codec carrier's raw streams with -1L as their limit
        // argument; source and sink hand them out, and cancel goes through the exchange kept in
        // third.
        this.first = CountingSource(exchange, (exchange.codec as StreamCodec).carrier().source(), -1L)
        this.second = CountingSink(exchange, (exchange.codec as StreamCodec).carrier().sink(), -1L)
    }

    constructor(stages: Array<AudioStage>) {
        this.kind = 26
        val silenceSkipper = SilenceSkipper()
        val speedStage = SpeedStage()
        // The speed stage starts neutral: speed and pitch at 1, every format NOT_SET, all buffers
        // sharing the empty buffer, and -1 as the pending output sample rate.
        speedStage.speed = 1.0f
        speedStage.pitch = 1.0f
        val notSet = StageFormat.NOT_SET
        speedStage.pendingInputFormat = notSet
        speedStage.pendingOutputFormat = notSet
        speedStage.inputFormat = notSet
        speedStage.outputFormat = notSet
        val emptyBuffer: ByteBuffer = AudioStage.EMPTY_BUFFER
        speedStage.buffer = emptyBuffer
        speedStage.shortBuffer = emptyBuffer.asShortBuffer()
        speedStage.outputBuffer = emptyBuffer
        speedStage.pendingOutputSampleRate = -1
        // The given stages come first, followed by silence skipping and speed adjustment.
        val allStages = arrayOfNulls<AudioStage>(stages.size + 2)
        // The array is stored before it is filled, which is harmless because nothing reads it
        // during construction. Example: with 2 given stages the array has 4 slots, where index 2
        // is the silence skipper and index 3 is the speed stage.
        this.first = allStages
        System.arraycopy(stages, 0, allStages, 0, stages.size)
        this.second = silenceSkipper
        this.third = speedStage
        allStages[stages.size] = silenceSkipper
        allStages[stages.size + 1] = speedStage
    }

    constructor(value: ObservedValue, parent: UploadHolder?) {
        this.kind = 1
        this.first = value
        this.second = parent
        // Captures the current value as a snapshot; isChanged later compares against it by
        // identity.
        this.third = value.value
    }

    /**
     * Releases the TypedArray of the attribute variant; no attribute getter may be called after
     * this.
     */
    fun recycle() {
        (second as TypedArray).recycle()
    }

    @Throws(ResolveException::class)
    fun resolveInstance(
        qualifier: QualifierKey?,
        clazz: KClass<*>,
        scopeQualifier: QualifierKey,
        context: ResolveContext
    ): Any? {
        // Builds the lookup key as type full name, qualifier value and scope qualifier joined by
        // colons. With a null qualifier the middle part is empty, so the key has the form
        // Name::scope.
        val builder = StringBuilder().append(TypeNames.fullName(clazz)).append(':')
        val value = qualifier?.value ?: ""
        val key = builder.append(value).append(':').append(scopeQualifier).toString()
        // A missing key yields a null provider, and the method then returns null instead of
        // throwing.
        val provider = (second as ConcurrentHashMap<*, *>)[key] as InstanceProvider?
        return provider?.get(context)
    }

    /**
     * Runs the task a single time and returns its result unchanged in every case; only the logging
     * depends on the outcome.
     */
    suspend fun executeWithRetry(task: RetryTask): CallResult {
        // Fixed at 1, so the log line always reports attempt 1.
        val attempt = 1
        val result = task.invoke() as CallResult
        if (result !is Success) {
            if (result !is Failure) {
                // CallResult is expected to be either Success or Failure; any other subtype ends
                // here.
                throw NoWhenBranchMatchedException()
            }
            val isPermanent = second as (CallError) -> Boolean
            // Only failures the predicate deems not permanent are logged at INFO; permanent
            // failures return silently.
            if (!isPermanent.invoke(result.error)) {
                val logger = (third as Lazy<*>).value as TaggedLogger
                val validator = logger.validator
                val tag = logger.tag
                val priority = Priority.INFO
                if (validator.isLoggable(priority, tag)) {
                    logger.delegate.log(
                        priority, tag,
                        "API call failed (attempt " + attempt +
                            "). Giving up for now, will retry when connection recovers. Error was " + result.error,
                        null
                    )
                }
            }
        }
        return result
    }

    /**
     * Schedules a JobScheduler job for the upload context, deriving the delay from the stored
     * next-request time, the attempt number and the per-priority settings.
     */
    fun schedule(uploadContext: UploadContext, attemptNumber: Int, force: Boolean) {
        val settings = third as SchedulerSettings
        val context = first as Context
        val serviceComponent = ComponentName(context, JobInfoSchedulerService::class.java)
        val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler
        // The job id is a checksum over package name, backend, priority and extras.
        val checksum = Adler32()
        // Hashing package name, backend, priority code and extras gives the same job id for the
        // same context, so rescheduling replaces the earlier job instead of adding another one.
        checksum.update(context.packageName.toByteArray(Charset.forName("UTF-8")))
        val backendName = uploadContext.backendName
        checksum.update(backendName.toByteArray(Charset.forName("UTF-8")))
        val buffer = ByteBuffer.allocate(4)
        val priority = uploadContext.priority
        // The priority is hashed as its 4-byte big-endian int code, written into a fresh 4-byte
        // buffer.
        checksum.update(buffer.putInt(PriorityCodes.toInt(priority)).array())
        val extras = uploadContext.extras
        if (extras != null) {
            checksum.update(extras)
        }
        val jobId = checksum.value.toInt()
        // Without force, a pending job with the same id and an attempt number at or above the
        // requested one makes this call return. A pending job with a lower attempt number is
        // overwritten. Example: pending attempt 2 with requested 2 returns, while pending 1 with
        // requested 2 reschedules.
        if (!force) {
            for (info in jobScheduler.allPendingJobs) {
                // The attempt number is read before the id is compared; getInt returns 0 when the
                // extra is absent.
                val existingAttempt = info.extras.getInt("attemptNumber")
                if (info.id == jobId) {
                    if (existingAttempt >= attemptNumber) {
                        LogUtil.debug("JobInfoScheduler", "Upload for context %s is already scheduled. Returning...", uploadContext)
                        return
                    }
                    break
                }
            }
        }
        // Looks up the backend's next allowed request time for this backend and priority; with no
        // row the value used is 0.
        val cursor = (second as SqliteEventStore).database()
            .rawQuery(
                "SELECT next_request_ms FROM transport_contexts WHERE backend_name = ? and priority = ?",
                arrayOf(backendName, PriorityCodes.toInt(priority).toString())
            )
        val nextRequestMs: Long
        try {
            nextRequestMs = if (cursor.moveToNext()) {
                cursor.getLong(0)
            } else {
                0L
            }
        } finally {
            // Closing in finally releases the cursor even when reading the column throws.
            cursor.close()
        }
        val builder = JobInfo.Builder(jobId, serviceComponent)
        // The same delayFor arguments are passed again for the log line, so the logged delay
        // matches the scheduled one.
        builder.setMinimumLatency(settings.delayFor(priority, nextRequestMs, attemptNumber))
        val flags = (settings.configs[priority] as PrioritySettings).flags
        if (flags.contains(SchedulerFlag.NETWORK_UNMETERED)) {
            // With the unmetered flag the job requires an unmetered network; otherwise it requires
            // any connected network.
            builder.setRequiredNetworkType(2)
        } else {
            builder.setRequiredNetworkType(1)
        }
        if (flags.contains(SchedulerFlag.DEVICE_CHARGING)) {
            builder.setRequiresCharging(true)
        }
        if (flags.contains(SchedulerFlag.DEVICE_IDLE)) {
            builder.setRequiresDeviceIdle(true)
        }
        val bundle = PersistableBundle()
        // These extras let the job rebuild the context and let later calls of this method compare
        // attempt numbers; the extras bytes are stored as Base64 text.
        bundle.putInt("attemptNumber", attemptNumber)
        bundle.putString("backendName", backendName)
        bundle.putInt("priority", PriorityCodes.toInt(priority))
        if (extras != null) {
            bundle.putString("extras", Base64.encodeToString(extras, 0))
        }
        builder.setExtras(bundle)
        val args = arrayOf<Any?>(
            uploadContext, jobId, settings.delayFor(priority, nextRequestMs, attemptNumber), nextRequestMs, attemptNumber
        )
        val tag = LogUtil.tagFor("JobInfoScheduler")
        // The message is formatted only when debug logging is enabled for the tag.
        if (Log.isLoggable(tag, 3)) {
            Log.d(
                tag,
                String.format(
                    "Scheduling upload for context %s with jobId=%d in %dms(Backend next call timestamp %d). Attempt %d",
                    *args
                )
            )
        }
        jobScheduler.schedule(builder.build())
    }

    fun setBackendName(backendName: String?) {
        // Rejects null explicitly so that build can rely on first being set.
        if (backendName == null) {
            throw NullPointerException("Null backendName")
        }
        this.first = backendName
    }

    fun setEncoder(preset: EncoderPreset) {
        (third as RecordingSettings).values.encoder = preset
    }

    fun setAuthenticator(authProvider: AuthProvider) {
        (third as RecordingSettings).values.authProvider = authProvider
    }

    fun setHandler(handler: ResponseHandler) {
        (third as RecordingSettings).values.responseHandler = handler
    }

    fun setAcceptableDelay(delay: Long) {
        (third as RecordingSettings).values.acceptableDelay = delay
    }

    /**
     * Removes the callback in third from the list stored under the key in second.
     */
    fun removeJob() {
        val store = first as KeyedStore
        val key = second as String
        val list = store.read(key) as MutableList<Any?>?
        list?.remove(third as () -> Unit)
        // Skips the write when there is no list or the list is now empty. Example: a list holding
        // only this callback becomes empty, so nothing is written back.
        if (list == null || list.isEmpty()) {
            return
        }
        store.write(key, list)
    }

    fun updateReminder(messageId: String, reminder: MessageReminder?) {
        // Does nothing if the message is not in channel state; otherwise it swaps in the mapped
        // reminder and re-runs the pin handling without keeping the cached creation time.
        val message = (second as ChannelLogic).state.getMessage(messageId) ?: return
        delsertPinnedMessage(message.copy(reminder = ReminderMapper.toInfo(reminder)), false)
    }

    /**
     * Upserts the message, then either adds it to the pinned messages or removes it from them,
     * depending on its pin state.
     */
    fun delsertPinnedMessage(message: Message, keepCachedCreationTime: Boolean) {
        val id = message.id
        val logic = second as ChannelLogic
        val state = logic.state
        val cachedMessages = (state.messageSource.first as () -> Any?).invoke() as Map<*, *>
        val cached = cachedMessages[id] as Message?
        val cachedCopy: Message? = cached?.copy()
        // With keepCachedCreationTime the cached local creation time is used, which is null when
        // nothing is cached; otherwise the incoming message's own time is used.
        val date: Date? = if (keepCachedCreationTime) cachedCopy?.createdLocallyAt else message.createdLocallyAt
        // Own reactions come from the cached copy when one exists, because the incoming message
        // may not carry them.
        val ownReactions = cachedCopy?.ownReactions ?: message.ownReactions
        val merged = message.copy(ownReactions = ownReactions, createdLocallyAt = date)
        logic.upsertMessage(merged)
        val clock = logic.clock
        val logger = logic.logger()
        val validator = logger.validator
        val tag = logger.tag
        val debug = Priority.DEBUG
        if (validator.isLoggable(debug, tag)) {
            val sink = logger.delegate
            val pinned = merged.pinned
            val pinExpires = merged.pinExpires
            sink.log(
                debug, tag,
                "[delsertPinnedMessage] pinned: " + pinned + ", pinExpired: " +
                    (pinExpires != null && pinExpires.time < (clock.invoke() as Number).toLong()) + ", deleted: " +
                    MessageChecks.isDeleted(merged) + ", message.id: " + merged.id + ", message.text: " + merged.text,
                null
            )
        }
        // The message stays pinned only if it is pinned, not deleted, and either has no expiry or
        // expires no earlier than the clock's current millis. Example: pinExpires equal to now
        // counts as still pinned.
        if (merged.pinned && !MessageChecks.isDeleted(merged)) {
            val pinExpires = merged.pinExpires
            if (pinExpires == null || pinExpires.time >= (clock.invoke() as Number).toLong()) {
                logic.upsertPinnedMessages(listOf(merged), false)
                return
            }
        }
        val stateLogger = state.logger()
        val stateValidator = stateLogger.validator
        val stateTag = stateLogger.tag
        val verbose = Priority.VERBOSE
        if (stateValidator.isLoggable(verbose, stateTag)) {
            stateLogger.delegate.log(
                verbose, stateTag,
                "[deletePinnedMessage] message.id=" + merged.id + ", message.text=" + merged.text,
                null
            )
        }
        // Every other case, including expired or deleted pins, removes the message from the pinned
        // list.
        state.deletePinnedMessages(listOf(merged))
    }

    override fun getContentUri(): Uri {
        return first as Uri
    }

    override fun sink(): ByteSink {
        return second as CountingSink
    }

    /**
     * Maps the upload response to a status, records it through the service client, and then
     * publishes it to threads waiting on the shared AtomicReference.
     */
    override fun onUploadComplete(url: String?, statusCode: Int, error: Throwable?, body: ByteArray?, headers: Map<*, *>?) {
        val runner = first as UploadRunner
        runner.checkOnWorkerThread()
        val record = third as UploadRecord
        val status: UploadStatus
        // Only 200, 204 and 304 without an exception count as success.
        if ((statusCode == 200 || statusCode == 204 || statusCode == 304) && error == null) {
            val log = (runner.host as MeasurementHost).log
            MeasurementHost.ensureInitialized(log)
            log.verbose.logValue(record.rowId, "[sgtm] Upload succeeded for row_id")
            status = UploadStatus.SUCCESS
        } else {
            val log = (runner.host as MeasurementHost).log
            MeasurementHost.ensureInitialized(log)
            log.warning.logFailure("[sgtm] Upload failed for row_id. response, exception", record.rowId, statusCode, error)
            // The flag holds a comma-separated list of codes. Example: if it held "429,503", a 503
            // response would become BACKOFF and a 500 would become FAILURE.
            status = if ((MeasurementFlags.backoffStatusCodes.get(null) as String).split(",")
                    .contains(statusCode.toString())
            ) {
                UploadStatus.BACKOFF
            } else {
                UploadStatus.FAILURE
            }
        }
        val result = second as AtomicReference<Any?>
        val client = (runner.host as MeasurementHost).serviceClient()
        val rowId = record.rowId
        val update = StatusUpdate(status.code, rowId, record.timestamp)
        client.checkOnWorkerThread()
        client.checkInitialized()
        val appInfo = client.buildAppInfo(true)
        // The status update is sent to the service before the waiters are notified, so a woken
        // waiter sees the status only after it has been dispatched.
        client.runOnService(ServiceTask(client, appInfo, update, 11))
        val log = (runner.host as MeasurementHost).log
        MeasurementHost.ensureInitialized(log)
        log.verbose.logValues(rowId, status, "[sgtm] Updated status for row_id")
        // Setting and notifying under the reference's monitor wakes every thread that waits on it
        // in a synchronized block.
        synchronized(result) {
            result.set(status)
            (result as Object).notifyAll()
        }
    }

    /**
     * Clears the pending capture future and releases every collected surface entry, leaving the
     * list empty for reuse.
     */
    override fun onFailure(error: Throwable) {
        (third as CaptureSession).pendingFuture = null
        val entries = first as ArrayList<SurfaceEntry>
        if (!entries.isEmpty()) {
            for (entry in entries) {
                (second as SurfaceRegistry).release(entry)
            }
            entries.clear()
        }
    }

    override fun cancel() {
        ((third as CallExchange).codec as StreamCodec).cancel()
    }

    override fun requestPermission() {}

    override fun onSuccess(result: Any?) {
        (third as CaptureSession).pendingFuture = null
    }

    override fun getLinkUri(): Uri {
        return third as Uri
    }

    override fun getInputContentInfo(): Any? {
        return null
    }

    override fun getDescription(): ClipDescription {
        return second as ClipDescription
    }

    /**
     * Returns this holder, so registrations can be chained.
     */
    override fun registerEncoder(type: Class<*>, encoder: ValueEncoder): EncoderRegistry {
        (first as HashMap<Any?, Any?>).put(type, encoder)
        (second as HashMap<Any?, Any?>).remove(type)
        return this
    }

    override fun getChannelConfig(): Type {
        return first as Type
    }

    /**
     * Registers a cancel listener on the direct executor, so it runs on whichever thread completes
     * the cancellation. The completer is also stored in the handler future so the future can later
     * resolve it.
     */
    override fun attachCompleter(completer: Completer): Any {
        val cancelListener = CancelListener(9, this)
        val executor = ExecutorProvider.directExecutor()
        val cancellationFuture = completer.cancellationFuture
        if (cancellationFuture != null) {
            cancellationFuture.addListener(cancelListener, executor)
        }
        (third as HandlerFuture).completerRef.set(completer)
        // The returned string serves only as a debug label built from the callable's toString.
        return "HandlerScheduledFuture-" + (second as Callable<*>).toString()
    }

    override fun source(): ByteSource {
        return first as CountingSource
    }

    /**
     * Routes a changed node into the layout queues; third collects nodes whose changes are queued
     * into it.
     */
    fun enqueue(node: TreeNode, change: ChangeKind) {
        val firstQueue = first as NodeQueue
        val secondQueue = second as NodeQueue
        val thirdQueue = third as NodeQueue
        // Ordinal 0 goes to the first and third queues, and ordinal 1 to the second and third.
        // Ordinals 2 and 3 go to third if the node has a parent, and otherwise to first and second
        // respectively.
        when (change.ordinal) {
            0 -> {
                firstQueue.add(node)
                thirdQueue.add(node)
            }

            1 -> {
                secondQueue.add(node)
                thirdQueue.add(node)
            }

            2 -> {
                if (node.parent != null) {
                    thirdQueue.add(node)
                    return
                }
                firstQueue.add(node)
            }

            3 -> {
                if (node.parent != null) {
                    thirdQueue.add(node)
                    return
                }
                secondQueue.add(node)
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Validates and assembles the upload context; backend name and priority are required, while
     * the extras in second may be null.
     */
    fun build(): UploadContext {
        var missing = ""
        if (first as String? == null) {
            missing = " backendName"
        }
        if (third as UploadPriority? == null) {
            missing += " priority"
        }
        // Reports every missing field at once. Example: with both unset, the message is "Missing
        // required properties: backendName priority".
        if (!missing.isEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return UploadContext(first as String?, second as ByteArray?, third as UploadPriority?)
    }

    /**
     * True only for a node that has a parent and appears in the first or second queue; the third
     * queue is not consulted.
     */
    fun isQueued(node: TreeNode): Boolean {
        val detached = node.parent == null
        val queued = ((first as NodeQueue).nodes as NodeSet).contains(node) ||
            ((second as NodeQueue).nodes as NodeSet).contains(node)
        return !detached && queued
    }

    /**
     * Links one output edge of the processor node to its surface, using the transform described by
     * the entry's OutConfig.
     */
    fun linkOutput(input: SurfaceEdge, entry: Map.Entry<*, *>) {
        val output = entry.value as SurfaceEdge
        DebugLog.debug("SurfaceProcessorNode", "     -> outputEdge = $output")
        val resolution = input.streamSpec.resolution
        val cropRect = (entry.key as OutConfig).cropRect
        // The camera is passed only when the input edge has a camera transform; otherwise the
        // transform info gets null.
        val camera = if (input.hasCameraTransform) second as CameraHandle? else null
        val rotationDegrees = (entry.key as OutConfig).rotationDegrees
        val mirroring = (entry.key as OutConfig).mirroring
        val info = TransformInfo(resolution, cropRect, camera, rotationDegrees, mirroring)
        val format = (entry.key as OutConfig).format
        ThreadGuard.checkMainThread()
        output.checkNotClosed()
        // Each output can be linked once; the flag is set before the future is created, so a
        // second call fails this check even while the first link is still pending.
        Checks.checkState("Consumer can only be linked once.", !output.consumerLinked)
        output.consumerLinked = true
        val surface = output.surface
        // The output surface is produced asynchronously from the surface future on the main
        // executor, and the callback runs there when that future completes.
        val future = FutureOps.transform(
            surface.future(), OutputFactory(output, surface, format, info, null), ExecutorProvider.mainExecutor()
        )
        val callback = OutputLinkCallback(13, this, output, false)
        val executor = ExecutorProvider.mainExecutor()
        future.addListener(CallbackRunner(0, future, callback), executor)
    }

    /**
     * Logs the query, normalises it, scores every item and keeps the items that the lambda chain
     * selects, returning them as a list.
     */
    fun filter(query: String, items: ArrayList<*>): List<*> {
        val logger = (second as Lazy<*>).value as TaggedLogger
        val validator = logger.validator
        val debug = Priority.DEBUG
        val tag = logger.tag
        if (validator.isLoggable(debug, tag)) {
            logger.delegate.log(debug, tag, "[filter] query: \"" + query + "\", items.size: " + items.size, null)
        }
        val normalizedQuery = (third as QueryTransform).transform(query)
        val scored = items.asSequence().map(MatchScorer(18, this, normalizedQuery))
        val matching = scored.filter(SwitchLambda(7))
        val wrapped = WrappedSequence(4, matching)
        val resultLambda = ResultLambda(26, this)
        // toList forces the lazy sequence, so scoring and filtering run once, at this point.
        return wrapped.map(MapAdapter(1, resultLambda)).map(SwitchLambda(8)).toList()
    }

    fun getEncoderPreset(): EncoderPreset {
        return (third as RecordingSettings).values.encoder
    }

    /**
     * Prefers a color list loaded through the compat loader for the referenced resource, and falls
     * back to the TypedArray's own value when there is no resource id or the loader returns null.
     */
    fun getColorStateList(index: Int): ColorStateList? {
        val array = second as TypedArray
        if (array.hasValue(index)) {
            val resourceId = array.getResourceId(index, 0)
            if (resourceId != 0) {
                val list = ColorLoader.load(first as Context, resourceId)
                if (list != null) {
                    return list
                }
            }
        }
        return array.getColorStateList(index)
    }

    fun getDrawable(index: Int): Drawable? {
        val array = second as TypedArray
        if (array.hasValue(index)) {
            val resourceId = array.getResourceId(index, 0)
            if (resourceId != 0) {
                // Unlike getColorStateList, a non-zero resource id returns the loader's result
                // directly, even if that result is null.
                return DrawableLoader.load(first as Context, resourceId)
            }
        }
        return array.getDrawable(index)
    }

    /**
     * Returns null, not the TypedArray value, when the attribute is unset or not a resource
     * reference.
     */
    fun getDrawableIfKnown(index: Int): Drawable? {
        if ((second as TypedArray).hasValue(index)) {
            val resourceId = (second as TypedArray).getResourceId(index, 0)
            if (resourceId != 0) {
                val manager = DrawableManager.get()
                val context = first as Context
                val drawable: Drawable?
                synchronized(manager) {
                    drawable = manager.resourceManager.getDrawable(context, resourceId, true)
                }
                return drawable
            }
        }
        return null
    }

    override fun toString(): String {
        when (kind) {
            // Lists only the fields that are set. Example: with only an action of VIEW the result
            // is "NavDeepLinkRequest{ action=VIEW }".
            22 -> {
                val mimeType = third as String?
                val action = second as String?
                val builder = StringBuilder("NavDeepLinkRequest{")
                val uri = first as Uri?
                if (uri != null) {
                    builder.append(" uri=")
                    builder.append(uri.toString())
                }
                if (action != null) {
                    builder.append(" action=")
                    builder.append(action)
                }
                if (mimeType != null) {
                    builder.append(" mimetype=")
                    builder.append(mimeType)
                }
                return builder.append(" }").toString()
            }

            else -> return super.toString()
        }
    }

    /**
     * Returns null when the attribute has no resource id or the context is restricted.
     */
    fun getFont(index: Int, style: Int, fontCallback: FontCallback?): Typeface? {
        val resourceId = (second as TypedArray).getResourceId(index, 0)
        if (resourceId != 0) {
            // The TypedValue is created once and kept in third, so repeated font lookups reuse the
            // same buffer.
            if (third as TypedValue? == null) {
                third = TypedValue()
            }
            val context = first as Context
            val typedValue = third as TypedValue
            if (!context.isRestricted) {
                return FontLoader.load(context, resourceId, typedValue, style, fontCallback, true, false)
            }
        }
        return null
    }

    /**
     * Wraps the raw call using the parser and scope provider stored by the type-based constructor.
     */
    override fun adapt(call: RawCall): Any {
        return RetrofitCall<Any>(call, second as ResponseParser, third as CallScopeProvider)
    }

    fun getAcceptableDelay(): Long {
        return (third as RecordingSettings).values.acceptableDelay
    }

    /**
     * Returns false only when the app's own process is in the foreground and the device is not
     * locked; in every other case it posts the notification and returns true.
     */
    fun showNotification(): Boolean {
        // Messages flagged as having no UI are reported as handled without posting anything.
        if ((third as KeyedParams).getBoolean("gcm.n.noui")) {
            return true
        }
        val context: Context = second as FirebaseMessagingService
        if (!(context.getSystemService("keyguard") as KeyguardManager).inKeyguardRestrictedInputMode()) {
            val myPid = android.os.Process.myPid()
            val runningAppProcesses = (context.getSystemService("activity") as ActivityManager).runningAppProcesses
            if (runningAppProcesses != null) {
                for (info in runningAppProcesses) {
                    if (info.pid == myPid) {
                        // The app is in the foreground, so no notification is shown.
                        if (info.importance == 100) {
                            return false
                        }
                        break
                    }
                }
            }
        }
        val imageUrl = (third as KeyedParams).getString("gcm.n.image")
        var download: ImageDownload?
        if (!TextUtils.isEmpty(imageUrl)) {
            try {
                download = ImageDownload(URL(imageUrl))
            } catch (e: MalformedURLException) {
                Log.w("FirebaseMessaging", "Not downloading image, bad URL: " + imageUrl)
                download = null
            }
        } else {
            download = null
        }
        if (download != null) {
            val executor = first as ExecutorService
            val taskSource = TaskSource()
            // The download starts on the executor before the notification is built, so it runs
            // while the builder is being prepared.
            download.future = executor.submit(DownloadCallable(11, download, taskSource))
            download.task = taskSource.task
        }
        val spec = NotificationBuilder.build(second as FirebaseMessagingService, third as KeyedParams)
        val builder = spec.builder as NotifBuilder
        if (download != null) {
            try {
                val task = download.task
                Guard.checkNotNull(task)
                // Waits at most 5 seconds for the image. On timeout or interruption the download
                // is closed, and in every failure case the notification is shown without the
                // image.
                val bitmap = TaskWaiter.await(task, 5L, TimeUnit.SECONDS) as Bitmap?
                builder.setLargeIcon(bitmap)
                val style = BigPicture()
                style.picture = if (bitmap == null) null else IconCompat.d(bitmap)
                style.bigLargeIcon = null
                style.bigLargeIconSet = true
                builder.setStyle(style)
            } catch (e: ExecutionException) {
                Log.w("FirebaseMessaging", "Failed to download image: " + e.cause)
            } catch (e: InterruptedException) {
                Log.w("FirebaseMessaging", "Interrupted while downloading image, showing notification without it")
                download.close()
                // Restores the thread's interrupt flag after catching the interruption.
                Thread.currentThread().interrupt()
            } catch (e: TimeoutException) {
                Log.w("FirebaseMessaging", "Failed to download image in time, showing notification without it")
                download.close()
            }
        }
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Showing notification")
        }
        ((second as FirebaseMessagingService).getSystemService("notification") as NotificationManager)
            .notify(spec.tag as String?, 0, (spec.builder as NotifBuilder).build())
        return true
    }

    /**
     * True when any of the three layout queues holds a node.
     */
    fun hasQueued(): Boolean {
        return !(((first as NodeQueue).nodes as NodeSet).isEmpty() &&
            ((third as NodeQueue).nodes as NodeSet).isEmpty() &&
            ((second as NodeQueue).nodes as NodeSet).isEmpty())
    }

    fun isChanged(): Boolean {
        // Unchanged here; fall back to the parent holder, if any.
        if ((first as ValueHolder).value === third) {
            val parent = second as UploadHolder?
            if (parent == null || !parent.isChanged()) {
                return false
            }
        }
        return true
    }
}
