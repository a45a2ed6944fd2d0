package app.gesture

import android.view.GestureDetector
import android.view.MotionEvent
import app.navigation.NavRoutes

class DoubleTapListener(private val owner: NavRoutes) : GestureDetector.SimpleOnGestureListener() {
    override fun onDoubleTap(e: MotionEvent): Boolean {
        // The tap position is read but not acted on.
        e.x
        e.y
        // Returning true marks the double tap as handled.
        return true
    }
}
