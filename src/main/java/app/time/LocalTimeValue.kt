/*
 * Wraps a LocalTime, taking ordering, equality, hashing and ISO text from it, and is serialized by
 * LocalTimeSerializer.
 */
package app.time

import app.time.serializers.LocalTimeSerializer
import java.time.LocalTime
import kotlinx.serialization.Serializable

@Serializable(with = LocalTimeSerializer::class)
class LocalTimeValue internal constructor(private val time: LocalTime) :
  Comparable<LocalTimeValue>, java.io.Serializable {

  override fun compareTo(other: LocalTimeValue): Int =
    time.compareTo(other.time)

  override fun equals(other: Any?): Boolean = when {
    this === other -> true
    other is LocalTimeValue -> time == other.time
    else -> false
  }

  override fun hashCode(): Int = time.hashCode()

  override fun toString(): String = time.toString()

  companion object {
    // MIN is midnight and MAX is one nanosecond before the next midnight.
    val MIN = LocalTimeValue(LocalTime.MIN)
    val MAX = LocalTimeValue(LocalTime.MAX)
  }
}
