/*
 * Registers a LifecycleEventHandler with the lifecycle returned by lifecycleOwner.k(), then
 * returns the result of b1.i_2 called with the owner, that observer and the first state. The
 * handler is built from the captured flag, context, content callback, source and three states.
 */
package app.chat.ui2

import android.content.Context

public final class LifecycleObserverEffect(@JvmField public val lifecycleOwner: androidx.lifecycle.x_2, @JvmField public val enabled: Boolean, @JvmField public val context: Context, @JvmField public val content: Function1<*, *>, @JvmField public val source: p1.z_2, @JvmField public val first: t2.w0_2, @JvmField public val second: t2.w0_2, @JvmField public val third: t2.w0_2) : (t2.h0_2) -> Any? {

    public override fun invoke(scope: t2.h0_2): Any? {
        val observer = LifecycleEventHandler(this.enabled, this.context, this.content, this.source, this.first, this.second, this.third)
        val owner = this.lifecycleOwner
        owner.k().a(observer)
        return b1.i_2(owner, observer, this.first, 1)
    }

}
