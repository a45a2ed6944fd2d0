package client.plugins

import kotlin.coroutines.CoroutineContext

/** The coroutine context key coroutine/ReportingSuspendLambda.kt's checkState looks up. */
object StateKey : CoroutineContext.Key<CoroutineContext.Element>
