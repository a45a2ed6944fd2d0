/*
 * Counts the saved index down to zero, one step per second.
 */
package chat.mentions

import kotlinx.coroutines.delay

suspend fun periodicIndexLoop(count: Int, startOffset: Long, viewModel: MentionViewModel) {
    // With count 5 and offset 2, it sets 3, 2, 1, 0.
    var savedIndex = count - startOffset
    while (savedIndex > -1) {
        viewModel.setSavedIndex(savedIndex.toInt())
        delay(1000)
        savedIndex--
    }
}
