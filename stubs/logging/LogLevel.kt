// Stands in for Stream's log priority (io.getstream.log.Priority, not served), which the chat SDK
// code in the tree names logging.LogLevel: the levels its loggers pass.
package logging

enum class LogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR }
