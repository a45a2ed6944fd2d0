package app.channels

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.text.format.Formatter
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material.icons.filled.Poll
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import be.facq.pro.R
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.events.CidEvent
import io.getstream.chat.android.models.Attachment
import app.chat.flow2.ControllerHolder
import app.chat4.CommandItem
import chat.poll.ui.onAddAnswer
import chat.poll.ui.onClearVote
import chat.poll.ui.onOptionSelected
import pollstate.PollState
import app.chat4.SuggestionList
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Command
import io.getstream.chat.android.models.ConnectionState
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.Reaction
import io.getstream.result.Result
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import ui.SectionTitle
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.io.File

/** How many messages the list loads at a time, the chat's default message limit. */
const val MessageLimit = 30

/** The reactions a message offers, by type, as the chat's default reaction set shows them. */
val MessageReactions = linkedMapOf("like" to "👍", "love" to "❤️", "haha" to "😂", "wow" to "😮", "sad" to "😔")

/**
 * A conversation, the app's message screen (the job of the lowered ChatComponentRenderer): the
 * connection banner while the chat server is not reached, the channel's name (tapped, its info), its messages oldest first under a date separator per day (older ones loaded when scrolled to the top), and
 * the single-line composer (MessageComposerContent) sending to it, with files picked on the device
 * (uploaded, then attached), polls and voice messages recorded from the microphone, a tapped image or video opened in
 * the media gallery preview (MediaGalleryPreview); opening it marks it read, typing in it
 * is sent as typing start and stop, "@" lists the members to mention, "/" the channel's commands. A long
 * press on a message opens its actions: reactions, reply (quoted in the composer), thread reply (the thread opens: its
 * parent, its replies, the composer replying in it; a parent shows its reply count, tapped, its thread), copy, pin or
 * unpin, and delete for the user's own messages; a poll's options take the user's votes, and its answers where it allows them.
 */
