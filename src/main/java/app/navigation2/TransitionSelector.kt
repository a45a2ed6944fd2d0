/*
 * Chooses which function builds an enter or exit transition for back-stack animations. Kind 0
 * builds enter transitions from the initial entry's destination, and every other kind builds exit
 * transitions from the target entry's destination. While the composable navigator's
 * transitionInProgress or popInProgress is true, animatedTransition is used; otherwise transition
 * is used. The result is cast to the matching transition type.
 */
package app.navigation2

import animation.transition.AnimatedTransitionScope
import animation.transition.EnterTransition
import animation.transition.ExitTransition
import app.hierarchy.DestinationHierarchy
import app.navigation.BackStackEntry
import app.runtime.ObservableState

class TransitionSelector(
    val composableNavigator: ComposableNavigator,
    val animatedTransition: (AnimatedTransitionScope<BackStackEntry>) -> Any?,
    val transition: (AnimatedTransitionScope<BackStackEntry>) -> Any?,
    val popInProgress: ObservableState<Boolean>,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val enterProvider = p1 as AnimatedTransitionScope<BackStackEntry>
                // The cast throws if the destination is not a ComposableDestination.
                val destination = enterProvider.initialState.destination as ComposableDestination
                // Either flag being true is enough; only when both are false is the ordinary
                // transition used.
                return if (composableNavigator.transitionInProgress.value || popInProgress.value) {
                    // Walks the destination hierarchy; the loop body is empty
                    for (parent in DestinationHierarchy.of(destination)) {
                    }
                    animatedTransition(enterProvider) as EnterTransition?
                } else {
                    for (parent in DestinationHierarchy.of(destination)) {
                    }
                    transition(enterProvider) as EnterTransition?
                }
            }

            else -> {
                val exitProvider = p1 as AnimatedTransitionScope<BackStackEntry>
                // Exit reads targetState, while the enter branch reads initialState.
                val destination = exitProvider.targetState.destination as ComposableDestination
                return if (composableNavigator.transitionInProgress.value || popInProgress.value) {
                    // Walks the destination hierarchy; the loop body is empty
                    for (parent in DestinationHierarchy.of(destination)) {
                    }
                    animatedTransition(exitProvider) as ExitTransition?
                } else {
                    for (parent in DestinationHierarchy.of(destination)) {
                    }
                    transition(exitProvider) as ExitTransition?
                }
            }
        }
    }

}
