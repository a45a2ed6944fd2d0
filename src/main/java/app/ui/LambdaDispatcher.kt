/*
 * Implements one function object whose behavior is fixed by the integer tag given at construction,
 * with one captured value that each branch casts to the type it needs. Calling it with one
 * argument runs the branch for that tag. Some branches compare the argument with the captured
 * value, some write the argument into captured state, some fill in a builder passed as the
 * argument, and others build and return a new object. Tags 0 through 28 have their own branches,
 * and every other tag falls through to the navigation branch at the end. A captured value or
 * argument of the wrong type for the tag fails at its first cast.
 */
package app.ui

import account.AccountCoroutine
import account.AccountViewModel
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.foundation.text.selection.SelectionHandleAnchor
import androidx.compose.foundation.text.selection.SelectionHandleInfo
import androidx.compose.foundation.text.selection.SelectionHandleInfoKey
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTag
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.Navigator
import cache.JournalCache
import callbacks.CompletionCallback
import client.UserStateTracker
import disposal.VisibilityDisposer
import effects.DisposeCallback
import app.errors.AppError
import app.errors.UnAuthorizedError
import fsm.StateMachineBuilder
import io.getstream.chat.android.client.clientstate.UserState.AnonymousUserSet
import io.getstream.chat.android.client.clientstate.UserState.NotSet
import io.getstream.chat.android.client.clientstate.UserState.UserSet
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.TripleSerializer
import labels.TargetLabeler
import storage.locale.LocaleMapStore
import logging.LogPriority
import logging.ScopedLogger
import matching.FilterMatch
import observation.ReadRecorder
import ordering.KeyedEntry
import paging.ScrollDeltaHandler
import reactions.ReactionOptionState
import results.ResultHolder
import runtime.LocalValueEntry
import runtime.LocalValueMapper
import runtime.LocalValueSlot
import runtime.ValueSink
import search.SearchFilterLogger
import snapshots.TrackedStateObject
import state.StateTransition
import state.ToggleStateHolder
import app.topbar.StringText
import topbar.toTopBarAction
import userstate.SetAnonymousUserEvent
import userstate.SetUserEvent
import userstate.UnsetUserEvent
import userstate.UserStateCallback
import userstate.UserUpdatedEvent
import visibility.VisibilityController
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Locale
import kotlin.math.roundToInt
import kotlin.reflect.KClass

