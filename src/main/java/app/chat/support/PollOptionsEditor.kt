/*
 * Edits a poll's answer options in Compose: a title, a non-scrolling list of reorderable option
 * rows that can be edited and deleted, and a tappable row that appends an empty option. Each
 * change is reported through onQuestionsChanged as a new list. Reordering also updates a local
 * state copy at once. Text edits, deletions and additions only notify the caller and depend on it
 * passing back new options, which resets that copy. The file also holds a camera check that
 * reports whether a camera lists the backward-compatible capability.
 */
package app.chat.support

import androidx.camera.camera2.internal.CameraUnavailableExceptionHelper.createFrom
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraMetadata
import android.os.Build
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import androidx.camera.camera2.internal.compat.CameraManagerCompat
import androidx.camera.core.InitializationException
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import be.facq.pro.R
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.rememberReorderableLazyListState

@Composable
fun PollOptionsList(
    modifier: Modifier = Modifier,
    lazyListState: LazyListState = rememberLazyListState(),
    title: String = stringResource(id = R.string.stream_compose_poll_option_title),
    options: List<Option> = emptyList(),
    onQuestionsChanged: (List<Option>) -> Unit,
    spacing: Dp = ChatTheme.dimens.pollOptionInputHeight,
    contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 4.dp),
) {
    val context = LocalContext.current

    // Keyed on options, so whenever the caller supplies a new list the local copy is replaced and
    // the caller's order wins.
    val questions = remember(options) { mutableStateOf(options) }

    // A move takes the item out and reinserts it: from 0 to 2 on [A, B, C] removes A to leave [B,
    // C], then inserts it at index 2, giving [B, C, A].
    val reorderState = rememberReorderableLazyListState(
        lazyListState = lazyListState,
        onMove = { from, to ->
            val reordered = questions.value.toMutableList().apply {
                add(to.index, removeAt(from.index))
            }
            questions.value = reordered
            onQuestionsChanged(reordered)
        },
    )

    Text(
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp),
        text = title,
        color = ChatTheme.colors.textHighEmphasis,
        fontSize = 16.sp,
        style = ChatTheme.typography.title3Bold,
    )

    // With user scrolling off, the height cap is sized for every row plus its 8.dp gap; if spacing
    // were 48.dp, three options would allow at most 168.dp, and an empty list caps the height at
    // zero.
    LazyColumn(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .fillMaxWidth()
            .heightIn(max = (spacing + 8.dp) * questions.value.size),
        state = lazyListState,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        userScrollEnabled = false,
    ) {

        // Items are keyed by their position, and ReorderableItem uses the same index key, so a key
        // names a slot and not a particular option.
        itemsIndexed(questions.value, key = { index, _ -> index }) { index, question ->
            ReorderableItem(
                state = reorderState,
                key = index,
            ) { isDragging ->
                val elevation by animateDpAsState(if (isDragging) spacing else 0.dp)
                // The edited copy goes through withInvalidTextLimit with a lambda that builds the
                // length error string from the value it receives; the list sent up is a fresh copy
                // with only this row's slot replaced.
                AddDeleteOption(
                    modifier = Modifier.draggableHandle(),
                    option = question,
                    shadowElevation = elevation,
                    onTextChange = { newText ->
                        val updatedOption = question.copy(
                            text = newText,
                        ).withInvalidTextLimit { context.getString(R.string.stream_compose_poll_answer_error_length, it) }

                        onQuestionsChanged(questions.value.toMutableList().apply {
                            this[index] = updatedOption
                        })
                    },
                    onDeleteClick = {
                        onQuestionsChanged(questions.value.toMutableList().apply {
                            // Deleting removes by the row's position in the local copy and leaves
                            // the list held in state unchanged.
                            removeAt(index)
                        })
                    },
                )
            }
        }
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(spacing)
            .padding(horizontal = 16.dp)
            .clip(ChatTheme.shapes.pollOptionInput)
            .background(ChatTheme.messageComposerTheme.inputField.backgroundColor)
            .clickable {
                // List plus element builds a new list, so the caller gets the old options followed
                // by one new option with empty text.
                onQuestionsChanged(questions.value + Option(text = ""))
            },
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterStart)
                .padding(contentPadding),
            text = stringResource(id = R.string.stream_compose_poll_option_description),
            color = ChatTheme.colors.textLowEmphasis,
            fontSize = 16.sp,
        )
    }
}

/**
 * Returns true at once under a Robolectric build fingerprint. Otherwise it reads the camera's
 * advertised capabilities, and a camera access failure is rethrown as an InitializationException.
 */
@Throws(InitializationException::class)
fun isBackwardCompatible(cameraId: String, cameraManager: CameraManagerCompat): Boolean {
    if ("robolectric" == Build.FINGERPRINT) {
        return true
    }
    val availableCapabilities: IntArray?
    try {
        availableCapabilities = cameraManager.getCameraCharacteristicsCompat(cameraId)
            .get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES)
    } catch (e: CameraAccessExceptionCompat) {
        throw InitializationException(createFrom(e))
    }
    // A camera whose capabilities are null is treated like one lacking the capability, and the
    // method falls through to false.
    if (availableCapabilities != null) {
        for (capability in availableCapabilities) {
            // A single matching entry is enough, so the loop returns as soon as it finds the
            // backward-compatible capability.
            if (capability == CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE) {
                return true
            }
        }
    }
    return false
}
