/*
 * Holds seven rendering bodies behind one four-argument function type, chosen by the selector
 * fixed at construction. Except for body 1, each body reads its data from p2 and a q_2 composer
 * from p3, and the three label bodies also read an Int from p4. Body 1 instead casts all four
 * arguments into a t_2 and returns it. Body 0, used by topBarContent, draws an uppercased title or
 * else a logo. Bodies 2 and 3 draw locale-screen headings, body 4 wraps pinned-message content in
 * ScreenScaffold, and the rest pass text to LabelText with differing styles.
 */
package app.topbar

import android.content.Context
import app.components.LabelText
import app.components.LocaleSubtitle
import app.components.LocaleTitle
import app.lambda.ChooseLocaleScreenTrad
import app.pinned.PinnedMessageContent
import app.screen.ScreenScaffold
import app.services.PinnedMessageService
import app.theme.baseTextStyle
import app.theme.horizontalPadding
import app.theme.screenColors
import be.facq.pro.R
import e2.t_2
import e2.v_2
import io.uad.template.presentation.screens.main.PinnedMessageScreenArgs
import java.util.Locale
import s4.n0_2
import t2.q_2

/** Four-argument lambda bodies, picked by [selector]. */
class ComposeLambda(private val selector: Int) : (Any?, Any?, Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        when (selector) {
            0 -> {
                // A null title is the only case that falls back to the logo below; any non-null
                // string is drawn as text.
                val title = p2 as String?
                val composer = p3 as q_2
                val shown: Unit?
                if (title == null) {
                    composer.b0(-1720916211)
                    composer.q(false)
                    shown = null
                } else {
                    composer.b0(-1720916210)
                    // Locale.ROOT keeps the uppercasing the same on every device locale, so
                    // "title" always becomes "TITLE".
                    val titleUppercase = title.uppercase(Locale.ROOT)
                    val modifier = k1.d_2.z(h3.n_2.X, 0f, 4f, 0f, 0f, 13)
                    val style = n0_2.a(
                        baseTextStyle(composer.j(l2.i9_2.a) as l2.h9_2),
                        (composer.j(l2.n0_2.a) as l2.m0).o,
                        0L, null, null, 0L, 0, 0L, null, null, 16777214,
                    )
                    l2.r8_2.d(titleUppercase, modifier, 0L, 0L, null, 0L, d5.k(3), 0L, 0, false, 1, 1, null, style,
                        composer, 48, 221184, 80892)
                    composer.q(false)
                    shown = Unit
                }
                // Without a title the logo is shown instead
                if (shown == null) {
                    composer.b0(-1995162128)
                    e1.p_2.c(ff.sb_2.a(R.drawable.logo_topbar, 0, composer), null, null, null, null, 0f, null,
                        composer, 56, 124)
                    composer.q(false)
                } else {
                    composer.b0(-1995176078)
                    composer.q(false)
                }
            }

            // This is the only body that returns something other than Unit.
            1 -> return t_2(p1 as gy.h_2, p2 as Context, p3 as v_2, p4 as z4.b_2)

            2 -> {
                val locale = p2 as ChooseLocaleScreenTrad
                val composer = p3 as q_2
                val title = locale.title
                val padding = horizontalPadding
                LocaleTitle(48, 4, k1.d_2.x(h3.n_2.X, padding, 0f, 2), title, null, composer)
            }

            3 -> {
                val locale = p2 as ChooseLocaleScreenTrad
                val composer = p3 as q_2
                // The subtitle is uppercased with Locale.ROOT like the title in body 0, and gets
                // the same horizontal padding as body 2 plus a second modifier call carrying 48f.
                val subtitleUppercase = locale.chooseSubtitle.uppercase(Locale.ROOT)
                val padding = horizontalPadding
                LocaleSubtitle(48, k1.d_2.z(k1.d_2.x(h3.n_2.X, padding, 0f, 2), 0f, 48f, 0f, 0f, 13),
                    subtitleUppercase, composer)
            }

            4 -> {
                val args = p2 as PinnedMessageScreenArgs
                val composer = p3 as q_2
                n30.b_2.b(composer).c.d.a(PinnedMessageService::class, null) as PinnedMessageService
                composer.j(i4.o0_2.b) as Context
                // The content slot is built from the cast args, and screenColors supplies the
                // scaffold colors.
                ScreenScaffold(screenColors(composer), null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, false, null, false, null, null, null, null, null, null,
                        null, null, null, null, null, b3.l_2.d(-1741118594, PinnedMessageContent(0, args), composer), composer, 0, 0,
                        2147483646, 4194303)
            }

            5 -> {
                val text = p2 as String
                val composer = p3 as q_2
                val changed = p4 as Int
                // p4 is shifted right by three and masked with 0xe before LabelText gets it; for
                // p4 = 54 that gives 54 shr 3 = 6, and 6 and 14 = 6.
                LabelText(0, 0, (changed shr 3) and 0xe, 30, null, text, null, composer)
            }

            6 -> {
                val text = p2 as String
                val composer = p3 as q_2
                val changed = p4 as Int
                // Differs from body 5 by passing 26 instead of 30 and an explicit style: the base
                // text style recoloured with field d of the looked-up value.
                LabelText(0, 0, (changed shr 3) and 0xe, 26, null, text,
                    n0_2.a(baseTextStyle(composer.j(l2.i9_2.a) as l2.h9_2), (composer.j(l2.n0_2.a) as l2.m0).d, 0L, null,
                        null, 0L, 0, 0L, null, null, 16777214), composer)
            }

            else -> {
                val text = p2 as String
                val composer = p3 as q_2
                val changed = p4 as Int
                val base = baseTextStyle(composer.j(l2.i9_2.a) as l2.h9_2)
                // Here the color lookup sits between b0 with its own key and q(false), and the
                // style copy uses mask 16773118 rather than 16777214 as in body 6.
                composer.b0(1711307381)
                val color = (composer.j(l2.n0_2.a) as l2.m0).a
                composer.q(false)
                LabelText(0, 0, (changed shr 3) and 0xe, 26, null, text,
                    n0_2.a(base, color, 0L, null, null, 0L, 0, 0L, null, null, 16773118), composer)
            }
        }
        // Every body except 1 falls through to this return.
        return Unit
    }
}
