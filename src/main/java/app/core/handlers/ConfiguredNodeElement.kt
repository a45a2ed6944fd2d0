/*
 * Carries seven settings for an e1.c0_2 node: g builds a node from them, and h passes all seven to
 * the existing node's a1 in one call. h does not compare old and new values itself, so deciding
 * what changed is left to a1. equals requires the exact same class, and hashCode mixes the same
 * fields with 0 standing in for nulls.
 */
package app.core.handlers

internal class ConfiguredNodeElement(
    @JvmField val value: i1.j?,
    @JvmField val state: e1.i1_2?,
    @JvmField val isEnabled: Boolean,
    @JvmField val isVisible: Boolean,
    @JvmField val label: String?,
    @JvmField val token: p4.j?,
    @JvmField val mode: () -> Unit,
) : h4.x0_2() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass rather than using is means an instance of a subclass never equals
        // this one.
        if (other == null || ConfiguredNodeElement::class.java != other.javaClass) return false
        other as ConfiguredNodeElement
        return value == other.value &&
            state == other.state &&
            isEnabled == other.isEnabled &&
            isVisible == other.isVisible &&
            label == other.label &&
            token == other.token &&
            mode === other.mode
    }

    override fun g(): h3.p_2 =
        e1.c0_2(
            value,
            state,
            isEnabled,
            isVisible,
            label,
            token,
            mode,
        )

    override fun h(node: h3.p_2) {
        (node as e1.c0_2).a1(
            value,
            state,
            isEnabled,
            isVisible,
            label,
            token,
            mode,
        )
    }

    override fun hashCode(): Int {
        var result = (value?.hashCode() ?: 0) * 31
        // isEnabled and isVisible enter the hash through a0.t_2.i, each call given 31 and the
        // running result.
        result = a0.t_2.i(a0.t_2.i((result + (state?.hashCode() ?: 0)) * 31, 31, isEnabled), 31, isVisible)
        result = (result + (label?.hashCode() ?: 0)) * 31
        // Only token's a field is hashed while equals compares whole tokens, which still keeps
        // equal elements at equal hashes; a null token adds 0.
        result = (result + (if (token != null) token.a.hashCode() else 0)) * 31
        return mode.hashCode() + result
    }
}
