package models

import io.getstream.chat.android.models.Attachment

/** The media attachments (images and videos) shown together. */
class MediaAttachments(val attachments: List<Attachment>)
