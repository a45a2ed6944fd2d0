/*
 * Packs several two-argument function bodies into one class and picks one by kind on each invoke
 * call. The constructors only store the payload seqMain, the route flag and kind. invoke then
 * casts seqMain and its arguments to what the chosen body needs. One body installs a home-data
 * fetch on a request builder, and the others call composables with the received Composer. invoke
 * always returns Unit.
 */
package app.dispatch3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.unit.dp
import app.container.ToggleContainer
import app.content.ContentLambda
import app.content.ContentState
import app.coroutines.RequestBuilder
import app.host.HostController
import app.hostui.HostContainer
import app.hostui.rememberHostState
import app.poll.AnswerItem
import app.screen.ContentScreen
import app.selector.SelectorLambda
import io.getstream.chat.android.models.Answer
import io.uad.template.presentation.activity.splash.SplashActivity

// Several lambda bodies in one class; kind selects which one runs.
class DispatchLambda : (Any?, Any?) -> Any? {
    /**
     * Selects the body in invoke: kinds 0 to 4 have their own branch, and any other value runs the
     * splash content.
     */
    val kind: Int
    /**
     * The payload's type depends on kind, such as a String name for 0 or a HostController for 4,
     * and a mismatch fails at the cast inside invoke.
     */
    val seqMain: Any?
    val route: Boolean

    constructor(seqMain: Any?, route: Boolean, kind: Int) {
        this.kind = kind
        this.seqMain = seqMain
        this.route = route
    }

    // The third argument is ignored; the last one selects the body.
    constructor(seqMain: Any?, route: Boolean, ignored: Int, kind: Int) {
        this.kind = kind
        this.seqMain = seqMain
        this.route = route
    }

    /**
     * Always builds a kind 3 instance, keeping content as the payload for ToggleContainer.
     */
    constructor(route: Boolean, content: Function2<*, *, *>, ignored: Int) {
        kind = 3
        this.route = route
        seqMain = content
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val request = p1 as RequestBuilder
                // Binds load to a loader built from the payload name and route, so the request can
                // later call it with its client.
                request.block = HomeDataLoader(seqMain as String, route)::load
            }
            1 -> ContentScreen(seqMain as ContentState, route, p1 as Composer, updateChangedFlags(1))
            2 -> AnswerItem(seqMain as Answer, route, p1 as Composer, updateChangedFlags(1))
            3 -> ToggleContainer(updateChangedFlags(1), seqMain as Function2<*, *, *>, p1 as Composer, route)
            4 -> {
                val controller = seqMain as HostController
                val composer = p1 as Composer
                val changed = p2 as Int
                // Skips when the low two bits of changed equal 2 and the composer allows skipping;
                // otherwise it emits the host content.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // the selector lambda is created once and kept across recompositions
                    var selector = composer.rememberedValue()
                    if (selector == Composer.Empty) {
                        selector = SelectorLambda(3)
                        composer.updateRememberedValue(selector)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val state = rememberHostState(controller, selector as (Any?) -> Any?, composer)
                    HostContainer(
                        state,
                        PaddingValues(0.dp),
                        controller,
                        composableLambda(composer, 72901460, true, ContentLambda(controller, route, 1)),
                        composer,
                        3120
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> (seqMain as SplashActivity).SplashContent(updateChangedFlags(1), p1 as Composer, route)
        }
        return Unit
    }
}
