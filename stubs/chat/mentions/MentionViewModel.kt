// Stands in for the Stream Chat Compose UI kit's message composer controller (not served), under the name the
// tree's chat/mentions files use: its slow-mode cooldown, which chat/mentions/PeriodicIndexLoop.kt counts down.
package chat.mentions

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The message composer's controller as chat/mentions names it: here its slow-mode cooldown,
 * the seconds left before the next message may be sent, which periodicIndexLoop counts down.
 */
class MentionViewModel {
    private val savedIndex = MutableStateFlow(0)

    fun setSavedIndex(index: Int) {
        savedIndex.value = index
    }
}
