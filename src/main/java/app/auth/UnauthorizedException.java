/*
 * Auth exception whose instances all compare equal, share hash code 0, report a null cause and
 * print one fixed string, whatever message or cause the constructor receives.
 */
package app.auth;

public final class UnauthorizedException extends AuthException {
    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof UnauthorizedException);
    }

    @Override
    public final Throwable getCause() {
        return null;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "UnauthorizedException(cause=null)";
    }

    public UnauthorizedException(String str, Throwable th) {
        super(str, th);
    }
}
