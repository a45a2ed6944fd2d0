/*
 * Copies touch position, progress, swipe edge and frame time out of a z9.b_2 navigation event into
 * read-only fields.
 */
package app.back

import z9.b_2

class BackEvent(
    navigationEvent: b_2
) {
    val touchX: Float = navigationEvent.c
    val touchY: Float = navigationEvent.d
    val progress: Float = navigationEvent.b
    val swipeEdge: Int = navigationEvent.a
    val frameTimeMillis: Long = navigationEvent.e

    /**
     * The printed label is BackEventCompat, not the class name.
     */
    override fun toString(): String =
        ((((((("BackEventCompat(touchX=" + touchX
            + ", touchY=" + touchY)
            + ", progress=") + progress)
            + ", swipeEdge=") + swipeEdge)
            + ", frameTimeMillis=") + frameTimeMillis) + ")"
}
