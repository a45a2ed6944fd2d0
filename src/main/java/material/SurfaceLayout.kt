@file:JvmName("SurfaceLayout")

package material

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

/**
 * The content (a shared composable lambda, whose result is any) on a material surface. Nothing in
 * the tree reads the state, colours, shape or elevation holders, so the surface keeps its defaults:
 * a plain form, as the names tell no more.
 */
@Composable
@JvmName("surface")
fun SurfaceLayout(
    state: LayoutState,
    colors: LayoutColors,
    shape: LayoutShape,
    elevation: LayoutElevation,
    content: @Composable () -> Any?,
) {
    Surface { content() }
}
