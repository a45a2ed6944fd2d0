/*
 * Holds shared composable lambdas for the poll screens as single instances: spacers, confirm,
 * dismiss and show-all-votes labels from string resources, a text-field decoration and two loading
 * indicators. Callers receive the same object on every recomposition instead of a new lambda each
 * time.
 */
package chat.poll.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import be.facq.pro.R
import components.LoadingIndicator

object PollComposables {

    /**
     * The three spacer lambdas are identical 16 dp gaps kept as separate objects.
     */
    val spacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(16.dp))
    }

    val confirmText: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.stream_compose_confirm))
    }

    val dismissText: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.stream_compose_dismiss))
    }

    /**
     * Places the inner text field alone in a Column, so it is drawn with no added border, label or
     * hint.
     */
    val decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit = { innerTextField ->
        Column {
            innerTextField()
        }
    }

    val anotherSpacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(16.dp))
    }

    val lastSpacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(16.dp))
    }

    val loadingContent: @Composable BoxScope.() -> Unit = {
        LoadingIndicator(modifier = Modifier.fillMaxSize())
    }

    /**
     * A full-width box centring a 16 dp indicator, sized for a list row; loadingContent instead
     * fills its whole box.
     */
    val loadingItem: @Composable LazyItemScope.() -> Unit = {
        Box(modifier = Modifier.fillMaxWidth()) {
            LoadingIndicator(modifier = Modifier.size(16.dp).align(Alignment.Center))
        }
    }

    val showAllVotesText: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.stream_compose_poll_show_all_votes))
    }
}
