/*
 * Its init builds a p_2 callback registry seeded with an a0.z_2 primary, a g_2 and empty sets,
 * then registers its own a0_2 callback. addCallback ties a y_2 to a lifecycle owner by wrapping it
 * in an x_2, inserting it into the registry, and observing the lifecycle with a b0_2.
 * setOnBackInvokedDispatcher attaches two j wrappers of the platform invoker.
 */
package app.back

import android.window.OnBackInvokedDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.back.a0_2
import app.back.b0_2
import app.back.x_2
import app.back.y_2
import app.back.z_2
import java.util.LinkedHashSet
import app.state4.p_2
import z9.g_2
import z9.j

class OnBackPressedDispatcher(
    val fallbackOnBackPressed: Runnable?
) {
    val onBackPressedCallbacks: p_2

    val onBackInvokedCallback: a0_2

    init {
        val primary = a0.z_2(5, this)

        onBackPressedCallbacks = p_2()
        onBackPressedCallbacks.X = primary
        onBackPressedCallbacks.Y = g_2()
        LinkedHashSet<Any>()
        onBackPressedCallbacks.Z = LinkedHashSet()
        onBackPressedCallbacks.r0 = LinkedHashSet()

        onBackInvokedCallback = a0_2()
        onBackPressedCallbacks.l(onBackInvokedCallback)
    }

    fun addCallback(
        owner: LifecycleOwner,
        onBackPressedCallback: y_2
    ) {
        val lifecycle = owner.lifecycle
        // An owner that is already destroyed gets nothing registered, so the callback is ignored
        // without any error.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return
        }

        val cancellableCallback = x_2(
            onBackPressedCallback,
            z_2(owner, onBackPressedCallback)
        )
        // The wrapper is recorded on the y_2 callback itself as well as in the registry.
        onBackPressedCallback.a.add(cancellableCallback)

        cancellableCallback.g(false)

        p_2.k(onBackPressedCallbacks, cancellableCallback)

        val observer = b0_2(
            cancellableCallback,
            this,
            lifecycle
        )
        lifecycle.addObserver(observer)

        onBackPressedCallback.c.add(observer)
    }

    fun setOnBackInvokedDispatcher(invoker: OnBackInvokedDispatcher) {
        // The wrappers are built with 0 and 1000000 and stored in slots 1 and 0 respectively.
        val defaultCallback = j(invoker, 0)
        onBackPressedCallbacks.n(defaultCallback, 1)

        val compatCallback = j(invoker, 1000000)
        onBackPressedCallbacks.n(compatCallback, 0)
    }
}
