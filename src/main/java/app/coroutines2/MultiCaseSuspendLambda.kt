/*
 * Runs one of several unrelated suspend bodies, chosen by caseIndex, over up to three captured
 * values and a receiver passed to run. Indexes 0 through 28 each have their own body, and every
 * other index runs the default body. Each body casts capturedU, input, firstArg and the receiver
 * to the types it expects, so the index and the stored values must match. Build an instance with
 * the index, then call run once with the receiver that index needs. Most bodies return Unit; a few
 * return the value they compute.
 */
package app.coroutines2

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.MutatePriority
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import app.actions.ActionProcessor
import app.animation.AnimatedNode
import app.animation.AnimationFrameBlock
import app.bodyhandling.BodyMode
import app.bodyhandling.ResponseAttributeKeys
import app.bringintoview.BoundsProvider
import app.bringintoview.BringIntoViewNode
import app.callbacks.MergedCallback
import app.chat4.attachResponse
import app.chatcall.CallCallback
import app.chatcall.toUnitCall
import app.chatclient.ChatApiClient
import app.chatclient.MergedStateLambda
import app.chatclient.MergedVersionLambda
import logging.LogLevel
import app.chatops.fetchByKeys
import app.chatresult.CallResult
import app.checks.KeyChecker
import app.collectors.MultiCaseCollector
import app.completion.CompletionBlock
import app.consumers.SourceConsumer
import app.context.ActionContext
import app.datastore.StoreData
import app.datastore.StoreEngine
import app.datastore.StoreFinal
import app.datastore.StoreReadFailure
import app.datastore.StoreStateBlock
import app.datastore.StoreUninitialized
import app.dragging.DragTarget
import app.events.ActionEvent
import app.events.TimeoutScheduler
import app.feed.FeedItem
import app.feed.KeyedFeedItem
import app.feed.PlainFeedItem
import app.feed.SpacerFeedItem
import app.flows.MergedFlow
import app.gestures.MergedSuspendBlock
import app.gestures.ViewRequest
import app.handlers.MergedHandler
import app.httpcapabilities.EngineCapabilities
import app.httpengine.RequestData
import app.httptimeout.RequestTimeoutException
import app.httptimeout.ScopedFlowBlock
import app.httptimeout.TimeoutCapability
import client.plugins.TimeoutConfig
import app.httptimeout.TimeoutLogging
import app.imageloader.PictureLoaderImpl
import app.imagepainter.ErrorState
import app.imagepainter.PainterInput
import app.imagepainter.RemoteImagePainter
import app.imagepainter.SuccessState
import app.imagepainter.toPainter
import app.imagerequest.PictureError
import app.imagerequest.PictureRequest
import app.imagerequest.PictureSuccess
import app.interaction.EventSource
import app.layout.NodeCoordinates
import app.layoutbounds.BoundsFunction
import app.listeners.ListenerFlowBlock
import app.listeners.ListenerRegistry
import app.listeners.ListenerTarget
import app.lists.ListStateHolder
import app.members.BanFailedEvent
import app.members.MemberActionsViewModel
import app.nodes.NodeHolder
import app.nodes.ObservedSpec
import app.operators.MergedFlowCollector
import app.operators.MergedFlowOperator
import app.pointer.GestureScope
import app.pointer.InputNode
import app.predicates.MergedSuspendPredicate
import app.preferences.PreferenceScreenModel
import app.sinks.ChangeSink
import app.sinks.MergedSink
import app.snapshots.MergedValueReader
import app.sources.ObservedSource
import app.stateflows.FlowHolder
import app.units.UnitScale
import io.getstream.chat.android.client.call.RetrofitCall
import io.ktor.client.statement.HttpResponse
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.WriterScope
import io.ktor.utils.io.copyTo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import r10.n_2
import r10.q_2
import r10.s_2
import retrofit2.Call
import retrofit2.awaitResponse

/**
 * Fields are untyped, so nothing is checked when the object is built. If the index, the stored
 * values or the receiver do not match, run fails at the first cast with ClassCastException.
 */
