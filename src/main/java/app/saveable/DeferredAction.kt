/*
 * Packs up to six untyped values and a kind into a no-argument action that runs later. Kind 0
 * pushes the latest saver, registry, key, value and inputs into a c_2 holder. Kind 1 passes an
 * attachment download to a8.r_2.n. Other kinds launch an intent built from the attachment and
 * message, or fall back to a Toast. The secondary constructor reorders its typed arguments into
 * the slots that the last branch reads back.
 */
package app.saveable

import android.content.ActivityNotFoundException
import android.content.Context
import android.widget.Toast
import app.saveable.c_2
import app.saveable.g_2
import app.saveable.k
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Message
import t2.w0_2
import zn.v_2

class DeferredAction(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val sixth: Any?,
    @JvmField val kind: Int,
) : Function0<Any?> {

    /**
     * The launcher goes in first and the intent in fourth, matching the casts in the else branch,
     * and kind is fixed at 2.
     */
    constructor(
        intent: String?,
        launcher: Function1<Any?, Any?>,
        context: Context,
        attachment: Attachment,
        message: Message,
        errorMessage: String,
    ) : this(launcher, context, attachment, intent, message, errorMessage, 2)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Updates the saveable holder and re-registers it when the registry or the key changed
                val scope = first as c_2
                val saver = second as k<Any?, Any>
                val registry = third as g_2?
                val key = fourth as String
                val inputs = sixth as Array<Any?>
                var i = false
                // The registry is compared by identity and the key by equality, and either
                // mismatch sets i.
                if (scope.Y !== registry) { scope.Y = registry; i = true }
                if (scope.Z != key) { scope.Z = key; i = true }
                scope.X = saver
                scope.r0 = fifth
                scope.s0 = inputs
                val entry = scope.t0
                // The old entry t0 is released through K and cleared before scope.d() runs. When
                // neither registry nor key changed, the entry is kept and only the fields above
                // are refreshed.
                if (entry != null && i) { (entry as om.d_2).K(); scope.t0 = null; scope.d() }
                return Unit
            }
            1 -> {
                val context = first as Context
                val attachment = second as Attachment
                val downloadDispatchResolver = third as rd.b_2
                val streamFileResolver = fourth as w0_2<*>
                val attachmentUriGenerator = fifth as bs.g_2
                val downloadRequestHandler = sixth as bo.p_2
                // Only the generateDownloadUri and intercept functions are passed on, as method
                // references, not the resolver objects themselves.
                a8.r_2.n(context, attachment, downloadDispatchResolver, streamFileResolver, attachmentUriGenerator::generateDownloadUri, downloadRequestHandler::intercept)
                return Unit
            }
            else -> {
                val intent = fourth as String?
                val launcher = first as Function1<Any?, Any?>
                val context = second as Context
                val attachment = third as Attachment
                val message = fifth as Message
                val errorMessage = sixth as String?
                try {
                    // A null intent launches nothing and shows errorMessage as a long Toast, since
                    // duration 1 is Toast.LENGTH_LONG.
                    if (intent != null) launcher.invoke(v_2(context, intent, attachment, message))
                    else Toast.makeText(context, errorMessage, 1).show()
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                    Toast.makeText(context, errorMessage, 1).show()
                }
                return Unit
            }
        }
    }
}
