/*
 * Wraps a ZoneOffset with equality, hashing and text taken from it. It is not Comparable, so
 * offsets cannot be sorted through this type.
 */
package app.time

import app.time.serializers.UtcOffsetSerializer
import java.time.ZoneOffset
import kotlinx.serialization.Serializable

@Serializable(with = UtcOffsetSerializer::class)
class UtcOffset internal constructor(internal val offset: ZoneOffset) :
  java.io.Serializable {

  /**
   * Equal when the wrapped offsets are equal; there is no identity shortcut, which gives the same
   * result.
   */
  override fun equals(other: Any?): Boolean = when {
    other is UtcOffset -> offset == other.offset
    else -> false
  }

  override fun hashCode(): Int = offset.hashCode()

  override fun toString(): String = offset.toString()

  companion object {
    val UTC = UtcOffset(ZoneOffset.UTC)
  }
}
