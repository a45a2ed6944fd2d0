package app.chat.support

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import java.text.DateFormat
import java.util.Date

/** A message's time (short form), or nothing without a date. */
@Composable
fun Timestamp(date: Date?) {
    if (date == null) return
    Text(
        text = DateFormat.getTimeInstance(DateFormat.SHORT).format(date),
        style = ChatTheme.typography.body,
        color = ChatTheme.colors.textLowEmphasis,
    )
}
