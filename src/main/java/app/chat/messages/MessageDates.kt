package app.chat.messages

import io.getstream.chat.android.models.Message
import java.util.Date

/** Whether the message was created (on the server, else locally) after date. */
fun Message.isNewerThan(date: Date): Boolean = (createdAt ?: createdLocallyAt)?.after(date) ?: false
