package app.io;

/**
 * Callback with one method, which takes one finished log message string.
 */
public interface HttpLogger {
   void log(String message);
}
