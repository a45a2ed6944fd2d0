/*
 * Chooses enter and exit transitions and bounds for the navigation stack's current entry and
 * passes them, with the screen content, to the PaneRenderer read from defaultTheme. The caller's
 * changed bits are merged with the composer's own checks into dirty, which decides whether the
 * body runs. When defaults are computed, each transition follows the entry's motion and the passed
 * values are ignored; when the body is skipped, the passed values are kept. Whatever values are
 * chosen are stored in a RestartLambda so that a restart repeats the call with them.
 */
package app.ui

import animation.transition.AnimationHelper
import animation.transition.FlingHelper
import animation.transition.OffsetTransform
import animation.transition.ScrollHelper
import animation.transition.SlideData
import animation.transition.TransitionParts
import app.animation.Modifier2
import app.chat7.TaggedHolder
import app.chat7.ValueLocal
import app.compose.lambda.ScreenContent
import app.layout.FactoryLambda
import app.modifier.Alignment2
import app.modifier.UiModifier
import app.render.RenderRequest
import app.restart.RestartLambda

/**
 * The value is cast to PaneRenderer when consumed below, so a value of any other type makes
 * rendering throw.
 */
val defaultTheme = ValueLocal(FactoryLambda(19))

fun NavigationHost(
        navStack: NavStack, modifier: UiModifier,
        scrollHelper: ScrollHelper, flingHelper: FlingHelper, rangedModifier: Modifier2, screen: ScreenContent,
        composer: TaggedHolder, changed: Int
) {
    // The group is closed by endRestartGroup at the end. When changed has neither its 2 nor its 4
    // bit set, navStack is compared, with changedInstance if bit 8 is set, and changedBase adds 4
    // if it changed or 2 if not.
    composer.beginGroup(-983746378)
    // Bit flags recording which parameters changed since the last composition.
    val changedBase = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composer.changed(navStack) else composer.changedInstance(navStack)) 4 else 2) or changed
    } else {
        changed
    }
    // Only navStack and screen are actually compared; the other parameter bits are filled with
    // fixed values.
    var dirty = changedBase or 0x30
    if ((changed and 0x180) == 0) {
        dirty = changedBase or 0xb0
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or 0x400
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or 0x2000
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or if (composer.changedInstance(screen)) 131072 else 65536
    }
    val finalModifier: UiModifier
    val enter: ScrollHelper
    val exit: FlingHelper
    val bounds: Modifier2
    // Worked example: with changed 0 and nothing changed, dirty is 0x124b2 and the mask gives
    // 74898, so the second argument is false. If navStack changed, dirty is 0x124b4 and the mask
    // gives 0x12490, so it is true.
    if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
        composer.startDefaults()
        // Bit 1 of changed together with still-valid defaults keeps the caller's values, and no
        // defaults are computed.
        if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
            composer.skipToGroupEnd()
            finalModifier = modifier
            enter = scrollHelper
            exit = flingHelper
            bounds = rangedModifier
        } else {
            // Default transitions follow the motion of this entry.
            val enterState = navStack.state.current()
            val enterKey = navStack.key
            val enterMotion = enterState.entryFor(enterKey).motion()
            if (enterMotion == NavRoutes.slideIn) {
                val spec = Theme.slideSpec
                val offset = RouteAction(enterState, 2)
                AnimationHelper.rangedValue
                val transform = OffsetTransform(0, offset)
                enter = ScrollHelper(TransitionParts(null, SlideData(transform, spec), null, null, null, 125))
            } else if (enterMotion == NavRoutes.slideInAlt) {
                val spec = Theme.alternateSlideSpec
                val offset = RouteAction(enterState, 3)
                AnimationHelper.rangedValue
                val transform = OffsetTransform(0, offset)
                enter = ScrollHelper(TransitionParts(null, SlideData(transform, spec), null, null, null, 125))
            } else if (enterMotion == NavRoutes.slideInOpposite) {
                val spec = Theme.slideSpec
                val offset = RouteAction(enterState, 4)
                AnimationHelper.rangedValue
                val transform = OffsetTransform(0, offset)
                enter = ScrollHelper(TransitionParts(null, SlideData(transform, spec), null, null, null, 125))
            } else if (enterMotion == NavRoutes.slideInOppositeAlt) {
                val spec = Theme.alternateSlideSpec
                val offset = RouteAction(enterState, 5)
                AnimationHelper.rangedValue
                val transform = OffsetTransform(0, offset)
                enter = ScrollHelper(TransitionParts(null, SlideData(transform, spec), null, null, null, 125))
            } else if (enterMotion == NavRoutes.expandIn) {
                val expand = AnimationHelper.expandIn(Theme.sizeSpec, 12)
                val spec = Theme.slideSpec
                val offset = Wrap(enterState, enterKey, 1)
                val transform = OffsetTransform(0, offset)
                enter = expand.plus(ScrollHelper(TransitionParts(null, SlideData(transform, spec), null, null, null, 125)))
            } else {
                enter = if (enterMotion == NavRoutes.fadeIn) AnimationHelper.fadeIn(Theme.fadeSpec, 2) else ScrollHelper.NONE
            }
            // The state is read again, and the exit follows the same pattern with FlingHelper,
            // using shrinkOut in place of expandIn.
            val exitState = navStack.state.current()
            val exitKey = navStack.key
            val exitMotion = exitState.entryFor(exitKey).motion()
            if (exitMotion == NavRoutes.slideOut) {
                val spec = Theme.slideSpec
                val offset = RouteAction(exitState, 0)
                AnimationHelper.rangedValue
                val transform = OffsetTransform(2, offset)
                exit = FlingHelper(TransitionParts(null, SlideData(transform, spec), null, null, null, 125))
            } else if (exitMotion == NavRoutes.slideOutOpposite) {
                val spec = Theme.slideSpec
                val offset = RouteAction(exitState, 1)
                AnimationHelper.rangedValue
                val transform = OffsetTransform(2, offset)
                exit = FlingHelper(TransitionParts(null, SlideData(transform, spec), null, null, null, 125))
            } else if (exitMotion == NavRoutes.shrinkOut) {
                val shrink = AnimationHelper.shrinkOut(Theme.sizeSpec, 12)
                val spec = Theme.slideSpec
                val offset = Wrap(exitState, exitKey, 0)
                val transform = OffsetTransform(2, offset)
                exit = shrink.plus(FlingHelper(TransitionParts(null, SlideData(transform, spec), null, null, null, 125)))
            } else {
                exit = if (exitMotion == NavRoutes.fadeOut) AnimationHelper.fadeOut(Theme.fadeSpec, 2) else FlingHelper.NONE
            }
            // On this path the modifier is always Alignment2.Default and the bounds come from
            // Theme.boundsSpec.
            val defaultBounds = Theme.boundsSpec
            finalModifier = Alignment2.Default
            bounds = defaultBounds
        }
        // startDefaults must be closed before rendering, whichever branch ran.
        composer.endDefaults()
        (composer.consume(defaultTheme) as PaneRenderer).render(
                RenderRequest(navStack, finalModifier, enter, exit, bounds, screen),
                composer,
                0
        )
    } else {
        // When the body is skipped, the caller's values are kept so that the restart lambda
        // repeats them.
        composer.skipToGroupEnd()
        finalModifier = modifier
        enter = scrollHelper
        exit = flingHelper
        bounds = rangedModifier
    }
    // The result is null when there is nothing to restart; otherwise its block replays this call
    // with the chosen values and the original changed flags.
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.block = RestartLambda(navStack, finalModifier, enter, exit, bounds, screen, changed, 4)
    }
}
