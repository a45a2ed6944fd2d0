/*
 * Builds the first-run language screen for the Belgian French and Dutch locales. Every text for
 * each locale is resolved in that locale, so each option carries its own strings whatever the
 * app's current language. chooseLocaleScreen preselects an option from the device's first locale.
 * localeSelector keeps the choice in verseState and a "nothing preselected" flag in chapterState,
 * and shares both with chooseLocaleContent. The screen cross-fades between choices and passes the
 * final one to SplashController.onLaunchApp.
 */
@file:JvmName("ChooseLocaleScreen")
package app.lambda

import android.content.Context
import android.content.res.Configuration
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.core.os.LocaleListCompat
import androidx.navigation.NavController
import be.facq.pro.R
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import java.util.Locale
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import org.koin.androidx.compose.koinViewModel
import app.scaffold.MainScaffoldScope
import theme.ThemeMode
import theme.currentThemeMode
import tracking.TrackScreenView

/**
 * Each new target, compared by data-class equality, fades the old content out while the new fades
 * in. content receives the target state, so the outgoing frame keeps its own translation during
 * the fade.
 */
@Composable
public fun AnimatedContentLocale(
    lezeUI: ChooseLocaleScreenTrad,
    modifier: Modifier = Modifier,
    content: @Composable AnimatedContentScope.(ChooseLocaleScreenTrad) -> Unit,
) {
    AnimatedContent(
        targetState = lezeUI,
        modifier = modifier.wrapContentSize(),
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        label = "count change",
    ) { targetState ->
        content(targetState)
    }
}

@Composable
public fun MainScaffoldScope.chooseLocaleScreen(
    navController: NavController,
    modifier: Modifier = Modifier,
) {
    val splashController = koinViewModel<SplashController>()
    val ctx = LocalContext.current
    // The order is fixed: index 0 is French and index 1 is Dutch, and the when below and
    // chooseLocaleContent rely on it. The list is rebuilt on each recomposition, but equal strings
    // make equal data-class values, so the remember keys further down do not change.
    val tradList = persistentListOf(Locale("fr", "BE"), Locale("nl", "BE")).map { locale ->
        ChooseLocaleScreenTrad(
            currentLocale = locale,
            currentLanguageName = localizedString(
                context = ctx,
                id = if (locale == Locale("fr", "BE")) R.string.FacqPRO_NEW_SETTINGS_FRENCH else R.string.FacqPRO_NEW_SETTINGS_DUTCH,
                locale = locale,
            ),
            title = localizedString(
                context = ctx,
                id = R.string.FacqPRO_NEW_LANGUAGE_SELECTION_WELCOME,
                locale = locale,
            ),
            chooseSubtitle = localizedString(
                context = ctx,
                id = R.string.FacqPRO_NEW_LANGUAGE_SELECTION_SELECT_LANGUAGE,
                locale = locale,
            ),
            french = localizedString(
                context = ctx,
                id = R.string.FacqPRO_NEW_SETTINGS_FRENCH,
                locale = locale,
            ),
            nederlands = localizedString(
                context = ctx,
                id = R.string.FacqPRO_NEW_SETTINGS_DUTCH,
                locale = locale,
            ),
            launchApp = localizedString(
                context = ctx,
                id = R.string.FacqPRO_NEW_LANGUAGE_SELECTION_CONTINUE,
                locale = locale,
            ),
        )
    }.toImmutableList()
    TrackScreenView("welcome", null)
    DisposableEffect(Unit) {
        onDispose { }
    }
    // The device locale is read once; its language preselects the matching translation.
    val localeList = LocaleListCompat.wrap(LocalConfiguration.current.locales)
    // This starts as null, so the first composition has no preselection; the effect then fills it
    // and triggers a recomposition.
    val deviceLocale = remember { mutableStateOf<Locale?>(null) }
    LaunchedEffect(Unit) {
        // An empty locale list yields null here, which leaves no preselection.
        deviceLocale.value = localeList.get(0)
    }
    // Only the language is compared, so fr-FR maps to French and nl-NL to Dutch; any other
    // language, for example en, gives null.
    val currentLocale = when (deviceLocale.value?.language) {
        "fr" -> tradList.first()
        "nl" -> tradList.get(1)
        else -> null
    }
    localeSelector(
        lezeUI = tradList,
        onLaunchApp = { trad ->
            splashController.onLaunchApp(ctx, navController, trad)
        },
        currentLocale = currentLocale,
        modifier = modifier,
    )
}

