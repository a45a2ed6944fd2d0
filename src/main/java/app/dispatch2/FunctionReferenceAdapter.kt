/*
 * Wraps many different one-argument function references in a single class. Each instance holds a
 * receiver and an integer selector, and invoke switches on the selector to cast the argument and
 * receiver to that branch's types, then calls them or updates them. The branches do several jobs:
 * build an HTTP client from timeout settings, forward strings to poll lookups, form fields or
 * query handlers, turn audio progress and playback events into new view-model states, and turn
 * hardware key events into text edits or key commands. An argument or receiver of the wrong type
 * for the selector fails at the cast with a ClassCastException.
 */
package app.dispatch2

import android.app.DownloadManager
import android.view.KeyCharacterMap
import attachmentsending.AttachmentSender
import audio.AudioProgress
import audio.PlaybackState
import audioplayer.AudioPlayerViewModel
import audioplayerstate.AudioPlayerState
import audioplayerstate.PlayingAudio
import coroutines.CompletionHandle
import coroutines.Launcher
import detailsform.DetailsFormViewModel
import dispatching.RequestDispatcher
import app.chat.ui2.DownloadRequestHandler
import geometry.PackedOffset
import httpclient.HttpClient
import httptimeout.TimeoutSettings
import httputil.Durations
import inputform.InputFormViewModel
import io.getstream.chat.android.models.Attachment
import keyactions.KeyCommandAction
import keyinput.KeyEventBox
import keyinput.KeyEvents
import kotlin.jvm.internal.a0_2
import kotlin.jvm.internal.i_2
import listeners.ListenerHost
import logging.LogPriority
import modifiers.ParentNode
import modifiers.ParentNodeKey
import namespaces.Namespace
import nodetree.NodeTraversal
import polls.PollRepository
import pressgesture.PressCallback
import pressgesture.PressGestureNode
import presshandling.PressCoroutine
import primitivemaps.IntFloatTable
import querying.QueryHandler
import recording.RecordingViewModel
import recordingstate.OverviewState
import sessions.Session
import styledtext.TextRanges
import textediting.CommitText
import textediting.TextValue
import textfield.KeyInputHandler
import textselection.PreparedSelection

/**
 * A one-argument function whose behaviour is fixed when it is built. The same class stands in for
 * references to unrelated methods, and the selector tells them apart.
 */
class FunctionReferenceAdapter : i_2, (Any?) -> Any? {
    /**
     * Chooses the branch of invoke. Each constructor sets it once, and nothing here changes it
     * afterwards.
     */
    @JvmField
    val selector: Int

