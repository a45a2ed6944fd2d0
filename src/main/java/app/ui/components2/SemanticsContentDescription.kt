package app.ui.components2

import p4.b0_2
import p4.w_2
import p4.y_2

internal class SemanticsContentDescription(
    private val kind: Int,
    private val contentDescription: String?,
    private val isVideo: Boolean,
) : (b0_2) -> Unit {
    override fun invoke(
        semantics: b0_2,
    ) {
        when (kind) {
            // Kind 0 sets property L only when the flag is on; other kinds tag the media content
            0 -> {
                if (isVideo) {
                    semantics.b(w_2.L, contentDescription)
                }
            }

            else -> {
                // Every non-zero kind tags the content as either video or image, whatever its
                // value.
                if (isVideo) {
                    y_2.h(
                        semantics,
                        "Stream_MediaContent_Video",
                    )
                } else {
                    y_2.h(
                        semantics,
                        "Stream_MediaContent_Image",
                    )
                }
                // A null description adds nothing beyond the media tag.
                contentDescription?.let { it ->
                    y_2.c(semantics, it)
                }
            }
        }
    }
}