@Composable
fun MessagesContent(navigator: ChannelsNavigator, cid: String, onChannelInfo: () -> Unit) {
    val client = navigator.client
    val (type, id) = cid.split(':', limit = 2)
    val scope = rememberCoroutineScope()
    var channel by remember { mutableStateOf<Channel?>(null) }
    var composer by remember { mutableStateOf(MessageComposerState()) }
    val listState = rememberLazyListState()
    // The list holds the newest messageLimit messages (or thread replies); scrolled to its top, it loads older ones (loadOlderMessages).
    var messageLimit by remember { mutableStateOf(MessageLimit) }
    // The open thread: its parent message and its replies (the composer then replies in it).
    var thread by remember { mutableStateOf<Message?>(null) }
    var replies by remember { mutableStateOf(emptyList<Message>()) }
    suspend fun reload() {
        val loaded = (client.queryChannel(type, id, messageLimit).await() as? Result.Success)?.value ?: return
        channel = loaded
        thread?.let { parent ->
            thread = loaded.messages.firstOrNull { it.id == parent.id } ?: parent
            client.getReplies(parent.id, messageLimit).await().getOrNull()?.let { replies = it }
        }
        val canSend = loaded.membership != null
        composer = composer.copy(ownCapabilities = if (canSend) setOf("send-message") else emptySet(), mode = if (!canSend) ChannelActionMode.None else if (composer.mode == ChannelActionMode.None) ChannelActionMode.Send else composer.mode)
    }
    fun act(call: suspend () -> Unit) = scope.launch { call(); reload() }
    // As the composer does: text in the field is a keystroke (typing.start), an emptied field stops typing.
    fun typing(text: String) = scope.launch { (if (text.isBlank()) client.stopTyping(type, id) else client.keystroke(type, id)).await() }
    fun send(text: String) {
        val attachments = composer.attachments
        if (text.isBlank() && attachments.isEmpty()) return
        val reply = (composer.mode as? ChannelActionMode.Reply)?.message
        composer = composer.copy(inputValue = "", attachments = emptyList(), mode = ChannelActionMode.Send)
        typing("")
        act {
            // Each picked file is uploaded first; the message carries the uploaded files' URLs.
            val uploaded = attachments.map { a -> a.upload?.let { client.sendFile(type, id, it).await().getOrNull() }?.let { a.copy(assetUrl = it.file, upload = null, uploadState = Attachment.UploadState.Success) } ?: a }
            client.sendMessage(type, id, Message(text = text.trim(), replyMessageId = reply?.id, attachments = uploaded, parentId = thread?.id)).await()
            client.markRead(type, id).await()
        }
    }
    // A poll's votes and answers, through the tree's PollCallbacks.
    val pollActions = remember { ControllerHolder(client, scope) { reload() } }
    val context = LocalContext.current
    var creatingPoll by remember { mutableStateOf(false) }
    var recording by remember { mutableStateOf<VoiceRecording?>(null) }
    LaunchedEffect(recording) { recording?.record() }
    if (creatingPoll) PollCreationDialog(onDismiss = { creatingPoll = false }) { config -> creatingPoll = false; act { client.sendPoll(type, id, config).await() } }
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        composer = composer.copy(attachments = composer.attachments + uris.mapNotNull { deviceAttachment(context, it) })
    }
    LaunchedEffect(cid) { reload(); client.markRead(type, id).await() }
    // The chat server's events in this channel (a message sent, changed or deleted, a reaction added or deleted, from anyone) reload it, its thread too.
    DisposableEffect(cid) {
        val events = client.subscribeFor("message.new", "message.updated", "message.deleted", "reaction.new", "reaction.deleted") { if ((it as? CidEvent)?.cid == cid) scope.launch { reload() } }
        onDispose { events.dispose() }
    }
    val messages = thread?.let { listOf(it) + replies } ?: channel?.messages.orEmpty()
    LaunchedEffect(messages.lastOrNull()?.id) { if (messages.isNotEmpty()) listState.animateScrollToItem(listState.layoutInfo.totalItemsCount - 1) }
    LaunchedEffect(cid) {
        snapshotFlow { listState.firstVisibleItemIndex == 0 }.distinctUntilChanged().drop(1).filter { it }.collect {
            if ((if (thread != null) replies else channel?.messages.orEmpty()).size >= messageLimit) { messageLimit += MessageLimit; reload() }
        }
    }

    // A tapped image or video opens the media gallery preview; its reply quotes the message, show in chat scrolls the list to it.
    var gallery by remember { mutableStateOf<Pair<Message, Attachment>?>(null) }
    gallery?.let { (m, a) ->
        return MediaGalleryPreview(client, m, a, onDismiss = { gallery = null }) { result ->
            gallery = null
            if (result == MediaGalleryResult.Quote) composer = composer.copy(mode = ChannelActionMode.Reply(m))
            // The list's items are the messages with a date separator before each day's first.
            else scope.launch { val i = messages.indexOfFirst { it.id == m.id }; if (i >= 0) listState.scrollToItem(i + (0..i).count { it == 0 || !sameDay(messages[it - 1].createdAt, messages[it].createdAt) }) }
        }
    }
    val connection by client.clientState.connectionState.collectAsState()
    Column(Modifier.fillMaxWidth()) {
        // The connection banner: the chat server is not reached (the app was in the background, or reconnecting).
        if (connection != ConnectionState.Connected) Text(stringResource(R.string.stream_compose_waiting_for_network), Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.errorContainer).padding(8.dp), textAlign = TextAlign.Center)
        channel?.let { c -> SectionTitle(c.name.ifEmpty { stringResource(R.string.stream_ui_channel_list_untitled_channel) }, Modifier.clickable(onClick = onChannelInfo).padding(16.dp)) }
        if (thread != null) Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { thread = null; replies = emptyList() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.stream_ui_back_button)) }
            Text(stringResource(R.string.stream_compose_thread_reply), style = MaterialTheme.typography.titleSmall)
        }
        LazyColumn(Modifier.weight(1f).fillMaxWidth(), state = listState) {
            messages.forEachIndexed { i, m ->
                if (i == 0 || !sameDay(messages[i - 1].createdAt, m.createdAt)) item(key = "day-${m.id}") { DateSeparator(m.createdAt) }
                item(key = m.id) {
                    val onThread: () -> Unit = { thread = m; act {} }
                    MessageItem(m, client, pollActions, onReply = { composer = composer.copy(mode = ChannelActionMode.Reply(m)) }, onThread = onThread.takeIf { m.parentId == null }, onMedia = { gallery = m to it }) { action ->
                        act { action.run(navigator, m) }
                    }
                }
            }
        }
        MessageComposerContent(
            state = composer,
            onInputChanged = { composer = composer.copy(inputValue = it); typing(it) },
            onAttachmentRemoved = { a -> composer = composer.copy(attachments = composer.attachments - a) },
            onStateChanged = { text, _ -> send(text) },
            label = { s -> Text(stringResource(if ("send-message" in s.ownCapabilities) R.string.stream_compose_message_label else R.string.stream_compose_cannot_send_messages_label), color = MaterialTheme.colorScheme.onSurfaceVariant) },
            headerContent = { s ->
                // Mention suggestions (the composer's handleMentionSuggestions): "@" and a term ending the input list the channel's members whose name or id holds it; a tap puts the mention in the input.
                s.inputValue.substringAfterLast(' ').takeIf { it.startsWith('@') }?.drop(1)?.let { term ->
                    channel?.members.orEmpty().map { it.user.name.ifEmpty { it.user.id } }.filter { it.contains(term, ignoreCase = true) }.forEach { name ->
                        Text(name, Modifier.fillMaxWidth().clickable { composer = composer.copy(inputValue = s.inputValue.substringBeforeLast('@') + "@$name ") }.padding(horizontal = 16.dp, vertical = 8.dp))
                    }
                }
                // Command suggestions (the composer's handleCommandSuggestions): "/" opening the input lists the channel's commands (its config's) whose name starts with what follows; a tap puts the command in the input.
                s.inputValue.takeIf { it.startsWith('/') && ' ' !in it }?.drop(1)?.let { term ->
                    val commands = channel?.config?.commands.orEmpty().filter { it.name.startsWith(term, ignoreCase = true) }
                    val pick = { c: Any? -> composer = composer.copy(inputValue = "/${(c as Command).name} ") }
                    if (commands.isNotEmpty()) SuggestionList(commands = commands, onCommand = pick) { c -> CommandItem("/${(c as Command).name} ${c.args}") { pick(c) } }
                }
                recording?.let { Row(Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) { Text("⏺ %d:%02d ".format(it.seconds / 60, it.seconds % 60)); Waveform(it.waveform, 1f, Modifier.weight(1f)) } }
                (s.mode as? ChannelActionMode.Reply)?.let { Text(stringResource(R.string.stream_compose_reply_to_message) + " : " + it.message.text, Modifier.padding(horizontal = 16.dp), maxLines = 1, style = MaterialTheme.typography.bodySmall) } },
            trailingContent = { s ->
                IconButton(onClick = { send(s.inputValue) }, enabled = "send-message" in s.ownCapabilities) {
                    Icon(Icons.AutoMirrored.Filled.Send, stringResource(R.string.stream_compose_send_message))
                }
            },
            channelActionMode = composer.mode,
            modeContent = { s -> if (s.mode is ChannelActionMode.Reply) IconButton(onClick = { composer = composer.copy(mode = ChannelActionMode.Send) }) { Icon(Icons.Filled.Close, stringResource(R.string.stream_compose_cancel)) } },
            showExtras = "send-message" in composer.ownCapabilities,
            extrasContent = {
                IconButton(onClick = { picker.launch("*/*") }) { Icon(Icons.Filled.AttachFile, stringResource(R.string.stream_compose_attachments)) }
                IconButton(onClick = { creatingPoll = true }) { Icon(Icons.Filled.Poll, stringResource(R.string.stream_compose_poll_title)) }
                val voice = recording
                if (voice == null) IconButton(onClick = { recording = VoiceRecording() }) { Icon(Icons.Filled.Mic, stringResource(R.string.stream_compose_record_audio_message)) }
                else IconButton(onClick = { recording = null; composer = composer.copy(attachments = composer.attachments + voice.attachment(File(context.cacheDir, "voice"))) }) {
                    Icon(Icons.Filled.Stop, stringResource(R.string.stream_compose_stop_recording))
                }
            },
            footerContent = {},
            validationErrors = emptyList(),
            validationErrorsContent = {},
            warnings = emptyList(),
            warningsContent = {},
            snackbarHostState = remember { SnackbarHostState() },
        )
    }
}