class LambdaDispatcher(
    val tag: Int,
    val captured: Any?
) : (Any?) -> Any? {

    /**
     * Accepts a third argument and discards it, so callers holding three values still build the
     * same dispatcher.
     */
    constructor(tag: Int, captured: Any?, ignored: Any?) : this(tag, captured)

    /**
     * Each branch yields the call's result; branches that only mutate state return Unit.
     */
    override fun invoke(arg: Any?): Any? {
        return when (tag) {
            // Equality predicate against the captured value; the non-null cast throws if the
            // argument is null or not a MatchCandidate.
            0 -> { (arg as MatchCandidate) == captured }
            1 -> { DisposeCallback(7, captured) }
            2 -> { DisposeCallback(9, captured) }
            3 -> {
                // With no registry captured, every value counts as savable and the result is true;
                // otherwise the registry decides for the argument.
                val filter: SaveableStateRegistry? = captured as SaveableStateRegistry?
                filter?.canBeSaved(arg as Any) ?: true
            }
            4 -> {
                (arg as ClassSerialDescriptorBuilder).annotations = (captured as ObjectSerializer<*>)._annotations
                Unit
            }
            5 -> {
                val scope = arg as ClassSerialDescriptorBuilder
                val serializer = captured as TripleSerializer<*, *, *>
                // Registers the three element descriptors as first, second and third, matching the
                // order of the triple's components.
                scope.element("first", serializer.aSerializer.descriptor)
                scope.element("second", serializer.bSerializer.descriptor)
                scope.element("third", serializer.cSerializer.descriptor)
                Unit
            }
            // True when the two entries have different keys, so it keeps only entries whose key
            // differs from the captured entry's key.
            6 -> { (arg as KeyedEntry).key() != (captured as KeyedEntry).key() }
            7 -> {
                (captured as ToggleStateHolder).toggleFlow.value = arg as Boolean
                Unit
            }
            8 -> {
                val progress: Float = arg as Float
                val gamma = captured as ScrollDeltaHandler
                val anim = gamma.position
                // whole pages covered by the drag distance
                val targetProgress: Int = (if (anim.pageSize() != 0) progress / anim.pageSize() else 0.0f).roundToInt()
                // Adds the page count to the current index and clamps the sum into the page range,
                // e.g. current page 4 plus 2 gives 6 unless the range ends earlier.
                val targetIndex = anim.coerceInPageRange(anim.currentPage.index.intValue + targetProgress)
                anim.targetPage.intValue = targetIndex
                Unit
            }
            9 -> {
                (captured as JournalCache).hasJournalErrors = true
                Unit
            }
            10 -> {
                val builder = captured as UserStateTracker
                val root = arg as StateMachineBuilder
                // Installs the default handler and makes NotSet the machine's initial state.
                root.defaultHandler = UserStateCallback(builder, 0)
                root.initialState = NotSet
                val stateHandlers = root.stateHandlers

                // Each state gets its own map from event class to handler, and LinkedHashMap keeps
                // the registration order.
                val notSetHandlers: MutableMap<KClass<*>, Any> = LinkedHashMap()
                ArrayList<Any?>()
                // From NotSet, setting a user or an anonymous user is a transition, while an unset
                // event goes to a callback instead.
                notSetHandlers[SetUserEvent::class] = StateTransition(3)
                notSetHandlers[SetAnonymousUserEvent::class] = StateTransition(4)
                notSetHandlers[UnsetUserEvent::class] = UserStateCallback(builder, 1)
                stateHandlers[NotSet::class] = notSetHandlers

                val userSetHandlers: MutableMap<KClass<*>, Any> = LinkedHashMap()
                ArrayList<Any?>()
                // Both the signed-in and the anonymous states register only update and unset
                // events in their maps.
                userSetHandlers[UserUpdatedEvent::class] = StateTransition(5)
                userSetHandlers[UnsetUserEvent::class] = StateTransition(6)
                stateHandlers[UserSet::class] = userSetHandlers

                val anonymousHandlers: MutableMap<KClass<*>, Any> = LinkedHashMap()
                ArrayList<Any?>()
                anonymousHandlers[UserUpdatedEvent::class] = StateTransition(7)
                anonymousHandlers[UnsetUserEvent::class] = StateTransition(8)
                stateHandlers[AnonymousUserSet::class] = anonymousHandlers
                Unit
            }
            11 -> {
                val receiver = arg as SemanticsPropertyReceiver
                val reaction = captured as ReactionOptionState
                // The test tag is the fixed prefix plus the option type, and the same type is used
                // as the content description.
                receiver.testTag = "Stream_MessageReaction_" + reaction.option.type
                receiver.contentDescription = reaction.option.type
                Unit
            }
            12 -> { DisposeCallback(11, captured) }
            13 -> {
                val viewModel = captured as AccountViewModel
                val messageState = viewModel.messageState
                val error = arg as AppError
                // An authorization error starts a coroutine in the view model's scope on its IO
                // context and shows no message.
                if (error is UnAuthorizedError) {
                    viewModel.viewModelScope.launch(viewModel.ioContext, block = AccountCoroutine(viewModel, null, 0))
                } else if (!viewModel.session.user.value.cardNumber.isBlank()) {
                    messageState.value = StringText(error.message)
                } else {
                    messageState.value = StringText(error.message)
                    viewModel.topBarAction.value = toTopBarAction(error)
                }
                Unit
            }
            14 -> {
                val offsetProvider = captured as OffsetProvider
                (arg as SemanticsPropertyReceiver)[SelectionHandleInfoKey] =
                    SelectionHandleInfo(Handle.Cursor, offsetProvider.provide(), SelectionHandleAnchor.Middle, true)
                Unit
            }
            15 -> {
                var unconsumed: Float = arg as Float
                val position = captured as TextFieldScrollerPosition
                // E.g. offset 90, maximum 100 and delta 30 consume 10 and end at 100, while delta
                // -120 consumes -90 and ends at 0.
                val newOffset = position.offset + unconsumed
                // keep the offset within 0..maximum and report only the consumed part
                if (newOffset > position.maximum) {
                    unconsumed = position.maximum - position.offset
                } else if (newOffset < 0.0f) {
                    unconsumed = -position.offset
                }
                position.offset = position.offset + unconsumed
                unconsumed
            }
            // Maps the entry's stored value through the captured mapper and returns the mapped
            // value.
            16 -> { (captured as LocalValueMapper).mapper.map((arg as LocalValueEntry).value) }
            17 -> { (arg as LocalValueSlot).entry == captured }
            18 -> {
                (captured as ValueSink).accept(arg)
                Unit
            }
            19 -> {
                val recomposer = captured as Recomposer
                val cause = arg as Throwable?
                val clean: CancellationException = CancellationException("Recomposer effect job completed", cause)
                // Under the state lock, a running job is cancelled and the state becomes
                // ShuttingDown, with the completion callback handling the rest later; without a
                // job the close cause is stored and the state goes straight to ShutDown.
                synchronized(recomposer.stateLock) {
                    val job = recomposer.runnerJob
                    if (job != null) {
                        recomposer._state.value = Recomposer.State.ShuttingDown
                        job.cancel(clean)
                        recomposer.workContinuation = null
                        job.invokeOnCompletion(CompletionCallback(17, recomposer, cause))
                    } else {
                        recomposer.closeCause = clean
                        recomposer._state.value = Recomposer.State.ShutDown
                    }
                }
                Unit
            }
            20 -> {
                (captured as MutableFloatState).floatValue = arg as Float
                Unit
            }
            21 -> {
                (captured as MutableIntState).intValue = arg as Int
                Unit
            }
            22 -> {
                (captured as MutableLongState).longValue = arg as Long
                Unit
            }
            23 -> {
                @Suppress("UNCHECKED_CAST")
                (captured as MutableState<Any?>).value = arg
                Unit
            }
            24 -> {
                val recorder = captured as ReadRecorder
                // A tracked state object first records the read itself; every argument, tracked or
                // not, is then passed to the recorder.
                if (arg is TrackedStateObject) {
                    arg.recordReadIn(4)
                }
                recorder.recordRead(arg)
                Unit
            }
            25 -> {
                val target = captured as Map<*, *>
                val key = arg as Locale
                // Looks up the nested map for this locale, which is null when the key is absent,
                // and wraps it together with the outer map and the key.
                val value = target[key] as Map<*, *>?
                LocaleMapStore(value, target, key, target, key, target, key, target, key)
            }
            26 -> {
                val filter = arg as FilterMatch
                val name = captured as SearchFilterLogger
                // Reading the lazy value creates the logger on the first call, even when nothing
                // ends up being logged.
                val config = (name.lazyLogger as Lazy<*>).value as ScopedLogger
                val priority = LogPriority.VERBOSE
                val tag = config.tag
                // The message, and so the target labeler call, is built only when verbose logging
                // is enabled for the logger's tag.
                if (config.filter.isLoggable(priority, tag)) {
                    val label = (name.targetFormatter as TargetLabeler).invoke(filter.target)
                    val distance = filter.distance
                    config.sink.log(priority, tag, "[filter] target: \"" + label + "\", distance: " + distance, null)
                }
                Unit
            }
            27 -> {
                val controller = captured as VisibilityController
                // Hides the content at once and returns a disposer that holds the controller.
                controller.state.isVisible.value = false
                VisibilityDisposer(controller, 0)
            }
            // Returns the holder's current result without changing it.
            28 -> { (captured as ResultHolder).result }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val navigator = captured as Navigator<NavDestination>
                val backStackEntry = arg as NavBackStackEntry
                val destination: NavDestination? = backStackEntry.destination
                if (destination != null) {
                    // A missing destination or a null result from the navigator makes the whole
                    // call return null.
                    val navigated = navigator.navigate(destination, backStackEntry.arguments, null, null)
                    if (navigated != null) {
                        // The same destination keeps the original entry; a different one gets a
                        // new entry whose arguments also carry that destination's defaults.
                        if (navigated == destination) {
                            return backStackEntry
                        }
                        return navigator.state.createBackStackEntry(navigated, navigated.addInDefaultArgs(backStackEntry.arguments))
                    }
                }
                null
            }
        }
    }
}
