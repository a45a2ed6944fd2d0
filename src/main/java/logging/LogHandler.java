/*
 * Sink for a level, tag, message and throwable; Logger2 defaults it to DefaultLogHandler.INSTANCE.
 */
package logging;

public interface LogHandler {
    void log(LogLevel level, String tag, String msg, Throwable throwable);
}
