/*
 * Exception for an auth failure where no data is available.
 */
package app.auth

data class NoDataException(override val cause: Throwable?): AuthException("No data", cause)