/** A file picked on the device (a content Uri): its name, size and type read, its bytes copied for the upload. */
private fun deviceAttachment(context: Context, uri: Uri): Attachment? {
    val resolver = context.contentResolver
    val (name, size) = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null)?.use { c ->
        if (c.moveToFirst()) c.getString(0) to c.getLong(1) else null
    } ?: (uri.lastPathSegment.orEmpty() to 0L)
    val mimeType = resolver.getType(uri) ?: "application/octet-stream"
    val file = File(context.cacheDir, "attachments/" + "$name".substringAfterLast('/')).apply { parentFile?.mkdirs() }
    resolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } } ?: return null
    val type = when { mimeType.startsWith("image/") -> "image"; mimeType.startsWith("video/") -> "video"; else -> "file" }
    return Attachment(type = type, name = name, mimeType = mimeType, fileSize = size.toInt(), upload = file)
}

private fun sameDay(a: Date?, b: Date?): Boolean {
    if (a == null || b == null) return a == b
    val (x, y) = Calendar.getInstance().apply { time = a } to Calendar.getInstance().apply { time = b }
    return x.get(Calendar.YEAR) == y.get(Calendar.YEAR) && x.get(Calendar.DAY_OF_YEAR) == y.get(Calendar.DAY_OF_YEAR)
}

@Composable
private fun DateSeparator(date: Date?) {
    Text(date?.let { DateFormat.getDateInstance(DateFormat.LONG).format(it) }.orEmpty(), Modifier.fillMaxWidth().padding(8.dp), textAlign = TextAlign.Center, style = MaterialTheme.typography.labelMedium)
}

/** A message's actions (its menu); each runs against the chat server for the connected user. */
sealed class MessageAction {
    data class React(val type: String) : MessageAction()
    object Pin : MessageAction()
    object Delete : MessageAction()

