package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute

/**
 * Registers the destination whose route is the @Serializable args class T; the content receives
 * the args decoded from the back stack entry.
 */
inline fun <reified T : Any> NavGraphBuilder.composableWithArg(
    deepLinks: List<NavDeepLink> = emptyList(),
    noinline content: @Composable AnimatedContentScope.(T) -> Unit,
) {
    composable<T>(deepLinks = deepLinks) { entry ->
        content(entry.toRoute<T>())
    }
}
