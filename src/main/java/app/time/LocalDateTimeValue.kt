/*
 * Wraps a LocalDateTime so that ordering, equality, hashing and text all come from the wrapped
 * value, while LocalDateTimeSerializer handles serialization.
 */
package app.time

import app.time.serializers.LocalDateTimeSerializer
import java.time.LocalDateTime
import kotlinx.serialization.Serializable

@Serializable(with = LocalDateTimeSerializer::class)
class LocalDateTimeValue internal constructor(
  private val dateTime: LocalDateTime,
) : Comparable<LocalDateTimeValue>, java.io.Serializable {

  override fun compareTo(other: LocalDateTimeValue): Int =
    dateTime.compareTo(other.dateTime)

  override fun equals(other: Any?): Boolean = when {
    this === other -> true
    other is LocalDateTimeValue -> dateTime == other.dateTime
    else -> false
  }

  override fun hashCode(): Int = dateTime.hashCode()

  /**
   * Produces the ISO-8601 text of the wrapped value.
   */
  override fun toString(): String = dateTime.toString()

  companion object {
    // MIN and MAX span the whole range that LocalDateTime supports.
    val MIN = LocalDateTimeValue(LocalDateTime.MIN)
    val MAX = LocalDateTimeValue(LocalDateTime.MAX)
  }
}
