/*
 * Packs many unrelated suspend tasks into one function object: the integer kind picks a branch of
 * invoke, and the two stored slots plus the invoke argument supply that branch's inputs. The
 * branches drain channels, drive a pager and tap detection, read websocket frames, build and load
 * image requests, await calls and dispatch their callbacks, zip two calls, touch preference
 * storage, time a banner and wait for a connection before a call. Some branches create more blocks
 * of this same class, as kind 9 runs kind 6 on the main dispatcher. Each branch casts its slots to
 * the types it expects, so a kind paired with the wrong values can fail with a ClassCastException.
 */
package app.chat.coroutine

import actions.ContextAction
import android.content.Context
import banner.BannerController
import banner.BannerVisible
import app.result.Call
import call.Callback
import call.ChainedCallback
import call.MappedCall
import call.ScopedCall
import call.SuspendingCall
import call.WrappedCall
import call.ZipCall
import call.ZipPartBlock
import callback.CallbackInvoker
import connection.ConnectionWait
import consumer.ChannelConsumer
import counter.CounterRef
import decode.DataSource
import dispatch.DispatcherProvider
import edit.EditAction
import editor.TextEditorHost
import events.EventHub
import fetch.SourceFetchResult
import gestures.detectTaps
import input.TextInputHost
import io.ktor.utils.io.d1_2
import io.ktor.utils.io.m0
import items.FocusCleared
import items.MessageItem
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import layout.ContentScales
import loader.ImageLoaderImpl
import logging.LogLevel
import messages.ForwardingCallback
import messages.MessageListViewModel
import network.NetworkResponse
import network.ResponseFetcher
import options.Precision
import options.Scale
import pager.PagerController
import painter.ErrorState
import painter.ImagePainter
import painter.SuccessState
import pointer.PointerScope
import prefs.PreferenceKey
import request.ErrorResult
import request.ImageRequest
import request.ImageResult
import request.SuccessResult
import resolver.PainterSizeResolver
import result.CallFailure
import result.CallResult
import result.CallSuccess
import result.GenericError
import state.IntState
import state.MutableValue
import storage.JavaDataStorage
import streams.ChannelCopier
import tap.TapAction
import tap.TapTarget
import target.PainterTarget
import text.TextProcessor
import textfield.TextFieldHost
import update.UpdateAction
import websocket.CloseCode
import websocket.CloseFrame
import websocket.CloseReason
import websocket.FrameReader
import websocket.FrameTooBigException
import websocket.ProtocolViolationException

/**
 * Suspend block whose work is chosen by [kind]; [first] and [captured] hold the values it acts on,
 * and the invoke argument is used as the receiver where a block needs one.
 */