class MultiCaseSuspendLambda(
    private val capturedU: Any?,
    private val input: Any?,
    private val firstArg: Any?,
    private val caseIndex: Int
) {
    /**
     * Leaves capturedU and input null, so it only suits bodies that read neither of them, such as
     * case 17 and the default body, which read only firstArg.
     */
    constructor(firstArg: Any?, caseIndex: Int) : this(null, null, firstArg, caseIndex)

    /**
     * Leaves capturedU null, so it suits bodies that read only input and firstArg, such as cases
     * 1, 21 or 22.
     */
    constructor(input: Any?, firstArg: Any?, caseIndex: Int) : this(null, input, firstArg, caseIndex)

    /**
     * Most bodies take a CoroutineScope receiver; the others expect a WriterScope (3), a FeedItem
     * (13), an HttpResponse (15), a GestureScope (23), a Pair (24) or a FlowCollector (default).
     * Cases 1, 8, 21 and 26 return the value they compute; the rest return Unit or never return.
     */
    suspend fun run(receiver: Any?): Any? {
        return when (caseIndex) {
            0 -> caseZero(receiver as CoroutineScope)
            1 -> caseOne(receiver as CoroutineScope)
            2 -> caseTwo(receiver as CoroutineScope)
            3 -> caseThree(receiver as WriterScope)
            4 -> caseFour(receiver as CoroutineScope)
            5 -> caseFive(receiver as CoroutineScope)
            6 -> caseSix(receiver as CoroutineScope)
            7 -> caseSeven(receiver as CoroutineScope)
            8 -> caseEight(receiver as CoroutineScope)
            9 -> caseNine(receiver as CoroutineScope)
            10 -> caseTen(receiver as CoroutineScope)
            11 -> caseEleven(receiver as CoroutineScope)
            12 -> caseTwelve(receiver as CoroutineScope)
            13 -> caseThirteen(receiver as FeedItem)
            14 -> caseFourteen(receiver as CoroutineScope)
            15 -> caseFifteen(receiver as HttpResponse)
            16 -> caseSixteen(receiver as CoroutineScope)
            17 -> caseSeventeen(receiver as CoroutineScope)
            18 -> caseEighteen(receiver as CoroutineScope)
            19 -> caseNineteen(receiver as CoroutineScope)
            20 -> caseTwenty(receiver as CoroutineScope)
            21 -> caseTwentyOne(receiver as CoroutineScope)
            22 -> caseTwentyTwo(receiver as CoroutineScope)
            23 -> caseTwentyThree(receiver as GestureScope)
            24 -> caseTwentyFour(receiver as Pair<*, *>)
            25 -> caseTwentyFive(receiver as CoroutineScope)
            26 -> caseTwentySix(receiver as CoroutineScope)
            27 -> caseTwentySeven(receiver as CoroutineScope)
            28 -> caseTwentyEight(receiver as CoroutineScope)
            else -> caseDefault(receiver as FlowCollector<Any?>)
        }
    }

    /**
     * Suspends until the events flow completes, feeding each event to a MultiCaseCollector built
     * with a fresh list, the scope and the consumer.
     */
    private suspend fun caseZero(u0: CoroutineScope): Any {
        val list = ArrayList<Any?>()
        val events = (input as EventSource).events
        events.collect(MultiCaseCollector(list, u0, firstArg as EventConsumer, 1))
        return Unit
    }

    private suspend fun caseOne(u0: CoroutineScope): Any? {
        val request = input as PictureRequest
        // The deferred runs on Dispatchers.Main.immediate, so the block starts without a
        // redispatch when the caller is already on the main thread. await returns the loaded
        // result or rethrows the block's failure.
        val deferred = u0.async(
            Dispatchers.Main.immediate,
            block = MergedSuspendBlock(firstArg as PictureLoaderImpl, request, null, 26)
        )
        return deferred.await()
    }

    private suspend fun caseTwo(u0: CoroutineScope): Nothing {
        // stateIn(u0) suspends until the first value arrives, and a StateFlow never completes, so
        // collect never returns normally. That is why the return type is Nothing, and only
        // cancellation or an exception ends this body.
        val stateFlow = n_2.j((input as FlowHolder).updates).stateIn(u0)
        stateFlow.collect(firstArg as FlowCollector<Any?>)
    }

    private suspend fun caseThree(u0: WriterScope): Any {
        val response = firstArg as HttpResponse
        // Copies until the source channel is exhausted, with no byte limit.
        try {
            (input as ByteReadChannel).copyTo(u0.channel, Long.MAX_VALUE)
            return Unit
        } catch (e: CancellationException) {
            response.cancel(e)
            throw e
        } catch (e: Throwable) {
            // Any other failure is wrapped as a CancellationException with the original as cause,
            // and the original is then rethrown to the writer.
            response.cancel(CancellationException("Receive failed", e))
            throw e
        }
    }

    private suspend fun caseFour(u0: CoroutineScope): Any {
        val request = input as RequestData
        // capturedU is the wait in milliseconds. If the scope is cancelled during this delay, the
        // job below is never cancelled.
        delay(capturedU as Long)
        val url = request.url
        // The timeout value shown in the exception comes from the engine capabilities map when it
        // holds a timeout config; otherwise it is null.
        val capabilities = request.attributes.getOrNull(EngineCapabilities.key) as Map<*, *>?
        val timeoutConfig = capabilities?.get(TimeoutCapability.key) as TimeoutConfig?
        val exception: Throwable = RequestTimeoutException(
            url.asString(),
            timeoutConfig?.requestTimeoutMillis,
            null
        )
        val logger = TimeoutLogging.logger
        if (logger.isTraceEnabled()) {
            logger.trace("Request timeout: $url")
        }
        val job = firstArg as Job
        val message = exception.message!!
        // Cancels the request's job with the timeout exception as cause, so the request fails with
        // RequestTimeoutException.
        job.cancel(message, exception)
        return Unit
    }

    private suspend fun caseFive(u0: CoroutineScope): Any {
        val spec = input as ObservedSpec
        // Only registered listeners that accept this spec get a flow. With none, an empty array
        // reaches MergedFlow.
        val listeners = (capturedU as ListenerRegistry).listeners.filter {
            it.accepts(spec)
        }
        // Builds one channelFlow per accepted listener, each driven by a ListenerFlowBlock for
        // that listener.
        val flows = listeners.map {
            channelFlow<Any?>(ListenerFlowBlock(it, null, 0))
        }
        val flowArray = flows.toList().toTypedArray()
        val combined = n_2.j(MergedFlow(2, flowArray))
        combined.collect(MergedFlowCollector(7, firstArg as ListenerTarget, spec))
        return Unit
    }

    private suspend fun caseSix(u0: CoroutineScope): Any {
        val painter = input as RemoteImagePainter
        val painterInput = firstArg as PainterInput
        val previewHandler = painter.previewHandler
        // With a preview handler, the request is marked with true and the handler produces the
        // state, so the image loader's execute is skipped.
        if (previewHandler != null) {
            val request = painter.updateRequest(painterInput.request, true)
            val state = previewHandler.handle(painterInput.imageLoader, request)
            painter.updateState(state)
            return Unit
        }
        val request = painter.updateRequest(painterInput.request, false)
        val result = painterInput.imageLoader.execute(request)
        // The when has no else, so a result of any type other than PictureSuccess or PictureError
        // does not compile.
        val state = when (result) {
            is PictureSuccess -> SuccessState(
                toPainter(result.image, result.request.context, painter.quality),
                result
            )
            is PictureError -> ErrorState(
                result.image?.let {
                    toPainter(it, result.request.context, painter.quality)
                },
                result
            )
        }
        painter.updateState(state)
        return Unit
    }

    private suspend fun caseSeven(u0: CoroutineScope): Any {
        val call = input as RetrofitCall<Any>
        // Gets the outcome of the wrapped call and hands it to the callback; this body returns
        // only Unit.
        val result = call.getResult(call.call)
        call.notifyResult(result, firstArg as CallCallback<Any>)
        return Unit
    }

    private suspend fun caseEight(u0: CoroutineScope): Any {
        val call = input as RetrofitCall<Any>
        // Any Throwable from awaitResponse is turned into a failed result by toFailedResult rather
        // than thrown, so the caller always receives a result value.
        return try {
            val response = (firstArg as Call<Any>).awaitResponse()
            call.getResult(response)
        } catch (e: Throwable) {
            call.toFailedResult(e)
        }
    }

    private suspend fun caseNine(u0: CoroutineScope): Any {
        val source = capturedU as ObservedSource
        // snapshotFlow re-runs the reader whenever snapshot state it read changes and emits only
        // values that differ from the last one. The collector gets the source, consumer and sink.
        val flow = snapshotFlow(MergedValueReader(source, 1))
        flow.collect(MultiCaseCollector(source, input as SourceConsumer, firstArg as ChangeSink, 2))
        return Unit
    }

    private suspend fun caseTen(u0: CoroutineScope): Any {
        val node = capturedU as AnimatedNode
        try {
            // Animates progress down to 0 with the given spec, calling the frame block with the
            // scale and node on each frame.
            node.progress.animateTo(
                0.0F,
                input as AnimationSpec<Float>,
                block = AnimationFrameBlock(firstArg as UnitScale, node, 1)
            )
            // Set only when the animation finishes normally, so cancellation leaves finished
            // unchanged.
            node.finished.value = true
        } finally {
            // Runs even on cancellation, so the node is always deactivated when this body ends.
            node.setActive(false)
        }
        return Unit
    }

    private suspend fun caseEleven(u0: CoroutineScope): Any {
        val sizeState = firstArg as State<IntSize>
        val target = capturedU as DragTarget
        // Example: size 200x100, input offset (50,30) and current position (10,10) give delta
        // (40,20). The target is then moved to (100+40, 50+20) = (140,70), which is the size's
        // centre shifted by the delta.
        val delta = (input as MutableState<Offset>).value - target.positionProvider()
        val x = sizeState.value.width / 2.0F + delta.x
        val position = Offset(x, sizeState.value.height / 2.0F + delta.y)
        target.mover.moveTo(target.key, position)
        return Unit
    }

    private suspend fun caseTwelve(u0: CoroutineScope): Any {
        (capturedU as ActionProcessor).process(input as ActionEvent, firstArg as ActionContext)
        return Unit
    }

    private suspend fun caseThirteen(u0: FeedItem): Any {
        // A keyed item counts only if the KeyChecker accepts its key; plain and spacer items
        // always count. The when is an expression without else, so it must cover every FeedItem
        // subtype.
        val match = when (u0) {
            is KeyedFeedItem -> if ((input as KeyChecker).check(u0.key)) u0 else null
            is PlainFeedItem, is SpacerFeedItem -> u0
        }
        if (match != null) {
            val counter = firstArg as Ref.IntRef
            // A null order keeps the old count. For example, a counter at 3 stays 3 for order null
            // and becomes 5 for order 5.
            counter.element = match.order() ?: counter.element
        }
        return Unit
    }

    private suspend fun caseFourteen(u0: CoroutineScope): Any {
        val viewModel = capturedU as MemberActionsViewModel
        val channelClient = viewModel.channelClient
        val targetId = input as String
        // A null timeout is passed to banMember unchanged.
        val timeout = firstArg as Int?
        val client = channelClient.client
        val channelType = channelClient.channelType
        val channelId = channelClient.channelId
        // Waits for the ban call to finish as a Unit call result; a success needs no further
        // action.
        val result = client.api.banMember(targetId, timeout, channelType, channelId).toUnitCall().await()
        when (result) {
            is CallResult.Success -> Unit
            is CallResult.Failure -> {
                val error = result.value
                val logger = viewModel.logger()
                val validator = logger.validator
                val tag = logger.tag
                val level = LogLevel.ERROR
                // The error is logged only when the validator allows ERROR for this tag.
                // BanFailedEvent is posted in every failure case, logged or not.
                if (validator.isLoggable(level, tag)) {
                    logger.output.log(level, tag, "[banMember] error: " + error.message, null)
                }
                viewModel.uiEvents.post(BanFailedEvent)
            }
        }
        return Unit
    }

    private suspend fun caseFifteen(u0: HttpResponse): Any {
        // When the body mode is NONE, the handler is not attached or finished.
        if (firstArg as BodyMode == BodyMode.NONE) {
            return Unit
        }

        // The disabled attribute also skips the handler, even when a body mode is set.
        if (u0.call.attributes.contains(ResponseAttributeKeys.disabledKey)) {
            return Unit
        }

        val handler = u0.call.attributes[ResponseAttributeKeys.handlerKey]
        // The response is attached before finish is called, so the handler sees it at that point.
        attachResponse(handler, u0)
        handler.finish()

        return Unit
    }

    private suspend fun caseSixteen(u0: CoroutineScope): Any {
        val state = capturedU as ListStateHolder
        val reader = input as () -> Any?
        val flow = n_2.j(snapshotFlow(MergedCallback(22, state, reader)))
        flow.collect(MergedSink(8, firstArg as () -> Any?))
        return Unit
    }

    private suspend fun caseSeventeen(u0: CoroutineScope): Any {
        val scheduler = firstArg as TimeoutScheduler
        // A fixed 300 ms wait. Cancelling the scope during this wait skips both the log entry and
        // onTimeout.
        delay(300L)
        val logger = scheduler.logger()
        val validator = logger.validator
        val tag = logger.tag
        val level = LogLevel.INFO
        if (validator.isLoggable(level, tag)) {
            logger.output.log(level, tag, "[scheduleTimeout] timeout is triggered", null)
        }
        // Holding the scheduler's mutex keeps onTimeout from overlapping other code that locks the
        // same mutex.
        scheduler.mutex.withLock {
            scheduler.onTimeout()
        }
        return Unit
    }

    private suspend fun caseEighteen(u0: CoroutineScope): Any {
        val isAutoplay = capturedU as MutableState<Boolean>
        // If autoplay is already off, this body returns without waiting or switching.
        if (!isAutoplay.value) {
            return Unit
        }
        delay(5000L)
        while (true) {
            val selected = input as MutableState<Any?>
            val styles = firstArg as List<Any?>
            // Example with styles [A, B]: A (index 0) goes to B, and B goes to A. A value not in
            // the list gives indexOf -1, so (−1+1)%2 = 0 selects A.
            selected.value = styles[(styles.indexOf(selected.value) + 1) % 2]
            // Autoplay is checked only after a switch, so turning it off during the wait still
            // allows one more switch before the loop ends.
            if (!isAutoplay.value) {
                return Unit
            }
            delay(5000L)
        }
    }

    private suspend fun caseNineteen(u0: CoroutineScope): Any {
        (capturedU as PreferenceScreenModel).store.select(input as String)
        (firstArg as MergedCallback).invoke()
        return Unit
    }

    private suspend fun caseTwenty(u0: CoroutineScope): Any {
        val node = capturedU as BringIntoViewNode
        val viewNode = node.viewNode
        // The bounds provider is read once here and again inside the suspension, since the layout
        // can change in between.
        val boundsProvider = BoundsProvider(node, input as NodeCoordinates, firstArg as BoundsFunction)
        val bounds = boundsProvider.invoke()
        // No bounds or bounds already fully visible means nothing needs scrolling, so this body
        // returns at once.
        if (bounds == null || viewNode.isFullyVisible(bounds)) {
            return Unit
        }
        // Suspends until the queued request's continuation is resumed or cancelled.
        suspendCancellableCoroutine<Unit> { continuation ->
            val request = ViewRequest(boundsProvider, continuation)
            val queue = viewNode.requestQueue
            val requests = queue.requests
            val currentBounds = boundsProvider.invoke()
            // If the bounds have gone by the time the request would be queued, the caller is
            // resumed immediately without queuing.
            if (currentBounds == null) {
                continuation.resume(Unit)
            } else {
                // Registered only for requests that are queued, so cancelling the caller triggers
                // the handler with this queue and request.
                continuation.invokeOnCancellation(MergedHandler(28, queue, request))
                val range = 0 until requests.size
                val first = range.first
                var i = range.last
                var inserted = false
                if (first <= i) {
                    // Walk the queue from the newest request back to the oldest.
                    while (true) {
                        val existingBounds = requests[i].currentBounds.invoke()
                        if (existingBounds != null) {
                            val intersection = currentBounds.intersect(existingBounds)
                            // When the new bounds lie wholly inside an existing request's bounds,
                            // the new request goes right after it. Example: new (0,0,10,10) inside
                            // existing (0,0,20,20) intersects to itself.
                            if (intersection == currentBounds) {
                                requests.add(i + 1, request)
                                inserted = true
                                break
                            }
                            // Reached when neither rectangle contains the other. Example: new
                            // (0,0,10,10) and existing (5,5,30,30) intersect to (5,5,10,10), which
                            // equals neither.
                            if (intersection != existingBounds) {
                                val cause = CancellationException(
                                    "bringIntoView call interrupted by a newer, non-overlapping call"
                                )
                                for (index in requests.size - 1..i) {
                                    requests[index].continuation.cancel(cause)
                                }
                            }
                        }
                        if (i == first) {
                            break
                        }
                        i--
                    }
                }
                // If no queued request contains the new bounds, the new request becomes the
                // oldest, at index 0.
                if (!inserted) {
                    requests.add(0, request)
                }
                // Starts the animation only when none is running, so one running animation handles
                // the whole queue.
                if (!viewNode.isAnimating) {
                    viewNode.launchAnimation(0L)
                }
            }
        }
        return Unit
    }

    @OptIn(InternalCoroutinesApi::class)
    private suspend fun caseTwentyOne(u0: CoroutineScope): Any {
        val channel = input as SendChannel<Any?>
        // runCatching catches every Throwable from send, so a failure comes back as a closed
        // ChannelResult carrying that exception instead of being thrown.
        val result = runCatching { channel.send(firstArg) }
        return if (result.isSuccess) {
            ChannelResult.success(Unit)
        } else {
            ChannelResult.closed(result.exceptionOrNull())
        }
    }

    private suspend fun caseTwentyTwo(u0: CoroutineScope): Any {
        val result = firstArg as CompletableDeferred<Any?>
        try {
            val state = Ref.ObjectRef<Any?>()
            (input as Flow<Any?>).collect(MultiCaseCollector(state, u0, result, 6))
            if (state.element == null) {
                // The empty case completes the deferred normally with a Result.failure value, not
                // exceptionally.
                result.complete(Result.failure<Any?>(NoSuchElementException("Flow is empty")))
            }
            return Unit
        } catch (throwable: Throwable) {
            // Any failure while collecting fails the deferred with the same throwable and is then
            // rethrown to this coroutine.
            result.completeExceptionally(throwable)
            throw throwable
        }
    }

    private suspend fun caseTwentyThree(u0: GestureScope): Any {
        // The holder's node must be an InputNode, or the cast fails before the block runs.
        val node = (firstArg as NodeHolder).node as InputNode
        (input as suspend (InputNode, GestureScope) -> Any?).invoke(node, u0)
        return Unit
    }

    private suspend fun caseTwentyFour(u0: Pair<*, *>): Any {
        // The pair carries the gesture scope first and an extra value second; both are passed to
        // the block with the node.
        val scope = u0.first as GestureScope
        val value = u0.second
        val node = (firstArg as NodeHolder).node as InputNode
        (input as suspend (InputNode, GestureScope, Any?) -> Any?).invoke(node, scope, value)
        return Unit
    }

    private suspend fun caseTwentyFive(u0: CoroutineScope): Any {
        val busy = input as MutableStateFlow<Boolean>
        val gate = firstArg as PriorityGate
        try {
            // busy is set before waiting on the gate and is never set back to false in this body.
            busy.value = true
            gate.awaitPriority(MutatePriority.PreventUserInput)
        } finally {
            // n_2.h is given busy and a predicate over the gate only if the gate is still waiting
            // when the await ends, normally or by cancellation.
            if (gate.isWaiting()) {
                n_2.h(busy, MergedSuspendPredicate(gate, null, 3))
            }
        }
        return Unit
    }

    private suspend fun caseTwentySix(u0: CoroutineScope): Any? {
        // Returns whatever fetchByKeys produces for the client and the two string keys, unchanged.
        return fetchByKeys(capturedU as ChatApiClient, input as String, firstArg as String)
    }

    @OptIn(InternalCoroutinesApi::class)
    private suspend fun caseTwentySeven(u0: CoroutineScope): Any {
        val collector = input as FlowCollector<Any?>
        // produceImpl starts a producer channel in this scope, and emitAll forwards every element
        // to the collector until the channel closes.
        collector.emitAll((firstArg as ChannelFlow<Any?>).produceImpl(u0))
        return Unit
    }

    private suspend fun caseTwentyEight(u0: CoroutineScope): Any {
        (input as ScopedFlowBlock).invoke(u0, firstArg as FlowCollector<Any?>)
        return Unit
    }

    private suspend fun caseDefault(u0: FlowCollector<Any?>): Any {
        val store = firstArg as StoreEngine

        // The starting state is read on the store runner's read context, and that read must finish
        // before anything is emitted.
        val startState = withContext(store.runner.readContext(), StoreStateBlock(store, null, 2))

        when (startState) {
            is StoreData -> u0.emit(startState.value)
            is StoreUninitialized -> {
                throw IllegalStateException("This is a bug in DataStore. Please file a bug at: " +
                        "https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            }
            is StoreReadFailure -> throw startState.cause
            is StoreFinal -> return Unit
        }

        val cacheFlow = store.cache.state
        // The cache state flow passes through a chain of wrappers, one of which is given
        // startState.
        val started = s_2(cacheFlow, StoreStateBlock(store, null, 0))
        val limited = MergedFlowOperator(5, started, MergedStateLambda(2, null, 11))
        val filtered = s_2(limited, MergedVersionLambda(startState, null, 21), 2)
        val mapped = MergedFlow(8, filtered)
        val completed = q_2(mapped, CompletionBlock(store, null))
        // n_2.l receives the downstream collector and the assembled flow after the first value has
        // been emitted.
        n_2.l(u0, completed)
        return Unit
    }
}
