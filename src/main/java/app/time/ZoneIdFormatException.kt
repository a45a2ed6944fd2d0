/*
 * Gives zone-id parse failures their own IllegalArgumentException type, which parseZoneId throws
 * with the DateTimeException as its cause.
 */
package app.time

public class ZoneIdFormatException : IllegalArgumentException {
  public constructor(message: String) : super(message)

  public constructor(message: String, cause: Exception) : super(message, cause)

  public constructor(cause: Throwable) : super(cause)
}
