/*
 * Packs many small deferred jobs into one Runnable: each instance holds three untyped slots and an
 * integer kind, and run() switches on kind to cast the slots back to the types that case expects
 * and do the job. Callers pick the kind and must fill first, second and third with matching
 * objects, since a mismatch only shows up as a ClassCastException when run() executes, not at
 * construction. The cases cover event building, view transitions, experiment assignment logging,
 * job completion, call callbacks, camera surface setup, playback queues, action modes and font
 * loading. The fields are read-only, so run() itself changes none of the instance's own state.
 */
package app.tasks

import actionmode.ActionCallback
import actionmode.ActionModeCallback
import actionmode.ActionModeHost
import actionmode.Closeable2
import analytics.FontProviderResult
import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraCaptureSession
import android.os.Bundle
import android.util.ArrayMap
import android.util.Log
import android.util.Pair
import android.util.Size
import android.view.Surface
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.j0_2
import app.support.SurfaceCallbackHolder
import calls.CallCallback
import calls.CallRequest
import calls.CallResponse
import app.state2.ListenerHolder
import app.state2.LiveDataListener
import app.state2.ScreenHost
import capture.CaptureController
import capture.QueueState
import capture.RequestListener
import choices.ChoiceData
import com.google.firebase.perf.session.SessionManager
import completer.CompleterCallback
import completion.TaskCompletion
import dispatch.Attribute
import dispatch.UiDispatcher
import events.ActionEvent
import events.Event
import events.EventSink
import events.ScreenEvent
import events.ViewEvent
import experiments.ExperimentSession
import fontloading.FontCallback
import fontloading.FontLoader
import fontloading.FontSync
import fonts.FontFetcher
import app.state4.IntentHandler
import java.io.IOException
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.Future
import java.util.concurrent.ThreadPoolExecutor
import app.chat7.TaggedHolder
import lists.ConfigSource
import lists.ImmutableItems
import locator.ServiceLocator
import logging.Logger2
import media.MediaItem
import media.ResultHandler
import monitoring.RequestMonitor
import playback.PlaybackSession
import player.ConfigContext
import player.ConfigOwner
import player.ConfigRequest
import preview.PreviewDispatcher
import preview.SurfaceProvider
import providers.AnalyticsHolder
import requests.Request
import results.ResultCallback
import sessions.SessionCallback
import app.chat4.FontProvider
import app.chat4.FontRequest
import support.JobKeyFactory
import surface.CameraLog
import surface.DisplayConfig
import surface.SurfaceRequestResult
import surfaceview.SurfaceViewHelper
import tracking.AnalyticsLogger
import tracking.AnalyticsProvider
import transition.TransitionController
import transition.TransitionHost
import app.sync.jobs.UploadHolder
import viewimpl.SurfaceViewHolder
import viewimpl.SurfaceViewImpl
import work.JobInfo2
import work.JobListener
import work.JobScheduler2

class TaskRunnable : Runnable {
    /**
     * Untyped payload slots whose meaning depends entirely on kind; for example, for kind 7 first
     * is the scheduler, second the future and third the job info.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val kind: Int

    /**
     * Primary form used by most cases; kind selects the branch in run(), and any value other than
     * 0 through 24 falls into the else branch and is treated as a session-manager call.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.first = first
        this.second = second
        this.third = third
        this.kind = kind
    }

    /**
     * Fixes kind to 11, so the dispatcher, config and callback land in first, second and third in
     * the order case 11 reads them.
     */
    constructor(dispatcher: UiDispatcher, config: DisplayConfig, callback: ResultCallback) : this(dispatcher, config, callback, 11) {
        val map = Collections.EMPTY_MAP
    }

    /**
     * Fixes kind to 14, the preview-dispatcher counterpart of the constructor above.
     */
    constructor(dispatcher: PreviewDispatcher, config: DisplayConfig, callback: ResultCallback) : this(dispatcher, config, callback, 14) {
        val map = Collections.EMPTY_MAP
    }

