/*
 * Wraps a callback and a shared state holder into one single-argument function, and the kind code
 * picks what happens on each call. Some kinds write the incoming value into state and forward it,
 * or forward a value derived from it. Other kinds read state to work out what to forward. Every
 * branch returns Unit.
 */
package app.chat.ui4

import t2.w0_2

class ChangeHandler : Function1<Any?, Any?> {
    @JvmField
    val kind: Int

    @JvmField
    val onChange: Function1<Any?, Any?>

    @JvmField
    val state: w0_2

    constructor(onChange: Function1<Any?, Any?>, state: w0_2, kind: Int) {
        this.kind = kind
        this.onChange = onChange
        this.state = state
    }

    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            0 -> {
                // Kind 0 writes the Boolean into state and then reads state back. onChange gets
                // or.p_2.a when the stored value is true and or.u_2.a otherwise.
                val checked = p1 as Boolean
                state.value = checked
                val isChecked = state.value as Boolean
                if (isChecked) {
                    onChange.invoke(or.p_2.a)
                } else {
                    onChange.invoke(or.u_2.a)
                }
                return Unit
            }
            1 -> {
                // Kind 1 ignores its argument and forwards the text taken from the current state
                // value.
                val text = (state.value as x4.x_2).a.Y
                onChange.invoke(text)
            }
            2 -> {
                val layout = p1 as s4.k0_2
                state.value = layout
                onChange.invoke(layout)
            }
            else -> {
                val offset = p1 as n3.c_2
                // If state holds no layout, the offset is dropped and onChange is not called.
                // Otherwise offset.a is mapped through layout.b.g and the resulting index is
                // forwarded.
                val layout = state.value as s4.k0_2?
                if (layout != null) {
                    val position = offset.a
                    val index = layout.b.g(position)
                    onChange.invoke(index)
                }
                return Unit
            }
        }
        return Unit
    }

    /**
     * Sets the same three fields as the first constructor, with the first two parameters in
     * swapped order, so either argument order builds an identical handler.
     */
    constructor(state: w0_2, onChange: Function1<Any?, Any?>, kind: Int) {
        this.kind = kind
        this.state = state
        this.onChange = onChange
    }
}
