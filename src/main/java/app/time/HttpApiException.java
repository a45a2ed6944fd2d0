/*
 * Unchecked exception built from an HTTP response, a fixed missing-fields message, a message, a
 * cause, or both; the int constructor ignores its argument.
 */
package app.time;

import retrofit2.Response;

public class HttpApiException extends RuntimeException {
    public HttpApiException(Response<?> response) {
        // For example, a 404 response with the message "Not Found" gives "HTTP 404 Not Found".
        super("HTTP " + response.code() + " " + response.message());
    }

    public HttpApiException() {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
    }

    public HttpApiException(int i) {}

    public HttpApiException(String str) {
        super(str);
    }

    public HttpApiException(String str, Throwable th) {
        super(str, th);
    }

    public HttpApiException(Throwable th) {
        super(th);
    }
}
