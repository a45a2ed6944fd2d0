package app.ui.components2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver as b0_2
import androidx.compose.ui.semantics.SemanticsProperties as w_2
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTag

internal class SemanticsContentDescription(
    private val kind: Int,
    private val contentDescription: String?,
    private val isVideo: Boolean,
) : (b0_2) -> Unit {
    override fun invoke(
        semantics: b0_2,
    ) {
        when (kind) {
            // Kind 0 sets Error only when the flag is on; other kinds tag the media content
            0 -> {
                if (isVideo) {
                    semantics.set(w_2.Error, contentDescription!!)
                }
            }

            else -> {
                // Every non-zero kind tags the content as either video or image, whatever its
                // value.
                if (isVideo) {
                    b0_2::testTag.set(
                        semantics,
                        "Stream_MediaContent_Video",
                    )
                } else {
                    b0_2::testTag.set(
                        semantics,
                        "Stream_MediaContent_Image",
                    )
                }
                // A null description adds nothing beyond the media tag.
                contentDescription?.let { it ->
                    semantics.contentDescription = it
                }
            }
        }
    }
}
