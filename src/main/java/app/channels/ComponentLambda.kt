/*
 * Renders composable content chosen by kind: kind 0 draws the swipe action boxes for a channel
 * row, and the other kinds draw one pager page made of an image and a title. In kind 0, content is
 * a ChannelContentHolder and callbacks a ry.l_2; each action box wraps both, plus the close
 * callback from p1, into a SwipeActionClick with its own code. The page kinds read the page index
 * from p1 and a top inset from callbacks. They differ only in where the item list comes from and
 * how the title is padded. Two vector icons are built on first use and then kept in static fields.
 */
package app.channels

import icons.DeleteIcon
import images.NetworkImage
import io.uad.template.domain.entity.home.ComponentEntity
import models.ChannelContentHolder
import pager.ComponentList
import theme.AppColors
import theme.AppTextStyles
import theme.Dimens
import app.webview2.ChannelUtils

class ComponentLambda(
    @JvmField val kind: Int,
    @JvmField val content: Any?,
    @JvmField val callbacks: Any?,
) : ry.r_2 {
    override fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any? {
        // contentScale and modifier are shared by every branch, and modifier is the start of each
        // size and padding chain below.
        val contentScale = f4.n_2.c
        val modifier = h3.n_2.X
        when (kind) {
            0 -> {
                val item = content as ChannelContentHolder
                val onAction = callbacks as ry.l_2
                val close = p1 as ry.a_2
                val composer = p2 as t2.q_2
                var flags = p3 as Int
                val boxAlignment = h3.d_2.s0
                // Bits 16 and 32 (mask 0x30) record the result of h on close: if neither is set
                // yet, 32 is added when it returns true and 16 when it returns false, so the later
                // test (flags and 0x70) == 32 sees a true result.
                if ((flags and 0x30) == 0) {
                    flags = flags or if (composer.h(close)) 32 else 16
                }
                // 0x91 keeps bits 1, 16 and 128, so the second argument is false only when those
                // bits are exactly 144 (16 and 128 set, 1 clear); flags 144 therefore leads to
                // composer.V, while flags 16 or 32 draw the actions.
                if (composer.S(flags and 1, (flags and 0x91) != 144)) {
                    // Archived channels get an Unarchive box and all others an Archive box, both
                    // with the same background color; the delete box after this if/else is drawn
                    // in either case.
                    val archived = ChannelUtils.isArchived(item.channel)
                    val rectangleShape = o3.b0_2.b
                    val emptySlot = t2.m_2.a
                    if (archived) {
                        // Each branch passes its own constant to b0 first and ends with q(false)
                        // after its box.
                        composer.b0(-915138835)
                        val background = e1.p_2.g(k1.y1_2.n(modifier, 56f).d(k1.y1_2.b), AppColors.archiveActionBackground, rectangleShape)
                        // changed is true when f on onAction or h on item returns true, or when
                        // the close bit is 32; together with the emptySlot test, it decides
                        // whether the value read through N is reused or a new handler is built and
                        // passed to m0.
                        val changed = composer.f(onAction) or composer.h(item) or ((flags and 0x70) == 32)
                        var onClick = composer.N()
                        if (changed || onClick === emptySlot) {
                            // The code 0 here, 1 in the other branch and 2 for delete is the only
                            // thing that tells the three SwipeActionClick instances apart; each
                            // also gets the same item and close.
                            onClick = SwipeActionClick(onAction, item, close, 0)
                            composer.m0(onClick)
                        }
                        // The handler is cast to ry.a_2 and attached through e1.p_2.l to the
                        // background, which was sized with 56f, extended by k1.y1_2.b and filled
                        // over a rectangle shape.
                        val clickable = e1.p_2.l(15, background, null, onClick as ry.a_2, false)
                        val measurePolicy = k1.p_2.d(boxAlignment, false)
                        val compositeKeyHash = composer.T.hashCode()
                        val localMap = composer.l()
                        val materialized = h3.a_2.c(clickable, composer)
                        val constructor = h4.g_2.b
                        // emit the box layout node
                        composer.f0()
                        // When composer.S is true, a new node is made from constructor through k;
                        // otherwise p0 is called. Either way, the five t2.h_2 calls that follow
                        // apply the measure policy, local map, key hash and modifier in this fixed
                        // order.
                        if (composer.S) {
                            composer.k(constructor)
                        } else {
                            composer.p0()
                        }
                        t2.h_2.I(measurePolicy, h4.g_2.f, composer)
                        t2.h_2.I(localMap, h4.g_2.e, composer)
                        t2.h_2.z(composer, compositeKeyHash, h4.g_2.g)
                        t2.h_2.E(composer, h4.g_2.h)
                        t2.h_2.I(materialized, h4.g_2.d, composer)
                        // build the icon once and cache it
                        var unarchiveIcon: u3.f_2? = gf.s7_2.a
                        // A null gf.s7_2.a means no earlier call has built the icon; the result is
                        // stored back at the end, so every later call skips building the path.
                        if (unarchiveIcon == null) {
                            val builder = u3.e_2("Outlined.Unarchive", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                            val defaultFillType = u3.g0_2.a
                            val fill = o3.s0_2(o3.u_2.b)
                            val path = d20.c_2(2)
                            path.m(20.54f, 5.23f)
                            path.l(-1.39f, -1.68f)
                            path.g(18.88f, 3.21f, 18.47f, 3.0f, 18.0f, 3.0f)
                            path.k(6.0f, 3.0f)
                            path.h(-0.47f, 0.0f, -0.88f, 0.21f, -1.16f, 0.55f)
                            path.k(3.46f, 5.23f)
                            path.g(3.17f, 5.57f, 3.0f, 6.02f, 3.0f, 6.5f)
                            path.k(3.0f, 19.0f)
                            path.h(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                            path.j(14.0f)
                            path.h(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                            path.k(21.0f, 6.5f)
                            path.h(0.0f, -0.48f, -0.17f, -0.93f, -0.46f, -1.27f)
                            path.f()
                            path.m(6.24f, 5.0f)
                            path.j(11.52f)
                            path.l(0.83f, 1.0f)
                            path.k(5.42f, 6.0f)
                            path.l(0.82f, -1.0f)
                            path.f()
                            path.m(5.0f, 19.0f)
                            path.k(5.0f, 8.0f)
                            path.j(14.0f)
                            path.p(11.0f)
                            path.k(5.0f, 19.0f)
                            path.f()
                            path.m(8.0f, 14.0f)
                            path.j(2.55f)
                            path.p(3.0f)
                            path.j(2.9f)
                            path.p(-3.0f)
                            path.k(16.0f, 14.0f)
                            path.l(-4.0f, -4.0f)
                            path.f()
                            // The path is added to builder with fill and the values 1.0, 2 and
                            // 1.0, and builder.b() then gives the finished icon.
                            u3.e_2.a(builder, path.a, fill, 1.0f, 2, 1.0f)
                            unarchiveIcon = builder.b()
                            gf.s7_2.a = unarchiveIcon
                        }
                        // The same icon object is reused on every call, paired with the
                        // "Unarchive" content description.
                        e1.p_2.d(unarchiveIcon, "Unarchive", null, composer, 124)
                        composer.q(true)
                        composer.q(false)
                    } else {
                        composer.b0(-914228365)
                        val background = e1.p_2.g(k1.y1_2.n(modifier, 56f).d(k1.y1_2.b), AppColors.archiveActionBackground, rectangleShape)
                        val changed = composer.f(onAction) or composer.h(item) or ((flags and 0x70) == 32)
                        var onClick = composer.N()
                        if (changed || onClick === emptySlot) {
                            onClick = SwipeActionClick(onAction, item, close, 1)
                            composer.m0(onClick)
                        }
                        val clickable = e1.p_2.l(15, background, null, onClick as ry.a_2, false)
                        val measurePolicy = k1.p_2.d(boxAlignment, false)
                        val compositeKeyHash = composer.T.hashCode()
                        val localMap = composer.l()
                        val materialized = h3.a_2.c(clickable, composer)
                        val constructor = h4.g_2.b
                        composer.f0()
                        if (composer.S) {
                            composer.k(constructor)
                        } else {
                            composer.p0()
                        }
                        t2.h_2.I(measurePolicy, h4.g_2.f, composer)
                        t2.h_2.I(localMap, h4.g_2.e, composer)
                        t2.h_2.z(composer, compositeKeyHash, h4.g_2.g)
                        t2.h_2.E(composer, h4.g_2.h)
                        t2.h_2.I(materialized, h4.g_2.d, composer)
                        // The Archive icon comes from gf.q7_2.a() instead of a path built here.
                        e1.p_2.d(gf.q7_2.a(), "Archive", null, composer, 124)
                        composer.q(true)
                        composer.q(false)
                    }
                    // The delete box is built the same way as the archive boxes but with
                    // deleteActionBackground and code 2, so the three boxes share one layout
                    // pattern and differ only in color, icon and code.
                    val background = e1.p_2.g(k1.y1_2.n(modifier, 56f).d(k1.y1_2.b), AppColors.deleteActionBackground, rectangleShape)
                    val changed = composer.f(onAction) or composer.h(item) or ((flags and 0x70) == 32)
                    var onClick = composer.N()
                    if (changed || onClick === emptySlot) {
                        onClick = SwipeActionClick(onAction, item, close, 2)
                        composer.m0(onClick)
                    }
                    val clickable = e1.p_2.l(15, background, null, onClick as ry.a_2, false)
                    val measurePolicy = k1.p_2.d(boxAlignment, false)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = h3.a_2.c(clickable, composer)
                    val constructor = h4.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    t2.h_2.I(measurePolicy, h4.g_2.f, composer)
                    t2.h_2.I(localMap, h4.g_2.e, composer)
                    t2.h_2.z(composer, compositeKeyHash, h4.g_2.g)
                    t2.h_2.E(composer, h4.g_2.h)
                    t2.h_2.I(materialized, h4.g_2.d, composer)
                    // DeleteIcon.cache follows the same build-once pattern as the unarchive icon,
                    // but its fill uses a fixed ARGB literal instead of o3.u_2.b, and the
                    // builder's last argument is 224 instead of 96.
                    var deleteIcon: u3.f_2? = DeleteIcon.cache
                    if (deleteIcon == null) {
                        val size = 24f
                        val builder = u3.e_2("Delete", size, size, 24.0f, 24.0f, 0L, 0, false, 224)
                        val fill = o3.s0_2(o3.b0_2.d(4281348144L))
                        val defaultFillType = u3.g0_2.a
                        val path = d20.c_2(2)
                        path.m(17.0f, 8.0f)
                        path.i(7.0f)
                        path.o(18.0f)
                        path.g(7.0f, 18.552f, 7.448f, 19.0f, 8.0f, 19.0f)
                        path.i(16.0f)
                        path.g(16.552f, 19.0f, 17.0f, 18.552f, 17.0f, 18.0f)
                        path.o(8.0f)
                        path.f()
                        path.m(9.0f, 16.0f)
                        path.o(11.0f)
                        path.g(9.0f, 10.448f, 9.448f, 10.0f, 10.0f, 10.0f)
                        path.g(10.552f, 10.0f, 11.0f, 10.448f, 11.0f, 11.0f)
                        path.o(16.0f)
                        path.g(11.0f, 16.552f, 10.552f, 17.0f, 10.0f, 17.0f)
                        path.g(9.448f, 17.0f, 9.0f, 16.552f, 9.0f, 16.0f)
                        path.f()
                        path.m(13.0f, 16.0f)
                        path.o(11.0f)
                        path.g(13.0f, 10.448f, 13.448f, 10.0f, 14.0f, 10.0f)
                        path.g(14.552f, 10.0f, 15.0f, 10.448f, 15.0f, 11.0f)
                        path.o(16.0f)
                        path.g(15.0f, 16.552f, 14.552f, 17.0f, 14.0f, 17.0f)
                        path.g(13.448f, 17.0f, 13.0f, 16.552f, 13.0f, 16.0f)
                        path.f()
                        path.m(15.0f, 5.0f)
                        path.g(15.0f, 4.448f, 14.552f, 4.0f, 14.0f, 4.0f)
                        path.i(10.0f)
                        path.g(9.448f, 4.0f, 9.0f, 4.448f, 9.0f, 5.0f)
                        path.o(6.0f)
                        path.i(15.0f)
                        path.o(5.0f)
                        path.f()
                        path.m(17.0f, 6.0f)
                        path.i(19.0f)
                        path.g(19.552f, 6.0f, 20.0f, 6.448f, 20.0f, 7.0f)
                        path.g(20.0f, 7.552f, 19.552f, 8.0f, 19.0f, 8.0f)
                        path.o(18.0f)
                        path.g(19.0f, 19.657f, 17.657f, 21.0f, 16.0f, 21.0f)
                        path.i(8.0f)
                        path.g(6.343f, 21.0f, 5.0f, 19.657f, 5.0f, 18.0f)
                        path.o(8.0f)
                        path.g(4.448f, 8.0f, 4.0f, 7.552f, 4.0f, 7.0f)
                        path.g(4.0f, 6.448f, 4.448f, 6.0f, 5.0f, 6.0f)
                        path.i(7.0f)
                        path.o(5.0f)
                        path.g(7.0f, 3.343f, 8.343f, 2.0f, 10.0f, 2.0f)
                        path.i(14.0f)
                        path.g(15.657f, 2.0f, 17.0f, 3.343f, 17.0f, 5.0f)
                        path.o(6.0f)
                        path.f()
                        // Here the builder gets 0.0, 0 and 4.0, where the unarchive icon used 1.0,
                        // 2 and 1.0.
                        u3.e_2.a(builder, path.a, fill, 0.0f, 0, 4.0f)
                        deleteIcon = builder.b()
                        DeleteIcon.cache = deleteIcon
                    }
                    e1.p_2.d(deleteIcon, "Delete", null, composer, 124)
                    // Only q(true) follows the delete box, since no b0 call comes before it in
                    // this branch.
                    composer.q(true)
                } else {
                    composer.V()
                }
                // Every path through kind 0, whether it draws or not, returns cy.c0_2.a.
                return cy.c0_2.a
            }
            1 -> {
                // Kind 1 reads its pages from ComponentList.items, while the else branch reads the
                // same kind of entity from the List held in cy.l_2.Y.
                val list = content as ComponentList
                val topInset = callbacks as t2.w0_2
                val page = p1 as Int
                val composer = p2 as t2.q_2
                // An element that isn't a ComponentEntity fails this cast with ClassCastException.
                val entity = list.items[page] as ComponentEntity
                val fillWidth = k1.y1_2.c(modifier, 1.0f)
                // The top inset's X value is added to spacing, so an inset of 24 gives 44; this is
                // the only non-zero value among the four passed to k1.d_2.z.
                val topOffset = (topInset.value as f5.f_2).X
                val spacing = 20f
                val padded = k1.d_2.z(fillWidth, 0.0f, topOffset + spacing, 0.0f, 0.0f, 13)
                // The column policy is built from k1.j.e and h3.d_2.A0 and applied to the node
                // emitted below, so the image and title that follow are its children in that
                // order.
                val columnPolicy = k1.w_2.a(k1.j.e, h3.d_2.A0, composer, 6)
                val compositeKeyHash = composer.T.hashCode()
                val localMap = composer.l()
                val materialized = h3.a_2.c(padded, composer)
                val constructor = h4.g_2.b
                // emit the column layout node
                composer.f0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.p0()
                }
                t2.h_2.I(columnPolicy, h4.g_2.f, composer)
                t2.h_2.I(localMap, h4.g_2.e, composer)
                t2.h_2.z(composer, compositeKeyHash, h4.g_2.g)
                t2.h_2.E(composer, h4.g_2.h)
                t2.h_2.I(materialized, h4.g_2.d, composer)
                val imageUrl = entity.url
                // The image chain starts from the same call that gives fillWidth 1.0, here with
                // 0.5833333, is centered with h3.d_2.B0, and then gets Dimens.horizontalPadding
                // through k1.d_2.x.
                val imageSize = k1.y1_2.p(k1.y1_2.c(modifier, 0.5833333f), 3)
                val centerHorizontally = h3.d_2.B0
                val centered = imageSize.d(k1.j0_2(centerHorizontally))
                val horizontalPadding = Dimens.horizontalPadding
                val imageModifier = k1.d_2.x(centered, horizontalPadding, 0.0f, 2)
                val corner = 16f
                // Three of the corner values are 16, and the fourth is spacing (20), so one corner
                // of the clip differs from the others; contentScale f4.n_2.c is passed to
                // NetworkImage.show unchanged.
                NetworkImage.show(imageUrl, l3.h_2.b(imageModifier, s1.e_2.b(corner, corner, corner, spacing)), contentScale, composer)
                val title = entity.title
                // The style is built by AppTextStyles.pageTitle from the value composer.j returns
                // for l2.i9_2.a.
                val textStyle = AppTextStyles.pageTitle(composer.j(l2.i9_2.a) as l2.h9_2, composer)
                // In kind 1, the title gets a top gap of corner (16) and then the horizontal
                // padding, and it is centered the same way as the image.
                l2.r8_2.d(title, k1.d_2.x(k1.d_2.z(modifier, 0.0f, corner, 0.0f, 0.0f, 13), horizontalPadding, 0.0f, 2).d(k1.j0_2(centerHorizontally)), 0L, 0L,
                        null, 0L, d5.k(3), 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 130044)
                // q(true) follows the title, the column's last child.
                composer.q(true)
                return cy.c0_2.a
            }
            else -> {
                val holder = content as cy.l_2
                val topInset = callbacks as t2.w0_2
                val page = p1 as Int
                val composer = p2 as t2.q_2
                // List.get throws IndexOutOfBoundsException when page falls outside holder.Y, and
                // a non-ComponentEntity element fails the cast.
                val entity = (holder.Y as List<*>)[page] as ComponentEntity
                val fillWidth = k1.y1_2.c(modifier, 1.0f)
                val topOffset = (topInset.value as f5.f_2).X
                val spacing = 20f
                val padded = k1.d_2.z(fillWidth, 0.0f, topOffset + spacing, 0.0f, 0.0f, 13)
                val columnPolicy = k1.w_2.a(k1.j.e, h3.d_2.A0, composer, 6)
                val compositeKeyHash = composer.T.hashCode()
                val localMap = composer.l()
                val materialized = h3.a_2.c(padded, composer)
                val constructor = h4.g_2.b
                composer.f0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.p0()
                }
                t2.h_2.I(columnPolicy, h4.g_2.f, composer)
                t2.h_2.I(localMap, h4.g_2.e, composer)
                t2.h_2.z(composer, compositeKeyHash, h4.g_2.g)
                t2.h_2.E(composer, h4.g_2.h)
                t2.h_2.I(materialized, h4.g_2.d, composer)
                val imageUrl = entity.url
                val imageSize = k1.y1_2.p(k1.y1_2.c(modifier, 0.5833333f), 3)
                val centerHorizontally = h3.d_2.B0
                val centered = imageSize.d(k1.j0_2(centerHorizontally))
                val horizontalPadding = Dimens.horizontalPadding
                val imageModifier = k1.d_2.x(centered, horizontalPadding, 0.0f, 2)
                val corner = 16f
                NetworkImage.show(imageUrl, l3.h_2.b(imageModifier, s1.e_2.b(corner, corner, corner, spacing)), contentScale, composer)
                val title = entity.title
                val textStyle = AppTextStyles.pageTitle(composer.j(l2.i9_2.a) as l2.h9_2, composer)
                // Unlike kind 1, the horizontal padding comes first, and the top gap equals
                // Dimens.horizontalPadding instead of 16, so the two page kinds space their titles
                // differently whenever that dimension is not 16.
                l2.r8_2.d(title, k1.d_2.z(k1.d_2.x(modifier, horizontalPadding, 0.0f, 2), 0.0f, horizontalPadding, 0.0f, 0.0f, 13).d(k1.j0_2(centerHorizontally)), 0L, 0L,
                        null, 0L, d5.k(3), 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 130044)
                composer.q(true)
                // Both page kinds return cy.c0_2.a once the title is emitted and q(true) has been
                // called.
                return cy.c0_2.a
            }
        }
    }
}
