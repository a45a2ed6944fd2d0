/*
 * Registers items.size entries on the m1.i_2 scope through scope.q, using ListItemLambda objects
 * for the keys and content types, and LazyItemContent wrapped by b3.f_2 for each item's body.
 */
package app.chat.compose

class LazyListContent(
	@JvmField val items: List<*>,
	@JvmField val content: Function3<*, *, *, *>,
	@JvmField val kind: Int,
) : Function1<Any?, Any?> {

	override fun invoke(p1: Any?): Any? {
		val scope = p1 as m1.i_2
		when (kind) {
			0 -> {
				val nameKey = CommandNameProperty.INSTANCE
				val size = items.size
				val key = ListItemLambda(0, items)
				val contentType = ListItemLambda(items, 1, false)
				val itemContent = LazyItemContent(items, content, 0)
				scope.q(size, key, contentType, b3.f_2(itemContent, true, -632812321))
			}

			1 -> {
				val nameKey = bp.h_2.Y
				val size = items.size
				val key = ListItemLambda(2, items)
				val contentType = ListItemLambda(items, 3, false)
				val itemContent = LazyItemContent(items, content, 1)
				scope.q(size, key, contentType, b3.f_2(itemContent, true, -632812321))
			}

			// Kind 2 and the else branch pass a null key, unlike kinds 0 and 1.
			2 -> {
				val size = items.size
				val contentType = ListItemLambda(items, 9, false)
				val itemContent = LazyItemContent(items, content, 2)
				scope.q(size, null, contentType, b3.f_2(itemContent, true, -632812321))
			}

			else -> {
				val size = items.size
				val contentType = ListItemLambda(items, 16, false)
				val itemContent = LazyItemContent(items, content, 4)
				scope.q(size, null, contentType, b3.f_2(itemContent, true, -632812321))
			}
		}
		return Unit
	}
}
