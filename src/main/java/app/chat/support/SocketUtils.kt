/*
 * A Compose option row with a divider above centred title text, and a suspend helper that opens
 * and configures a socket channel from a selector.
 */
package app.chat.support

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import options.ListOption
import theme.LocalColors
import theme.LocalTypography

@Composable
fun OptionRow(option: ListOption, modifier: Modifier) {
    HorizontalDivider(color = LocalColors.current.divider)
    Box(
        modifier,
        contentAlignment = Alignment.Center,
    ) {
        Text(
            stringResource(option.titleRes),
            color = LocalColors.current.textHighEmphasis,
            style = LocalTypography.current.bodyDefault,
        )
    }
}

internal suspend fun connectSocket(
    selector: cu.d_2,
    address: io.ktor.network.sockets.i_2,
    options: io.ktor.network.sockets.p_2,
): io.ktor.network.sockets.o_2 {
    val nativeChannel = selector.X.openSocketChannel()
    // If any step after opening throws, the channel is closed before the error is rethrown, so a
    // failed setup leaves no open channel.
    try {
        io.ktor.network.sockets.j.a(nativeChannel, options)
        // Non-blocking mode is set before the channel is wrapped.
        nativeChannel.configureBlocking(false)
        val socket = io.ktor.network.sockets.o_2(nativeChannel, selector, options)
        socket.A(address.a)
        return socket
    } catch (ex: Throwable) {
        nativeChannel.close()
        throw ex
    }
}
