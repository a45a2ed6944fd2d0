/*
 * Holds a task until the decor view next draws. execute stores the runnable and forces a redraw,
 * and onDraw runs it. The listener then removes itself through a posted run once the w_2
 * reporter's flag b is set, or once 10 seconds pass with nothing pending. Only one runnable is
 * held, so a second execute before a draw replaces the first.
 */
package app.back

import a0.p_2
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewTreeObserver
import app.back.m_2
import app.back.w_2
import java.util.concurrent.Executor

class DrawWaitExecutor(
    val activity: m_2
) : ViewTreeObserver.OnDrawListener, Runnable, Executor {

    var runnable: Runnable? = null
    var hasAddedDrawListener = false

    /**
     * Fixed when the executor is constructed: 10,000 ms of uptime after that point.
     */
    val deadline = SystemClock.uptimeMillis() + 10000

    fun addDrawListener(view: View) {
        if (!hasAddedDrawListener) {
            hasAddedDrawListener = true
            view.viewTreeObserver.addOnDrawListener(this)
        }
    }

    override fun execute(runnable: Runnable) {
        this.runnable = runnable
        val decorView = activity.window.decorView
        if (hasAddedDrawListener) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                decorView.invalidate()
            } else {
                decorView.postInvalidate()
            }
        } else {
            // No draw listener is registered yet, so instead of invalidating, p_2(6, this) is
            // posted to the next animation frame.
            decorView.postOnAnimation(
                p_2(6, this)
            )
        }
    }

    override fun onDraw() {
        val pendingRunnable = runnable
        if (pendingRunnable != null) {
            pendingRunnable.run()
            runnable = null

            val fullyDrawnReporter = activity.u0.value as w_2
            val isReady = synchronized(fullyDrawnReporter.a) {
                fullyDrawnReporter.b
            }
            if (isReady) {
                hasAddedDrawListener = false
                // Removal is posted rather than done inside onDraw, because ViewTreeObserver
                // throws if a draw listener is removed during draw dispatch.
                activity.window.decorView.post(this)
            }
        } else if (SystemClock.uptimeMillis() > deadline) {
            hasAddedDrawListener = false
            activity.window.decorView.post(this)
        }
    }

    override fun run() {
        activity.window.decorView.viewTreeObserver.removeOnDrawListener(this)
    }
}
