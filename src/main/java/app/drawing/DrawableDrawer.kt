/*
 * Acts as a Compose draw lambda that stretches a Drawable over the whole draw area and paints it
 * onto the native Android canvas. In mode 0 a null drawable is skipped. In every other mode a null
 * drawable throws NullPointerException at the !!.
 */
package app.drawing

import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas

internal class DrawableDrawer(private val drawable: Drawable?, private val mode: Int) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        when (mode) {
            // Mode 0 tolerates a missing drawable and makes the bounds one pixel taller.
            0 -> {
                drawable?.setBounds(
                    0,
                    0,
                    scope.size.width.toInt(),
                    scope.size.height.toInt() + 1,
                )
                drawable?.draw(scope.drawContext.canvas.nativeCanvas)
            }
            else -> {
                val canvas = scope.drawContext.canvas
                val width = scope.size.width.toInt()
                val height = scope.size.height.toInt()
                // Sizes are truncated by toInt, so a width of 100.7 px gives bounds ending at 100.
                drawable!!.setBounds(0, 0, width, height)
                drawable.draw(canvas.nativeCanvas)
            }
        }
    }
}
