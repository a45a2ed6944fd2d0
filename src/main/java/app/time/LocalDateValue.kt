/*
 * Wraps a LocalDate, taking ordering, equality, hashing and text from it, and validates
 * field-based construction.
 */
package app.time

import app.time.serializers.LocalDateSerializer
import java.time.DateTimeException
import java.time.LocalDate
import kotlinx.serialization.Serializable

@Serializable(with = LocalDateSerializer::class)
class LocalDateValue internal constructor(private val date: LocalDate) :
  Comparable<LocalDateValue>, java.io.Serializable {

  /**
   * An invalid combination, such as day 30 of month 2, makes LocalDate.of throw DateTimeException.
   * That exception is rethrown as IllegalArgumentException with the original as its cause.
   */
  internal constructor(year: Int, month: Int, day: Int) : this(
    try {
      LocalDate.of(year, month, day)
    } catch (e: DateTimeException) {
      throw IllegalArgumentException(e)
    },
  )

  override fun compareTo(other: LocalDateValue): Int =
    date.compareTo(other.date)

  override fun equals(other: Any?): Boolean = when {
    this === other -> true
    other is LocalDateValue -> date == other.date
    else -> false
  }

  override fun hashCode(): Int = date.hashCode()

  override fun toString(): String = date.toString()

  companion object {
    // MIN and MAX span the whole range that LocalDate supports.
    val MIN = LocalDateValue(LocalDate.MIN)
    val MAX = LocalDateValue(LocalDate.MAX)
  }
}
