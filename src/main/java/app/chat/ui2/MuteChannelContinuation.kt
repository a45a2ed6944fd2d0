/*
 * Extension functions that pass one value built from a color and a dark-mode flag to a gallery
 * activity, copy a text selection and optionally collapse it, and switch a channel's mute state.
 * On a failed mute call, the last function logs the error and then sends an event to i.
 */
package app.chat.ui2

import app.chat.k
import app.back.f0_2
import app.back.p_2
import io.getstream.chat.android.compose.ui.attachments.preview.MediaGalleryPreviewActivity

fun MediaGalleryPreviewActivity.applyBarStyle(color: Int, darkMode: Boolean) {
    // Both branches use color twice but differ in the other two arguments, and the same details
    // object is then passed twice.
    val details = if (darkMode) f0_2(color, color, 2, k(16)) else f0_2(color, color, 1, k(18))

    p_2.a(this, details, details)
}

// Hands the selected text to h and, if asked, collapses the selection to its end.
suspend fun e2.y0_2.copySelectedText(cancelSelection: Boolean) {

    var selectedText: s4.g_2? = null
    
    // When either check fails, selectedText stays null and nothing reaches h.
    if (!this.n().b.c() && this.f !is x4.r_2) {
        selectedText = ff.c1_2.d(this.n())
        if (cancelSelection) {
            val offset = this.n().b.e()
            // Using one offset for both ends gives an empty range, so offset 7 yields 7..7.
            val range = s4.e0_2.b(offset, offset)
            val selection = e2.y0_2.e(this.n().a, range)
            this.c.invoke(selection)
            this.q(t1.f0_2.None)
        }
    }

    if (selectedText != null) {
        this.h?.a(j1.b_2.a(selectedText))
    }
}

suspend fun or.d0_2.setChannelMuteState(isMuting: Boolean) {
    val client = this.e.c; val type = this.e.a; val id = this.e.b
    // Both calls take the same type and id, and await suspends until the chosen call returns.
    val result = if (isMuting) client.b.p(type, id).await() else client.b.C(type, id).await()

    when (result) {
        is ws.f_2 -> Unit
        is ws.e_2 -> {
            val error = result.a
            val logger = this.a()
            // The message string is built only when this ERROR-level check passes.
            if (logger.c.p(vs.e_2.ERROR, logger.a)) {
                logger.b.a(vs.e_2.ERROR, logger.a, "[setChannelMute] error: ${error.a()}", null)
            }
            // After a failure, i gets or.o0_2 when muting and or.f1_2 when unmuting.
            this.i.q(if (isMuting) or.o0_2 else or.f1_2)
        }
    }
}