    /**
     * Passes the metadata to the superclass in a different order than it receives it: flags moves
     * ahead of owner and receiver.
     */
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        selector: Int,
    ) : super(arity, flags, owner, receiver, name, signature) {
        this.selector = selector
    }

    /**
     * Returns the called method's result, or Unit for branches that only change state. Branch 10
     * returns a Boolean that tells whether the key event was consumed.
     */
    override fun invoke(o: Any?): Any? {
        when (selector) {
            0 -> {
                // Null settings are accepted and leave the builder's timeouts as the configure
                // callback set them.
                val resultState = o as TimeoutSettings?

                val splash = receiver as HttpEngine
                val config = splash.config
                // Starts from the shared prototype client's builder, then applies the dispatcher
                // and the engine's configure callback before the timeouts, so the timeouts below
                // override anything configure set.
                val builder = (HttpEngine.clientPrototype.value as HttpClient).newBuilder()
                builder.composable = RequestDispatcher()
                config.configure.invoke(builder)
                if (resultState != null) {
                    // Long.MAX_VALUE is turned into 0 before checkDuration. For example, a connect
                    // timeout of 5000 goes to builder.width as 5000, while Long.MAX_VALUE goes as
                    // 0.
                    resultState.connectTimeoutMillis
                        ?.let { value ->
                            builder.width = Durations.checkDuration(
                                value.toLong().let { if (it == Long.MAX_VALUE) 0L else it }
                            )
                        }
                    // The socket timeout is written to two builder fields, height and
                    // verticalPadding, with the same Long.MAX_VALUE-to-0 conversion.
                    resultState.socketTimeoutMillis
                        ?.let { value ->
                            builder.height = Durations.checkDuration(
                                value.toLong().let { if (it == Long.MAX_VALUE) 0L else it }
                            )
                            builder.verticalPadding = Durations.checkDuration(
                                value.toLong().let { if (it == Long.MAX_VALUE) 0L else it }
                            )
                        }
                }

                // Builds a new client on every call, and this branch keeps no cache.
                return HttpClient(builder)
            }

            1 -> {
                val it = o as Throwable
                (receiver as CompletionHandle).fail(it)
                return Unit
            }

            // Selectors 2 through 7 each pass the string to getPoll and return its result
            // unchanged.
            2 -> {
                val it = o as String
                return (receiver as PollRepository).getPoll(it)
            }

            3 -> {
                val it = o as String
                return (receiver as PollRepository).getPoll(it)
            }

            4 -> {
                val it = o as String
                return (receiver as PollRepository).getPoll(it)
            }

            5 -> {
                val it = o as String
                return (receiver as PollRepository).getPoll(it)
            }

            6 -> {
                val it = o as String
                return (receiver as PollRepository).getPoll(it)
            }

            7 -> {
                val it = o as String
                return (receiver as PollRepository).getPoll(it)
            }

            8 -> {
                val it = o as AudioProgress
                val viewModel = receiver as RecordingViewModel

                // Progress is applied only while the state is an overview. Any other state is left
                // as it is, and nothing is logged.
                val state = viewModel.state.value
                if (state is OverviewState) {
                    // A non-positive reported duration keeps the stored one. With 12000 stored, a
                    // reported 0 keeps 12000, while a reported 15000 replaces it. The Boolean
                    // passed here is always true.
                    viewModel.setState(
                        OverviewState.copyWithDefaults(
                            state,
                            it.duration.takeIf { it > 0 } ?: state.duration,
                            true,
                            it.progress,
                            0,
                            38
                        )
                    )
                }

                return Unit
            }

            9 -> {
                val playbackState = o as PlaybackState
                val viewModel = receiver as RecordingViewModel

                val lexical = viewModel.logger

                val state = viewModel.state.value
                if (state is OverviewState) {
                    // The message is built only when the filter accepts DEBUG for this tag, so
                    // disabled logging costs no string formatting.
                    if (lexical.filter.accepts(LogPriority.DEBUG, lexical.tag)) {
                        lexical.sink.log(LogPriority.DEBUG, lexical.tag, "[onAudioStateChanged] playbackState: $playbackState", null)
                    }

                    // Only ordinals 3 and 4 keep the current playing progress, and every other
                    // state resets it to 0.0f. A state with ordinal 1 and stored progress 0.4 ends
                    // with 0.0. The Boolean is true only for PLAYING.
                    val ordinal = playbackState.ordinal
                    viewModel.setState(
                        OverviewState.copyWithDefaults(
                            state,
                            0,
                            playbackState == PlaybackState.PLAYING,
                            if (ordinal != 3 && ordinal != 4) 0.0f else state.playingProgress,
                            0,
                            39
                        )
                    )
                } else if (lexical.filter.accepts(LogPriority.DEBUG, lexical.tag)) {
                    // A non-overview state is only logged, and the view model is not updated.
                    lexical.sink.log(LogPriority.DEBUG, lexical.tag, "[onAudioStateChanged] rejected (state is not Overview): $state", null)
                }

                return Unit
            }

            10 -> {
                val keyEvent = (o as KeyEventBox).nativeEvent
                val viewModel = receiver as KeyInputHandler

                val textNotifier = viewModel.selectionState
                val canInput = viewModel.editable
                // Only key events with action 0 (key down) whose character is not an ISO control
                // character produce text. Everything else falls through to the command lookup
                // below.
                val textEvent = if (keyEvent.action == 0 && !Character.isISOControl(keyEvent.unicodeChar)) {
                    val combiner = viewModel.deadKeyCombiner
                    val unicodeChar = keyEvent.unicodeChar
                    // A key with the COMBINING_ACCENT bit commits nothing and only stores the
                    // masked accent for the next key.
                    val combinedCodePoint = if ((unicodeChar and KeyCharacterMap.COMBINING_ACCENT) != 0) {
                        // An accent key is remembered and combined with the next character
                        combiner.deadKeyCode = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
                        null
                    } else {
                        // A stored accent is consumed by the very next printable key, whether or
                        // not the two combine.
                        val deadKeyCode = combiner.deadKeyCode
                        if (deadKeyCode != null) {
                            combiner.deadKeyCode = null
                            // getDeadChar returns 0 when the accent and the character do not
                            // combine. The plain character is then committed and the accent is
                            // dropped.
                            KeyCharacterMap.getDeadChar(deadKeyCode, unicodeChar).takeIf { it != 0 } ?: unicodeChar
                        } else {
                            unicodeChar
                        }
                    }
                    // A pending accent yields null here. The when below then finds no text event
                    // and tries the key mapping.
                    when (val codePoint = combinedCodePoint) {
                        null -> null
                        else -> CommitText(
                            StringBuilder()
                                .appendCodePoint(codePoint)
                                .toString(),
                            1
                        )
                    }
                } else {
                    null
                }

                // Typed text is checked first, so a printable key never reaches the command
                // mapping.
                return when {
                    textEvent != null -> {
                        // On a field that is not editable, typed text is refused and the event is
                        // reported as not handled.
                        if (canInput) {
                            viewModel.applyCommands(listOf(textEvent))
                            // After each committed character, cachedX on the selection state is
                            // reset to null.
                            textNotifier.cachedX = null
                            true
                        } else {
                            false
                        }
                    }

                    // Other events are handled only when KeyEvents.type returns 2. A key with no
                    // mapped command returns false.
                    KeyEvents.type(keyEvent) == 2 -> {
                        val command = viewModel.keyMapping.commandFor(keyEvent)
                        when {
                            command == null -> false
                            // Commands that do not edit text still run on a field that is not
                            // editable. Editing commands run only when it is editable.
                            !command.editsText || canInput -> {
                                // The handled object's X starts as true, and the branch returns
                                // whatever X holds after the action has run.
                                val handled = a0_2()
                                handled.X = true
                                val action = KeyCommandAction(command, viewModel, handled, 26)
                                val fieldValue = viewModel.value
                                // The command works on a PreparedSelection built from the current
                                // value, offset mapping, layout and selection state, and the
                                // result is compared with the original afterwards.
                                val selection = PreparedSelection(
                                    fieldValue,
                                    viewModel.offsetMapping,
                                    viewModel.state.layoutResult(),
                                    textNotifier
                                )
                                action.invoke(selection)
                                val selectionUnchanged = TextRanges.equal(selection.selection, fieldValue.selection)
                                val text = selection.text
                                // onValueChange fires only if the text or the selection changed,
                                // so a command that changes neither causes no value update.
                                if (!selectionUnchanged || text != fieldValue.text) {
                                    viewModel.onValueChange.invoke(
                                        TextValue.copyWithDefaults(fieldValue, text, selection.selection, 4)
                                    )
                                }
                                // After every command that runs, the undo manager, if there is
                                // one, is told to take the next snapshot.
                                viewModel.undoManager?.forceNextSnapshot = true
                                handled.X
                            }

                            else -> false
                        }
                    }

                    else -> false
                }
            }

            11 -> {
                val namespace = o as Namespace

                val session = receiver as Session

                // Returns whatever the session's open returns for the namespace.
                return session.open(namespace)
            }

            12 -> {
                val it = o as String
                val r = receiver as InputFormViewModel
                // Branches 12 and 13 store the string in the primary and the secondary text
                // holders.
                r.primaryText.value = it
                return Unit
            }

            13 -> {
                val it = o as String
                val r = receiver as InputFormViewModel
                r.secondaryText.value = it
                return Unit
            }

            14 -> {
                val attachment = o as Attachment

                val dataSender = receiver as AttachmentSender

                // Branches 14 and 24 both return the sender's result for the attachment.
                return dataSender.send(attachment)
            }

            15 -> {
                val request = o as DownloadManager.Request

                val downloadRequestHandler = receiver as DownloadRequestHandler

                // The request is passed to the handler's configure, and the branch returns Unit.
                // Branch 25 does the same.
                downloadRequestHandler.configure(request)
                return Unit
            }

            16 -> {
                val playbackState = o as PlaybackState
                val viewModel = receiver as AudioPlayerViewModel

                val state = viewModel.state.value
                val playingId = state.playing.playingId
                // A playingId of -1 makes the event log at VERBOSE and leaves the state unchanged.
                if (playingId == -1) {
                    val lexical = viewModel.logger()
                    if (lexical.filter.accepts(LogPriority.VERBOSE, lexical.tag)) {
                        lexical.sink.log(LogPriority.VERBOSE, lexical.tag, "[onAudioStateChanged] rejected (no playingId)", null)
                    }
                    return Unit
                }

                val lexical = viewModel.logger()
                if (lexical.filter.accepts(LogPriority.DEBUG, lexical.tag)) {
                    lexical.sink.log(LogPriority.DEBUG, lexical.tag, "[onAudioStateChanged] playbackState: $playbackState", null)
                }

                // The two Boolean arguments are true only for LOADING and PLAYING respectively.
                // The other fields are passed as zeros and false.
                viewModel.setState(
                    AudioPlayerState.copyWithDefaults(
                        state,
                        PlayingAudio.copyWithDefaults(
                            state.playing,
                            0.0f,
                            0.0f,
                            0,
                            0,
                            playbackState == PlaybackState.LOADING,
                            playbackState == PlaybackState.PLAYING,
                            false,
                            639
                        ),
                        null,
                        6
                    )
                )

                return Unit
            }

            17 -> {
                val it = o as AudioProgress
                val viewModel = receiver as AudioPlayerViewModel

                val state = viewModel.state.value
                val playing = state.playing
                // Progress with no playing id is dropped in the same way as playback events.
                if (playing.playingId == -1) {
                    val lexical = viewModel.logger()
                    if (lexical.filter.accepts(LogPriority.VERBOSE, lexical.tag)) {
                        lexical.sink.log(LogPriority.VERBOSE, lexical.tag, "[onAudioPlayingProgress] rejected (no playingId)", null)
                    }
                    return Unit
                }

                // The playing item takes its progress, current position and duration from the
                // event.
                val updatedPlaying = PlayingAudio.copyWithDefaults(
                    playing,
                    0.0f,
                    it.progress,
                    it.currentPosition,
                    it.duration,
                    false,
                    true,
                    false,
                    667
                )
                var progressById = state.progressById
                val playingId = state.playing.playingId
                // The playing id's entry is dropped from progressById. If that id has no entry,
                // the existing table is kept without copying.
                if (progressById.findKeyIndex(playingId) >= 0) {
                    // Copy every stored progress except the one of the playing id
                    val remaining = IntFloatTable(progressById.capacity)
                    val keys = progressById.keys
                    val values = progressById.values
                    val metadata = progressById.metadata
                    // Each metadata long holds eight one-byte slot markers. Setting lastGroup to
                    // size - 2 means a metadata array shorter than two longs copies nothing.
                    val lastGroup = metadata.size - 2
                    if (lastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var slots = metadata[group]
                            // A group is skipped when every one of its bytes has the high bit set
                            // and the lowest bit clear.
                            if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // slotCount is 8 before lastGroup and 7 at lastGroup. With
                                // lastGroup 2 and group 0: 0-2 is -2, inv gives 1, ushr 31 gives
                                // 0, so 8 slots. At group 2: inv of 0 is -1, ushr 31 gives 1, so 7
                                // slots.
                                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                for (j in 0 until slotCount) {
                                    // A byte below 128 marks an occupied slot, whose key and value
                                    // sit at index group*8+j. For example, group 1 and j 3 give
                                    // index 11.
                                    if ((slots and 0xffL) < 128L) {
                                        val index = (group shl 3) + j
                                        val key = keys[index]
                                        val progressValue = values[index]
                                        if (key != playingId) {
                                            remaining.put(key, progressValue)
                                        }
                                    }
                                    // Moves the next slot's byte into the low eight bits.
                                    slots = slots shr 8
                                }
                                // Only lastGroup has fewer than 8 slots, so this stops the scan
                                // after it.
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            // Also ends the scan at lastGroup when the mask test above skipped
                            // that group.
                            if (group == lastGroup) {
                                break
                            }
                            group++
                        }
                    }
                    progressById = remaining
                }

                // The playing item and the possibly trimmed progress table are written in a single
                // state update.
                viewModel.setState(AudioPlayerState.copyWithDefaults(state, updatedPlaying, progressById, 4))
                return Unit
            }

            18 -> {
                // Any Number is accepted and narrowed to Float, so an Int speed of 2 becomes 2.0f.
                val it = (o as Number).toFloat()
                val viewModel = receiver as AudioPlayerViewModel
                val state = viewModel.state.value
                val playingId = state.playing.playingId
                if (playingId == -1) {
                    val lexical = viewModel.logger()
                    if (lexical.filter.accepts(LogPriority.VERBOSE, lexical.tag)) {
                        lexical.sink.log(LogPriority.VERBOSE, lexical.tag, "[onAudioPlayingSpeed] rejected (no playingId)", null)
                    }
                    return Unit
                }

                val lexical = viewModel.logger()
                if (lexical.filter.accepts(LogPriority.DEBUG, lexical.tag)) {
                    lexical.sink.log(LogPriority.DEBUG, lexical.tag, "[onAudioPlayingSpeed] speed: $it, state: ${state.summary()}", null)
                }

                // Only the speed comes from the event. The other numeric fields are passed as 0
                // and the Booleans as false.
                viewModel.setState(
                    AudioPlayerState.copyWithDefaults(
                        state,
                        PlayingAudio.copyWithDefaults(state.playing, it, 0.0f, 0, 0, false, false, false, 1021),
                        null,
                        6
                    )
                )

                return Unit
            }

            19 -> {
                val it = o as String
                val r = receiver as DetailsFormViewModel
                // Branches 19, 20 and 21 store the string in the first, middle and last text
                // holders.
                r.firstText.value = it

                return Unit
            }

            20 -> {
                val it = o as String
                val r = receiver as DetailsFormViewModel
                r.middleText.value = it

                return Unit
            }

            21 -> {
                val it = o as String
                val r = receiver as DetailsFormViewModel
                r.lastText.value = it

                return Unit
            }

            22 -> {
                // The packed offset's raw value goes unchanged to both the callback and the
                // coroutine.
                val strategy = (o as PackedOffset).packedValue
                val r = receiver as PressGestureNode
                // Nothing is launched when no ancestor with ParentNodeKey.KEY is found.
                val viewModel = NodeTraversal.findNearestAncestor(r, ParentNodeKey.KEY) as ParentNode?
                viewModel?.let { value ->
                    val state = PressCallback(r, strategy)
                    // The press coroutine gets the node, the offset, the found ancestor and the
                    // callback, and it runs in the node's own coroutine scope.
                    Launcher.launch(r.coroutineScope(), null, null, PressCoroutine(r, strategy, value, state, null), 3)
                }
                return Unit
            }

            23 -> {
                @Suppress("UNCHECKED_CAST")
                val it = o as (Any?) -> Any?
                (receiver as ListenerHost).listeners.add(it)
                return Unit
            }

            24 -> {
                val attachment = o as Attachment

                val dataSender = receiver as AttachmentSender

                return dataSender.send(attachment)
            }

            25 -> {
                val request = o as DownloadManager.Request

                val downloadRequestHandler = receiver as DownloadRequestHandler

                downloadRequestHandler.configure(request)
                return Unit
            }

            26 -> {
                val it = o as String
                val r = receiver as QueryHandler
                // Selectors 26 through 28 return the handler's result for the string.
                return r.handle(it)
            }

            27 -> {
                val it = o as String
                val r = receiver as QueryHandler
                return r.handle(it)
            }

            28 -> {
                val it = o as String
                val r = receiver as QueryHandler
                return r.handle(it)
            }

            else -> {
                // Any selector without its own branch, negative ones included, reaches this
                // QueryHandler call.
                val it = o as String
                val r = receiver as QueryHandler
                return r.handle(it)
            }
        }
    }

    /**
     * Binds a PollRepository to getPoll with arity 1, flags 0 and the shown JVM signature. Only
     * selectors 2 through 7 cast the receiver to PollRepository.
     */
    constructor(repository: PollRepository, i: Int) : super(
        1,
        0,
        PollRepository::class.java,
        repository,
        "getPoll",
        "getPoll(Ljava/lang/String;)Lio/getstream/chat/android/models/Poll;"
    ) {
        this.selector = i
    }
}
