/*
 * Composable body taking a modifier, a composer and a flags number that shows ConnectionBanner for
 * connectionState while state.enabled is true, passing it an ItemClickLambda built from callback,
 * items and count; when state.enabled is false it calls k1.d_2.e instead.
 */
package app.chat.ui2

import io.getstream.chat.android.models.ConnectionState
import ui.ConnectionBanner

/**
 * Shows the connection banner while [state] is enabled.
 */
class ConnectionStateContent(
    val state: StateValueProvider,
    val connectionState: ConnectionState,
    val showBanner: Boolean,
    val callback: (Any?) -> Any?,
    val items: List<*>,
    val count: Int,
) : (Any?, Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifier = p1 as h3.q_2
        val composer = p2 as t2.q_2
        var flags = (p3 as Number).toInt()
        // With both bits of 6 clear, flags 0 becomes 4 when composer.f(modifier) is true and 2
        // otherwise.
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.f(modifier)) 4 else 2)
        }
        // The mask 0x13 keeps bits 1, 2 and 16; flags 18 masks to 18, so with composer.C() true
        // the body is skipped.
        if ((flags and 0x13) == 18 && composer.C()) {
            composer.V()
        } else if (state.enabled) {
            composer.b0(968160124)
            composer.b0(-1769877830)
            val changed = composer.f(callback) or composer.f(items) or composer.d(count)
            var action = composer.N()
            if (changed || action === t2.m_2.a) {
                action = ItemClickLambda(callback, items, count, 0)
                composer.m0(action)
            }
            composer.q(false)
            ConnectionBanner.Banner(
                connectionState,
                showBanner,
                action as () -> Any?,
                modifier,
                composer,
                flags shl 9 and 0x1c00,
                0,
            )
            composer.q(false)
        } else {
            composer.b0(968444518)
            l2.k2_2.a
            k1.d_2.e(l2.m2_2.X, composer)
            composer.q(false)
        }
        return Unit
    }
}
