package platform.compat

import actions.ClosingLambda
import android.content.Context
import android.content.res.Configuration
import android.hardware.camera2.CameraCharacteristics
import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioProfile
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.CursorAnchorInfo
import android.view.inputmethod.EditorBoundsInfo
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.window.OnBackInvokedDispatcher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.anim.ConfigLambda
import app.animation.CallbackAdapter
import app.chat.ui2.ChatPanelContent
import app.chat4.AudioUtils
import app.chat4.BackHandler
import app.support.CharacteristicsReader
import app.webview2.BaseWebChromeClient
import app.webview2.BaseWebViewClient
import app.webview2.ChannelState
import app.webview2.CookieSync
import app.webview2.JsBridge
import app.webview2.WebViewCreator
import audio.AudioCapabilities
import audio.ChannelProfile
import callback.BackCallback
import camera.session.DynamicRangeMap
import collect.ConfigFactory
import core.DisplayConfig
import coroutines.ComposeScope
import device.AudioDeviceHandle
import geometry.DraggingItem
import graphics.ColorUtil
import interop.AndroidView
import layout.Box
import media.AudioRequest
import owner.BackDispatcherOwner
import runtime.Composables
import ui.Modifier2
import util.MathUtils
import webfeatures.WebViewFeatures
import webkit.FeatureCheck
import websettings.WebSettingsCompat

/**
 * Platform-specific implementations for operations with API level differences
 */
object PlatformHelper {

    // ==================== WebView Platform Creation ====================

    /**
     * Create and configure WebView platform implementation.
     *
     * This function:
     * - Configures WebView client and chrome client
     * - Applies the web settings from the state
     * - Publishes a JavaScript bridge for the view into the state
     *
     */
    @JvmStatic
    fun createWebView(
        factory: ((Context) -> WebView?)?,
        update: (WebView) -> Unit,
        params: FrameLayout.LayoutParams,
        state: ChannelState, chromeClient: BaseWebChromeClient, client: BaseWebViewClient, scope: ComposeScope, context: Context
    ): WebView {
        // Falls back to a plain WebView when no factory is given or the factory returns null.
        val view = factory?.invoke(context) ?: WebView(context)
        // Runs before layout params, clients and settings are applied, so anything update sets on
        // those is overwritten below.
        update(view)
        view.layoutParams = params
        state.savedState?.let { view.restoreState(it) }
        chromeClient.context = context
        view.webChromeClient = chromeClient
        view.webViewClient = client
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        val settings = view.settings
        val webSettings = state.config().webSettings
        val config = state.config()

        with(settings) {
            javaScriptEnabled = true
            // Null restores the WebView's default user agent.
            setUserAgentString(null)
            allowFileAccessFromFileURLs = config.verboseLogging
            allowUniversalAccessFromFileURLs = config.enabled
            // The safeBrowsingEnabled setter only exists from API 26, and
            // isAlgorithmicDarkeningAllowed from API 33.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                safeBrowsingEnabled = true
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                isAlgorithmicDarkeningAllowed = webSettings.algorithmicDarkeningAllowed
            }
        }