    suspend fun run(navigator: ChannelsNavigator, m: Message) {
        val client = navigator.client
        when (this) {
            is React -> {
                val mine = m.ownReactions.any { it.type == type && it.userId == client.getCurrentUser()?.id }
                if (mine) client.deleteReaction(m.id, type).await() else client.sendReaction(Reaction(m.id, type), false).await()
            }
            Pin -> (if (m.pinned) client.unpinMessage(m) else client.pinMessage(m, null)).await()
            Delete -> client.deleteMessage(m.id).await()
        }
    }
}

/** One message: author, quoted message, text (or that it was deleted), time, pin mark and reactions; a long press opens its menu. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MessageItem(m: Message, client: ChatClient, pollActions: ControllerHolder, onReply: () -> Unit, onThread: (() -> Unit)?, onMedia: (Attachment) -> Unit = {}, onAction: (MessageAction) -> Unit) {
    var menu by remember { mutableStateOf(false) }
    val userId = client.getCurrentUser()?.id
    val mine = m.user.id == userId
    val clipboard = LocalClipboardManager.current
    val deleted = m.deletedAt != null
    Box(Modifier.fillMaxWidth()) {
        Column(
            Modifier.fillMaxWidth().combinedClickable(onLongClick = { if (!deleted) menu = true }) {}.padding(horizontal = 16.dp, vertical = 6.dp),
            horizontalAlignment = if (mine) Alignment.End else Alignment.Start,
        ) {
            Text(m.user.name.ifEmpty { m.user.id }, style = MaterialTheme.typography.labelSmall)
            m.replyTo?.let { Text("« ${it.text} »", style = MaterialTheme.typography.bodySmall, fontStyle = FontStyle.Italic, maxLines = 1) }
            if (deleted || m.text.isNotEmpty()) Text(if (deleted) stringResource(R.string.stream_ui_message_list_message_deleted) else m.text, style = MaterialTheme.typography.bodyLarge)
            if (!deleted) m.poll?.let { PollState(m, it).let { s -> PollMessage(it, userId, onOptionSelected(pollActions, s), onClearVote(pollActions, s), onAddAnswer(pollActions, s)) } }
            if (!deleted) m.attachments.forEach { a ->
                if (a.type == "audio_recording") VoiceMessagePlayer(a, client) else Text("📎 ${a.name} · ${Formatter.formatShortFileSize(LocalContext.current, a.fileSize.toLong())}", if (a.isMedia) Modifier.clickable { onMedia(a) }.semantics { contentDescription = a.name.orEmpty() } else Modifier, style = MaterialTheme.typography.bodyMedium)
            }
            val time = m.createdAt?.let { DateFormat.getTimeInstance(DateFormat.SHORT).format(it) }.orEmpty()
            Text(if (m.pinned) "$time · ${stringResource(R.string.stream_compose_pinned_to_channel)}" else time, style = MaterialTheme.typography.labelSmall)
            if (!deleted && m.replyCount > 0 && onThread != null) Text(pluralStringResource(R.plurals.stream_compose_message_list_thread_footnote, m.replyCount, m.replyCount), Modifier.clickable(onClick = onThread).padding(vertical = 4.dp), color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelMedium)
            if (!deleted && m.latestReactions.isNotEmpty()) Row {
                m.latestReactions.groupBy { it.type }.forEach { (type, all) ->
                    Text("${MessageReactions[type] ?: type} ${all.size}", Modifier.clickable { onAction(MessageAction.React(type)) }.padding(end = 8.dp))
                }
            }
        }
        DropdownMenu(expanded = menu, onDismissRequest = { menu = false }) {
            Row(Modifier.padding(horizontal = 8.dp)) {
                MessageReactions.forEach { (type, emoji) -> Text(emoji, Modifier.clickable { menu = false; onAction(MessageAction.React(type)) }.padding(8.dp)) }
            }
            DropdownMenuItem(text = { Text(stringResource(R.string.stream_compose_reply)) }, onClick = { menu = false; onReply() })
            if (onThread != null) DropdownMenuItem(text = { Text(stringResource(R.string.stream_compose_thread_reply)) }, onClick = { menu = false; onThread() })
            DropdownMenuItem(text = { Text(stringResource(R.string.stream_compose_copy_message)) }, onClick = { menu = false; clipboard.setText(AnnotatedString(m.text)) })
            DropdownMenuItem(
                text = { Text(stringResource(if (m.pinned) R.string.stream_compose_unpin_message else R.string.stream_compose_pin_message)) },
                onClick = { menu = false; onAction(MessageAction.Pin) },
            )
            if (mine) DropdownMenuItem(text = { Text(stringResource(R.string.stream_compose_delete_message)) }, onClick = { menu = false; onAction(MessageAction.Delete) })
        }
    }
}
