/*
 * Registers one lazy-list entry per element of items on the LazyListBuilder it is given, passing
 * the count, a null second argument, an IndexedItemLookup over the same list and a restartable
 * lambda around UrlUtils that holds itemContent. The two kinds differ only in the numbers given to
 * IndexedItemLookup and UrlUtils.
 */
package options

import app.chat.compose.IndexedItemLookup
import chat.ui2.UrlUtils
import composables.RestartableLambda
import lazylayout.LazyListBuilder

// kind 0 fills a lazy column, any other kind a lazy row.
class ListItemsContent(
    @JvmField val items: List<*>,
    @JvmField val itemContent: (Any?) -> Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 ->
                (
                    p1 as LazyListBuilder
                ).items(
                    items.size,
                    null,
                    IndexedItemLookup(items, 13, false),
                    RestartableLambda(UrlUtils(items, itemContent, 1), true, -632812321),
                )

            else ->
                (
                    p1 as LazyListBuilder
                ).items(
                    items.size,
                    null,
                    IndexedItemLookup(items, 21, false),
                    RestartableLambda(UrlUtils(items, itemContent, 2), true, -632812321),
                )
        }
        // The builder call's result is dropped; the function always returns Unit.
        return Unit
    }
}
