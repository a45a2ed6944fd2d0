/*
 * Wraps a property reference as an ActionCallback2 that reads the property and returns it as a
 * Float, with equality and hashing taken from the wrapped reference.
 */
package app.actions

import kotlin.jvm.internal.FunctionAdapter

class FloatStateAdapter(val state: kotlin.jvm.internal.PropertyReference0) : ActionCallback2, FunctionAdapter {

    override fun equals(other: Any?): Boolean =
        other is ActionCallback2 &&
            other is FunctionAdapter &&
            state == other.getFunctionDelegate()

    override fun getFunctionDelegate(): Function<*> = state

    override fun hashCode(): Int = state.hashCode()

    override fun invoke(): Float = (state.get() as Number).toFloat()
}
