package app.result

import kotlin.coroutines.CoroutineContext

/**
 * The key every ContextHolder reports (ContextHolder.KEY), so a context holds at most one of them.
 */
class ContextHolderKey : CoroutineContext.Key<ContextHolder>
