package app.time

import app.time.serializers.ZoneIdSerializer
import java.time.DateTimeException
import java.time.ZoneId
import java.time.ZoneOffset
import kotlinx.serialization.KSerializer

internal object ZoneIdFactory {
  /**
   * Only a lowercase "z" is rewritten to "Z". A DateTimeException for a bad id becomes
   * ZoneIdFormatException, and any other exception is rethrown unchanged.
   */
  fun parseZoneId(zoneId: String): ZoneIdWrapper = try {
    ZoneId.of(if (zoneId == "z") "Z" else zoneId).fromZoneId()
  } catch (e: Exception) {
    if (e is DateTimeException) {
      throw ZoneIdFormatException(e)
    } else {
      throw e
    }
  }

  /**
   * Offsets and zones with fixed rules become ZoneIdTimeZone, and all other zones a plain
   * ZoneIdWrapper.
   */
  fun ZoneId.fromZoneId(): ZoneIdWrapper = when {
    this is ZoneOffset -> ZoneIdTimeZone(this)
    // Region IDs whose rules never change are treated as fixed-offset zones.
    try {
      rules.isFixedOffset
    } catch (e: ArrayIndexOutOfBoundsException) {
      false
    } -> ZoneIdTimeZone(this)
    else -> ZoneIdWrapper(this)
  }

  fun serializer(): KSerializer<ZoneIdWrapper> = ZoneIdSerializer
}
