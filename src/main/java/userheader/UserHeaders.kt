package userheader

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import homescreen.HomeViewModel
import io.uad.template.domain.entity.user.UserEntity
import state.HomeUiState
import theme.ScreenPadding

/**
 * The user's header opened: the home greeting, then the user's name, card number, e-mail and
 * phone (blank ones left out). A tap folds it.
 */
@Composable
fun ExpandedUserHeader(entity: UserEntity, viewModel: HomeViewModel, onClick: () -> Unit) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val greeting = (uiState as? HomeUiState.Initial)?.data?.title.orEmpty()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = ScreenPadding, vertical = 12.dp),
    ) {
        if (greeting.isNotBlank()) {
            Text(text = greeting, style = MaterialTheme.typography.bodyMedium)
        }
        Text(text = entity.fullName, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
        listOf(entity.cardNumber, entity.email, entity.phoneNumber)
            .filter { it.isNotBlank() }
            .forEach { line ->
                Text(text = line, style = MaterialTheme.typography.bodyMedium, modifier = Modifier.padding(top = 4.dp))
            }
    }
}

/** The user's header folded: the user's name on one line. A tap opens it. */
@Composable
fun CollapsedUserHeader(entity: UserEntity, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = ScreenPadding, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = entity.fullName,
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
