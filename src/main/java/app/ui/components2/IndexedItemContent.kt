/*
 * Draws the tab indicator for the list item at the fixed index; a list with no item at that index
 * throws IndexOutOfBoundsException.
 */
package app.ui.components2

import app.coroutines2.y7_2

internal class IndexedItemContent(
    private val index: Int,
) : (List<y7_2>, t2.q_2, Int) -> Unit {
    override fun invoke(
        list: List<y7_2>,
        composer: t2.q_2,
        changed: Int,
    ) {
        showTabIndicator(list[index], null, composer, 0)
    }
}
