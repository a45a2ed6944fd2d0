/*
 * Ties a resource's lifetime to a lifecycle owner. For kind 0, a SplashController gets the
 * resource on start and loses it on stop; for any other kind, a ScreenController gets it on resume
 * and loses it on pause. `ref` holds the current resource between the opening and closing events.
 */
package lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import kotlin.jvm.internal.Ref

import chat.attachment.AttachmentHolder
import app.core.handlers.SplashHandler

import config.ConfigOwner
import provider.ContextProvider

class LifecycleBinding(
    val owner: LifecycleOwner,
    val ref: Ref.ObjectRef<Any?>,
    val callback: ry.l_2,
    val kind: Int
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                val owner = owner as SplashController
                when (event) {
                    Lifecycle.Event.ON_START -> {
                        // The callback's result replaces whatever `ref` held; nothing held before
                        // is closed here.
                        ref.element = callback.invoke(owner)
                    }
                    Lifecycle.Event.ON_STOP -> {
                        (ref.element as SplashHandler?)?.close()
                        // Clearing the reference means that a repeated stop event finds null and
                        // closes nothing.
                        ref.element = null
                    }
                    else -> Unit
                }
            }
            else -> {
                val owner = owner as ScreenController
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        ref.element = callback.invoke(owner)
                    }
                    Lifecycle.Event.ON_PAUSE -> {
                        (ref.element as AttachmentHolder?)?.let { holder ->
                            (holder.resolver.value as ContextProvider?)?.let { (it as ConfigOwner).dispose() }
                            // The resolver's provider is disposed before its value is cleared; a
                            // null holder or provider skips this step.
                            holder.resolver.value = null
                        }
                        ref.element = null
                    }
                    else -> Unit
                }
            }
        }
    }
}
