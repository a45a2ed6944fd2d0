/*
 * Shows the pinned-message destination by reading its args from the back stack entry and handing
 * them, with the animation scope and composer, to exitTransition.
 */
package app.navigation

import app.chat.support.args
import animation.transition.AnimatedContentScope
import io.uad.template.presentation.screens.main.PinnedMessageScreenArgs
import t2.Composer
import u9.NavBackStackEntry

class PinnedMessageRoute : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
	override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry, p3: Composer, p4: Int) {
		// The flags argument is masked with 14 before being passed on.
		exitTransition(p1, p2.args<PinnedMessageScreenArgs>(), p3, p4 and 14)
	}
}
