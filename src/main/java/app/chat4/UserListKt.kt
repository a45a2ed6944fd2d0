/*
 * Compose and Result helpers: a row of overlapping user avatars, a per-channel lookup that creates
 * a ChannelState on first request and reuses it afterwards, and thin wrappers that build a failed
 * Result or rethrow a failed one.
 */
package app.chat4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import channels.ChannelState
import io.getstream.chat.android.models.User
import theme.LocalAvatarRenderer
import theme.LocalShapes
import theme.LocalTextStyles
import users.initials

@Composable
fun UserAvatarRow(
    users: ArrayList<User>,
    modifier: Modifier,
    maxToShow: Int = 3,
    avatarSize: Dp = 20.dp,
    avatarOverlap: Int = 7,
    avatarShape: Shape = LocalShapes.current.avatar,
    labelStyle: TextStyle = LocalTextStyles.current.avatarInitials,
    avatarOffset: DpOffset = DpOffset(0.dp, 0.dp),
) {
    // With no users nothing is emitted, not even an empty Row.
    if (users.isEmpty()) return
    // Negative spacing pulls each avatar left by avatarOverlap dp over its neighbour.
    Row(
        modifier = modifier.height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy((-avatarOverlap).dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Example: with 5 users and maxToShow 3, the shown avatars get z-indices 5, 4 and 3.
        users.take(maxToShow).forEachIndexed { index, user ->
            // Earlier avatars are drawn above the ones that overlap them.
            LocalAvatarRenderer.current.Avatar(
                avatarOffset,
                Modifier.size(avatarSize).zIndex((users.size - index).toFloat()),
                user.image,
                user.initials(),
                null,
                avatarShape,
                null,
                labelStyle,
            )
        }
    }
}

fun <T> toFailure(exception: Throwable): Result<T> {
    return Result.failure(exception)
}

fun channelStateFor(channelId: String): ChannelState {
    // The first call for a channelId stores a new ChannelState; later calls return that same
    // instance.
    return ChannelState.instances.getOrPut(channelId) { ChannelState() }
}

fun throwIfFailure(result: Result<*>) {
    // On failure the held exception is thrown; on success the value is ignored.
    result.getOrThrow()
}
