/*
 * Builds the poll screens of a conversation. A dialog gathers a new poll's question, options and
 * answer setting into a PollConfig. A message's poll view turns taps into vote, vote-removal and
 * answer callbacks. Neither composable calls the chat server itself; the caller's callbacks do.
 */
package app.channels

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.Switch
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import be.facq.pro.R
import io.getstream.chat.android.models.Option
import io.getstream.chat.android.models.Poll
import io.getstream.chat.android.models.PollConfig
import io.getstream.chat.android.models.Vote

/** A new poll: its question and at least two options, each movable up a place, more added on demand; it may take free-text answers. */
@Composable
fun PollCreationDialog(onDismiss: () -> Unit, onCreate: (PollConfig) -> Unit) {
    var question by remember { mutableStateOf("") }
    // The dialog starts with two empty fields, the fewest a poll accepts. Because this is a
    // snapshot list, edits, additions and moves recompose the dialog.
    val options = remember { mutableStateListOf("", "") }
    var allowAnswers by remember { mutableStateOf(false) }
    // This is recomputed on each recomposition: each option is trimmed, blanks are dropped and
    // duplicates are merged, keeping their order. For example, "Tea", " Tea " and "" give ["Tea"],
    // so confirm stays disabled.
    val filled = options.map { it.trim() }.filter { it.isNotEmpty() }.distinct()
    // Confirm needs a non-blank question and at least two entries in filled; the config gets the
    // trimmed question.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.stream_compose_poll_title)) },
        text = {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                OutlinedTextField(question, { question = it }, label = { Text(stringResource(R.string.stream_compose_poll_questions_title)) }, singleLine = true)
                Text(stringResource(R.string.stream_compose_poll_option_title), Modifier.padding(top = 8.dp), style = MaterialTheme.typography.titleSmall)
                options.forEachIndexed { i, text ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Each field writes back to its own index, and its label numbers fields
                        // from 1.
                        OutlinedTextField(text, { options[i] = it }, Modifier.weight(1f), label = { Text(stringResource(R.string.stream_compose_poll_option_description) + " ${i + 1}") }, singleLine = true)
                        // Removing at i and inserting at i - 1 swaps the option with the one above
                        // it, so the first field has no button.
                        if (i > 0) IconButton({ options.add(i - 1, options.removeAt(i)) }) { Icon(Icons.Filled.ArrowUpward, stringResource(R.string.stream_compose_poll_move_up)) }
                    }
                }
                TextButton({ options.add("") }) { Text(stringResource(R.string.stream_compose_poll_add_option)) }
                // The whole row toggles the value, and the Switch gets a null callback, so a tap
                // is handled once, by the row.
                Row(Modifier.toggleable(allowAnswers, onValueChange = { allowAnswers = it }), verticalAlignment = Alignment.CenterVertically) {
                    Text(stringResource(R.string.stream_compose_poll_allow_answers), Modifier.weight(1f))
                    Switch(allowAnswers, null)
                }
            }
        },
        confirmButton = { TextButton({ onCreate(PollConfig(question.trim(), filled, allowAnswers = allowAnswers)) }, enabled = question.isNotBlank() && filled.size >= 2) { Text(stringResource(R.string.stream_compose_confirm)) } },
        dismissButton = { TextButton(onDismiss) { Text(stringResource(R.string.stream_compose_cancel)) } },
    )
}

/** A poll in a message: each option with its vote count (tapped, the user's vote cast or taken back), and all the votes on demand; where it allows answers, the user's answer (added or changed) and all the answers on demand. */
@Composable
fun PollMessage(poll: Poll, userId: String?, onVote: (Option) -> Unit, onRemoveVote: (Vote) -> Unit, onAddAnswer: (String) -> Unit) {
    var showVotes by remember { mutableStateOf(false) }
    var showAnswers by remember { mutableStateOf(false) }
    var answering by remember { mutableStateOf(false) }
    Column {
        Text(poll.name, style = MaterialTheme.typography.titleSmall)
        poll.options.forEach { option ->
            val votes = poll.votes.filter { it.optionId == option.id }
            // The user's own vote decides both the mark and the tap: with a vote, the tap removes
            // it; without one, the tap casts a vote. A null userId matches no vote.
            val mine = votes.firstOrNull { it.user.id == userId }
            Text("${if (mine != null) "☑" else "☐"} ${option.text} · ${votes.size}", Modifier.clickable { if (mine != null) onRemoveVote(mine) else onVote(option) }.padding(vertical = 4.dp))
        }
        TextButton({ showVotes = !showVotes }) { Text(stringResource(R.string.stream_compose_poll_show_all_votes)) }
        // Votes are listed by option, in the poll's option order, with the voter's id shown when
        // the name is empty.
        if (showVotes) poll.options.forEach { option ->
            poll.votes.filter { it.optionId == option.id }.forEach { Text("${option.text} : ${it.user.name.ifEmpty { it.user.id }}", style = MaterialTheme.typography.bodySmall) }
        }
        if (poll.allowAnswers) {
            TextButton({ answering = true }) { Text(stringResource(R.string.stream_compose_poll_add_answer)) }
            TextButton({ showAnswers = !showAnswers }) { Text(stringResource(R.string.stream_compose_poll_show_all_answers)) }
            if (showAnswers) poll.answers.forEach { Text("${it.user.name.ifEmpty { it.user.id }} : ${it.text}", style = MaterialTheme.typography.bodySmall) }
        }
        // The dialog opens with the user's earlier answer, or empty, and closes before the text is
        // passed on.
        if (answering) AnswerDialog(poll.answers.firstOrNull { it.user.id == userId }?.text.orEmpty(), onDismiss = { answering = false }) { answering = false; onAddAnswer(it) }
    }
}

/** The user's free-text answer to a poll (their earlier one to change, if any). */
@Composable
private fun AnswerDialog(earlier: String, onDismiss: () -> Unit, onAnswer: (String) -> Unit) {
    var answer by remember { mutableStateOf(earlier) }
    // Confirm sends the trimmed text and stays disabled while the field is blank, so onAnswer
    // never gets a blank string.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.stream_compose_poll_add_answer)) },
        text = { OutlinedTextField(answer, { answer = it }, label = { Text(stringResource(R.string.stream_compose_poll_add_answer)) }, singleLine = true) },
        confirmButton = { TextButton({ onAnswer(answer.trim()) }, enabled = answer.isNotBlank()) { Text(stringResource(R.string.stream_compose_confirm)) } },
        dismissButton = { TextButton(onDismiss) { Text(stringResource(R.string.stream_compose_cancel)) } },
    )
}
