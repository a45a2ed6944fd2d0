/*
 * Builds the displayed text for a field. The content first gets one base style, made from the text
 * color of the Palette parameter and the regular body font weight of the Typography parameter. Web
 * URLs and e-mail addresses are then marked with a link style whose color comes from the Colors
 * parameter. The result is returned together with x4.p_2.a.
 */
package app.channels

import android.text.util.Linkify
import s4.f0_2
import s4.n0_2
import theme.Colors
import theme.Palette
import theme.Typography
import x4.h0_2

/**
 * Visual transformation that applies the text style and marks web URLs and e-mail addresses as links.
 */
class AutolinkTransformer(
    private val localizationManager: Palette,
    private val colors: Typography,
    private val typography: Colors,
) : h0_2 {

    override fun a(text: s4.g_2): x4.e0_2 {
        val content = text.Y
        val textColor = localizationManager.textColor.resolve()
        val fontWeight = colors.body.regular.fontWeight
        val linkStyle = n0_2(typography.link, 0L, null, null, null, 0L, 0, 0L, 16773118)

        val builder = s4.d_2()
        builder.c(content)
        // The base style covers 0 until content.length, the whole text, and is added before either
        // LinkUtils.addLinks pass runs.
        builder.b(f0_2(textColor, 0L, null, fontWeight, null, null, null, 0L, null, null, null, 0L, null, null, 65526), 0, content.length)

        // Web URLs.
        LinkUtils.addLinks(builder, content, "URL",
            h6.c_2.a,
            Linkify.sUrlMatchFilter,
            LinkUtils.urlSchemes, linkStyle)

        // E-mail addresses.
        LinkUtils.addLinks(builder, content, "EMAIL",
            h6.c_2.b,
            null,
            LinkUtils.emailSchemes, linkStyle)

        val txt = builder.h()
        return x4.e0_2(txt, x4.p_2.a)
    }
}
