/*
 * Keeps one user's draft messages and live locations as state flows. Drafts without a parent go
 * into a map keyed by cid, and drafts with a parent go into a map keyed by parent id.
 * onDraftChanged writes into one of these maps and records the draft as selected, and drafts and
 * draftCount combine both maps. updateDrafts merges incoming locations into the active list and
 * keeps only those whose end time is still ahead.
 */
package app.drafts

import app.util.mapState
import io.getstream.chat.android.models.DraftMessage
import io.getstream.chat.android.models.Location
import io.getstream.chat.android.models.Message
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import java.util.Date

class DraftRepository(private val userId: String) {
    /**
     * Read once per updateDrafts call as the cutoff that decides which locations have ended.
     */
    private val currentTime: () -> Long = System::currentTimeMillis
    private var _threadCount: MutableStateFlow<Int>? = MutableStateFlow(0)
    private var _replyCount: MutableStateFlow<Int>? = MutableStateFlow(0)
    private var _unreadCount: MutableStateFlow<Int>? = MutableStateFlow(0)
    private var _isLoaded: MutableStateFlow<Boolean>? = MutableStateFlow(false)
    private var _channelDrafts: MutableStateFlow<List<DraftMessage>>? = MutableStateFlow(emptyList())
    private var _threadDrafts: MutableStateFlow<List<DraftMessage>>? = MutableStateFlow(emptyList())
    private var _replyDrafts: MutableStateFlow<List<DraftMessage>>? = MutableStateFlow(emptyList())
    private var _editingDrafts: MutableStateFlow<Map<String, Message>>? = MutableStateFlow(emptyMap())
    private var _channelDraftMessages: MutableStateFlow<Map<String, DraftMessage>>? = MutableStateFlow(emptyMap())
    private var _threadDraftMessages: MutableStateFlow<Map<String, DraftMessage>>? = MutableStateFlow(emptyMap())
    private val _activeLocations = MutableStateFlow<List<Location>>(emptyList())

    /**
     * Each backing flow is assigned a non-null value just above, so these !! checks cannot throw
     * during construction.
     */
    val threadCount = _threadCount!!
    val replyCount = _replyCount!!
    val unreadCount = _unreadCount!!
    val channelDrafts = _channelDrafts!!
    val threadDrafts = _threadDrafts!!
    val replyDrafts = _replyDrafts!!

    init {
        _isLoaded!!
    }

    val editingDrafts = _editingDrafts!!
    val channelDraftMessages = _channelDraftMessages!!
    val threadDraftMessages = _threadDraftMessages!!
    val activeLocations = _activeLocations

    /** Every draft of the user: the channels' and the threads'. */
    val drafts = combine(channelDraftMessages, threadDraftMessages) { channels, threads -> channels.values + threads.values }
    /** The draft last changed (onDraftChanged), null before any. */
    val selectedDraft = MutableStateFlow<DraftMessage?>(null)
    /** The messages being edited, not sent yet. */
    val pendingDrafts = editingDrafts.map { it.values.toList() }
    /**
     * Counts both maps together, so a channel draft and a thread draft are each counted once.
     */
    val draftCount = drafts.map { it.size }

    init {
        activeLocations.mapState { locations -> locations.filter { it.userId == userId } }
    }

    fun updateDrafts(locations: List<Location>) {
        // Example: current holds A(m1) and B(m2), and the input holds A'(m1). A is dropped in
        // favour of A', leaving B and A'. Any location whose endAt is null or not after now is
        // then removed, and distinctBy keeps the first entry for each messageId.
        _activeLocations.update { current ->
            // Merges in the new locations and drops the ones that have already ended.
            (current.asSequence().filterNot { existing -> locations.any { it.messageId == existing.messageId } } +
                locations.asSequence())
                .filter { location -> location.endAt?.after(Date(currentTime())) ?: false }
                .distinctBy { it.messageId }
                .toList()
        }
    }

    /**
     * Writing the same key again replaces the older draft, so each map holds at most one draft per
     * cid or per parent id.
     */
    fun onDraftChanged(draftMessage: DraftMessage) {
        selectedDraft.value = draftMessage
        draftMessage.parentId?.let { parentId ->
            _threadDraftMessages?.let { drafts -> drafts.value = drafts.value + (parentId to draftMessage) }
        }
        // Drafts without a parent are kept per channel.
        _channelDraftMessages
            ?.takeIf { draftMessage.parentId == null }
            ?.let { drafts -> drafts.value = drafts.value + (draftMessage.cid to draftMessage) }
    }
}