class SuspendBlock private constructor(
    private val kind: Int,
    private val first: Any?,
    private val captured: Any?,
) : suspend (Any?) -> Any? {

    /**
     * The completion argument is not stored, and first is left null, so this form suits only kinds
     * that read captured alone.
     */
    constructor(captured: Any?, completion: Continuation<*>?, kind: Int) : this(kind, null, captured)

    /**
     * The completion argument is dropped here as well; both slots are kept for kinds that read
     * first and captured.
     */
    constructor(first: Any?, captured: Any?, completion: Continuation<*>?, kind: Int) : this(kind, first, captured)

    /**
     * Only kinds 0, 9, 10, 12, 18 and 19 read argument; the result is Unit for most kinds, while
     * kinds 6, 9, 10, 12, 14, 16, 18, 21, 22 and the default branch return a computed value.
     */
    override suspend fun invoke(argument: Any?): Any? {
        return when (kind) {
            0 -> {
                EventProcessor.process(captured as EventProcessor, argument as ProcessorEvent)
                Unit
            }
            1 -> {
                val consumer = captured as ChannelConsumer
                // The loop decrements before testing for zero, so it needs a positive count on
                // entry; with a count of 3 it hands exactly three received elements to the action
                // and then stops.
                check(((consumer.pending as CounterRef).value as AtomicInteger).get() > 0)
                // Hands received elements to the action until the pending count drops to zero.
                while (true) {
                    (consumer.scope as CoroutineScope).coroutineContext.ensureActive()
                    // receive suspends until an element arrives, so the loop can wait here
                    // indefinitely if the channel stays empty and open.
                    val action = consumer.action as SuspendBlock
                    val element = (consumer.channel as ReceiveChannel<*>).receive()
                    action(element)
                    // When the count reaches zero the loop ends and no further elements are taken,
                    // even if more are already buffered.
                    if (((consumer.pending as CounterRef).value as AtomicInteger).decrementAndGet() == 0) {
                        break
                    }
                }
                Unit
            }
            2 -> {
                val pager = first as PagerController
                // Moves one page ahead while the pager can scroll forward; on the last page the
                // captured function runs instead, for example as a finish action.
                if (pager.canScrollForward()) {
                    val nextPage = (pager.scrollPosition.currentPage as IntState).intValue() + 1
                    PagerController.scrollToPage(pager, nextPage)
                } else {
                    (captured as () -> Any?)()
                }
                Unit
            }
            3 -> {
                (first as PointerScope).detectTaps(onTap = TapAction(captured as TapTarget, 2))
                Unit
            }
            4 -> {
                (first as EventHub).events.collectLatest(ContextAction(captured as Context, null, 25))
                Unit
            }
            5 -> {
                val reader = captured as FrameReader
                val writer = reader.writer
                val connection = reader.connection
                val frames = reader.frames
                try {
                    // Forwards every incoming frame to the frames channel until the connection's
                    // incoming channel closes or throws.
                    for (frame in connection.incoming) {
                        frames.send(frame)
                    }
                } catch (e: FrameTooBigException) {
                    // An oversized frame makes the writer queue a close frame with the TOO_BIG
                    // code, and the frames channel is closed with that exception as its cause;
                    // trySend does not suspend, so a full outgoing queue drops the close frame.
                    writer.outgoing.trySend(CloseFrame(CloseReason(CloseCode.TOO_BIG, e.message)))
                    frames.close(e)
                } catch (e: ProtocolViolationException) {
                    // Protocol violations are handled the same way, using the PROTOCOL_ERROR close
                    // code.
                    writer.outgoing.trySend(CloseFrame(CloseReason(CloseCode.PROTOCOL_ERROR, e.message)))
                    frames.close(e)
                } catch (e: CancellationException) {
                    // On cancellation the incoming channel is cancelled instead, and the frames
                    // channel is left to the finally block, which closes it with no cause.
                    connection.incoming.cancel(e)
                } catch (e: Throwable) {
                    frames.close(e)
                } finally {
                    // close on a channel that is already closed does nothing, so in the error
                    // branches the cause passed earlier is kept.
                    frames.close()
                }
                Unit
            }
            // Runs the loader on the given request; kind 9 uses this form to perform the load on
            // the main dispatcher.
            6 -> ImageLoaderImpl.execute(first as ImageLoaderImpl, captured as ImageRequest, 1)
            7 -> {
                (first as TextInputHost).textCallback.onText(captured as String)
                Unit
            }
            8 -> {
                (first as TextFieldHost).textCallback.onText(captured as String)
                Unit
            }
            9 -> {
                // Turns a request into a painter state, pointing the request at this painter and
                // filling in the size, scale and precision it leaves unset.
                val painter = captured as ImagePainter
                val request = argument as ImageRequest
                val loader = painter.imageLoader.value as ImageLoaderImpl
                val builder = ImageRequest.newBuilder(request)
                builder.target = PainterTarget(14, painter)
                // The resolved lifecycle, size resolver and scale are cleared after the target
                // changes, and again after a size resolver is set, so no value from the source
                // request carries over.
                builder.resolvedLifecycle = null
                builder.resolvedSizeResolver = null
                builder.resolvedScale = null
                val defined = request.defined
                // A size resolver taken from the painter is used only when the request did not
                // define one.
                if (defined.sizeResolver == null) {
                    builder.sizeResolver = PainterSizeResolver(painter)
                    builder.resolvedLifecycle = null
                    builder.resolvedSizeResolver = null
                    builder.resolvedScale = null
                }
                if (defined.scale == null) {
                    val contentScale = painter.contentScale
                    // Fit and inside content scales load with Scale.FIT; any other content scale,
                    // such as crop, loads with Scale.FILL.
                    builder.scale = if (contentScale != ContentScales.fit && contentScale != ContentScales.inside) {
                        Scale.FILL
                    } else {
                        Scale.FIT
                    }
                }
                // A precision other than EXACT, including an undefined one, is turned into
                // INEXACT.
                if (defined.precision != Precision.EXACT) {
                    builder.precision = Precision.INEXACT
                }
                val built = builder.build()
                // The load runs as a kind 6 block on the immediate main dispatcher, so it starts
                // without a dispatch when the caller is already on the main thread.
                val result = withContext(Dispatchers.Main.immediate, SuspendBlock(loader, built, null, 6))
                // A success always gives a painter for its drawable; an error gives one only when
                // the error result has a drawable, otherwise the state's painter is null.
                when (val imageResult = result as ImageResult) {
                    is SuccessResult -> SuccessState(painter.toPainter(imageResult.drawable), imageResult)
                    is ErrorResult -> ErrorState(imageResult.drawable?.let { painter.toPainter(it) }, imageResult)
                }
            }
            10 -> {
                val fetcher = captured as ResponseFetcher
                val response = argument as NetworkResponse
                // A response without a body is treated as an error rather than as an empty result.
                val body = response.body ?: throw IllegalStateException("body == null")
                val source = ResponseFetcher.readBody(fetcher, body)
                // The mime type is derived from both the request URL and the response's
                // Content-Type header, and the result is marked as coming from the network.
                val mimeType = ResponseFetcher.mimeTypeOf(fetcher.url, response.headers.contentType())
                SourceFetchResult(source, mimeType, DataSource.NETWORK)
            }
            11 -> {
                val messageId = captured as String
                val viewModel = first as MessageListViewModel
                // The focused message holder is read before the delay, so the check after the
                // delay compares against whatever it holds by then.
                val focusedMessage = viewModel.focusedMessage
                // The focus highlight stays for two seconds before it is cleared.
                delay(2000L)
                // Only message items whose message id matches lose their focus state; every other
                // item is kept as it is.
                val items = viewModel.currentMessagesState().messageItems.map { item ->
                    if (item is MessageItem && item.message.id == messageId) {
                        item.copy(focusState = FocusCleared)
                    } else {
                        item
                    }
                }
                viewModel.updateMessagesState(viewModel.messagesState.value.copy(messageItems = items))
                // The focused message and the pending focus id are cleared only if the same
                // message is still focused, so a message focused during the delay keeps its focus.
                if (focusedMessage.value?.id == messageId) {
                    focusedMessage.value = null
                    viewModel.pendingFocusId = null
                }
                Unit
            }
            12 -> {
                val scoped = captured as ScopedCall
                val scope = argument as CoroutineScope
                val jobs = scoped.jobs as HashSet<Job>
                // The scope's job is recorded in the shared set before the block runs; a scope
                // without a job runs the block without being tracked.
                val job = scope.coroutineContext[Job]
                if (job != null) {
                    jobs.add(job)
                }
                (scoped.block as suspend (CoroutineScope) -> Any?)(scope)
            }
            13 -> {
                val result = (first as SuspendingCall).await()
                // A result equal to a freshly built cancellation failure ends the block without
                // calling the callback, so a cancelled call reports nothing.
                if (result == CallFailure(GenericError("The call was canceled before complete its execution."))) {
                    return Unit
                }
                // Every other result is delivered to the callback on the callback dispatcher.
                withContext(DispatcherProvider.callbackDispatcher, CallbackInvoker(captured as Callback, result, null, 2))
                Unit
            }
            14 -> {
                val wrapped = captured as WrappedCall
                // The block only observes the awaited result; the same result is returned
                // unchanged.
                val result = wrapped.call.await() as CallResult<*>
                (wrapped.block as suspend (CallResult<*>) -> Any?)(result)
                result
            }
            15 -> {
                val wrapped = first as WrappedCall
                (wrapped.block as suspend () -> Any?)()
                wrapped.call.enqueue(ForwardingCallback(3, wrapped, captured as Callback))
                Unit
            }
            16 -> {
                val mapped = captured as MappedCall
                // Awaits the inner call and returns the result after mapping it.
                MappedCall.mapResult(mapped, mapped.call.await() as CallResult<*>)
            }
            17 -> {
                val callback = captured as Callback
                val wrapped = first as WrappedCall
                // The wrapped block works as a precondition: on success the call is enqueued with
                // a chained callback, and on failure the call never runs.
                when (val result = (wrapped.block as suspend () -> Any?)() as CallResult<*>) {
                    is CallSuccess -> wrapped.call.enqueue(ChainedCallback(wrapped, callback))
                    is CallFailure -> withContext(
                        DispatcherProvider.callbackDispatcher,
                        CallbackInvoker(callback, CallFailure(result.value), null, 6),
                    )
                }
                Unit
            }
            18 -> {
                val zip = captured as ZipCall
                val canceled = zip.canceled
                val scope = argument as CoroutineScope
                // Both parts start at once in the given scope, so the second call runs while the
                // first is still being awaited.
                val firstPart = scope.async(block = ZipPartBlock(zip, null, 0))
                val secondPart = scope.async(block = ZipPartBlock(zip, null, 1))
                val firstResult = firstPart.await() as CallResult<*>
                // Cancellation is checked after each await, so a zip cancelled while the first
                // part runs returns the cancellation failure even if that part succeeded.
                if (canceled.isSet()) {
                    return CallFailure(GenericError("The call was canceled before complete its execution."))
                }
                if (firstResult is CallFailure) {
                    // A failed first part cancels the second part and returns the first failure,
                    // so the second part's result is never seen.
                    secondPart.cancel()
                    return CallFailure(firstResult.value)
                }
                val secondResult = secondPart.await() as CallResult<*>
                // With two successes the results are combined; with a successful first part and a
                // failed second part, the second failure is returned.
                when {
                    canceled.isSet() -> CallFailure(GenericError("The call was canceled before complete its execution."))
                    secondResult is CallFailure -> CallFailure(secondResult.value)
                    else -> ZipCall.combine(firstResult, secondResult)
                }
            }
            19 -> {
                // Copies from the argument's X field into the captured value and returns Unit when
                // the copy finishes.
                ChannelCopier.copy((argument as d1_2).X, captured as m0)
                Unit
            }
            20 -> {
                (first as TextEditorHost).textCallback.onText(captured as String)
                Unit
            }
            21 -> {
                val storage = first as JavaDataStorage
                val editing = storage.editing
                // The flag blocks nested edits: an edit started from inside another edit's
                // callback throws at once instead of waiting on the store.
                if (editing.get() == true) {
                    throw IllegalStateException("Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. ")
                }
                editing.set(true)
                try {
                    // The captured transform is wrapped in an edit action and then an update
                    // action, and the store's updated data becomes this block's result.
                    storage.dataStore.updateData(UpdateAction(EditAction(captured as Function1<*, *>, null, 3), null, 2))
                } finally {
                    // The flag is reset in finally, so a failing update still allows later edits.
                    editing.set(false)
                }
            }
            22 -> {
                // Reads only the first value the store emits; an empty data flow gives null and
                // falls through to the default.
                val preferences = (first as JavaDataStorage).dataStore.data.firstOrNull()
                if (preferences != null) {
                    var value = preferences.values[captured as PreferenceKey<*>]
                    if (value is ByteArray) {
                        // A stored byte array is returned as a copy, so callers cannot change the
                        // array held in the stored preferences.
                        value = value.copyOf()
                    }
                    if (value != null) {
                        return value
                    }
                }
                -1L
            }
            23 -> {
                // The banner is hidden only if it was visible when the block started; otherwise
                // nothing changes.
                if ((first as BannerController).currentState() !is BannerVisible) {
                    return Unit
                }
                // The flag becomes false one second later, without checking the banner state
                // again.
                delay(1.seconds)
                (captured as MutableValue<Boolean>).value = false
                Unit
            }
            24 -> {
                TextProcessor.process(first as TextProcessor, captured as String)
                Unit
            }
            else -> {
                val postponer = first as CallPostponer
                try {
                    val logger = postponer.logger.value
                    // The debug message is written only if the logger's filter accepts DEBUG for
                    // its tag.
                    if (logger.filter.isLoggable(LogLevel.DEBUG, logger.tag)) {
                        logger.delegate.log(LogLevel.DEBUG, logger.tag, "[postponeCall] no args", null)
                    }
                    // Waits at most 5000 ms for the connection; running out of time throws, and
                    // the catch below handles that.
                    withTimeout(5000L, ConnectionWait(postponer, null, 13))
                    val waitLogger = postponer.logger.value
                    if (waitLogger.filter.isLoggable(LogLevel.VERBOSE, waitLogger.tag)) {
                        waitLogger.delegate.log(LogLevel.VERBOSE, waitLogger.tag, "[postponeCall] wait completed", null)
                    }
                    // The call is created by the captured factory only after the wait, so it is
                    // never created when the wait fails.
                    val call = (captured as () -> Any?)() as Call
                    call.await() as CallResult<*>
                } catch (e: Throwable) {
                    val errorLogger = postponer.logger.value
                    if (errorLogger.filter.isLoggable(LogLevel.ERROR, errorLogger.tag)) {
                        errorLogger.delegate.log(LogLevel.ERROR, errorLogger.tag, "[postponeCall] failed: $e", null)
                    }
                    // The same failure message is returned whatever the cause, so the real error
                    // appears only in the error log.
                    CallFailure(GenericError("Failed to perform call. Waiting for WS connection was too long."))
                }
            }
        }
    }
}
