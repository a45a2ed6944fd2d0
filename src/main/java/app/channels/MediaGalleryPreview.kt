package app.channels

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.LayoutInflater
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.FileProvider
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.chat.ui2.MediaGalleryConfig
import be.facq.pro.R
import chat.attachment.LoadResultCallback
import coil.compose.AsyncImage
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.ConnectionState
import io.getstream.chat.android.models.Message
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.text.DateFormat

/** The attachments the media gallery preview shows (the tree's AttachmentPagerContent2: an image page or a video page). */
val Attachment.isMedia get() = type == "image" || type == "video"

/** What the gallery asks of the conversation, as the tree's MediaGalleryPreviewResult (QUOTE, SHOW_IN_CHAT). */
enum class MediaGalleryResult { Quote, ShowInChat }

/**
 * A message's images and videos full screen, one a page, opened on the tapped one (the job of the lowered
 * MediaGalleryPreviewActivity content, app/chat/ui2 MediaGalleryPreviewContent, AttachmentPagerContent2 and
 * ChatPanelContent kind 0): its author and date, the page's image or playing video, close and share, and the
 * options reply, show in chat and save (offered while connected), as config shows them. The page's file is
 * fetched from the chat server first.
 */
@Composable
fun MediaGalleryPreview(client: ChatClient, message: Message, opened: Attachment, onDismiss: () -> Unit, config: MediaGalleryConfig = MediaGalleryConfig(), onResult: (MediaGalleryResult) -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    BackHandler(onBack = onDismiss)
    val pages = message.attachments.filter { it.isMedia }
    val pager = rememberPagerState(pages.indexOf(opened).coerceAtLeast(0)) { pages.size }
    val attachment = pages.getOrElse(pager.currentPage) { opened }
    val file by produceState<File?>(null, attachment.assetUrl) {
        value = null
        val url = attachment.assetUrl ?: return@produceState
        val bytes = client.downloadFile(url).await().getOrNull() ?: return@produceState
        value = withContext(Dispatchers.IO) { File(context.cacheDir, "media/${File("${attachment.name}").name.replace("..", "_")}").apply { parentFile?.mkdirs(); writeBytes(bytes) } }
    }
    val connected = client.clientState.connectionState.collectAsState().value == ConnectionState.Connected
    Column(Modifier.fillMaxSize().background(Color.Black)) {
        Row(Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surface).padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
            if (config.isCloseVisible) IconButton(onClick = onDismiss) { Icon(painterResource(R.drawable.stream_compose_ic_close), stringResource(R.string.stream_compose_dismiss)) }
            Column(Modifier.weight(1f)) {
                Text(message.user.name.ifEmpty { message.user.id }, style = MaterialTheme.typography.titleSmall)
                Text(message.createdAt?.let { DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(it) }.orEmpty(), style = MaterialTheme.typography.labelSmall)
            }
            if (config.isShareVisible) IconButton(onClick = { file?.let { shareAttachment(context, attachment, it) } }, enabled = file != null) {
                Icon(Icons.Filled.Share, stringResource(R.string.stream_compose_media_gallery_preview_share))
            }
        }
        val media = file
        HorizontalPager(pager, Modifier.weight(1f).fillMaxWidth()) { page ->
            // Only the shown page has its file: the video plays there alone.
            val shown = pages[page] == attachment
            if (shown && media != null && attachment.type == "video") VideoPage(media, Modifier.fillMaxSize())
            else AsyncImage(model = media.takeIf { shown }, contentDescription = pages[page].name, modifier = Modifier.fillMaxSize())
        }
        val options = config.optionsConfig
        if (config.isOptionsVisible) Column(Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surface)) {
            @Composable fun option(text: Int, icon: Int, enabled: Boolean = true, onClick: () -> Unit) =
                Row(Modifier.fillMaxWidth().clickable(enabled = enabled, onClick = onClick).padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                    Icon(painterResource(icon), null, Modifier.padding(end = 16.dp))
                    Text(stringResource(text), color = if (enabled) Color.Unspecified else MaterialTheme.colorScheme.onSurfaceVariant)
                }
            if (options.isReplyVisible) option(R.string.stream_compose_media_gallery_preview_reply, R.drawable.stream_compose_ic_reply) { onResult(MediaGalleryResult.Quote) }
            if (options.isShowInChatVisible) option(R.string.stream_compose_media_gallery_preview_show_in_chat, R.drawable.stream_compose_ic_show_in_chat) { onResult(MediaGalleryResult.ShowInChat) }
            if (options.isSaveMediaVisible) option(R.string.stream_compose_media_gallery_preview_save_image, R.drawable.stream_compose_ic_download, enabled = connected && media != null) {
                media?.let { scope.launch(Dispatchers.IO) { runCatching { saveToDownloads(it) } } }
            }
        }
    }
}

/**
 * The video page: the tree's player (app/chat4/PlayerScreens.kt buildPlayer and createPlayerView, its
 * stream_compose_player_view layout) loading the video and playing it (chat/attachment/SearchQueryUpdater kind 0),
 * a spinner while it loads (PlayerScreens playerContent).
 */
@Composable
private fun VideoPage(file: File, modifier: Modifier) {
    val context = LocalContext.current
    var buffering by remember { mutableStateOf(true) }
    // Its listener (the tree's LoadResultCallback) reports buffering (the spinner) and errors (which end it).
    val player = remember { ExoPlayer.Builder(context).build().apply { addListener(LoadResultCallback({ buffering = it }, { buffering = false })) } }
    DisposableEffect(player, file) {
        player.setMediaItem(MediaItem.fromUri(Uri.fromFile(file)))
        player.prepare()
        player.playWhenReady = true
        onDispose { player.release() }
    }
    Box(modifier, contentAlignment = Alignment.Center) {
        AndroidView({ (LayoutInflater.from(it).inflate(R.layout.stream_compose_player_view, null) as PlayerView).apply {
            this.player = player
            setControllerShowTimeoutMs(2000)
            controllerAutoShow = false
            controllerHideOnTouch = true
            setShowPreviousButton(false)
            setShowNextButton(false)
        } }, Modifier.matchParentSize())
        if (buffering) CircularProgressIndicator()
    }
}

/** Save: the file into the device's Downloads, where the tree's download request puts it (DIRECTORY_DOWNLOADS, under its name). */
private fun saveToDownloads(file: File) {
    val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).apply { mkdirs() }
    file.copyTo(File(downloads, file.name), overwrite = true)
}

/** Share: the file (through the app's file provider) to the app the user picks in the system's chooser. */
private fun shareAttachment(context: Context, attachment: Attachment, file: File) {
    val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
    val send = Intent(Intent.ACTION_SEND).setType(attachment.mimeType).putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    context.startActivity(Intent.createChooser(send, null))
}
