/*
 * Runs a response pipeline step, and if it throws, writes the failure to the call's logger, closes
 * that logger and rethrows the same failure. It returns at once, without calling proceed, when
 * debug is set, the mode is NONE or the call carries the disable-logging key.
 */
package app.io

import network.ClientCall

class ExceptionLogger(
    private val debug: Boolean,
    private val logMode: LogMode,
) {
    suspend operator fun invoke(context: ResponseContext, call: ClientCall) {
        if (debug || logMode == LogMode.NONE || call.attributes.contains(LoggingSupport.DisableLoggingKey)) {
            return
        }
        try {
            context.pipeline.proceed()
        } catch (failure: Throwable) {
            val log = StringBuilder()
            val logger = call.attributes.get(LoggingSupport.CallLoggerKey)
            LoggingSupport.logResponseException(logMode, log, call.request, failure)
            logger.logException(log.toString())
            logger.close()
            throw failure
        }
    }
}
