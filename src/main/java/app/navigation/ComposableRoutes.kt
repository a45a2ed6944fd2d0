/*
 * Renders one destination chosen by the constructor index, casting the untyped route argument to
 * that destination's args type and passing it, with the host, to a screen composable.
 */
package app.navigation

import app.channels.ChannelStore
import app.channels.ChannelsScreen
import app.theme.ThemeLocals
import app.ui.currentTheme
import animation.transition.AnimatedContentScope
import i4.LocalContext
import io.uad.template.presentation.screens.ask.AskScreenArgs
import io.uad.template.presentation.screens.main.ChannelInfoScreenArgs
import io.uad.template.presentation.screens.main.ChannelsScreenArgs
import n30.getKoin
import t2.Composer
import u9.y_2

class ComposableRoutes(private val host: y_2, private val index: Int) : (AnimatedContentScope, Any, Composer, Int) -> Unit {
	override fun invoke(p1: AnimatedContentScope, p2: Any, p3: Composer, p4: Int) {
		when (index) {
			0 -> {
				// The cast throws ClassCastException for any other argument type, and these args
				// are not passed to the screen.
				p2 as AskScreenArgs
				ChannelsScreen(host, p3, 0)
			}
			1 -> ChannelScreen(host, (p2 as ChannelsScreenArgs).channelId, p3, 0)
			else -> {
				val args = p2 as ChannelInfoScreenArgs
				getKoin(p3).get<ChannelStore>()
				// Any index other than 0 or 1 renders channel info inside the composer's current
				// theme, using the context read from composition locals.
				val c = p3.consume(LocalContext)
				ThemeLocals(currentTheme(p3)) {
					ChannelInfoContent(c, args, host)
				}
			}
		}
	}
}
