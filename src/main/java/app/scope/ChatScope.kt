package app.scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/** The chat client's coroutine scope: a failed job does not cancel the others. */
class ChatScope(override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO) : CoroutineScope
