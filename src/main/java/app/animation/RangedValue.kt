/*
 * An animation spec holding a min, a max and an optional value, with defaults 1 and 1500.
 * createState converts the value to a vector, keeping null as null, and builds a SpringVectorSpec
 * from the three. Equality and hashing use all three fields.
 */
package app.animation

import springs.SpringVectorSpec

class RangedValue(
    val min: Float,
    val max: Float,
    val value: Any?
) : Modifier2 {
    constructor(value: Any?) : this(
        min = 1f,
        max = 1500f,
        value = value
    )

    override fun createState(converter: ModifierContext): SpringVectorSpec {
        val convertor = value?.let { converter.toVector(it) }
        return SpringVectorSpec(min,max,convertor)
    }

    override fun equals(other: Any?) = other is RangedValue
            && other.min == min
            && other.max == max
            && other.value == value

    override fun hashCode(): Int {
        var result = value?.hashCode() ?: 0
        result = 31 * result + min.hashCode()
        result = 31 * result + max.hashCode()
        return result
    }


}
