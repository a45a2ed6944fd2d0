/*
 * Wraps a YearMonth for ordering, equality and hashing, but builds its text with
 * yearMonthFormatter rather than YearMonth.toString.
 */
package app.time

import app.time.serializers.YearMonthSerializer
import java.time.YearMonth
import kotlinx.serialization.Serializable

@Serializable(with = YearMonthSerializer::class)
class YearMonthValue internal constructor(private val yearMonth: YearMonth) :
  Comparable<YearMonthValue>, java.io.Serializable {

  override fun compareTo(other: YearMonthValue): Int =
    yearMonth.compareTo(other.yearMonth)

  override fun equals(other: Any?): Boolean = when {
    this === other -> true
    other is YearMonthValue -> yearMonth == other.yearMonth
    else -> false
  }

  override fun hashCode(): Int = yearMonth.hashCode()

  /**
   * Text comes from yearMonthFormatter, so it may differ from the ISO text of YearMonth.
   */
  override fun toString(): String = yearMonthFormatter.format(yearMonth)

  companion object
}
