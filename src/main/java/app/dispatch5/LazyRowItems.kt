/*
 * Registers itemCount entries in a lazy list scope, with no keys and no content type. Every entry
 * is drawn by one shared ItemRenderer that holds the selected index, the total count and both
 * colours.
 */
package app.dispatch5

import composables.ComposableBlock
import lazylist.LazyItemsScope
import lazylist.NoContentType

class LazyRowItems(
    private val itemCount: Int,
    private val selectedIndex: Int,
    private val selectedColor: Long,
    private val unselectedColor: Long,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as LazyItemsScope
        val count = itemCount
        val content = ItemRenderer(selectedIndex, count, selectedColor, unselectedColor)
        val itemContent = ComposableBlock(content, true, 643540809)
        scope.items(count, null, NoContentType, itemContent)
        return Unit
    }
}