        view.setBackgroundColor(ColorUtil.toArgb(config.timeoutMs))
        with(settings) {
            // Allow file system access
            allowFileAccess = webSettings.allowFileAccess

            // Ensure text zoom is reset to 100%
            textZoom = 100

            // Disable wide viewport
            useWideViewPort = false

            // Set standard font family
            standardFontFamily = webSettings.standardFontFamily

            // Set default font size
            defaultFontSize = 16

            // Enable images
            loadsImagesAutomatically = true

            // DOM storage
            domStorageEnabled = webSettings.domStorageEnabled

            // Media
            mediaPlaybackRequiresUserGesture = true

            // Force dark follows the system night mode at creation time only; a later mode change
            // does not reach this view.
            if (FeatureCheck.isSupported("FORCE_DARK")) {
                val night = view.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
                if (night == Configuration.UI_MODE_NIGHT_YES) {
                    WebSettingsCompat.setForceDark(view.getSettings(), WebSettings.FORCE_DARK_ON)
                } else {
                    WebSettingsCompat.setForceDark(view.getSettings(), WebSettings.FORCE_DARK_OFF)
                }
                // If this feature check passes but WebViewFeatures disagrees, the exception leaves
                // createWebView before the bridge is published.
                if (FeatureCheck.isSupported("FORCE_DARK_STRATEGY")) {
                    val strategySettings = view.getSettings()
                    if (!WebViewFeatures.forceDarkStrategy.isSupported()) {
                        throw UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK")
                    }
                    WebSettingsCompat.adapter(strategySettings).applyForceDarkStrategy()
                }
            }
        }
        // Published last, so observers of bridgeState only see a fully configured view; it
        // replaces any earlier bridge.
        val jsBridge = JsBridge(view, scope)
        state.bridgeState.value = jsBridge
        return view
    }

    /**
     * Render a WebView with lifecycle management host.
     *
     * This composable sets up back handling and the clients for [state],
     * then hosts the WebView created by [createWebView] in an AndroidView.
     *
     */
    @Composable
    @JvmStatic
    fun WebViewHost(state: ChannelState,
                    params: FrameLayout.LayoutParams,
                    cookieSync: CookieSync,
                    factory: ((Context) -> WebView?)?,
                    update: (WebView) -> Unit,
                    client: BaseWebViewClient,
                    chromeClient: BaseWebChromeClient,
                    onDispose: (WebView) -> Unit) {

        val sender = (state.currentBridge())
        val composer = currentComposer
        // Remembered without keys, so the scope lives as long as this call site stays in
        // composition.
        val scope = remember { Composables.createScope(composer) }

        BackHandler(
            enabled = cookieSync.canGoBack(),
            onBack = remember(sender) { ClosingLambda(7, sender) },
        )

        // Rebinding runs on every recomposition, keeping the clients pointed at the current state
        // and cookieSync.
        client.bindState(state)
        client.bindCookieSync(cookieSync)
        chromeClient.bindState(state)

        AndroidView(
            factory = remember(onDispose, factory, params, state, chromeClient, client, scope) {
                WebViewCreator(onDispose, factory, params, state, chromeClient, client, scope)
            },
            modifier = Modifier2,
            onRelease = remember { ConfigLambda(20) },
            update = remember(update) { CallbackAdapter(9, update) },
        )
    }

    /**
     * Render a WebView panel in the specified modifier.
     *
     * This composable sets up callbacks and lifecycle management
     * for displaying a WebView in the given Modifier.
     *
     * @param state Channel state for WebView management
     * @param modifier The modifier to apply to the panel
     * @param cookieSync Decides whether back presses are handled
     * @param factory WebView factory
     * @param update WebView update callback
     * @param client WebViewClient for content loading
     * @param chromeClient WebChromeClient for UI features
     * @param onDispose WebView dispose callback
     */
    @Composable
    @JvmStatic
    fun WebViewPanel(
        state: ChannelState,
        modifier: Modifier2,
        cookieSync: CookieSync,
        factory: ((Context) -> WebView?)?,
        update: (WebView) -> Unit,
        client: BaseWebViewClient,
        chromeClient: BaseWebChromeClient,
        onDispose: (WebView) -> Unit
    ) {
        Box(
            modifier = modifier,
            content = ChatPanelContent(state, cookieSync, factory, update, client, chromeClient, onDispose)
        )
    }

    // ==================== Audio Platform ====================

    @JvmStatic
    fun getAudioCapabilities(
        audioManager: AudioManager,
        params: AudioRequest
    ): AudioCapabilities {
        val capabilitiesMap = HashMap<Int, MutableSet<Int>>()
        val profiles = audioManager.getDirectProfilesForAttributes(params.platformAttributes().attributes as AudioAttributes)
        val stereoMask = AudioUtils.toList(AudioFormat.CHANNEL_OUT_STEREO)
        // 16-bit PCM stereo is always reported, even when the device lists no direct profiles.
        capabilitiesMap[AudioFormat.ENCODING_PCM_16BIT] = HashSet(stereoMask)
        for (i in profiles.indices) {
            val profile = profiles[i]
            // IEC 61937 encapsulated profiles are skipped.
            if(profile.encapsulationType == AudioProfile.AUDIO_ENCAPSULATION_TYPE_IEC61937) continue
            val format = profile.format
            // Only PCM encodings or ones listed in KNOWN_ENCODINGS are kept.
            if(!MathUtils.isPcmEncoding(format) && !AudioCapabilities.KNOWN_ENCODINGS.containsKey(format)) continue
            val channelMasks = AudioUtils.toList(*profile.channelMasks)
            // Profiles sharing a format merge their masks: {A} then {B} gives {A, B}; 16-bit PCM
            // also keeps its stereo entry.
            val channelMasksSet = capabilitiesMap.getOrPut(format) { HashSet(channelMasks) }
            channelMasksSet.addAll(channelMasks)
        }
        val channelProfiles = ConfigFactory.builder<ChannelProfile>()
        // HashMap iteration order is unspecified, so the profile order in the result is too.
        capabilitiesMap.forEach { entry ->
            channelProfiles.add(ChannelProfile(entry.key, entry.value))
        }
        return AudioCapabilities(channelProfiles.build())
    }

    @JvmStatic
    fun getAudioDevice(audioManager: AudioManager, params: AudioRequest): AudioDeviceHandle? {
        // Only the first device is used; a RuntimeException from the query or an empty list both
        // yield null.
        val device = try {
            audioManager.getAudioDevicesForAttributes(params.platformAttributes().attributes as AudioAttributes).firstOrNull()
        } catch (_: RuntimeException) {
            return null
        }
        if( device == null) return null
        return AudioDeviceHandle(device)
    }

    /**
     * Get the maximum number of images allowed in Photo Picker.
     * Android 13+ natively supports this, use limited extension version for older versions.
     */
    @JvmStatic
    fun getPickImagesMaxLimit(): Int {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                MediaStore.getPickImagesMaxLimit()
            }
            // Android 11+ with SDK extension version 2 or newer
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                android.os.ext.SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2 -> {
                MediaStore.getPickImagesMaxLimit()
            }
            else -> Int.MAX_VALUE
        }
    }

    /**
     * Get Parcelable from Bundle with type safety.
     */
    @JvmStatic
    fun <T> getParcelableCompat(bundle: Bundle, key: String, clazz: Class<T>): T? {
        // This typed overload of getParcelable exists only from API 33.
        return bundle.getParcelable(key, clazz)
    }

    /**
     * Get Parcelable ArrayList from Bundle with type safety.
     */
    @JvmStatic
    fun <T> getParcelableArrayListCompat(bundle: Bundle, key: String, clazz: Class<T>): ArrayList<T>? {
        // This typed overload of getParcelableArrayList exists only from API 33.
        return bundle.getParcelableArrayList(key, clazz)
    }

    /**
     * Select recommended 10-bit dynamic range profile from camera characteristics.
     */
    @JvmStatic
    fun getDynamicRangeProfile(cameraCharacteristics: CharacteristicsReader): DisplayConfig? {
        val key = CameraCharacteristics.REQUEST_RECOMMENDED_TEN_BIT_DYNAMIC_RANGE_PROFILE
        var profile = cameraCharacteristics.get(key)
        if (profile != null) {
            // A profile value missing from DynamicRangeMap also yields null.
            return DynamicRangeMap.profiles[profile]
        }
        return null
    }

    /**
     * Retrieves a globally unique ID for an AccessibilityNodeInfo.
     */
    @JvmStatic
    fun getNodeUniqueId(info: AccessibilityNodeInfo): String? {
        return info.getUniqueId()
    }

    /**
     * Checks whether this node's text content is selectable.
     */
    @JvmStatic
    fun isTextSelectable(info: AccessibilityNodeInfo): Boolean {
        return info.isTextSelectable()
    }

    /**
     * Registers the given callback for predictive back navigation.
     */
    @JvmStatic
    fun registerBackCallback(owner: BackDispatcherOwner, callback: BackCallback?) {
        // A null callback, or an owner with no dispatcher, makes this a no-op.
        callback?.let {
            val dispatcher = owner.findOnBackInvokedDispatcher()
            // Overlay priority puts this callback ahead of those registered at default priority.
            dispatcher?.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_OVERLAY,
                it
            )
        }
    }

    /**
     * Unregisters the given callback for predictive back navigation.
     */
    @JvmStatic
    fun unregisterBackCallback(owner: BackDispatcherOwner, callback: BackCallback?) {
        callback?.let {
            owner.findOnBackInvokedDispatcher()?.unregisterOnBackInvokedCallback(it)
        }
    }

    /**
     * Adds editor bounds information for IME users.
     */
    @JvmStatic
    fun setEditorBounds2(builder: CursorAnchorInfo.Builder, bounds: DraggingItem) {
        // The same rectangle serves as both editor and handwriting bounds.
        val editorBoundsInfo = EditorBoundsInfo.Builder()
            .setEditorBounds(ColorUtil.toRectF(bounds))
            .setHandwritingBounds(ColorUtil.toRectF(bounds))
            .build()
        builder.setEditorBoundsInfo(editorBoundsInfo)
    }
}
