/*
 * Abstract checked exception that hands its message and cause straight to Exception.
 */
package app.auth;

public abstract class AuthException extends Exception {
    public AuthException(String str, Throwable th) {
        super(str, th);
    }
}
