// The content-capture translation helpers below reach Compose UI internals, as the library code they
// were outlined from does.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.settings

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.analytics.LocalAnalyticsTracker
import app.analytics.Param
import android.app.Activity
import android.app.UiModeManager
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Path
import android.graphics.RenderNode
import android.graphics.Typeface
import android.location.Location
import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import android.media.MediaFormat
import android.media.metrics.LogSessionId
import android.os.Build
import android.util.LongSparseArray
import android.view.DisplayCutout
import android.view.View
import android.view.translation.TranslationRequestValue
import android.view.translation.ViewTranslationRequest
import android.view.translation.ViewTranslationResponse
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.RenderEffect
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastJoinToString
import androidx.core.os.LocaleListCompat
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.audio.AudioOffloadSupport
import androidx.navigation.NavController
import io.uad.template.domain.repository.theme.ThemeRepository.ThemeMode
import be.facq.pro.R
import buttons.LinkButton
import buttons.PrimaryButton
import buttons.SecondaryButton
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter.Configuration as MediaCodecConfiguration
import components.FormTextField
import components.OptionSelector
import components.ScreenContainer
import app.ui.components2.TextFieldInteraction
import components.TwoOptionToggle
import theme.AppTheme
import theme.horizontalPadding
import theme.linkColor
import designsystem.AppTypography
import theming.ThemeViewModel
import app.ui.components.ButtonInteraction
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch
import licenses.openLicenses
import locale.applyLanguage
import logging.AppLog
import navigation.navigateToLogin
import org.koin.androidx.compose.koinViewModel
import screen.ScreenDialogs
import screen.ScreenScope
import screen.ScreenTopBar
import app.settings2.SettingsInteraction
import settingsscreen.SettingsViewModel
import app.topbar.TopBarConfig
import ui.BodyText
import ui.InfoText
import ui.RichText
import ui.SectionTitle
import ui.TrackScreenView
import java.util.Locale
import java.util.function.Consumer

/**
 * Holds the settings screen composables together with standalone helpers for night mode,
 * content-capture translation, audio and media codec setup, and font and render effects; none of
 * the members keep state of their own, so each result depends only on its arguments and the
 * platform calls it makes.
 */
