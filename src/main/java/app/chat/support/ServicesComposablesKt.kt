/*
 * Shows a screen listing service entries. ServicesScreen gets a ServicesBridge from Koin, collects
 * its enabled flag and entry list as state, and registers the screen with TrackScreen. It also
 * builds a launchScreen callback that forwards the chosen entry to the screen launcher, together
 * with the scaffold scope and the NavController. ServiceList draws a top bar above a lazy list of
 * ServiceItem rows, each followed by a thin divider. An entry whose redirection is null counts as
 * locked: its row cannot be clicked, it is drawn in disabled colours and it shows a trailing lock
 * icon.
 */
@file:JvmName("ServicesComposablesKt")
package app.chat.support

import common.TrackScreen
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import be.facq.pro.R
import chattheme.LocalChatColors
import app.topbar.TopBarConfig
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import navigation.LocalScreenLauncher
import org.koin.androidx.compose.koinViewModel
import app.scaffold.MainScaffoldScope
import app.scaffold.renderTopBar
import services.ServicesBridge
import app.services.ServicesEntry
import theme.DisabledContentColor
import theme.ScreenHorizontalPadding
import theme.disabledIcon
import theme.listItemLabel

/**
 * One row for a single entry. Whether it is locked is worked out from redirection alone, so the
 * same entry always gets the same look and the same click behaviour.
 */
@Composable
private fun ServiceItem(
    entry: ServicesEntry,
    launchScreen: (ServicesEntry) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Determine if the entry is locked.
    val isLocked: Boolean = entry.redirection == null
    // Compose Text from a string resource.
    val fullname: String = stringResource(entry.labelId)
    // Clicking is turned off for locked rows, so launchScreen only receives entries that have a
    // non-null redirection. Merging the semantics lets accessibility services read the row as one
    // element labelled with the localized name, which is why both icons pass a null
    // contentDescription.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(enabled = !isLocked) {
                // Request to change the current screen.
                launchScreen(entry)
            }
            .semantics(mergeDescendants = true) { contentDescription = fullname }
            .padding(horizontal = ScreenHorizontalPadding)
            .defaultMinSize(minHeight = 72.dp),
    ) {
        // Unlocked rows use the primary theme colour and locked rows use the disabledIcon colour
        // from the theme.
        val iconTint = if (isLocked) MaterialTheme.colorScheme.disabledIcon else MaterialTheme.colorScheme.primary
        Icon(
            painter = painterResource(id = entry.iconId),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterVertically).size(24.dp),
            tint = iconTint,
        )
        // For locked rows, copy keeps the listItemLabel style and changes only its colour.
        val textStyle = if (isLocked) {
            MaterialTheme.typography.listItemLabel.copy(color = DisabledContentColor)
        } else {
            MaterialTheme.typography.listItemLabel
        }
        Text(
            text = stringResource(entry.labelId),
            modifier = Modifier
                .padding(start = 16.dp)
                .align(Alignment.CenterVertically)
                .weight(1f),
            style = textStyle,
        )
        // If the entry is locked, add a lock icon at the end.
        if (isLocked) {
            // The label's weight(1f) fills the space in between, which pushes this lock icon to
            // the row's end edge.
            Icon(
                painter = painterResource(id = R.drawable.ic_services_lock),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterVertically).size(24.dp),
                tint = DisabledContentColor,
            )
        }
    }
}

/**
 * The top bar and the list share one Column, so the top bar stays in place while only the
 * LazyColumn scrolls.
 */
@Composable
internal fun ServiceList(
    enabled: Boolean,
    servicesEntries: ImmutableList<ServicesEntry>,
    launchScreen: (ServicesEntry) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        renderTopBar(TopBarConfig({}))
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(vertical = 8.dp),
        ) {
            // A divider follows every entry, including the last one.
            items(servicesEntries) { entry ->
                // Create an item.
                ServiceItem(entry, launchScreen)
                // Add a divider at the end of the item.
                Divider()
            }
        }
    }
}

/**
 * The thickness is a Float that is turned into dp. The default of 0.5 draws a half-dp line in the
 * chat theme's divider colour.
 */
@Composable
internal fun Divider(
    thickness: Float = 0.5f,
) {
    HorizontalDivider(
        thickness = thickness.dp,
        color = LocalChatColors.current.divider,
    )
}

/**
 * This is an extension on MainScaffoldScope because the receiver, this, is handed to the screen
 * launcher with each click.
 */
@Composable
internal fun MainScaffoldScope.ServicesScreen(
    navController: NavController,
    modifier: Modifier = Modifier,
) {
    // Create the view model.
    val viewModel: ServicesBridge = koinViewModel()
    // Get the needed fields from the view model.
    val enabled: Boolean by viewModel.enabled.collectAsState()
    // Until the first emission arrives, the initial empty list makes the screen show no rows.
    val servicesEntries: List<ServicesEntry> by viewModel.servicesEntries.collectAsState(initial = emptyList())
    // The launcher is read from the composition local here, because the click lambda below cannot
    // read composition locals itself.
    val screenLauncher = LocalScreenLauncher.current
    // enabled is passed as a lambda, so the tracker reads the latest collected value each time it
    // calls it.
    TrackScreen({ enabled }, "_services", null)
    // Declare the method to be called to change the current screen.
    val launchScreen: (ServicesEntry) -> Unit = { destination: ServicesEntry ->
        screenLauncher.launch(this, navController, destination)
    }
    // The collected List is converted because ServiceList takes an ImmutableList.
    ServiceList(enabled, servicesEntries.toImmutableList(), launchScreen, modifier)
}
