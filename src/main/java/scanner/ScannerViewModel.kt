package scanner

import app.chat.ui.RequestBuilder
import app.session.SignedRequestSigner
import viewmodels.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * State of the product scanner: whether the camera permission is granted (null until the answer
 * is known) and the first code scanned, which the screen hands back to the search.
 */
class ScannerViewModel(requestBuilder: RequestBuilder, signer: SignedRequestSigner) :
    BaseViewModel(requestBuilder, signer) {

    private val permission = MutableStateFlow<Boolean?>(null)
    val cameraPermissionGranted: StateFlow<Boolean?> = permission.asStateFlow()

    private val scanned = MutableStateFlow<ScanResult?>(null)
    val scannedCode: StateFlow<ScanResult?> = scanned.asStateFlow()

    fun onPermissionResult(granted: Boolean) {
        permission.value = granted
    }

    /** Keeps the first code only: the screen closes on it, later frames change nothing. */
    fun onScanned(result: ScanResult) {
        if (scanned.value == null) scanned.value = result
    }
}
