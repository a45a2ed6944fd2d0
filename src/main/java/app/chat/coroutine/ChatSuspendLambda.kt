/*
 * A single suspend function object whose body is chosen by an integer variant, with up to three
 * captured values held in untyped fields and a receiver passed at call time. Each branch casts the
 * receiver and the slots it needs to concrete types, so a variant built with the wrong values
 * fails with a cast or null error at invocation. The branches cover queuing updates to a store's
 * actor, watching a directory as a flow, pumping frame reads and writes with pooled buffers, chat
 * view model actions, and delivering results to listeners on a callback dispatcher.
 */
package app.chat.coroutine

import calls.CallSuspendLambda
import checks.Checks
import client.PreferenceWriteLambda
import app.ui.components2.TextFieldState
import continuations.TaskContinuations
import dispatch.DispatchLambda
import dispatching.DispatcherProvider
import disposal.DisposeCallback
import edit.EditTransform
import executors.InlineExecutor
import extensions.getMessage
import app.result.CompletionListener
import flow.CoroutineCall
import flow.ResultCall
import app.chat.flow.TaskRunner
import handlers.ObserverDisposer
import input.ActionInput
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.Poll
import io.getstream.chat.android.models.PollOption
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.channels.ClosedChannelException
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.onClosed
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lifecycle.MutableState
import listener.ListenerToken
import listeners.FileEventListener
import location.LocationApiClient
import logging.LogLevel
import messages.LoadStateMessage
import navigation.BackStackEntry
import pool.BufferPool
import preferences.PreferenceKey
import result.Failure
import result.Result
import result.Success
import runtime.FloatState
import runtime.ObservableState
import runtime.ScopedAction
import runtime.StateScope
import sessions.SessionBlock
import settings.SettingsRepository
import app.messaging.MessageWrapper
import lifecycle.SuspendTask
import transfer.CopySettings
import app.chat.viewmodel2.ChatViewModel
import websocket.FrameException
import websocket.FrameReader
import websocket.FrameTooBigException
import websocket.FrameWriter
import callbacks.ResultCallback

/**
 * Suspend block shared by several call sites; [variant] selects the body that runs
 * and the captured values it works on.
 */
