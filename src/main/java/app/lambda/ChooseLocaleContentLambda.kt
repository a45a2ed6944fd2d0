/*
 * Builds composable content lambdas for animated hosts, each taking AnimatedContentScope plus a
 * target state. The locale switch offers the first two translations, so its list needs at least
 * two entries. It writes the picked one into the verse and chapter states that localeSelector
 * owns. The home lambda shows HomeScreen and sets the destination label to "Accueil". The header
 * lambda picks the expanded or collapsed header from a Boolean.
 */
package app.lambda

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.ComposeNavigator
import components.LocaleSwitch
import app.dispatch5.HomeScreen
import homescreen.HomeViewModel
import io.uad.template.domain.entity.user.UserEntity
import io.uad.template.presentation.screens.home.HomeScreenArg
import kotlinx.collections.immutable.ImmutableList
import app.scaffold.MainScaffoldScope
import userheader.CollapsedUserHeader
import userheader.ExpandedUserHeader

// Content shown inside AnimatedContentLocale: the French / Dutch switch.
internal fun chooseLocaleContent(
    lezeUI: ImmutableList<ChooseLocaleScreenTrad>,
    verse: MutableState<ChooseLocaleScreenTrad>,
    chapter: MutableState<Boolean>,
): @Composable AnimatedContentScope.(ChooseLocaleScreenTrad) -> Unit = {
    LocaleSwitch(
        lezeUI.first(),
        lezeUI[1],
        verse.value,
        remember { { trad: ChooseLocaleScreenTrad -> trad.currentLanguageName } },
        remember(chapter, verse) {
            { trad: ChooseLocaleScreenTrad ->
                chapter.value = false
                // chapter is set to false first, which stops localeSelector's effect from
                // resetting the choice to the first translation. For example, with no preselection
                // chapter is true and verse is French; tapping Dutch sets chapter false and verse
                // Dutch, and the restarted effect then leaves Dutch in place.
                verse.value = trad
            }
        },
        Modifier.padding(top = 12.dp),
    )
}

// Content of the home destination registered with composableWithArg.
internal fun homeDestinationContent(
    scaffoldScope: MainScaffoldScope,
    navController: NavController,
    destination: ComposeNavigator.Destination,
): @Composable AnimatedContentScope.(HomeScreenArg) -> Unit = {
    app.dispatch5.HomeScreen(navController, null)
    destination.label = "Accueil"
}

// Switches between the expanded and the collapsed user header.
internal fun userHeaderContent(
    entity: UserEntity,
    viewModel: HomeViewModel,
    onClick: () -> Unit,
): @Composable AnimatedContentScope.(Boolean) -> Unit = { expanded ->
    if (expanded) {
        // Only the expanded header receives the view model; both variants share the same entity
        // and click handler.
        ExpandedUserHeader(entity, viewModel, onClick)
    } else {
        // The collapsed variant shows when expanded is false.
        CollapsedUserHeader(entity, onClick)
    }
}
