package coroutine

/** A suspend block whose failures are reported as the app's errors (reportFailure); client/plugins/SourceHolder.java keeps one. */
abstract class ReportingSuspendLambda
