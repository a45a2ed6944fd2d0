/*
 * Groups a name, optional config, factory and scope with a volatile cached Store and a lock
 * object.
 */
package app.holder

import app.concurrency.ComposeScope
import app.messaging.MessageWrapper
import app.store.Store
import kotlin.jvm.Volatile

class ScopedHolder(
    val name: String,
    val config: MessageWrapper?,
    val factory: ((Any?) -> Any?)?,
    val scope: ComposeScope?,
) {
    @Volatile
    var cachedValue: Store? = null
    val lock = Any()
}