/**
 * Sets the starting choice, lets the switch change it, and launches with whatever choice the
 * button reads at click time.
 */
@Composable
public fun localeSelector(
    lezeUI: ImmutableList<ChooseLocaleScreenTrad>,
    onLaunchApp: (ChooseLocaleScreenTrad) -> Unit,
    currentLocale: ChooseLocaleScreenTrad?,
    modifier: Modifier = Modifier,
) {
    // True when nothing was preselected. It is remembered per value of currentLocale, so a
    // preselection that arrives later replaces it.
    val chapterState = remember(currentLocale) { mutableStateOf(currentLocale == null) }
    // System mode follows the device setting, while Light and Dark override it.
    val isDarkTheme = when (currentThemeMode()) {
        ThemeMode.Light -> false
        ThemeMode.Dark -> true
        ThemeMode.System -> isSystemInDarkTheme()
    }
    // Dark icons are used over a light theme so they stay visible on the transparent bars.
    val useDarkIcons = !isDarkTheme
    val systemUiController = rememberSystemUiController()
    // Because this is keyed on Unit, the bar colours are set once on entry and a later theme
    // change does not reapply them.
    DisposableEffect(Unit) {
        systemUiController.setSystemBarsColor(color = Color.Transparent, darkIcons = useDarkIcons)
        onDispose { }
    }
    // The choice starts at the preselection, or at the French entry when there is none. A
    // preselection that arrives later recreates this state; for example, a device in nl-BE moves
    // from French to Dutch after the first frame.
    val verseState = remember(currentLocale) { mutableStateOf(currentLocale ?: lezeUI.get(0)) }
    // The effect restarts whenever the flag changes. While the flag is true it forces the first
    // translation; once the switch sets it to false, a user's pick is kept.
    LaunchedEffect(chapterState.value) {
        if (chapterState.value) {
            verseState.value = lezeUI.first()
        }
    }
    Scaffold(modifier = modifier) { innerPadding ->
        Column(modifier = Modifier.padding(innerPadding)) {
            localeHeader()
            // The switch receives the shared states, so a tap updates verseState and the fade
            // target together.
            AnimatedContentLocale(
                lezeUI = verseState.value,
                content = chooseLocaleContent(lezeUI, verseState, chapterState),
            )
            // verseState is read when the click happens, so the latest pick is launched.
            Button(onClick = { onLaunchApp(verseState.value) }) {
                // The label uses the chosen locale's string, so picking Dutch shows the continue
                // text resolved under nl-BE.
                Text(text = verseState.value.launchApp)
            }
        }
    }
}

@Composable
public fun localeHeader() {
    // Both images fill the width and are centred. The visual is drawn after the stain, so it sits
    // on top.
    Box(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(id = R.drawable.choose_locale_header_stain),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.FillWidth,
        )
        Image(
            painter = painterResource(id = R.drawable.choose_locale_header_visual),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.FillWidth,
        )
    }
}

// Resolves a string resource in the given locale, independently of the current configuration.
public fun localizedString(context: Context, id: Int, locale: Locale): String {
    // A copy is made so that the context's own configuration is left unchanged.
    val newConfig = Configuration(context.resources.configuration)
    newConfig.setLocale(locale)
    // The resources from this derived context resolve ids against the given locale only.
    val newContext = context.createConfigurationContext(newConfig)
    return newContext.resources.getString(id)
}
