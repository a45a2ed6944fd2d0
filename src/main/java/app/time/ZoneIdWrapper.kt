/*
 * Wraps a ZoneId with equality, hashing and text fixed to the id, so subclasses such as
 * ZoneIdTimeZone compare by id alone.
 */
package app.time

import app.time.serializers.ZoneIdSerializer
import java.time.ZoneId
import kotlinx.serialization.Serializable

@Serializable(with = ZoneIdSerializer::class)
open class ZoneIdWrapper internal constructor(internal val zoneId: ZoneId) {

  /**
   * Final, so a ZoneIdTimeZone and a plain wrapper holding equal ids are equal.
   */
  final override fun equals(other: Any?): Boolean = when {
    this === other -> true
    other is ZoneIdWrapper -> zoneId == other.zoneId
    else -> false
  }

  final override fun hashCode(): Int = zoneId.hashCode()

  final override fun toString(): String = zoneId.toString()

  companion object {
    // ZoneId.of("UTC") is a region id, not ZoneOffset.UTC, so this constant is not equal to the
    // result of parsing "Z".
    val UTC = ZoneIdTimeZone(ZoneId.of("UTC"))
  }
}
