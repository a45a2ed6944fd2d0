/*
 * Keeps the selected message ids in a state flow; toggling replaces the whole set, so collectors
 * see each change as a new value.
 */
package app.messages2

import kotlinx.coroutines.flow.MutableStateFlow

class MessageSelection {

    companion object {
        val cache = mutableMapOf<Any, Any>()
    }
    val selectionState = MutableStateFlow(emptySet<String>())
    /**
     * Holds the same flow object, not a snapshot of the set.
     */
    val selectionStateCopy = selectionState
    fun toggleSelection(messageId: String) {
        if (selectionState.value.contains(messageId)) {
            selectionState.value = selectionState.value - messageId
        } else {
            selectionState.value = selectionState.value + messageId
        }
    }
}
