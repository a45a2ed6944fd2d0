/*
 * Opens the Search tab's Scanner twice after signing in. The first time there is no camera
 * permission: the test checks the permission prompt and the logged analytics event. The permission
 * is then granted through the Robolectric shadow application. The second time, CameraStandIn is
 * fed a frame drawn from a real EAN-13 barcode, and the test waits until the search web view loads
 * a URL carrying the decoded code.
 */
package io.uad.template

import android.Manifest
import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import org.junit.Assert.assertTrue
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import scanner.camera.CameraStandIn

/**
 * Scan product, from the Search tab: without the camera permission the panel asks for it; with
 * it, the barcode in the camera's picture is decoded and the code found is searched for.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "fr-rBE")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanProductTest : LauncherTest() {

    @Test
    fun theScannedCodeIsSearchedForOnceTheCameraIsAllowed() {
        app.start()
        compose.signIn()
        compose.tap("Recherche")
        // Moves the Compose test clock a second ahead so timed UI work on the Search page has run
        // before Scanner is tapped.
        compose.mainClock.advanceTimeBy(1_000)
        compose.tap("Scanner")
        compose.onNodeWithText("L'accès à la caméra est nécessaire pour scanner un produit.").assertIsDisplayed()
        assertTrue(FirebaseAnalytics.getInstance(app.current!!).events.any { it.name == "article_search_open_scanner" })

        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        // Back leaves the permission panel; the next Scanner tap opens the scanner again, this
        // time with the permission granted.
        compose.runOnUiThread { (app.current as ComponentActivity).onBackPressedDispatcher.onBackPressed() }
        compose.mainClock.advanceTimeBy(1_000)
        compose.tap("Scanner")
        // A BitMatrix 400 wide and 200 high holding the bars of the code.
        val bits = MultiFormatWriter().encode("5412345678908", BarcodeFormat.EAN_13, 400, 200)
        // Row-major luminance: index i maps to x = i % 400 and y = i / 400, so i = 401 is (1, 1).
        // A set bit (a bar) becomes 0, black, and any other becomes -1, which is 0xFF as an
        // unsigned byte, white.
        val luminance = ByteArray(400 * 200) { i -> if (bits.get(i % 400, i / 400)) 0 else -1 }
        compose.runOnIdle { CameraStandIn.show(CameraStandIn.Frame(luminance, 400, 200)) }
        // False while no web view exists or no URL with keywords= has loaded yet; the scan's
        // result shows up only as such a load.
        compose.awaitUntil { app.webView()?.let { shadowOf(it).lastLoadedUrl?.contains("keywords=") } == true }
        val url = shadowOf(app.webView()).lastLoadedUrl
        assertTrue(url, url.contains("keywords=5412345678908"))
    }
}
