package app.ui.components2

import f4.k1_2

class StateProvider : k1_2 {
    /**
     * Existing CircularLayoutParentData is reused. Anything else, including null, gets a fresh
     * instance.
     */
    override fun f5.c_2.c(
        initialPageOffset: Any?,
    ): Any =
        (initialPageOffset as? CircularLayoutParentData) ?: CircularLayoutParentData()
}
