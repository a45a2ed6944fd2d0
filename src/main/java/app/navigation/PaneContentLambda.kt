/*
 * Holds two composable bodies chosen by variant, with three untyped slots whose meaning depends on
 * that variant. Variant 0 shows n0_2.a, with a b5.a_2 content lambda, only while the isVisible
 * state holds true; otherwise it renders nothing. Any other variant takes a UserEntity. When
 * h10.k.J on its cardNumber returns true, it builds a full-width column with an error title and a
 * no-card message. Otherwise it passes targetState() to b1.n_2.b with a px.c_2 content lambda.
 */
package app.navigation

import be.facq.pro.R
import app.chat4.h1_2
import app.chat4.l1_2
import app.chat4.tb_2
import io.uad.template.domain.entity.user.UserEntity
import k1.y1_2
import app.coroutines2.h9_2
import app.coroutines2.i9_2
import app.ui.n0_2
import app.ui.r1_2
import o10.b0_2
import t2.r2_2

@Suppress("UNCHECKED_CAST")
class PaneContentLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val variant: Int,
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(subject: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (variant) {
            0 -> {
                val isVisible = first as r2_2
                val navigator = second as p2.d_2
                val scope = third as b0_2
                val paneScope = subject as r1_2
                val composer = composerArg as t2.q_2
                val changed = changedArg as Int
                // isVisible is read on every pass, so a change in its value switches between the
                // two branches.
                if (isVisible.value as Boolean) {
                    composer.b0(-85589687)
                    // The last argument keeps bits 1 to 3 of changed and sets 0x30000. For
                    // example, changed 7 becomes 0x30006.
                    n0_2.a(
                        paneScope, null, null, null, null,
                        b3.l_2.d(-840713568, b5.a_2(7, navigator, scope), composer),
                        composer,
                        changed and 0xe or 0x30000,
                    )
                    composer.q(false)
                } else {
                    composer.b0(-84994828)
                    composer.q(false)
                }
                return Unit
            }
            else -> {
                // targetState is a function that is invoked on each pass of the non-error branch.
                // Its result becomes the first argument to b1.n_2.b.
                val targetState = first as () -> Any?
                val viewModel = second as ox.m_2
                val onAction = third as () -> Unit
                val entity = subject as UserEntity
                val composer = composerArg as t2.q_2
                // A true result from h10.k.J selects the error column; a false result selects the
                // b1.n_2.b content.
                val hasNoCard = h10.k.J(entity.cardNumber)
                val modifier = h3.n_2.X
                if (hasNoCard) {
                    composer.b0(1834580080)
                    val fillModifier = y1_2.b(modifier, 1.0f)
                    val columnPolicy = k1.w_2.a(k1.j.c, h3.d_2.A0, composer, 0)
                    val compoundKey = composer.T.hashCode()
                    val localMap = composer.l()
                    val nodeModifier = h3.a_2.c(fillModifier, composer)
                    val nodeFactory = h4.g_2.b
                    // Emits the layout node of the error column
                    composer.f0()
                    // Here composer.S is read as a property. When it is true, the node is created
                    // from nodeFactory through k; otherwise p0 is called.
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    // These five setter calls come after the node is created or reused and before
                    // the title and message are emitted; keep them in this order.
                    t2.h_2.I(columnPolicy, h4.g_2.f, composer)
                    t2.h_2.I(localMap, h4.g_2.e, composer)
                    t2.h_2.z(composer, compoundKey, h4.g_2.g)
                    t2.h_2.E(composer, h4.g_2.h)
                    t2.h_2.I(nodeModifier, h4.g_2.d, composer)
                    val title = tb_2.d(R.string.FacqPRO_NEW_FIDCARD_ERROR_TITLE, composer)
                    val titleModifier = y1_2.c(modifier, 1.0f)
                    val padding = zx.b_2.a
                    l1_2.a(48, 4, k1.d_2.x(titleModifier, padding, 0.0f, 2), title, null, composer)
                    val message = tb_2.d(R.string.FacqPRO_NEW_SERVICES_YOU_HAVE_NO_CARD, composer)
                    h1_2.a(
                        0, 0, 48, 24,
                        k1.d_2.x(k1.d_2.z(y1_2.c(modifier, 1.0f), 0.0f, padding, 0.0f, 0.0f, 13), padding, 0.0f, 2),
                        message,
                        zx.d_2.e(composer.j(i9_2.a) as h9_2, composer),
                        composer,
                    )
                    // q(true) and q(false) follow the f0 and b0(1834580080) calls above in reverse
                    // order, and both run before the branch ends.
                    composer.q(true)
                    composer.q(false)
                } else {
                    composer.b0(1835628779)
                    b1.n_2.b(
                        targetState(),
                        y1_2.b(modifier, 1.0f),
                        null, null, null, null,
                        b3.l_2.d(-1374098580, px.c_2(entity, viewModel, onAction, 2), composer),
                        composer,
                        1572912,
                        60,
                    )
                    composer.q(false)
                }
                return Unit
            }
        }
    }
}
