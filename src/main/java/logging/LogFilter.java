/*
 * Boolean check on a level and tag; Logger2 installs a MultiRoleAdapter as the default.
 */
package logging;

public interface LogFilter {
    boolean accepts(LogLevel level, String tag);
}
