package app.chat.support

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import scanner.CameraAnalyzer
import scanner.ScanConfig
import scanner.ScanMode
import scanner.camera.CameraStandIn

/**
 * The camera preview with the barcode analyzer on its frames; each code found goes to
 * [scan]'s onScanned.
 */
@Composable
fun BarcodeView(modifier: Modifier, scan: ScanConfig, scanMode: ScanMode) {
    val analyzer = remember(scan, scanMode) { CameraAnalyzer(scan, scanMode) }
    // On a device this is bindCameraPreview(modifier, analyzer, CameraLensFacing.BACK)
    // (CardScreens.kt, not in the build yet); here the camera stand-in feeds the analyzer.
    CameraStandIn.Preview(modifier, analyzer)
}
