/*
 * Applies semantics to one node, choosing by kind between setting the Error property and tagging
 * media content as video or image.
 */
package app.ui.components2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTag

internal class SemanticsContentDescription(
    private val kind: Int,
    private val contentDescription: String?,
    private val isVideo: Boolean,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(
        semantics: SemanticsPropertyReceiver,
    ) {
        when (kind) {
            // Kind 0 sets Error only when the flag is on; other kinds tag the media content
            0 -> {
                if (isVideo) {
                    // With kind 0 and isVideo true, contentDescription must be non-null, because
                    // the !! throws NullPointerException otherwise.
                    semantics.set(SemanticsProperties.Error, contentDescription!!)
                }
            }

            else -> {
                if (isVideo) {
                    // The test tag depends only on isVideo, so every kind other than 0 behaves the
                    // same.
                    SemanticsPropertyReceiver::testTag.set(
                        semantics,
                        "Stream_MediaContent_Video",
                    )
                } else {
                    SemanticsPropertyReceiver::testTag.set(
                        semantics,
                        "Stream_MediaContent_Image",
                    )
                }
                // A null description leaves contentDescription unset, so only the test tag is
                // added.
                contentDescription?.let { it ->
                    semantics.contentDescription = it
                }
            }
        }
    }
}
