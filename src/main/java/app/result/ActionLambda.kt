/*
 * Packs many small one-argument functions into one class, with the kind fixed at construction
 * choosing which body runs. Each body casts its argument to the type it expects, so a wrong
 * argument throws ClassCastException, and several bodies only check the type and return Unit. The
 * other bodies compute a length, a text or a URL, set pop-up-to options on navigation builders, or
 * start sharing, link viewing or a media preview. Kinds 4 and 5 build a second instance, with kind
 * 9 or kind 6, to set up the inner pop-up-to step.
 */
package app.result

import android.content.Intent
import android.net.Uri
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.chat.actions.LinkRequest
import app.chat.actions.MediaPreviewRequest
import app.chat.actions.ShareRequest
import app.chat.actions.ShareUtils
import app.chat.events.UiEvent
import app.chat.input.TextValue
import app.chat.list.ListEntry
import app.chat.ui2.MediaGalleryPreviewInput
import app.ui.ModifierWrapper
import io.getstream.chat.android.models.Attachment
import io.uad.template.data.model.strings.StringsVersionModel
import io.uad.template.domain.entity.strings.StringsVersionEntity
import io.uad.template.presentation.screens.locale.ChooseLocaleScreenArgs
import io.uad.template.presentation.screens.main.HomeTabArgs

class ActionLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg1: Any?): Any? {
        when (kind) {
            0 -> {
                arg1 as ResultEvent
                val u = Unit
                return u
            }

            1 -> {
                val pair = arg1 as Pair<*, *>
                // Kind 1 returns the length of the pair's first element, which must be a String;
                // for example, ("abc", x) gives 3.
                return (pair.first as String).length
            }

            2 -> {
                val stringsVersionModel = arg1 as StringsVersionModel
                return StringsVersionEntity(stringsVersionModel.version)
            }

            3 -> {
                arg1 as ModifierWrapper
                return Unit
            }

            4 -> {
                val builder = arg1 as NavOptionsBuilder
                // Pops the back stack up to the locale-choice destination. Kind 9 makes the pop
                // inclusive, so that destination is removed as well.
                builder.popUpTo(ChooseLocaleScreenArgs) { ActionLambda(9).invoke(this) }
                return Unit
            }

            5 -> {
                val builder = arg1 as NavOptionsBuilder
                // Works like kind 4 but pops up to the home tab, with kind 6 making the pop
                // inclusive.
                builder.popUpTo(HomeTabArgs) { ActionLambda(6).invoke(this) }
                return Unit
            }

            6 -> {
                val popUpTo = arg1 as PopUpToBuilder
                popUpTo.inclusive = true
                return Unit
            }

            7 -> {
                return Unit
            }

            8 -> {
                arg1 as String
                return Unit
            }

            9 -> {
                val popUpTo = arg1 as PopUpToBuilder
                popUpTo.inclusive = true
                return Unit
            }

            10 -> {
                val attachment = arg1 as Attachment
                // Returns the first non-null of title, name and fallback, or an empty string; for
                // example, a null title with the name "a.pdf" gives "a.pdf".
                return attachment.title ?: attachment.name ?: attachment.fallback ?: ""
            }

            11 -> {
                val request = arg1 as ShareRequest
                ShareUtils.share(request.context, request.content)
                return Unit
            }

            12 -> {
                val request = arg1 as LinkRequest
                // Opens the URL with a view intent started from the request's context.
                request.context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(request.url)))
                return Unit
            }

            13 -> {
                val request = arg1 as MediaPreviewRequest
                // Launches the preview at the chosen attachment index, passing the request's
                // download and resizing settings and false as the last argument.
                request.mediaGalleryPreviewLauncher.launch(
                    MediaGalleryPreviewInput(
                        request.message,
                        request.index,
                        request.isVideoAttachment,
                        request.downloadAttachmentUriGenerator,
                        request.downloadRequestInterceptor,
                        request.streamCdnImageResizing,
                        false
                    )
                )
                return Unit
            }

            14 -> {
                arg1 as Attachment
                return true
            }

            15 -> {
                val attachment = arg1 as Attachment
                val assetUrl: String? = attachment.assetUrl
                if (assetUrl == null) {
                    // Without an asset URL, the uploaded file is used as a file URI string, or the
                    // result is null when there is no upload.
                    return attachment.upload?.let { Uri.fromFile(it) }?.toString()
                }
                return assetUrl
            }

            16 -> {
                val sequence = arg1 as CharSequence
                return sequence.length
            }

            17 -> {
                val textValue = arg1 as TextValue
                return textValue.text.length
            }

            18 -> {
                val popUpTo = arg1 as PopUpToBuilder
                // Unlike kinds 6 and 9, this keeps the pop-up-to destination on the back stack.
                popUpTo.inclusive = false
                return Unit
            }

            19 -> {
                arg1 as String?
                return Unit
            }

            20 -> {
                arg1 as s4.k0_2
                return Unit
            }

            21 -> {
                arg1 as Int
                // Ignores the number and always returns the same fixed sentence.
                return "Lorem ipsum dolor sit amet"
            }

            22 -> {
                val measured = arg1 as f4.n1_2
                // Returns the negated sixth of W(); for example, if W() returns 60, the result is
                // -10.
                return -(measured.W() / 6)
            }

            23 -> {
                arg1 as UiEvent?
                val u = Unit
                return u
            }

            24 -> {
                val receiver = arg1 as p4.b0_2
                receiver.b(p4.x_2.a, true)
                return Unit
            }

            25 -> {
                arg1 as ListEntry
                return true
            }

            26 -> {
                arg1 as b1.w_2
                // Kinds 26 to 28 and any kind not listed return the same combination, built the
                // same way each time.
                return b1.n_2.c(b1.x0_2.c(null, 3), b1.x0_2.d(null, 3))
            }

            27 -> {
                arg1 as b1.w_2
                val transform = b1.n_2.c(
                    b1.x0_2.c(null, 3),
                    b1.x0_2.d(null, 3)
                )
                return transform
            }

            28 -> {
                arg1 as b1.w_2
                return b1.n_2.c(b1.x0_2.c(null, 3), b1.x0_2.d(null, 3))
            }

            else -> {
                arg1 as b1.w_2
                return b1.n_2.c(b1.x0_2.c(null, 3), b1.x0_2.d(null, 3))
            }
        }
    }
}
