package scanner

/** The barcode symbologies a scanner can be asked to read (barcodeScanner turns a list into a bit mask). */
enum class BarcodeFormat {
    CODABAR, CODE_39, CODE_93, CODE_128, EAN_8, EAN_13, ITF, UPC_E, AZTEC, DATA_MATRIX, PDF_417, QR_CODE,
}

/** SINGLE hands on the first code found and then ignores later frames; CONTINUOUS hands on every new code. */
enum class ScanMode { SINGLE, CONTINUOUS }

/** A code read from a camera frame. */
data class ScanResult(val rawValue: String, val format: BarcodeFormat?)

/**
 * What the camera analyzer looks for: [formats] is the bit mask barcodeScanner builds (CODE_128 1,
 * CODE_39 2, CODE_93 4, CODABAR 8, DATA_MATRIX 16, EAN_13 32, EAN_8 64, ITF 128, QR_CODE 256,
 * UPC_E 1024, PDF_417 2048, AZTEC 4096; 0 means every format), [onScanned] receives each code found.
 */
class ScanConfig(val formats: Int, val onScanned: (ScanResult) -> Unit) {

    /** The formats whose bit is set in the mask, all of them for an empty mask. */
    fun formatList(): List<BarcodeFormat> =
        if (formats == 0) BarcodeFormat.entries else BarcodeFormat.entries.filter { formats and bitOf(it) != 0 }

    companion object {
        /**
         * The bit of one format in the mask: barcodeScanner's table (app/chat/support/ScannerSupport.kt,
         * out of the build with that file's kotlin-reflect half), the one built.
         */
        fun bitOf(format: BarcodeFormat): Int = when (format) {
            BarcodeFormat.CODABAR -> 8
            BarcodeFormat.CODE_39 -> 2
            BarcodeFormat.CODE_93 -> 4
            BarcodeFormat.CODE_128 -> 1
            BarcodeFormat.EAN_8 -> 64
            BarcodeFormat.EAN_13 -> 32
            BarcodeFormat.ITF -> 128
            BarcodeFormat.UPC_E -> 1024
            BarcodeFormat.AZTEC -> 4096
            BarcodeFormat.DATA_MATRIX -> 16
            BarcodeFormat.PDF_417 -> 2048
            BarcodeFormat.QR_CODE -> 256
        }
    }
}
