/*
 * Answers the WebView's browser-side requests: geolocation prompts, camera and microphone
 * requests, and page titles. Geolocation is allowed at once when the app already holds fine
 * location permission. Otherwise the callback and origin are stored in the shared MutableState
 * holders and the permission launcher is started, leaving the answer to whoever reads those
 * holders after the result. Media requests are granted only for resources whose Android permission
 * is already held, and page titles are forwarded to the navigator.
 */
package app.ui.components2

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.CAMERA
import android.Manifest.permission.RECORD_AUDIO
import android.content.Context
import android.content.pm.PackageManager
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.WebView
import app.webview2.BaseWebChromeClient
import app.webview2.ChannelState
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat

class WebChromeClientImpl(
    override var currentSession: ChannelState,
    private val context: Context,
    private val permissions: ActivityResultLauncher<String>,
    private val pendingCallback: MutableState<GeolocationPermissions.Callback?>,
    private val pendingOrigin: MutableState<String?>,
    private val navigator: WebViewInteraction
) : BaseWebChromeClient() {
    override fun onGeolocationPermissionsShowPrompt(
        origin: String?, callback: GeolocationPermissions.Callback?
    ) {
        if (ContextCompat.checkSelfPermission(context, ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            // Allows the origin and asks the WebView to retain that decision.
            callback?.invoke(origin, true, true)
        } else {
            pendingCallback.value = callback
            pendingOrigin.value = origin
            permissions.launch(ACCESS_FINE_LOCATION)
        }
    }

    override fun onPermissionRequest(request: PermissionRequest) {
        super.onPermissionRequest(request)

        val granted = grantableResources(request.resources)
        if (granted.isNotEmpty()) {
            request.grant(granted)
        } else {
            request.deny()
        }
    }

    /**
     * For a request of video and audio capture where only CAMERA is granted, the result is video
     * capture alone, so the grant is partial. Any other resource type is always dropped, and an
     * empty result makes onPermissionRequest deny.
     */
    private fun grantableResources(resources: Array<String>): Array<String> =
        resources.filter { resource ->
            when (resource) {
                PermissionRequest.RESOURCE_VIDEO_CAPTURE ->
                    ContextCompat.checkSelfPermission(context, CAMERA) == PackageManager.PERMISSION_GRANTED
                PermissionRequest.RESOURCE_AUDIO_CAPTURE ->
                    ContextCompat.checkSelfPermission(context, RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
                else -> false
            }
        }.toTypedArray()

    override fun onReceivedTitle(view: WebView, title: String?) {
        super.onReceivedTitle(view, title)
        // Passes the title, possibly null, to the navigator.
        navigator.onTitleChange(title)
    }
}
