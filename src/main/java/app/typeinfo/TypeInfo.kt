/*
 * Pairs a type with an optional subtype. Equality and hashing use the subtype when either side has
 * one, and use the type only when both subtypes are null.
 */
package app.typeinfo

import yy.d_2
import yy.z_2

public class TypeInfo(
    public val type: d_2<*>,
    public val subtype: z_2?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypeInfo) return false

        // Example: two instances with different types but equal non-null subtypes are equal, and
        // hashCode agrees.
        if (subtype == null && other.subtype == null) {
            return type == other.type
        }

        return subtype == other.subtype
    }

    override fun hashCode(): Int {
        return subtype?.hashCode() ?: type.hashCode()
    }

    override fun toString(): String = "TypeInfo(${subtype ?: type})"
}
