/*
 * Shows a video attachment player in Compose. playerContent keeps the current Player in state,
 * loads the url into it through a keyed effect, and draws the player view with optional
 * play-button and spinner overlays. buildPlayer and createPlayerView create an ExoPlayer with a
 * listener and a configured PlayerView inflated from a layout. The four theme getters read the
 * chat theme's composition locals.
 */
package app.chat4

import android.content.Context
import android.view.LayoutInflater
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import be.facq.pro.R
import app.chat.flow.StateUpdater
import app.components.ButtonLabel
import app.components.LoadingSpinner
import app.components.ParsableSupportAndroid
import app.components.PlaybackEffects
import app.icons.PlayIcon
import app.interop.PlayerViewHost
import io.getstream.chat.android.compose.ui.theme.StreamColors
import io.getstream.chat.android.compose.ui.theme.ChatThemeLocals
import io.getstream.chat.android.compose.ui.theme.StreamShapes
import io.getstream.chat.android.compose.ui.theme.StreamTypography
import io.getstream.chat.android.compose.ui.theme.StreamDimens
import chat.attachment.ComposeContextAware
import chat.attachment.PlayClick
import chat.attachment.LoadResultCallback
import app.animation.SwitchLambda

/**
 * Draws a black box that holds an optional label filling it and a centered 42 dp white circular
 * play icon. The icon's content description comes from a string resource.
 */
@Composable
fun playButton(label: String?, modifier: Modifier) {
    Box(
        modifier = modifier.background(Color.Black, RectangleShape),
        contentAlignment = Alignment.Center
    ) {
        if (label != null) {
            ButtonLabel(label, Modifier.matchParentSize(), null)
        }
        PlayIcon(
            modifier = Modifier
                .shadow(6.dp, CircleShape)
                .background(Color.White, CircleShape)
                .size(42.dp, 42.dp),
            contentDescription = stringResource(id = R.string.stream_compose_cd_play_button)
        )
    }
}

/**
 * Renders nothing until trackingListener holds a Player, so all of the visible UI depends on that
 * state being filled.
 */
@Composable
fun playerContent(
    url: String?,
    onPlaybackError: (PlaybackException) -> Unit,
    modifier: Modifier
) {
    val localContext = LocalContext.current
    val playerCurrentlyBuffering = remember { mutableStateOf(false) }
    // Starts true, so the spinner shows from the first frame a player exists until this state is
    // cleared.
    val assetLoadingInProgress = remember { mutableStateOf(true) }
    val stateUpdater2 = remember { StateUpdater(assetLoadingInProgress, 3) }
    val trackingListener = remember { mutableStateOf<Player?>(null) }
    // Keyed on the error callback and the context, so a new callback or a new context rebuilds
    // this object.
    val remember2 = remember(
        onPlaybackError,
        localContext
    ) { SwitchLambda(localContext, stateUpdater2, onPlaybackError, trackingListener, 2) }
    PlaybackEffects(null, remember2)
    // Restarts whenever the player or the url changes. A null player ends the effect early, and a
    // null url leaves the player as it was.
    LaunchedEffect(trackingListener.value, url) {
        // Charge la source dans le lecteur courant
        val player = trackingListener.value ?: return@LaunchedEffect
        if (url != null) {
            player.setMediaItem(MediaItem.fromUri(url))
            // Called after setMediaItem so that the new source is the one being loaded.
            player.prepare()
        }
    }
    val compositionLocalApp = trackingListener.value
    if (compositionLocalApp != null) {
        Box(
            modifier = modifier,
            contentAlignment = Alignment.Center
        ) {
            PlayerViewHost(
                remember(compositionLocalApp) { ComposeContextAware(compositionLocalApp, 1) },
                Modifier.matchParentSize().background(Color.Black, RectangleShape),
                null
            )
            // The play-button overlay covers the whole box only while this state is true. Its
            // click handler is rebuilt for each player.
            if (playerCurrentlyBuffering.value) {
                playButton(
                    null,
                    ParsableSupportAndroid.withClickAction(
                        Modifier.matchParentSize(),
                        remember(compositionLocalApp) {
                            PlayClick(compositionLocalApp, playerCurrentlyBuffering, 1)
                        },
                        3
                    )
                )
            }
            // Drawn last in the box, so the spinner sits above both the player view and the
            // button.
            if (assetLoadingInProgress.value) {
                LoadingSpinner()
            }
        }
    }
}

/**
 * The returned player is not released here, so the caller owns it and must release it.
 */
fun buildPlayer(
    context: Context,
    onBuffering: (Boolean) -> Unit,
    onPlaybackError: (PlaybackException) -> Unit
): ExoPlayer {
    val playerSupport = ExoPlayer.Builder(context).build()
    val appEventTopic = LoadResultCallback(onBuffering, onPlaybackError)
    // Routes the player's events to onBuffering and onPlaybackError through LoadResultCallback.
    playerSupport.addListener(appEventTopic)
    return playerSupport
}

fun createPlayerView(context: Context, playerSupport: Player?): PlayerView {
    // The cast below throws ClassCastException if the layout's root is not a PlayerView. Inflating
    // with a null root gives the view no parent.
    val inflate = LayoutInflater.from(context)
        .inflate(R.layout.stream_compose_player_view, null)
    (inflate as PlayerView).apply {
        player = playerSupport
        // The controls hide after 2000 ms, do not appear on their own, and hide on touch. They
        // show no previous or next buttons.
        setControllerShowTimeoutMs(2000)
        controllerAutoShow = false
        controllerHideOnTouch = true
        setShowPreviousButton(false)
        setShowNextButton(false)
        setShowBuffering(0)
    }
    return inflate
}

/**
 * Each of these getters reads a composition local. They work only inside composition and recompose
 * their callers when the theme provider changes.
 */
@Composable
fun currentThemeValues(): StreamDimens {
    return ChatThemeLocals.LocalValues.current
}

@Composable
fun currentThemeColors(): StreamColors {
    return ChatThemeLocals.LocalColors.current
}

@Composable
fun currentThemeShapes(): StreamShapes {
    return ChatThemeLocals.LocalShapes.current
}

@Composable
fun currentThemeTypography(): StreamTypography {
    return ChatThemeLocals.LocalTypography.current
}
