/*
 * Holds small top-level lambdas used as callbacks and builder blocks: attachment-list predicates,
 * constant and no-op handlers, URL builders for intro.aspx, a Spanned-to-StyledText converter,
 * resource checks, and date-time and offset format fragments. The format fragments read each
 * other's properties only when they run. That is why isoDateTimeFormat can use separators declared
 * below it, and why offsetOrZ can nest down to offsetMinutesOptionalSeconds.
 */
package app.chat

import android.content.res.Resources
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import app.attachments2.AttachmentUtils
import app.chat4.alternativeParsing
import app.chat4.char
import app.chat4.optional
import com.google.android.gms.internal.measurement.b4_2
import com.google.android.gms.internal.measurement.y3_2
import fonts.FontStyleSpec
import fonts.FontWeightSpec
import formatfields.BasicStructure
import formats.DateBuilder
import formats.DateFormat
import formats.DateFormats
import formats.DateTimeBuilder
import formats.FractionOfSecondField
import formats.OffsetBuilder
import formats.OffsetStep
import formats.Padding
import formats.SecondField
import formats.TimeBuilder
import formats.TimeComponentsBuilder
import formats.TimeFormats
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Command
import results.ResultError
import semantics.SemanticsReceiver
import text.StyleRange
import text.StyledText
import text.TextSpanStyle
import theme.AppFonts
import urls.UrlBuilder
import wrappers.Wrappable
import wrappers.Wrapper

internal val wrapElement: (Wrappable) -> Wrapper = {
    Wrapper(it)
}

/**
 * Built on all, so an empty list yields true, while the any-based checks below yield false for an
 * empty list.
 */
internal val allAttachmentsAccepted: (List<Attachment>) -> Boolean = { attachments ->
    attachments.all { b4_2.d(it) }
}

internal val anyAttachmentPendingUpload: (List<Attachment>) -> Boolean = { attachments ->
    attachments.any { AttachmentUtils.isPendingUpload(it) }
}

internal val anyAttachmentMatches: (List<Attachment>) -> Boolean = { attachments ->
    attachments.any { b4_2.e(it) }
}

/**
 * A link attachment counts only when b4_2.e fails for it, so no single attachment can satisfy both
 * this and anyAttachmentMatches.
 */
internal val hasLinkPreview: (List<Attachment>) -> Boolean = { links ->
    links.any { AttachmentUtils.hasLink(it) && !b4_2.e(it) }
}

internal val allAttachmentsGroupable: (List<Attachment>) -> Boolean = { attachments ->
    attachments.all { b4_2.f(it) || b4_2.h(it) }
}

/**
 * Only the first attachment is tested: an empty list gives false, and a type of exactly "file" is
 * enough on its own.
 */
internal val isFirstAttachmentSupported: (List<Attachment>) -> Boolean = {
    val attachment = it.firstOrNull()
    attachment != null && (attachment.type == "file" ||
        b4_2.d(attachment) || b4_2.f(attachment) || b4_2.h(attachment) || b4_2.e(attachment) ||
        AttachmentUtils.hasLink(attachment))
}

internal val acceptAllAttachments: (List<Attachment>) -> Boolean = {
    true
}

internal val anyAttachmentFileOrAudio: (List<Attachment>) -> Boolean = { attachments ->
    attachments.any { AttachmentUtils.isFileOrAudio(it) }
}

internal val emptySemantics: SemanticsReceiver.() -> Unit = {
}

internal val ignoreCommand: (Command) -> Unit = {
}

internal val rejectError: (ResultError) -> Boolean = {
    false
}

/**
 * y3_2.e runs with intro.aspx before redirectUrl is appended; molliePaymentIntroUrl follows the
 * same order with another redirect, and introUrl adds none.
 */
internal val roadmapTrucksIntroUrl: UrlBuilder.() -> Unit = {
    y3_2.e(this, "intro.aspx")
    parameters.append("redirectUrl", "business_roadmap_trucks")
}

internal val introUrl: UrlBuilder.() -> Unit = {
    y3_2.e(this, "intro.aspx")
}

internal val molliePaymentIntroUrl: UrlBuilder.() -> Unit = {
    y3_2.e(this, "intro.aspx")
    parameters.append("redirectUrl", "addin_mollie_payment")
}