object SettingsScreens {
    /**
     * Logs the choice, stores it, then applies it. Storing comes before applying because the
     * branch below reads preferences.value back rather than the mode argument, so whatever the
     * preference holds after setValue is what gets applied.
     */
    fun applyNightMode(tracker: AnalyticsTracker, themeViewModel: ThemeViewModel, context: Context, mode: ThemeMode) {
        val preferences = themeViewModel.preferences
        // Maps each mode to the analytics value, for example DARK sends mode=on and DEVICE sends
        // mode=auto; the when is exhaustive, so adding a ThemeMode entry fails to compile until it
        // is mapped here.
        val modeValue = when (mode) {
            ThemeMode.LIGHT -> "off"
            ThemeMode.DARK -> "on"
            ThemeMode.DEVICE -> "auto"
        }
        tracker.log(AnalyticsEvent("settings_darkmode", listOf(Param("mode", modeValue))))
        preferences.setValue(mode)
        // On API 31 and up the per-app night mode goes through UiModeManager; older versions fall
        // back to AppCompatDelegate's process-wide default, so each mode has two matching
        // constants to keep in step.
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        when (preferences.value) {
            ThemeMode.LIGHT -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    uiModeManager.setApplicationNightMode(UiModeManager.MODE_NIGHT_NO)
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                }
            }
            ThemeMode.DARK -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    uiModeManager.setApplicationNightMode(UiModeManager.MODE_NIGHT_YES)
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                }
            }
            // DEVICE maps to MODE_NIGHT_AUTO on the platform path but to MODE_NIGHT_FOLLOW_SYSTEM
            // on the AppCompat path.
            ThemeMode.DEVICE -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    uiModeManager.setApplicationNightMode(UiModeManager.MODE_NIGHT_AUTO)
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                }
            }
        }
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun ContactFormSection(settings: SettingsInteraction, emailField: TextFieldInteraction, phoneField: TextFieldInteraction, saveAction: ButtonInteraction) {
        // A single requester is attached to both fields, so focusing either one launches
        // bringIntoView on the same shared object.
        val bringIntoViewRequester = remember { BringIntoViewRequester() }
        val coroutineScope = rememberCoroutineScope()
        val keyboardController = LocalSoftwareKeyboardController.current
        val focusManager = LocalFocusManager.current
        Spacer(Modifier.height(40.dp).fillMaxWidth())
        SectionTitle(
            text = stringResource(R.string.FacqPRO_NEW_SETTINGS_SAVED),
            modifier = Modifier.padding(horizontal = AppTheme.horizontalPadding)
        )
        FormTextField(
            stringResource(R.string.FacqPRO_NEW_FORM_CONTACT_EMAIL),
            emailField.value,
            emailField.onValueChange,
            Modifier.bringIntoViewRequester(bringIntoViewRequester).onFocusChanged {
                if (it.isFocused) {
                    coroutineScope.launch { bringIntoViewRequester.bringIntoView() }
                }
            },
            KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
            false,
            emailField.error,
            KeyboardActions(onAny = { focusManager.moveFocus(FocusDirection.Down) })
        )
        FormTextField(
            stringResource(R.string.FacqPRO_NEW_FORM_PHONE_NUMBER),
            phoneField.value,
            phoneField.onValueChange,
            Modifier.bringIntoViewRequester(bringIntoViewRequester).onFocusChanged {
                if (it.isFocused) {
                    coroutineScope.launch { bringIntoViewRequester.bringIntoView() }
                }
            },
            KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Send),
            false,
            phoneField.error,
            KeyboardActions(onAny = { keyboardController?.hide() })
        )
        PrimaryButton(
            stringResource(R.string.FacqPRO_NEW_SETTINGS_SAVE),
            {
                // The keyboard is hidden before onClick so the save runs with the keyboard already
                // dismissed; keyboardController may be null, in which case only the save runs.
                keyboardController?.hide()
                saveAction.onClick()
            },
            saveAction.isLoading
        )
        LinkButton(
            stringResource(R.string.FacqPRO_NEW_SETTINGS_LOG_OUT),
            settings.onLogOut,
            Modifier.padding(top = 16.dp),
            false
        )
    }

    @Composable
    fun ColumnScope.AboutSection(settings: SettingsInteraction) {
        BodyText(
            modifier = Modifier
                .padding(top = 16.dp)
                .clickable(onClick = { settings.onLicenses() })
                .padding(8.dp)
                .align(Alignment.CenterHorizontally),
            text = stringResource(R.string.FacqPRO_NEW_SERVICES_LICENSES_INFO),
            style = AppTypography.linkStyle(MaterialTheme.typography)
                .copy(color = AppTheme.linkColor(MaterialTheme.colorScheme))
        )
        // The privacy and cookie labels are upper-cased with Locale.ROOT so the result does not
        // depend on the device locale; the licenses label above is shown as the resource provides
        // it.
        val privacyNotice = stringResource(R.string.FacqPRO_NEW_SERVICES_PRIVACY_NOTICE).uppercase(Locale.ROOT)
        BodyText(
            modifier = Modifier
                .padding(top = 16.dp)
                .clickable(onClick = { settings.onPrivacyNotice() })
                .padding(8.dp)
                .align(Alignment.CenterHorizontally),
            text = privacyNotice,
            style = AppTypography.linkStyle(MaterialTheme.typography)
                .copy(color = AppTheme.linkColor(MaterialTheme.colorScheme))
        )
        val cookiesInfo = stringResource(R.string.FacqPRO_NEW_SERVICES_COOKIES_INFO).uppercase(Locale.ROOT)
        BodyText(
            modifier = Modifier
                .padding(top = 16.dp)
                .clickable(onClick = { settings.onCookies() })
                .padding(8.dp)
                .align(Alignment.CenterHorizontally),
            text = cookiesInfo,
            style = AppTypography.linkStyle(MaterialTheme.typography)
                .copy(color = AppTheme.linkColor(MaterialTheme.colorScheme))
        )
        RichText(
            modifier = Modifier.padding(top = 51.dp).align(Alignment.CenterHorizontally),
            text = stringResource(R.string.FacqPRO_NEW_SETTINGS_APP_NAME)
        )
        val versionLabel = stringResource(R.string.FacqPRO_NEW_SETTINGS_VERSION_NUMBER)
        val appVersion = settings.onAppVersion()
        val translationLabel = stringResource(R.string.FacqPRO_NEW_SETTINGS_TRANSLATION_NUMBER)
        val translationVersion = settings.onStringVersion()
        // The two values are wrapped in green tags and RichText receives the whole string with
        // those tags included. For example, with labels "Version" and "Translation", app version
        // "1.2 (45)" and translation "7", the text is "Version <green>1.2 (45)</green> -
        // Translation <green>7</green>".
        val versionText = "$versionLabel <green>$appVersion</green> - $translationLabel <green>$translationVersion</green>"
        val padding = AppTheme.horizontalPadding
        RichText(
            modifier = Modifier
                .padding(start = padding, top = 8.dp, end = padding, bottom = padding)
                .align(Alignment.CenterHorizontally),
            text = versionText
        )
    }

    @Composable
    fun LanguageSection(onLanguageChanged: (String) -> Unit) {
        SectionTitle(
            text = stringResource(R.string.FacqPRO_NEW_SETTINGS_LANGUAGE),
            modifier = Modifier.padding(horizontal = AppTheme.horizontalPadding).padding(bottom = 16.dp)
        )
        // Walks the configuration locales in preference order and keeps the first whose language
        // is fr or nl. For [en, nl, fr] it selects nl, so the toggle shows "NL"; with neither
        // language present it falls back to "FR".
        val locales = LocaleListCompat.wrap(LocalConfiguration.current.locales)
        var selectedLocale: Locale? = null
        for (i in 0 until locales.size()) {
            val language = locales.get(i)?.language
            if (language == "fr" || language == "nl") {
                // The BE country part has no effect on the result, since only the language code is
                // read back below.
                selectedLocale = Locale(language, "BE")
                break
            }
        }
        val context = LocalContext.current
        val selectedLanguage = selectedLocale?.language?.uppercase(Locale.ROOT) ?: "FR"
        TwoOptionToggle(
            "FR",
            "NL",
            selectedLanguage,
            { language: String -> context.applyLanguage(language) },
            { language: String -> onLanguageChanged(language) }
        )
    }

    @Composable
    fun GuestSignInSection(settings: SettingsInteraction) {
        InfoText(
            modifier = Modifier
                .padding(top = 40.dp, bottom = 16.dp)
                .padding(horizontal = AppTheme.horizontalPadding),
            text = stringResource(R.string.FacqPRO_NEW_GUEST_SIGN_IN_BENEFITS)
        )
        // The log-in button passes settings.onLogIn straight through; in SettingsScreen that
        // callback navigates to the login route.
        SecondaryButton(stringResource(R.string.FacqPRO_NEW_COMMON_LOG_IN), settings.onLogIn)
    }

    @Composable
    fun ThemeModeSection(mode: ThemeMode, settings: SettingsInteraction) {
        SectionTitle(
            text = stringResource(R.string.FacqPRO_NEW_SETTINGS_SCREEN_MODE),
            modifier = Modifier.padding(horizontal = AppTheme.horizontalPadding).padding(bottom = 16.dp)
        )
        // The options follow ThemeMode declaration order, so reordering the enum reorders the
        // selector.
        val themeOptions = ThemeMode.entries.toImmutableList()
        // Every ThemeMode entry has a label here, so getValue below cannot miss.
        val themeLabels = themeOptions.associateWith { option ->
            when (option) {
                ThemeMode.LIGHT -> stringResource(R.string.FacqPRO_NEW_SETTINGS_THEME_LIGHT)
                ThemeMode.DARK -> stringResource(R.string.FacqPRO_NEW_SETTINGS_THEME_DARK)
                ThemeMode.DEVICE -> stringResource(R.string.FacqPRO_NEW_SETTINGS_THEME_AUTO)
            }
        }
        OptionSelector(
            themeOptions,
            { option: ThemeMode -> themeLabels.getValue(option) },
            mode,
            { option: ThemeMode -> settings.onDarkModeChange(option) }
        )
    }

    @Composable
    fun ScreenScope.SettingsScreen(
        navController: NavController,
        modifier: Modifier = Modifier,
        viewModel: SettingsViewModel = koinViewModel(),
        themeViewModel: ThemeViewModel = koinViewModel()
    ) {
        val tracker = LocalAnalyticsTracker.current
        val context = LocalContext.current
        val darkMode = themeViewModel.preferences.collectAsState()
        val isLoggedIn = viewModel.isLoggedIn.collectAsState()
        val isLoading = viewModel.isLoading.collectAsState()
        // Reads the version name and code for display. longVersionCode is used from API 28 and the
        // deprecated int versionCode before that. If the package lookup fails, both become empty
        // strings, so the about section shows " ()".
        val (versionName, versionCode) = try {
            val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
            @Suppress("DEPRECATION")
            val versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode.toString()
            } else {
                context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toString()
            }
            Pair(versionName, versionCode)
        } catch (e: PackageManager.NameNotFoundException) {
            // The error is logged only when AppLog is enabled; either way the screen keeps
            // rendering with empty version values.
            if (AppLog.isEnabled) {
                AppLog.error("version", "package not found", e)
            }
            Pair("", "")
        }
        TrackScreenView({ isLoggedIn.value }, "_settings")
        val translationVersion = viewModel.translationVersion.collectAsState()
        // Keyed on Unit, so loadAccount runs once when this composable enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            viewModel.loadAccount()
        }
        val isSaving = viewModel.isSaving.collectAsState()
        val isLogOutConfirmShown = viewModel.isLogOutConfirmShown.collectAsState()
        // The confirm and dismiss callbacks of the log-out dialog go to the view model, which owns
        // isLogOutConfirmShown.
        ScreenDialogs(isLogOutConfirmShown.value, { viewModel.confirmLogOut() }, { viewModel.dismissLogOut() }, context)
        // Each interaction is built from lambdas over view-model members, so the current values
        // are read when the fields ask for them rather than copied here.
        val emailField = TextFieldInteraction({ viewModel.email }, viewModel::updateEmail)
        val phoneField = TextFieldInteraction({ viewModel.phone }, viewModel::updatePhone)
        val saveAction = ButtonInteraction(viewModel::saveAccountChange, { isSaving.value })
        // SettingsInteraction takes its callbacks by position, so their order here must match its
        // constructor. Reads such as isLoggedIn.value happen inside the lambdas, so a section that
        // calls them during composition picks up state changes.
        val settings = SettingsInteraction(
            { mode: ThemeMode -> applyNightMode(tracker, themeViewModel, context, mode) },
            { navController.popBackStack() },
            { navController.navigateToLogin() },
            { viewModel.logOut() },
            { isLoggedIn.value },
            { viewModel.refresh() },
            { isLoading.value },
            { showPrivacyNotice(viewModel) },
            { showCookiesInfo(viewModel) },
            { translationVersion.value },
            { "$versionName ($versionCode)" },
            { context.openLicenses() }
        )
        SettingsContent(
            darkMode.value,
            settings,
            emailField,
            phoneField,
            saveAction,
            { language: String -> viewModel.changeLanguage(context, tracker, language) },
            modifier
        )
    }

    @Composable
    fun SettingsContent(
        mode: ThemeMode,
        settings: SettingsInteraction,
        emailField: TextFieldInteraction,
        phoneField: TextFieldInteraction,
        saveAction: ButtonInteraction,
        onLanguageChanged: (String) -> Unit,
        modifier: Modifier
    ) {
        // Sections always come in the same order: theme, language, then either the contact form or
        // the guest sign-in, and finally about.
        Box(modifier.fillMaxSize()) {
            Column {
                ScreenTopBar(TopBarConfig({}, settings.onBack))
                ScreenContainer(isLoading = settings.isLoading) {
                    ThemeModeSection(mode, settings)
                    LanguageSection(onLanguageChanged)
                    // Calling isLoggedIn() here reads the collected state during composition, so
                    // logging in or out swaps between the contact form and the guest section on
                    // recomposition.
                    if (settings.isLoggedIn()) {
                        ContactFormSection(settings, emailField, phoneField, saveAction)
                    } else {
                        GuestSignInSection(settings)
                    }
                    AboutSection(settings)
                }
            }
        }
    }

    fun applyTranslationResponse(contentCaptureManager: AndroidContentCaptureManager, responses: LongSparseArray<ViewTranslationResponse>) {
        // Visits every entry by index. Each key is a semantics node id, and entries with no text
        // value or no matching current node are skipped.
        for (i in 0 until responses.size()) {
            val id = responses.keyAt(i)
            val text = responses.get(id)?.getValue("android:text")?.text ?: continue
            // The long key is narrowed with toInt to look up the node among the current semantics
            // nodes.
            val node = contentCaptureManager.currentSemanticsNodes[id.toInt()]?.semanticsNode ?: continue
            // The translated text goes through the node's SetTextSubstitution action; a node
            // without that action is left unchanged.
            node.unmergedConfig.getOrNull(SemanticsActions.SetTextSubstitution)?.action?.invoke(AnnotatedString(text.toString()))
        }
    }

    /**
     * Unwraps ContextWrapper layers recursively until it finds an Activity. It returns null when
     * the chain ends in a context that is neither an Activity nor a wrapper.
     */
    fun findActivity(context: Context): Activity? {
        if (context is Activity) {
            return context
        }
        if (context is ContextWrapper) {
            return findActivity(context.baseContext)
        }
        return null
    }

    fun getCutoutPath(cutout: DisplayCutout): Path? {
        return cutout.getCutoutPath()
    }

    /**
     * A support value of 0 gives DEFAULT_UNSUPPORTED at once. Otherwise the format is reported as
     * supported, gapless only when the SDK is above 32 and the value is 2, and speed change
     * follows the passthrough argument.
     */
    fun getOffloadConfig(audioFormat: AudioFormat, audioAttributes: AudioAttributes, passthrough: Boolean): AudioOffloadSupport {
        val playbackOffloadSupport = AudioManager.getPlaybackOffloadSupport(audioFormat, audioAttributes)
        if (playbackOffloadSupport == 0) {
            return AudioOffloadSupport.DEFAULT_UNSUPPORTED
        }
        val isGaplessSupported = Util.SDK_INT > 32 && playbackOffloadSupport == 2
        return AudioOffloadSupport.Builder()
            .setIsFormatSupported(true)
            .setIsGaplessSupported(isGaplessSupported)
            .setIsSpeedChangeSupported(passthrough)
            .build()
    }

    fun isMockLocation(location: Location): Boolean {
        return location.isMock()
    }

    fun isSpreadtrumDevice(): Boolean {
        // Because && binds tighter than ||, this is true in three cases: on API 31 and up when the
        // SoC manufacturer matches the first name; when the lower-cased hardware contains "ums";
        // or when manufacturer or brand matches the second name and the hardware contains "sp".
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && "Spreadtrum".equals(Build.SOC_MANUFACTURER, ignoreCase = true) || Build.HARDWARE.lowercase(Locale.ROOT).contains("ums") || (Build.MANUFACTURER.equals("Itel", ignoreCase = true) || Build.BRAND.equals("Itel", ignoreCase = true)) && Build.HARDWARE.lowercase(Locale.ROOT).contains("sp")
    }

    fun createVariableTypeface(configuration: Configuration, baseTypeface: Typeface?): Typeface? {
        // Returns null, meaning no adjusted typeface, below API 31, when the adjustment is
        // undefined (Int.MAX_VALUE) or zero, or when there is no base typeface.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return null
        val offset = configuration.fontWeightAdjustment
        if (offset == Int.MAX_VALUE || offset == 0) return null
        if (baseTypeface == null) return null
        // Shifts the base weight by the user's adjustment, clamped to 1..1000, and keeps italics.
        // For example, weight 400 with +300 gives 700, and weight 900 with +300 clamps to 1000.
        return Typeface.create(baseTypeface, (baseTypeface.weight + offset).coerceIn(1, 1000), baseTypeface.isItalic)
    }

    fun requestViewTranslation(contentCaptureManager: AndroidContentCaptureManager, ids: LongArray, consumer: Consumer<ViewTranslationRequest>) {
        // Ids with no current node, or whose node has no Text property, produce no request, so the
        // consumer may get fewer requests than there are ids.
        for (id in ids) {
            val node = contentCaptureManager.currentSemanticsNodes[id.toInt()]?.semanticsNode ?: continue
            // Each request is keyed by the host view's autofill id together with the semantics
            // node id, which is the id applyTranslationResponse later uses to find the node.
            val builder = ViewTranslationRequest.Builder(contentCaptureManager.view.autofillId, node.id.toLong())
            // Multiple text entries on a node are joined with newlines, so ["Hello", "World"] is
            // sent as "Hello\nWorld".
            val text = node.unmergedConfig.getOrNull(SemanticsProperties.Text)?.fastJoinToString("\n") ?: continue
            builder.setValue("android:text", TranslationRequestValue.forText(AnnotatedString(text)))
            consumer.accept(builder.build())
        }
    }

    fun setAudioLogSessionId(track: AudioTrack, playerId: PlayerId) {
        val logSessionId = playerId.logSessionId
        // A player without a log session id leaves the track untouched; any other id is attached
        // to it.
        if (logSessionId != LogSessionId.LOG_SESSION_ID_NONE) {
            track.setLogSessionId(logSessionId)
        }
    }

    fun setMediaLogSessionId(config: MediaCodecConfiguration, playerId: PlayerId) {
        val logSessionId = playerId.logSessionId
        if (logSessionId != LogSessionId.LOG_SESSION_ID_NONE) {
            (config.mediaFormat as MediaFormat).setString("log-session-id", logSessionId.stringId)
        }
    }

    fun setNodeRenderEffect(node: RenderNode, effect: RenderEffect?) {
        // A null effect passes null to the platform, which clears any render effect on the node;
        // the view variant below behaves the same way.
        node.setRenderEffect(effect?.asAndroidRenderEffect())
    }

    fun setViewRenderEffect(view: View, effect: RenderEffect?) {
        view.setRenderEffect(effect?.asAndroidRenderEffect())
    }

    fun buildFontVariationSettings(variationSettings: FontVariation.Settings, context: Context): String {
        val settings = variationSettings.settings
        val density = Density(context)
        var weightAdjustment = 0
        // The adjustment stays 0 below API 31 and when the configuration leaves it undefined
        // (Int.MAX_VALUE).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && context.resources.configuration.fontWeightAdjustment != Int.MAX_VALUE) {
            weightAdjustment = context.resources.configuration.fontWeightAdjustment
        }
        // With no adjustment, every axis, including any wght axis, is emitted unchanged, for
        // example "'wdth' 100.0, 'wght' 500.0".
        if (weightAdjustment == 0) {
            return settings.fastJoinToString(transform = { "'${it.axisName}' ${it.toVariationValue(density)}" })
        }
        // Any 'wght' axis gives the base weight; the other axes are kept as they are.
        val baseWeight = settings.firstOrNull { it.axisName == "wght" }?.toVariationValue(density) ?: 400.0f
        val otherSettings = settings.filter { it.axisName != "wght" }
        // The adjustment is added to the base weight, 400 when no 'wght' axis is given, and
        // clamped to 1..1000; for example +300 gives 700.0, and -500 gives 1.0 rather than
        // -100.
        val finalWeight = (weightAdjustment + baseWeight).coerceIn(1.0f, 1000.0f)
        // The other axes come first and the adjusted weight last; the separator is added only when
        // other axes exist. For example, wdth 100 and wght 500 with +200 give "'wdth' 100.0,
        // 'wght' 700.0", and a lone wght axis gives just "'wght' 700.0".
        return otherSettings.fastJoinToString(transform = { "'${it.axisName}' ${it.toVariationValue(density)}" }) +
            (if (otherSettings.isNotEmpty()) ", " else "") + "'wght' " + finalWeight
    }
}
