/*
 * Supplies the chat theme wrapper for a channel screen, a reporter for composer validation errors,
 * and a helper that styles and annotates links in an AnnotatedString. ChannelChatTheme derives
 * Stream colours and a composer input field theme from the Material colour scheme and app colours,
 * and installs a ChannelComponentFactory built from its callbacks. ShowValidationErrors reports
 * only the first error, as a snackbar or a Toast. linkifyText marks each regex match with a span
 * style and a string annotation whose tag is the given scheme.
 */
package app.channels

import android.text.util.Linkify
import android.widget.Toast
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.composerTextStyle
import app.theme.inputTextColor
import app.theme.isAppInDarkTheme
import be.facq.pro.R
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.compose.ui.theme.ComposerInputFieldTheme
import io.getstream.chat.android.compose.ui.theme.MessageComposerTheme
import io.getstream.chat.android.compose.ui.theme.StreamColors
import io.getstream.chat.android.compose.ui.theme.StreamShapes
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.ui.common.utils.MediaStringUtil
import java.util.regex.Pattern

/**
 * Default URI schemes for web links and e-mail links.
 */

val HttpSchemes = listOf("http://", "https://")
val MailtoSchemes = listOf("mailto:")

/**
 * Wraps [content] in the chat theme with the app's colors and composer input style.
 */
@Composable
fun ChannelChatTheme(
    onChannelAction: ((Channel) -> Unit)?,
    onEditChannel: (Channel, String) -> Unit,
    channel: Channel? = null,
    content: @Composable () -> Unit,
) {
    val isDarkTheme = isAppInDarkTheme()
    val imageLoaderFactory = pp.c_2(oo.a_2(47))
    // Colours start from Stream's light or dark defaults; only the app background and the own and
    // other message backgrounds are replaced.
    val colors = (if (isAppInDarkTheme()) StreamColors.defaultDarkColors() else StreamColors.defaultColors()).copy(
        appBackground = MaterialTheme.colorScheme.surface,
        ownMessagesBackground = if (isAppInDarkTheme()) AppColors.OwnMessageDark else AppColors.OwnMessageLight,
        otherMessagesBackground = if (isAppInDarkTheme()) AppColors.NeutralDark else AppColors.NeutralLight,
    )
    // The composer gets separate defaults, with only the app background overridden and not the
    // bubble colours.
    val composerTheme = MessageComposerTheme.defaultTheme(
        colors = (if (isAppInDarkTheme()) StreamColors.defaultDarkColors() else StreamColors.defaultColors())
            .copy(appBackground = MaterialTheme.colorScheme.surface),
    )
    val shapes = StreamShapes.defaultShapes()
    // This theme is built only to borrow its default cursor brush colour below.
    val inputFieldTheme = ComposerInputFieldTheme.defaultTheme(
        shapes = shapes.copy(inputField = RoundedCornerShape(40.dp), header = RectangleShape),
    )
    // Positional arguments: a 40dp pill shape, the surface background, the composer text style
    // recoloured with the input text colour, and the default cursor colour.
    val composerInputField = ComposerInputFieldTheme(
        RoundedCornerShape(40.dp),
        MaterialTheme.colorScheme.surface,
        composerTextStyle(MaterialTheme.typography).copy(color = MaterialTheme.colorScheme.inputTextColor),
        inputFieldTheme.cursorBrushColor,
        pp.t_2.a,
    )

    ChatTheme(
        isInDarkMode = isDarkTheme,
        colors = colors,
        componentFactory = ChannelComponentFactory(onEditChannel, onChannelAction, channel),
        imageLoaderFactory = imageLoaderFactory,
        messageComposerTheme = composerTheme.copy(inputField = composerInputField),
    ) {
        content()
    }
}

@Composable
fun ShowValidationErrors(
    validationErrors: List<InputValidationError>,
    snackbarHostState: SnackbarHostState,
) {
    // Only the first error is shown; later ones wait until the list changes.
    if(validationErrors.isNotEmpty()) {
        val error = validationErrors.first()
        val message = when(error) {
            is InputValidationError.MaxMessageLengthExceeded -> {
                stringResource(
                    id = R.string.stream_compose_message_composer_error_message_length,
                    error.maxMessageLength,
                )
            }
            is InputValidationError.MaxAttachmentCountExceeded -> {
                stringResource(
                    id = R.string.stream_compose_message_composer_error_attachment_count,
                    error.maxAttachmentCount,
                )
            }
            is InputValidationError.MaxAttachmentSizeExceeded -> {
                stringResource(
                    id = R.string.stream_compose_message_composer_error_file_size,
                    MediaStringUtil.convertFileSizeByteCount(error.maxAttachmentSize),
                )
            }
            is InputValidationError.LinksNotAllowed -> {
                stringResource(
                    id = R.string.stream_compose_message_composer_error_sending_links_not_allowed,
                )
            }
        }
        val context = LocalContext.current
        // Keyed on the list size, so the message reappears only when the error count changes;
        // going from one to two errors reruns it, but swapping one error for another does not.
        LaunchedEffect(validationErrors.size) {
            // Links-not-allowed goes to the snackbar host; every other error is a short Toast.
            // showSnackbar suspends until dismissal, and a restart of the effect cancels it.
            if (error is InputValidationError.LinksNotAllowed) {
                snackbarHostState.showSnackbar(message)
            } else {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}

fun linkifyText(
    builder: AnnotatedString.Builder,
    text: CharSequence,
    scheme: String,
    pattern: Pattern,
    matchFilter: Linkify.MatchFilter?,
    schemes: List<String>,
    textLinkStyle: TextStyle,
) {
    val links = pattern.matcher(text)

    while (links.find()) {
        val start = links.start()
        val end = links.end()

        // If a match filter is available, check whether the link should be linkified
        if (matchFilter != null && !matchFilter.acceptMatch(text, start, end)) {
            // A rejected match gets neither the style nor the annotation.
            continue
        }

        builder.addStyle(
            style = textLinkStyle.toSpanStyle(),
            start = start,
            end = end
        )

        // The link in URI scheme not indicated, adding the base scheme in the first position
        val url = links.group(0)!!.let { url ->

            // Lowercase the schema
            schemes.fold(url) { schemelessUrl, scheme ->
                schemelessUrl.replace(scheme, scheme.lowercase(), ignoreCase = true)
            }.let { processedUrl ->

                // If the link doesn't have a schema, add one
                if (schemes.none(processedUrl::startsWith)) {
                    schemes[0].lowercase() + processedUrl
                } else {
                    processedUrl
                }
            }
        }

        // The annotation spans the same range as the style; readers look it up by the scheme tag
        // to get the resolved URL.
        builder.addStringAnnotation(
            tag = scheme,
            annotation = url,
            start = start,
            end = end,
        )
    }
}
