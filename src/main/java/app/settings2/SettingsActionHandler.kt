/*
 * Bundles ten unrelated UI callbacks in one class. They cover theme change, language switch, giphy
 * error logging, hiding the bottom bar on sign-in, building a text context menu, guarded
 * navigation, attachment progress, clickable lazy list items, call session creation and screen
 * view tracking. The three stored values and the invoke argument are untyped, and each branch
 * casts them to what it expects. A handler built with a kind that does not match its values
 * therefore fails with a ClassCastException on invoke. Most branches return Unit, but the
 * disposable effect branches and the call branch return a result.
 */
package app.settings2

import android.content.Context
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.analytics.Param
import app.call.CallSession
import app.call.client.CallClient
import app.chat.giphy.GiphyAction
import app.chat.logging.Priority
import app.chat.messages.MessageListController
import app.chat.result.StreamError
import app.common.rootCause
import app.contextmenu.ContextMenuScope
import app.contextmenu.ContextMenuSeparator
import appsetup.LocaleHelper
import app.logging.navigationLog
import app.navigation.AppNavigator
import app.navigation.applyNavOptions
import app.settings.data.PreferencesRepository
import app.settings.model.ThemeMode
import app.signin.SignInViewModel
import app.text.classification.addTextClassificationItem
import app.text.contextmenu.TextClassificationItem
import app.text.contextmenu.TextContextMenuData
import app.text.contextmenu.TextContextMenuItem
import app.text.contextmenu.TextContextMenuItemIcon
import app.text.contextmenu.TextContextMenuSeparator
import app.text.contextmenu.TextContextMenuSession
import app.tracking.events.screenViewEvent
import app.tracking.trackScreenView
import app.ui.main.MainScaffoldState
import app.ui.util.applyNightMode
import app.ui.util.findActivity
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Message
import io.uad.template.presentation.screens.signin.SignInScreenArgs
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * kind selects the branch in invoke, and any kind outside 0 to 8 runs screen view tracking.
 */
