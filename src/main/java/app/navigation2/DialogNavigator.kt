/*
 * Pushes dialog destinations onto the shared navigator state. On a pop, it completes the
 * transitions of the entries recorded after the popped entry. New destinations get fixed
 * DialogProperties and an empty content block.
 */
package app.navigation2

import app.dialog.DialogProperties
import app.navigation.BackStackEntry
import app.navigation.NavDestinationBase
import app.navigation.NavOptions
import app.navigation.NavigatorBase
import app.navigation.NavigatorName

/**
 * Navigator for dialog destinations.
 */
@NavigatorName("dialog")
class DialogNavigator : NavigatorBase() {


    override fun createDestination(): NavDestinationBase {
        return DialogDestination(this, DialogProperties(7, false)) {}
    }

    override fun navigate(entries: List<BackStackEntry>, navOptions: NavOptions?) {
        entries.forEach { entry ->
            state().push(entry)
        }
    }

    override fun popBackStack(popUpTo: BackStackEntry, savedState: Boolean) {
        state().popBackStack(popUpTo, savedState)
        // indexOf returns -1 when popUpTo is not among the transitions, and then every
        // transitioning entry is marked complete.
        val popUpToIndex = state().transitionsInProgress.source.value.indexOf(popUpTo)

        state().transitionsInProgress.source.value
            .forEachIndexed { index, entry ->
                // Entries after the popped one are marked as finished transitioning
                if (index > popUpToIndex) {
                    state().markTransitionComplete(entry)
                }
            }
    }
}