/**
 * Copies the plain text and turns each ForegroundColorSpan into a StyleRange over the same start
 * and end. Spans of every other type are fetched but dropped, and an empty Spanned gives empty
 * text and no ranges.
 */
internal val spannedToStyledText: (Spanned) -> StyledText = { spanned ->
    val spans = spanned.getSpans(0, spanned.length, Any::class.java)
    val builder = StringBuilder(16)
    val styles = ArrayList<StyleRange>()

    builder.append(spanned.toString())

    // Coloured spans are rendered with the app font and a different weight.
    for (span in spans) {
        val spanStart = spanned.getSpanStart(span)
        val spanEnd = spanned.getSpanEnd(span)

        if (span is ForegroundColorSpan) {
            // Only the span's range carries over; its colour is not passed into the new style.
            val style = TextSpanStyle(
                fontWeight = FontWeightSpec.Emphasized,
                fontStyle = FontStyleSpec(0),
                fontFamily = AppFonts.family,
            )
            styles += StyleRange(style, spanStart, spanEnd)
        }
    }

    val text = builder.toString()
    StyledText(text, List(styles.size) { styles[it].toRange(builder.length) })
}

internal val alwaysTrueForResources: (Resources) -> Boolean = { _ ->
    true
}

// Night mode is active when the UI_MODE_NIGHT bits equal UI_MODE_NIGHT_YES.
internal val isNightMode: (Resources) -> Boolean = { resources ->
    (resources.configuration.uiMode and 0x30) == 32
}

internal val alwaysFalseForResources: (Resources) -> Boolean = { _ ->
    false
}

/**
 * The date part is added only when DateFormats.isoDate.value is a DateFormat, but the time part is
 * always added, and each cast throws if the receiver is not that builder. lowercaseTSeparator goes
 * in the alternatives array and uppercaseTSeparator in the last argument.
 */
internal val isoDateTimeFormat: DateTimeBuilder.() -> Unit = {
    val dateFormat = DateFormats.isoDate.value
    if (dateFormat is DateFormat) {
        (this as DateBuilder).addDateStructure(dateFormat.structure)
    }
    alternativeParsing(arrayOf(lowercaseTSeparator), uppercaseTSeparator)
    val timeFormat = TimeFormats.isoTime.value
    (this as TimeBuilder).addTimeStructure(timeFormat.structure)
}

internal val lowercaseTSeparator: DateTimeBuilder.() -> Unit = {
    char('t')
}

internal val uppercaseTSeparator: DateTimeBuilder.() -> Unit = {
    char('T')
}

internal val noTimeParsing: TimeComponentsBuilder.() -> Unit = {
}

/**
 * Emits a colon and zero-padded seconds, then hands fractionOfSecond to optional.
 */
internal val secondsWithFraction: TimeComponentsBuilder.() -> Unit = {
    char(':')
    (this as TimeBuilder).addTimeStructure(BasicStructure(SecondField(Padding.ZERO)))
    optional("", fractionOfSecond)
}

internal val fractionOfSecond: TimeComponentsBuilder.() -> Unit = {
    char('.')
    (this as TimeBuilder).addTimeStructure(BasicStructure(FractionOfSecondField()))
}

/**
 * Hours and minutes are joined by a colon and followed by OffsetStep(0) inside optional. By
 * contrast, offsetHoursOptionalMinutes nests minutes and OffsetStep(1) in optional blocks.
 */
internal val offsetHoursMinutes: OffsetBuilder.() -> Unit = {
    OffsetBuilder.offsetHours(this)
    char(':')
    OffsetBuilder.offsetMinutesOfHour(this)
    optional("", OffsetStep(0))
}

internal val lowercaseZ: OffsetBuilder.() -> Unit = {
    chars("z")
}

internal val offsetOrZ: OffsetBuilder.() -> Unit = {
    optional("Z", offsetHoursOptionalMinutes)
}

internal val offsetHoursOptionalMinutes: OffsetBuilder.() -> Unit = {
    OffsetBuilder.offsetHours(this)
    optional("", offsetMinutesOptionalSeconds)
}

internal val offsetMinutesOptionalSeconds: OffsetBuilder.() -> Unit = {
    OffsetBuilder.offsetMinutesOfHour(this)
    optional("", OffsetStep(1))
}
