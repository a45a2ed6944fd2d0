/*
 * Returns, per variant, the first KType's classifier (variants 0 and 1), the third element as Int
 * (variant 2), or the whole list.
 */
package serialization

import kotlin.reflect.KType

class TypeArgumentProvider(val variant: Int, val values: List<*>) : () -> Any? {
    override fun invoke(): Any? {
        return when (variant) {
            0 -> (values[0] as KType).classifier
            1 -> (values[0] as KType).classifier
            2 -> values[2] as Int
            else -> values
        }
    }
}