    /**
     * Runs on whichever thread invokes it; no case locks this object, so thread safety depends
     * only on the locks that some cases take on shared state.
     */
    override fun run() {
        when (this.kind) {

            // Kinds 0 to 2 share one shape: build a fresh Event, set exactly one event variant on
            // it, then hand the builder and the sink to the handler.
            0 -> {
                val handler = this.first as TaskHandler
                val viewEvent = this.second as ViewEvent
                val sink = this.third as EventSink
                val builder = Event.newBuilder()
                // copyOnWrite is called before the static setter writes into builder.instance,
                // following the generated-message builder pattern in which the instance must be
                // prepared before any write.
                builder.copyOnWrite()
                Event.setViewEvent(builder.instance as Event, viewEvent)
                // The builder itself, not a built Event, is passed on together with the sink.
                handler.dispatch(builder, sink)
            }

            // Same as kind 0 but carrying an ActionEvent.
            1 -> {
                val handler = this.first as TaskHandler
                val actionEvent = this.second as ActionEvent
                val sink = this.third as EventSink
                val builder = Event.newBuilder()
                builder.copyOnWrite()
                Event.setActionEvent(builder.instance as Event, actionEvent)
                handler.dispatch(builder, sink)
            }

            // Same pattern with a ScreenEvent.
            2 -> {
                val handler = this.first as TaskHandler
                val screenEvent = this.second as ScreenEvent
                val sink = this.third as EventSink
                val builder = Event.newBuilder()
                builder.copyOnWrite()
                Event.setScreenEvent(builder.instance as Event, screenEvent)
                handler.dispatch(builder, sink)
            }

            // Ends the container's transition for the child in second, which may be null, and then
            // tells the owning controller that this host's transition is complete, so completion
            // is reported only after the view has left its transition state.
            3 -> {
                val container = this.first as ViewGroup
                val transitionHost = this.third as TransitionHost
                container.endViewTransition(this.second as View?)
                (transitionHost.owner.value as TransitionController).complete(transitionHost)
            }

            // Logs an experiment assignment only when an analytics provider exists, both the
            // metadata and values JSON objects are non-empty, the metadata has an object for the
            // key, and that object carries a non-empty choiceId.
            4 -> {
                val experimentSession = this.first as ExperimentSession
                val experimentKey = this.second as String?
                val choiceData = this.third as ChoiceData?
                val state = experimentSession.state
                val personalizationPublisher =
                    (state.connectorProvider as AnalyticsHolder).get() as AnalyticsProvider?
                if (personalizationPublisher != null) {
                    // choiceData is asserted non-null here, so a null third slot throws only after
                    // a provider has been found.
                    val updatedState = choiceData!!.metadata
                    if (updatedState.length() >= 1) {
                        val arms = choiceData.values
                        if (arms.length() >= 1) {
                            // optJSONObject returns null when the key is missing or its value is
                            // not an object, which ends the case silently.
                            val selectedArm = updatedState.optJSONObject(experimentKey)
                            if (selectedArm != null) {
                                val decisionId = selectedArm.optString("choiceId")
                                if (!decisionId.isEmpty()) {
                                    // The check and the store share one lock on the map, so two
                                    // runs for the same key and id cannot both log; if the map
                                    // holds c1 for the key and choiceId is c1 the case returns,
                                    // while c2 replaces it and logging proceeds.
                                    synchronized(state.choiceIds as MutableMap<Any?, Any?>) {
                                        if (decisionId == (state.choiceIds as MutableMap<Any?, Any?>)[experimentKey]) {
                                            return
                                        }
                                        (state.choiceIds as MutableMap<Any?, Any?>)[experimentKey] =
                                            decisionId
                                    }
                                    // Bundle values come from the selected arm; missing strings
                                    // become empty through optString, and a missing armIndex
                                    // becomes -1.
                                    val bundle = Bundle()
                                    bundle.putString("arm_key", experimentKey)
                                    bundle.putString(
                                        "arm_value",
                                        arms.optString(experimentKey)
                                    )
                                    bundle.putString(
                                        "personalization_id",
                                        selectedArm.optString("personalizationId")
                                    )
                                    bundle.putInt(
                                        "arm_index", selectedArm.optInt(
                                            "armIndex", -1
                                        )
                                    )
                                    bundle.putString(
                                        "group", selectedArm.optString("group")
                                    )
                                    (personalizationPublisher as AnalyticsLogger).logEvent(
                                        "fp",
                                        "personalization_assignment",
                                        bundle
                                    )
                                    // A second, separate event carries only the choice id.
                                    val bundle2 = Bundle()
                                    bundle2.putString("_fpid", decisionId)
                                    personalizationPublisher.logEvent(
                                        "fp", "_fpc", bundle2
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // Reports either the error or the result list to the holder's callback, never both; a
            // non-null error wins even if results were also supplied.
            5 -> {
                val error = this.first as Throwable?
                val listenerHolder = this.second as ListenerHolder
                val results = this.third as MutableList<Any?>?
                if (error != null) {
                    listenerHolder.callback.onError(error)
                } else {
                    listenerHolder.callback.onResult(results)
                }
            }

            // Finds the first screen whose id equals screenId and registers the observer on its
            // state; when no screen matches nothing happens, and an IllegalArgumentException from
            // lookup or registration is swallowed.
            6 -> {
                val screens = this.first as ArrayList<*>
                val observer = this.second as j0_2
                val screenId = this.third as String?
                try {
                    val screenHost = screens.find { (it as ScreenHost).id() == screenId } as ScreenHost?
                    val appConfig = screenHost?.state()
                    appConfig?.i(observer)
                } catch (exception: IllegalArgumentException) {
                }
            }

            7 -> {
                val jobScheduler = this.first as JobScheduler2
                val future = this.second as Future<*>
                val jobInfo = this.third as JobInfo2
                // Defaults to true, so a future that was interrupted or failed still reports that
                // the job must be rescheduled.
                var mustReschedule = true
                try {
                    mustReschedule = future.get() as Boolean
                } catch (interruptedException: InterruptedException) {
                } catch (executionException: ExecutionException) {
                }
                // Under the scheduler's lock the job is removed only if the scheduler still holds
                // this exact JobInfo instance; a newer job registered under the same id stays in
                // place.
                synchronized(jobScheduler.lock) {
                    val jobKey = JobKeyFactory.from(jobInfo.spec)
                    val jobId = jobKey.id
                    if (jobScheduler.findJob(jobId) === jobInfo) {
                        jobScheduler.removeJob(jobId)
                    }
                    Logger2.get().debug(
                        JobScheduler2.TAG,
                        JobScheduler2::class.java.simpleName + " " + jobId + " executed; reschedule = " + mustReschedule
                    )
                    // Listeners are notified while the lock is held, so any listener that calls
                    // back into the scheduler on this thread runs inside the same lock.
                    for (listener in jobScheduler.listeners as ArrayList<*>) {
                        (listener as JobListener).onExecuted(jobKey, mustReschedule)
                    }
                }
            }

            // Delivers the response unless the call was canceled meanwhile, in which case the
            // callback gets an IOException with the message Canceled instead.
            8 -> {
                val holder = this.first as TaggedHolder
                val callback = this.second as CallCallback
                val response = this.third as CallResponse
                val call = holder.call as CallRequest
                if (call.transmitter.isCanceled()) {
                    callback.onFailure(call, IOException("Canceled"))
                } else {
                    callback.onResponse(call, response)
                }
            }

            // Forwards the failure to the callback together with the call held by the holder.
            9 -> {
                val holder = this.first as TaggedHolder
                val callback = this.second as CallCallback
                val error = this.third as Throwable
                callback.onFailure(holder.call as CallRequest, error)
            }

            // Runs second when the dispatcher is closed and third otherwise, so exactly one of the
            // two runnables executes.
            10 -> {
                if ((this.first as UiDispatcher).isClosed) {
                    (this.second as Runnable).run()
                } else {
                    (this.third as Runnable).run()
                }
            }

            // Configures the dispatcher's target and settles the callback with set(null) on
            // success or setException on a RuntimeException; any other Throwable propagates out of
            // run() and leaves the callback unsettled.
            11 -> {
                val dispatcher = this.first as UiDispatcher
                val config = this.second as DisplayConfig
                val map = Collections.EMPTY_MAP
                val callback = this.third as ResultCallback
                try {
                    dispatcher.target.configure(config)
                    callback.set(null)
                } catch (runtimeException: RuntimeException) {
                    callback.setException(runtimeException)
                }
            }

            // Hands the attribute and the map entry to the upload holder's process method.
            12 -> {
                (this.first as UploadHolder).process(
                    this.second as Attribute,
                    this.third as Map.Entry<*, *>
                )
            }

            // The completion is always completed with null, even when handle throws; that
            // exception still propagates after the finally block.
            13 -> {
                val intentHandler = this.first as IntentHandler
                val intent = this.second as Intent?
                val completion = this.third as TaskCompletion
                try {
                    intentHandler.handle(intent)
                } finally {
                    completion.complete(null)
                }
            }

            // Same as kind 11 but for a PreviewDispatcher.
            14 -> {
                val dispatcher = this.first as PreviewDispatcher
                val config = this.second as DisplayConfig
                val map = Collections.EMPTY_MAP
                val callback = this.third as ResultCallback
                try {
                    dispatcher.target.configure(config)
                    callback.set(null)
                } catch (runtimeException: RuntimeException) {
                    callback.setException(runtimeException)
                }
            }

            // Same choice as kind 10, keyed on the preview dispatcher's closed flag.
            15 -> {
                if ((this.first as PreviewDispatcher).isClosed) {
                    (this.second as Runnable).run()
                } else {
                    (this.third as Runnable).run()
                }
            }

            // Adds the listener to the controller's set and records the executor it should be
            // called on; both use the listener as key, so re-adding the same listener keeps one
            // set entry and replaces its executor.
            16 -> {
                val controller = this.first as CaptureController
                val executor = this.second as Executor
                val listener = this.third as LiveDataListener
                val registry = controller.callbacks
                (registry.listeners as HashSet<Any?>).add(listener)
                (registry.executors as ArrayMap<Any?, Any?>).put(listener, executor)
            }

            // Binds the surface view to the provider through the helper's static bind.
            17 -> {
                SurfaceViewHelper.bind(
                    this.first as SurfaceViewHelper,
                    this.second as SurfaceView,
                    this.third as SurfaceProvider
                )
            }

            // Forwards the prepared surface and its capture session to the holder's callback.
            18 -> {
                (this.first as SurfaceCallbackHolder).callback.onSurfacePrepared(
                    this.second as CameraCaptureSession,
                    this.third as Surface
                )
            }

            // Installs a new surface request on the SurfaceView implementation after any pending
            // work has been canceled.
            19 -> {
                val surfaceViewHolder = this.first as SurfaceViewHolder
                val request = this.second as SurfaceRequestResult
                val completer = this.third as CompleterCallback?
                val surfaceViewImpl: SurfaceViewImpl = surfaceViewHolder.surfaceImpl
                surfaceViewImpl.cancelPending()
                // When a reset was pending, the flag is cleared, the request is marked unused and
                // its completion is set with null, and the request is never installed.
                if (surfaceViewImpl.pendingReset) {
                    surfaceViewImpl.pendingReset = false
                    request.markUnused()
                    request.completion.set(null)
                    return
                } else {
                    surfaceViewImpl.request = request
                    surfaceViewImpl.completer = completer
                    val resolution: Size = request.resolution

                    surfaceViewImpl.resolution = resolution
                    // surfaceDelivered is reset before tryToComplete so the new request starts
                    // with no surface handed over; when it completes at once nothing more is
                    // needed.
                    surfaceViewImpl.surfaceDelivered = false
                    if (surfaceViewImpl.tryToComplete()) {
                        return
                    }
                    // Otherwise the holder is asked for a fixed size equal to the requested
                    // resolution, for example 1920 by 1080, and the case waits for a new Surface
                    // of that size.
                    CameraLog.debug("SurfaceViewImpl", "Wait for new Surface creation.")
                    surfaceViewImpl.owner.surfaceView.getHolder()
                        .setFixedSize(resolution.getWidth(), resolution.getHeight())
                }
            }

            // Replaces the playback queue with a copy of the source's items; a non-empty list sets
            // firstItem to its first element and currentItem to mediaItem, which must then be
            // non-null, while an empty list leaves both unchanged.
            20 -> {
                val configContext = this.first as ConfigContext
                val configSource = this.second as ConfigSource
                val mediaItem = this.third as MediaItem?
                val session = configContext.session
                val items = configSource.items()
                val queueState = session.queueState
                // contextProvider is asserted non-null before anything in the queue state is
                // written.
                val contextProvider = session.contextProvider!!
                queueState.items = ImmutableItems.copyOf(items)
                if (!items.isEmpty()) {
                    queueState.firstItem = items.get(0) as MediaItem?
                    queueState.currentItem = mediaItem!!
                }
                // resolvedItem is computed only while it is null, from the provider, the copied
                // items, firstItem and the locator, so later runs keep the first value found.
                if ((queueState.resolvedItem as MediaItem?) == null) {
                    queueState.resolvedItem = QueueState.resolve(
                        contextProvider,
                        queueState.items as ImmutableItems?,
                        queueState.firstItem as MediaItem?,
                        queueState.locator as ServiceLocator?
                    )
                }
                // Finally a snapshot of the provider is pushed into the queue state.
                queueState.update((contextProvider as ConfigOwner).snapshot())
            }

            // Unpacks an index and an item from the pair and forwards them with the optional
            // result handler to the playback session; a pair whose first value is not an Int fails
            // the cast.
            21 -> {
                val configRequest = this.first as ConfigRequest
                val pair = this.second as Pair<*, *>
                val resultHandler = this.third as ResultHandler?
                (configRequest.context.session as PlaybackSession).onItemEvent(
                    pair.first as Int,
                    pair.second as MediaItem?,
                    resultHandler
                )
            }

            // Logs that the listener is done and drops the request from the monitor's pending
            // collection.
            22 -> {
                val requestMonitor = this.first as RequestMonitor
                val requestListener = this.second as RequestListener?
                val request = this.third as Request?
                Log.d(
                    "RequestMonitor",
                    "RequestListener " + requestListener + " done " + requestMonitor
                )
                requestMonitor.pending.remove(request)
            }

            // Starts an action mode of type 1 on the host view with the wrapped callback; when the
            // view returns null, no mode started and the closeable is closed.
            23 -> {
                val actionModeHost = this.first as ActionModeHost
                val actionCallback = this.second as ActionCallback
                val closeable = this.third as Closeable2
                val mode = actionModeHost.view.startActionMode(
                    ActionModeCallback(actionCallback),
                    1
                )
                // the result of this comparison is not used
                actionModeHost.actionMode == mode
                if (mode == null) {
                    closeable.close()
                }
            }

            // Loads the provider result for the fetcher's source, throwing when none exists, then
            // starts loading with a callback bound to the request and executor; any Throwable on
            // the way fails the request and shuts the executor down.
            24 -> {
                val fontFetcher = this.first as FontFetcher
                val fontRequest = this.second as FontRequest
                val executor = this.third as ThreadPoolExecutor
                try {
                    val fontsContractCompat: FontProviderResult =
                        FontProvider.load(fontFetcher.source)
                            ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val poller: FontSync = (fontsContractCompat.loader as FontSync)
                    // The executor is stored under the sync object's lock before load is started,
                    // so it is already in place when loading begins.
                    synchronized(poller.lock) { poller.executor = executor }
                    (fontsContractCompat.loader as FontLoader).load(
                        FontCallback(
                            fontRequest,
                            executor
                        )
                    )
                } catch (throwable: Throwable) {
                    fontRequest.fail(throwable)
                    executor.shutdown()
                }
            }

            else -> {
                // Every kind outside 0 to 24 lands here, treating the slots as a session manager,
                // a context and a session callback.
                SessionManager.b(this.first as SessionManager, this.second as Context, this.third as SessionCallback)
            }
        }
    }
}
