/*
 * Auth exception that carries a message and cause from the server.
 */
package app.auth

data class RemoteException(override val message: String, override val cause: Throwable?): AuthException(message, cause)