class SettingsActionHandler(private val payload: Any?, private val state: Any?, private val dependency: Any?, private val kind: Int) : Function1<Any?, Any?> {
    /**
     * Builds the language handler (kind 1). Analytics becomes payload, viewModel becomes state and
     * context becomes dependency, matching the casts in branch 1.
     */
    constructor(context: Context, viewModel: SettingsViewModel, analytics: Analytics) : this(analytics, viewModel, context, 1)
    /**
     * Builds the text context menu handler (kind 4), with menuData as payload, session as state
     * and context as dependency.
     */
    constructor(menuData: TextContextMenuData, context: Context, session: TextContextMenuSession) : this(menuData, session, context, 4)

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                applyNightMode(
                    analytics = payload as Analytics,
                    preferencesRepository = state as PreferencesRepository,
                    context = dependency as Context,
                    mode = p1 as ThemeMode
                )
                Unit
            }
            1 -> {
                val context = dependency as Context
                val viewModel = state as SettingsViewModel
                val analytics = payload as Analytics
                val locale = p1 as Locale
                // Builds a one-entry locale list from the BCP 47 tag, so Locale("fr", "CA") gives
                // "fr-CA".
                val locales = LocaleListCompat.forLanguageTags(locale.toLanguageTag())
                // Both LocaleHelper and AppCompat get the new locale before the activity is
                // recreated, so the rebuilt activity starts with it. If no activity is found from
                // the context, nothing is recreated.
                LocaleHelper.setLocale(locale)
                AppCompatDelegate.setApplicationLocales(locales)
                findActivity(context)?.recreate()
                val language = locale.language
                // Only the language code is saved, so "fr" is stored for fr-CA. The save runs in
                // the view model's scope, so it outlives this call.
                viewModel.viewModelScope.launch { viewModel.updateLanguage(language) }
                analytics.track(AnalyticsEvent("settings_language", listOf(Param("language", locale.language))))
                Unit
            }
            2 -> {
                val controller = payload as MessageListController
                val action = state as GiphyAction
                val message = dependency as Message
                val streamError = p1 as StreamError
                val logger = controller.logger
                // The message string is only built when the validator accepts ERROR for the
                // logger's tag.
                if (logger.validator.isLoggable(Priority.ERROR, logger.tag)) {
                    // The action's simple class name says which giphy operation failed, and the
                    // root cause of the stream error is appended after its message.
                    logger.delegate.log(
                        Priority.ERROR,
                        logger.tag,
                        "Could not " + action.javaClass.simpleName + " giphy for message id: " + message.id + ". Error: " + streamError.message + ". Cause: " + streamError.rootCause(),
                        null
                    )
                }
                Unit
            }
            3 -> {
                val args = payload as SignInScreenArgs
                val viewModel = state as SignInViewModel
                val scaffoldState = dependency as MainScaffoldState
                val scope = p1 as DisposableEffectScope
                // Disconnects only when the sign-in arguments ask for it.
                if (args.disconnect) viewModel.disconnect()
                // The bottom bar stays hidden while the effect is active and is shown again in
                // onDispose. The result of onDispose is what this branch returns to the
                // DisposableEffect.
                scaffoldState.bottomBar.isVisible.value = false
                scope.onDispose { scaffoldState.bottomBar.isVisible.value = true }
            }
            4 -> {
                val menuData = payload as TextContextMenuData
                val context = dependency as Context
                val session = state as TextContextMenuSession
                val scope = p1 as ContextMenuScope
                val components = menuData.components
                for (index in components.indices) {
                    // Components are added in list order. Items get lambdas for label, icon and
                    // click, and an icon value of 0 means no leading icon. Separators add the
                    // shared ContextMenuSeparator.
                    when (val component = components[index]) {
                        is TextContextMenuItem -> scope.item(
                            label = { component.label },
                            leadingIcon = if (component.leadingIcon == 0) null else { iconColor -> TextContextMenuItemIcon(component, iconColor) },
                            onClick = { component.onClick(session) }
                        )
                        // Text classification entries need API 28
                        is TextClassificationItem -> if (Build.VERSION.SDK_INT >= 28) {
                            addTextClassificationItem(scope, context, component)
                        }
                        is TextContextMenuSeparator -> scope.components.add(ContextMenuSeparator)
                    }
                }
                Unit
            }
            5 -> {
                val lifecycleOwner = payload as LifecycleOwner
                val navigator = state as AppNavigator
                val destination = p1 as Any
                // Navigates only when the lifecycle is CREATED, STARTED or RESUMED. In INITIALIZED
                // or DESTROYED the request is only logged.
                if (lifecycleOwner.lifecycle.currentState >= Lifecycle.State.CREATED) {
                    val navOptions = dependency
                    // dependency holds the navigation options uncast, possibly null, and
                    // applyNavOptions applies them inside the navigate builder.
                    navigator.navigate(destination) { applyNavOptions(destination, navOptions) }
                } else {
                    navigationLog.debug { "Navigation skipped - lifecycle state: " + lifecycleOwner.lifecycle.currentState }
                }
                Unit
            }
            6 -> {
                val onProgressChange = payload as (Attachment, Float) -> Unit
                val progress = state as MutableState<Float>
                val attachment = dependency as State<Attachment>
                val value = p1 as Float
                // The progress state is updated before the callback runs. The callback then gets
                // the attachment read from the State at that moment, together with the same value,
                // for example 0.5f.
                progress.value = value
                onProgressChange(attachment.value, value)
                Unit
            }
            7 -> {
                // Each entry becomes one lazy item wrapped in a clickable Box, so a tap anywhere
                // on its content passes that entry to onItemClick.
                val entries = payload as List<Any?>
                val onItemClick = state as (Any?) -> Unit
                val itemContent = dependency as @Composable (Any?) -> Unit
                (p1 as LazyListScope).items(entries) { entry ->
                    Box(Modifier.clickable { onItemClick(entry) }) { itemContent(entry) }
                }
                Unit
            }
            8 -> {
                val callId = payload as String
                val client = state as CallClient
                val onEvent = dependency as (Any?) -> Unit
                val viewModel = p1 as ViewModel
                // The new session is the return value. It is built with the call id, the view
                // model's scope, the client and the event callback.
                CallSession(callId, viewModel.viewModelScope, client, onEvent)
            }
            else -> {
                val analytics = payload as Analytics
                val isConnected = state as State<() -> Boolean?>
                val screenName = dependency as String
                val scope = p1 as DisposableEffectScope
                // isConnected holds a function that is called only now, so the event carries the
                // connection state at the moment the effect runs. That value may be null.
                trackScreenView(analytics, screenViewEvent(screenName, isConnected.value()))
                // The dispose callback does nothing, so the screen view is tracked once each time
                // the effect enters.
                scope.onDispose { }
            }
        }
    }
}
