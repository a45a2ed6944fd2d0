/*
 * Item callback shared by two horizontal lists. The constructor that is called fixes caseId, and
 * invoke casts item and list to match. Each branch gives the first item WeightedSize.Top start
 * padding and the last item WeightedSize.Top end padding. It also remembers a click lambda and
 * builds it again only when onClick or the item changes.
 */
package ui.book

import actions.ComponentClickLambda
import android.content.res.Configuration
import app.chat.support.ComposeLayouts
import app.ui.components2.UiComponentsKt
import app.ui.compose2.ComposeLambda
import chat.ui2.ColorSpaces
import chat.ui2.WeightedSize
import content.ComponentContentLambda
import home.ComponentSection
import io.uad.template.domain.entity.home.ComponentEntity

// List item content: caseId 0 renders a book entry, any other value renders a component card.
class BookItemContent : (m1.d_2, t2.q_2, Int) -> Unit {
    /**
     * Set only by the constructors: 0 for a UIBook with an m10.b_2 list, 1 for a ComponentEntity
     * with a ComponentSection. The casts in invoke depend on this pairing.
     */
    @JvmField val caseId: Int
    @JvmField val item: Any
    @JvmField val index: Int
    @JvmField val list: Any
    /**
     * Not called directly, but wrapped in a remembered lambda together with the item.
     */
    @JvmField val onClick: Function2<*, *, *>

    constructor(item: ComponentEntity, index: Int, list: ComponentSection, onClick: Function2<*, *, *>) {
        caseId = 1
        this.item = item
        this.index = index
        this.list = list
        this.onClick = onClick
    }

    constructor(item: UIBook, onClick: Function2<*, *, *>, index: Int, list: m10.b_2<UIBook>) {
        caseId = 0
        this.item = item
        this.onClick = onClick
        this.index = index
        this.list = list
    }

    override fun invoke(itemScope: m1.d_2, composer: t2.q_2, intValue: Int) {
        when (caseId) {
            0 -> {
                val book = item as UIBook
                val books = list as m10.b_2<*>
                // If the S check fails, the branch skips through V.
                if (composer.S(intValue and 1, (intValue and 17) != 16)) {
                    val frTitle = book.frTitle
                    val nlTitle = book.nlTitle
                    val title = book.title
                    val description = book.description
                    val color = book.color
                    val click = onClick
                    val changed = composer.f(click) or composer.f(book)
                    var rememberedLambda = composer.N()
                    // A new lambda is stored when click or book changed, or when the slot still
                    // holds the empty marker t2.m_2.a.
                    if (changed || rememberedLambda === t2.m_2.a) {
                        rememberedLambda = ComposeLambda(4, click, book)
                        composer.m0(rememberedLambda)
                    }
                    val action = rememberedLambda as () -> Unit
                    // With three books, index 0 gets start Top and end 0, index 1 gets start 8 and
                    // end 0, and index 2 gets start 8 and end Top. A single book gets Top on both
                    // sides.
                    val startPadding = if (index == 0) WeightedSize.Top else 8f
                    val endPadding = if (index == books.size - 1) WeightedSize.Top else 0f
                    val padding = k1.d_2.z(h3.n_2.X, startPadding, 0.0f, endPadding, 0.0f, 10)
                    // Reads the Configuration provided under i4.o0_2.a, so it can size the entry
                    // from the screen width.
                    val configuration = composer.j(i4.o0_2.a) as Configuration
                    // The width is two thirds of screenWidthDp; a 360 dp screen gives 240.
                    UiComponentsKt.showSectionHeader(
                        frTitle,
                        nlTitle,
                        title,
                        description,
                        color,
                        action,
                        k1.y1_2.n(padding, configuration.screenWidthDp * 0.6666667f),
                        composer,
                        0
                    )
                } else {
                    composer.V()
                }
            }
            else -> {
                val component = item as ComponentEntity
                val section = list as ComponentSection
                if (composer.S(intValue and 1, (intValue and 17) != 16)) {
                    val title = component.title
                    val step = index
                    val startPadding = if (step == 0) WeightedSize.Top else 8f
                    // The same edge rule as books, here measured against section.components.
                    val endPadding = if (step == section.components.size - 1) WeightedSize.Top else 0f
                    val padding = k1.d_2.z(h3.n_2.X, startPadding, 0.0f, endPadding, 0.0f, 10)
                    val sizeModifier = k1.y1_2.k(padding, 285f, 280f)
                    // The ratio 1.0178572 equals 285 / 280 and keeps the 285 by 280 size.
                    val ratioModifier = k1.d_2.g(sizeModifier, 1.0178572f, false)
                    val background = ColorSpaces.Background
                    val cornerRadius = 16f
                    // The background uses the Background colour with 16 rounded corners, and the
                    // clip below uses the same radius so content stays inside the rounded shape.
                    val backgroundModifier = e1.p_2.g(ratioModifier, background, s1.e_2.b(cornerRadius, cornerRadius, cornerRadius, 20))
                    val clippedModifier = l3.h_2.b(backgroundModifier, s1.e_2.a(cornerRadius))
                    val changed = composer.h(component)
                    val lambdaChanged = composer.f(onClick)
                    var rememberedLambda = composer.N()
                    // A new ComponentClickLambda is stored when the component or onClick changed,
                    // or when the slot is empty.
                    if (changed or lambdaChanged || rememberedLambda === t2.m_2.a) {
                        rememberedLambda = ComponentClickLambda(component, onClick, 1)
                        composer.m0(rememberedLambda)
                    }
                    // The card gets the title, a clickable modifier that runs the remembered
                    // lambda, and the component's content as a keyed composable lambda.
                    ComposeLayouts.itemCard(
                        title,
                        e1.p_2.l(15, clippedModifier, null, rememberedLambda as () -> Unit, false),
                        b3.l_2.d(-428593239, ComponentContentLambda(8, component), composer),
                        composer,
                        384
                    )
                } else {
                    composer.V()
                }
            }
        }
    }
}
