/*
 * Builds one of several activity-scoped objects, chosen by kind: reports the activity as fully
 * drawn, or creates a w_2, a back callback, a SavedStateViewModelFactory, or an
 * OnBackPressedDispatcher. Kind 1 passes a kind-0 initializer into w_2, so w_2 can later trigger
 * reportFullyDrawn.
 */
package app.back

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.SavedStateViewModelFactory
import app.back.b_2
import app.back.m_2
import app.back.w_2

class ActivityInitializer(
    val activity: m_2,
    val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> activity.reportFullyDrawn()
        1 -> w_2(activity.t0, ActivityInitializer(activity, 0))
        2 -> z9.a_2().apply {
            activity.a().onBackPressedCallbacks.l(this)
        }
        3 -> SavedStateViewModelFactory(activity.application, activity, activity.intent?.extras)
        else -> {
            val dispatcher = OnBackPressedDispatcher(
                fallbackOnBackPressed = b_2(activity, 1)
            ).apply {
                // The dispatcher gets this extra wiring only on API 33 and above.
                if (Build.VERSION.SDK_INT >= 33) {
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        // When called off the main thread, the kind-0 LifecycleEventHandler
                        // registration is posted to the main looper instead of being done here.
                        Handler(Looper.getMainLooper()).post(a0.d_2(6, activity, this))
                    } else {
                        activity.X.a(
                            LifecycleEventHandler(0, this, activity)
                        )
                    }
                }
            }
            dispatcher
        }
    }
}