class ChatSuspendLambda private constructor(
    @JvmField val variant: Int,
    @JvmField val capturedReceiver: Any?,
    @JvmField val capturedFirst: Any?,
    @JvmField val capturedArg: Any?
) : suspend (Any?) -> Any? {

    /**
     * Leaves capturedReceiver and capturedFirst null, so it only suits variants that read
     * capturedArg alone, such as 1 and 6.
     */
    constructor(capturedArg: Any?, variant: Int) : this(variant, null, null, capturedArg)

    /**
     * Leaves capturedReceiver null; it suits variants like 0, 2, 3, 5, 9, 12 and the default
     * branch.
     */
    constructor(capturedFirst: Any?, capturedArg: Any?, variant: Int) :
        this(variant, null, capturedFirst, capturedArg)

    /**
     * Fills every slot, as variants 4, 7, 8, 10, 11, 14 and 15 need because they read
     * capturedReceiver.
     */
    constructor(capturedReceiver: Any?, capturedFirst: Any?, capturedArg: Any?, variant: Int) :
        this(variant, capturedReceiver, capturedFirst, capturedArg)

    /**
     * Builds variant 0, placing the store in capturedFirst and the transform in capturedArg, the
     * exact slots that branch casts.
     */
    constructor(store: FileStore, transform: suspend (Any?) -> Any?) : this(0, null, store, transform)

    /**
     * Most branches yield Unit; variant 0 returns the acknowledged value, 2 returns the action's
     * result and 14 returns what updateData returns.
     */
    override suspend fun invoke(receiver: Any?): Any? = when (variant) {
        0 -> {
            // Hands the update to the store's actor and waits for it to be applied.
            val scope = receiver as CoroutineScope
            val store = capturedFirst as FileStore
            val ack = CompletableDeferred<Any?>()
            // The state snapshot taken now travels with the message together with the caller's
            // coroutine context.
            val state = store.stateCache.current()
            @Suppress("UNCHECKED_CAST")
            val update = UpdateMessage(capturedArg as suspend (Any?) -> Any?, ack, state, scope.coroutineContext)
            val actor = store.actor
            // A closed queue rethrows its close cause or a ClosedSendChannelException; any other
            // failed send trips check with an IllegalStateException.
            check(
                actor.messageQueue.trySend(update)
                    .onClosed { throw it ?: ClosedSendChannelException("Channel was closed normally") }
                    .isSuccess
            )
            // The first pending message starts the actor's processing loop.
            if (actor.remainingMessages.counter.getAndIncrement() == 0) {
                // getAndIncrement returns the old count, so only the caller that moves it from 0
                // to 1 launches a loop; a second concurrent caller sees 1 and just enqueues.
                actor.scope.launch(block = ActorLaunchLambda(actor, null, 1))
            }
            // Suspends until the deferred is completed and returns its value, or rethrows if it is
            // completed exceptionally.
            ack.await()
        }
        1 -> {
            // Emits once, then keeps a shared observer on the file's directory until the flow closes.
            @Suppress("UNCHECKED_CAST")
            val scope = receiver as ProducerScope<Unit>
            val file = capturedArg as File
            val listener = FileEventListener(20, file, scope)
            // The `!!` throws for a file with no parent; the canonical path makes different
            // spellings of one directory share a single observer key.
            val path = file.parentFile!!.canonicalFile.path
            // The lock keeps map lookup, listener registration and the first-listener start
            // atomic, so two collectors cannot both start the same observer.
            synchronized(DirectoryObserver.lock) {
                val observer = DirectoryObserver.observers.getOrPut(path) { DirectoryObserver(path) }
                observer.listeners.add(listener)
                if (observer.listeners.size == 1) {
                    observer.startWatching()
                }
            }
            // The disposer is keyed by the same canonical path and listener that were registered
            // above.
            val disposer = ObserverDisposer(1, path, listener)
            // Collectors get one emission right away, before any file event arrives.
            scope.send(Unit)
            // Suspends until the producer scope is closed or cancelled, then runs the dispose
            // callback.
            scope.awaitClose(DisposeCallback(17, disposer))
            Unit
        }
        2 -> {
            val scope = receiver as CoroutineScope
            val action = capturedFirst as ScopedAction
            action.invoke(scope, capturedArg as ActionInput)
        }
        3 -> {
            val scope = receiver as StateScope
            val context = capturedFirst as CoroutineContext
            @Suppress("UNCHECKED_CAST")
            val source = capturedArg as Flow<Any?>
            // An empty context collects in the current coroutine; any other context moves the
            // collection into it through withContext.
            if (context == EmptyCoroutineContext) {
                source.collect(MessageWrapper(scope, 2))
            } else {
                withContext(context, SuspendTask(source, scope, null, 2))
            }
            Unit
        }
        4 -> {
            val entries = capturedFirst as ObservableState
            // At least two entries are needed; with three, index 1, the second-to-last entry, is
            // the one seeked toward.
            if ((entries.value as List<*>).size > 1) {
                val previous = (entries.value as List<*>)[(entries.value as List<*>).size - 2] as BackStackEntry
                val transition = capturedReceiver as CallSuspendLambda
                // The fraction is read once, at invocation time.
                val fraction = (capturedArg as FloatState).floatValue
                transition.seekTo(fraction, previous)
            }
            Unit
        }
        5 -> {
            val pool = capturedFirst as BufferPool
            val reader = capturedArg as FrameReader
            val queue = reader.queue
            // The borrowed buffer goes back to the pool in the finally block on every exit path.
            val buffer = pool.borrow() as ByteBuffer
            try {
                try {
                    FrameReader.readLoop(reader, buffer)
                } catch (e: ClosedChannelException) {
                    // The connection is gone; the queue is closed below.
                } catch (e: CancellationException) {
                    // Reading was cancelled; the queue is closed below.
                } catch (e: IOException) {
                    // An I/O error cancels the queue, while frame errors close it with the
                    // exception as cause.
                    queue.cancel()
                } catch (e: FrameTooBigException) {
                    queue.close(e)
                } catch (e: FrameException) {
                    queue.close(e)
                }
            } finally {
                pool.recycle(buffer)
                // The queue is closed here on every exit, including a normal return from readLoop.
                queue.close()
            }
            Unit
        }
        6 -> {
            val writer = capturedArg as FrameWriter
            val pool = writer.pool
            val instance = pool.borrow()
            try {
                FrameWriter.writeLoop(writer, instance as ByteBuffer)
            } finally {
                // The buffer is recycled even when writeLoop throws or is cancelled.
                pool.recycle(instance)
            }
            Unit
        }
        7 -> {
            val client = (capturedReceiver as ChatViewModel).client
            val id = (capturedFirst as Poll).id
            val option = PollOption(capturedArg as String)
            // The result of the awaited call is discarded.
            client.createPollOption(id, option).await()
            Unit
        }
        8 -> {
            val parentId = capturedFirst as String
            val viewModel = capturedReceiver as ChatViewModel
            val value = viewModel.messagesState.value
            // Thread mode is entered only when the messages state is not already a thread view
            // whose message has this parent id.
            if (!(value is LoadStateMessage && value.message.id == parentId)) {
                viewModel.enterThreadMode(parentId)
            }
            val result = viewModel.client.getMessage(capturedArg as String).await() as Result<*>
            // Stays null on failure, so the focused message is cleared rather than left at an
            // earlier value.
            var message: Message? = null
            when (result) {
                is Success -> message = result.value as Message
                is Failure -> {
                    val logger = viewModel.logger()
                    // The error is built and logged only when ERROR is loggable for this tag.
                    if (logger.validator.isLoggable(LogLevel.ERROR, logger.tag)) {
                        logger.delegate.log(
                            LogLevel.ERROR,
                            logger.tag,
                            "[focusThreadMessage] -> Could not focus thread parent: ${result.error.message}.",
                            null
                        )
                    }
                }
            }
            viewModel.focusedThreadMessage.value = message
            Unit
        }
        9 -> {
            // Tracks the running job on the call, then reports the result to the listener.
            val call = capturedFirst as CoroutineCall
            val scope = receiver as CoroutineScope
            val job = scope.coroutineContext[Job]
            // The running Job is recorded on the call when the context has one.
            if (job != null) {
                call.jobs.add(job)
            }
            // The call's block runs in this same scope, and its result is handed to the listener
            // on the callback dispatcher.
            val result = call.block.invoke(scope) as Result<*>
            withContext(DispatcherProvider.callbackDispatcher, DispatchLambda(capturedArg as CompletionListener, result, null, 1))
            Unit
        }
        10 -> {
            val result = capturedFirst as Result<*>
            withContext(DispatcherProvider.callbackDispatcher, DispatchLambda(capturedArg as CompletionListener, result, null, 3))
            (capturedReceiver as ResultCall).onResult.invoke(result)
            Unit
        }
        11 -> {
            val runner = capturedReceiver as TaskRunner
            // The result is transformed by the runner before the listener sees it.
            val result = TaskRunner.transform(runner, capturedFirst as Result<*>) as Result<*>
            withContext(DispatcherProvider.callbackDispatcher, DispatchLambda(capturedArg as CompletionListener, result, null, 5))
            Unit
        }
        12 -> {
            val result = capturedFirst as Result<*>
            val listener = capturedArg as CompletionListener
            withContext(DispatcherProvider.callbackDispatcher, DispatchLambda(listener, result, null, 6))
            Unit
        }
        13 -> {
            val scope = receiver as io.ktor.utils.io.g1_2
            io.ktor.utils.io.q_2(
                capturedArg as io.ktor.utils.io.z0_2,
                capturedFirst as CopySettings,
                scope.X,
                8193L
            ).d(true)
            // Called only after the copy's d(true) call returns, on the same scope.X.
            scope.X.f()
            Unit
        }
        14 -> {
            val dataStore = (capturedReceiver as SettingsRepository).dataStore
            // Writes the Long from capturedArg under the given key inside the data store's update
            // transform.
            val write = PreferenceWriteLambda(capturedFirst as PreferenceKey, capturedArg as Long, null, 14)
            dataStore.updateData(EditTransform(write, null, 2))
        }
        15 -> {
            // Waits two seconds before unregistering.
            delay(2000L)
            val client = capturedReceiver as LocationApiClient
            val listener = capturedFirst as TextFieldState
            val simpleName = TextFieldState::class.java.simpleName
            Checks.requireNotEmpty(simpleName, "Listener type must not be empty")
            // The token pairs the listener with its type's simple name, which the preceding check
            // requires to be non-empty.
            client.unregisterListener(ListenerToken(listener, simpleName), 2418)
                .continueWith(InlineExecutor.DIRECT, TaskContinuations.IGNORE)
            (capturedArg as ResultCallback).invoke(null)
            Unit
        }
        else -> {
            // Runs the session between the state's start and stop callbacks; stop also runs on failure.
            val state = capturedFirst as MutableState
            try {
                // onStart is inside the try, so onStop also runs if onStart itself throws; the
                // exception is rethrown after onStop, and onStop runs once on each path.
                state.onStart?.invoke()
                (capturedArg as SessionBlock).run(state)
            } catch (e: Throwable) {
                state.onStop?.invoke()
                throw e
            }
            state.onStop?.invoke()
            Unit
        }
    }
}
