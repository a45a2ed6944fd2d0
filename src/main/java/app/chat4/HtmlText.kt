/*
 * Renders an HTML string as Compose text. It parses the HTML with Html.fromHtml, then copies each
 * Android span it recognises onto an AnnotatedString as a SpanStyle at the same start and end
 * offsets, and draws the result with Material Text. The text comes from spannedParser when one is
 * given, or from the Spanned's own characters otherwise. The span offsets are always taken from
 * the Spanned, so a parser must keep the text length unchanged for the styles to line up. Links
 * also get a "url_tag" string annotation that holds their URL. The file ends with three helpers
 * that throw on a bad index or range.
 */
package app.chat4

import android.graphics.Typeface
import android.text.Html
import android.text.Spanned
import android.text.style.BulletSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.TypefaceSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.widget.TextView
import java.io.File
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.Modifier

@Composable
fun HtmlText(
    html: String,
    modifier: Modifier,
    style: TextStyle,
    softWrap: Boolean = true,
    overflow: TextOverflow,
    maxLines: Int,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    fontSize: TextUnit = 14.sp,
    flags: Int = Html.FROM_HTML_MODE_COMPACT,
    urlSpanStyle: SpanStyle = SpanStyle(
        color = Color(TextView(LocalContext.current).linkTextColors.defaultColor),
        textDecoration = TextDecoration.Underline,
    ),
    spannedParser: ((Spanned) -> AnnotatedString)?,
) {
    val spannedString = Html.fromHtml(html, flags)
    // This collects spans of every type across the whole text. Each one is converted separately
    // below.
    val htmlTextSpan = spannedString.getSpans(0, spannedString.length, Any::class.java).toList()

    val annotatedString = buildAnnotatedString {
        spannedParser?.let {
            append(it(spannedString))
        }
            ?: run { append(spannedString.toString()) }
        // BulletSpan is dropped, so list items keep their text but lose the bullet. Any span type
        // not listed below falls to else and adds no style.
        htmlTextSpan.filter { it !is BulletSpan }.forEach { htmlTextSpan ->
            val spanStyle = when (htmlTextSpan) {
                is RelativeSizeSpan -> SpanStyle(fontSize = (fontSize.value * htmlTextSpan.sizeChange).sp)
                is StyleSpan -> when (htmlTextSpan.style) {
                    Typeface.BOLD -> SpanStyle(fontWeight = FontWeight.Bold)
                    Typeface.ITALIC -> SpanStyle(fontStyle = FontStyle.Italic)
                    Typeface.BOLD_ITALIC -> SpanStyle(
                        fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic
                    )
                    else -> null
                }
                is UnderlineSpan -> SpanStyle(textDecoration = TextDecoration.Underline)
                is ForegroundColorSpan -> SpanStyle(color = Color(htmlTextSpan.foregroundColor))
                // Looks up the regular font file of the family in the system font configuration.
                is TypefaceSpan -> File("/system/etc/fonts.xml").readText().let { fontConfig ->
                    if (fontConfig.contains("<family name=\"${htmlTextSpan.family}")) {
                        // The family match is a prefix match, so a family whose name starts with
                        // this one also matches. The file is read again for every TypefaceSpan. If
                        // no weight-400 normal entry follows, the name is empty and no style is
                        // added.
                        val fontName = fontConfig.substringAfter("<family name=\"${htmlTextSpan.family}")
                            .substringBefore("</family>")
                            .substringAfter("<font weight=\"400\" style=\"normal\">", "")
                            .substringBefore("</font>")
                        // The matched file name is loaded from the system fonts directory.
                        if (fontName.isEmpty()) null else SpanStyle(
                            fontFamily = FontFamily(
                                Typeface.createFromFile("/system/fonts/$fontName")
                            )
                        )
                    } else {
                        null
                    }
                }
                is StrikethroughSpan -> SpanStyle(textDecoration = TextDecoration.LineThrough)
                is SuperscriptSpan -> SpanStyle(baselineShift = BaselineShift.Superscript)
                is SubscriptSpan -> SpanStyle(baselineShift = BaselineShift.Subscript)
                is URLSpan -> {
                    // The URL is stored under the tag "url_tag" across the link's range, so
                    // callers can find it by querying annotations with that tag at a character
                    // offset. The link is then styled with urlSpanStyle, which by default uses the
                    // link colour of a TextView created from the current context and adds an
                    // underline.
                    val annotation = htmlTextSpan.url
                    addStringAnnotation(
                        tag = "url_tag",
                        annotation = annotation,
                        start = spannedString.getSpanStart(htmlTextSpan),
                        end = spannedString.getSpanEnd(htmlTextSpan),
                    )
                    urlSpanStyle
                }
                else -> null
            }
            // Styles are applied with the span's offsets in the Spanned. Overlapping spans, such
            // as bold inside a link, stack.
            spanStyle?.let {
                addStyle(
                    style = it,
                    start = spannedString.getSpanStart(htmlTextSpan),
                    end = spannedString.getSpanEnd(htmlTextSpan),
                )
            }
        }
    }
    Text(
        annotatedString,
        modifier = modifier,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = style,
    )
}

/**
 * Only 0 up to size-1 is accepted. For size 3, indexes 0, 1 and 2 pass and 3 throws.
 */
fun checkElementIndex(index: Int, size: Int) {
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException("index: $index, size: $size")
    }
}

/**
 * An index equal to size is also accepted, which allows a position at the end. For size 3, index 3
 * passes and 4 throws.
 */
fun checkPositionIndex(index: Int, size: Int) {
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException("index: $index, size: $size")
    }
}

/**
 * The bounds check runs before the order check. For size 3, the range (5, 2) passes the bounds
 * check and then throws IllegalArgumentException. The range (-1, -2) throws
 * IndexOutOfBoundsException first, even though it is also reversed.
 */
fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
    if (fromIndex < 0 || toIndex > size) {
        throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
    }
    if (fromIndex > toIndex) {
        throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
    }
}
