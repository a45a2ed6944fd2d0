/*
 * Fills a lazy list scope with one entry per component of a ComponentGroup, and kind picks the
 * source. Kind 0 walks items and keys each entry by its list position, so reordering items changes
 * the keys. Any other kind walks children with no key and builds each entry's content through
 * ComponentLambdas with selector 5.
 */
package app.dispatch5

import composables.ComposableBlock
import homecards.ComponentCard
import homecomponents.ComponentGroup
import io.uad.template.domain.entity.home.ComponentEntity
import itemlambdas.ComponentLambdas
import lazylist.LazyItemsScope

class ComponentListBuilder(
    private val components: ComponentGroup,
    private val onClick: (Any?, Any?) -> Any?,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as LazyItemsScope
        when (kind) {
            0 -> {
                components.items.forEachIndexed { index, item ->
                    val component = item as ComponentEntity
                    val key = index
                    val content = ComponentCard(component, index, components, onClick)
                    LazyItemsScope.item(scope, key, ComposableBlock(content, true, 452285929), 2)
                }
                return Unit
            }

            else -> {
                // The cast throws at runtime if children is not an ArrayList.
                @Suppress("UNCHECKED_CAST")
                for (component in components.children as ArrayList<ComponentEntity>) {
                    val content = ComponentLambdas(5, component, onClick)
                    LazyItemsScope.item(
                        scope, null,
                        ComposableBlock(content, true, 1874248595),
                        3
                    )
                }
                return Unit
            }
        }
    }
}
