/*
 * Drives composable destinations through the shared navigator state by recording entries as
 * transitioning while they are pushed or started. It also keeps an observable transitionInProgress
 * flag. navigate clears that flag after pushing all entries, and popBackStack sets it after
 * delegating the pop. Other readers, such as transition selection, can therefore tell a pop-driven
 * change from a push.
 */
package app.navigation2

import androidx.lifecycle.Lifecycle
import app.navigation.BackStackEntry
import app.navigation.NavDestinationBase
import app.navigation.NavOptions
import app.navigation.NavigatorBase
import app.navigation.NavigatorName
import app.runtime.mutableStateOf

/**
 * Navigator for composable destinations.
 */
@NavigatorName("composable")
class ComposableNavigator : NavigatorBase() {

    /**
     * Starts false; popBackStack sets it to true and navigate sets it back to false.
     */
    val transitionInProgress = mutableStateOf(false)


    override fun createDestination(): NavDestinationBase {
        return ComposableDestination(this) {}
    }

    /**
     * Marks [entry] as transitioning and moves it to STARTED; the entry must be in the back stack.
     */
 internal   fun startTransition(entry: BackStackEntry) {
        val state = state()
        val transitions = state.mutableTransitions
        // The entry is recorded as transitioning before the back-stack check runs, so a failing
        // check still leaves it in transitions.
        transitions.updateState(null, transitions.value + entry)
        check(state.host.controller.backQueue.contains(entry)) {
            "Cannot transition entry that is not in the back stack"
        }
        entry.setMaxLifecycle(Lifecycle.State.STARTED)

    }

    override fun navigate(entries: List<BackStackEntry>, navOptions: NavOptions?) {
        entries.forEach { entry ->
            val state = state()
            val backStack = state.backStack
            val transitions = state.mutableTransitions
            // An entry that is already transitioning and already on the back stack is not pushed again
            if (transitions.value.any { it === entry } && backStack.source.value.any { it === entry }) {
                return@forEach
            }
            val lastEntry = backStack.source.value.lastOrNull()
            // The current top entry is marked as well, so both the outgoing and incoming entries
            // are transitioning; an empty back stack skips this step.
            if (lastEntry != null) {
                transitions.updateState(null, transitions.value + lastEntry)
            }
            transitions.updateState(null, transitions.value + entry)
            state.push(entry)
        }
        transitionInProgress.value = false
    }

    override fun popBackStack(popUpTo: BackStackEntry, savedState: Boolean) {
        state().popBackStack(popUpTo, savedState)
        transitionInProgress.value = true
    }

}
