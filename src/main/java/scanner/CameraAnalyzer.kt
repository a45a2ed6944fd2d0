package scanner

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.BarcodeFormat as ZxingFormat

/**
 * The camera frames' analyzer: reads the luminance (Y) plane of each frame and looks for a code of
 * the configured formats with ZXing (ML Kit's scanner does this on a device with Play services; it
 * cannot run here). Each code found goes to [ScanConfig.onScanned]; in [ScanMode.SINGLE] only the
 * first one, and in [ScanMode.CONTINUOUS] each code that differs from the one before it.
 */
class CameraAnalyzer(
    private val config: ScanConfig,
    private val scanMode: ScanMode = ScanMode.SINGLE,
) : ImageAnalysis.Analyzer {

    private val reader = MultiFormatReader().apply {
        setHints(
            mapOf(
                DecodeHintType.POSSIBLE_FORMATS to config.formatList().flatMap { zxingFormats(it) },
                DecodeHintType.TRY_HARDER to true,
            )
        )
    }
    private var lastCode: String? = null

    override fun analyze(image: ImageProxy) {
        try {
            if (scanMode == ScanMode.SINGLE && lastCode != null) return
            val result = decode(image) ?: return
            if (result.rawValue == lastCode) return
            lastCode = result.rawValue
            config.onScanned(result)
        } finally {
            // CameraX sends the next frame only once this one is closed.
            image.close()
        }
    }

    /** The code in the frame, or null when none of the configured formats is found. */
    fun decode(image: ImageProxy): ScanResult? {
        val plane = image.planes[0]
        val width = image.width
        val height = image.height
        val buffer = plane.buffer.duplicate().apply { rewind() }
        // The Y plane may have padding at the end of each row: copy it row by row, pixel by pixel.
        val luminance = ByteArray(width * height)
        for (row in 0 until height) {
            for (col in 0 until width) {
                luminance[row * width + col] = buffer.get(row * plane.rowStride + col * plane.pixelStride)
            }
        }
        val source = PlanarYUVLuminanceSource(luminance, width, height, 0, 0, width, height, false)
        return try {
            val found = reader.decodeWithState(BinaryBitmap(HybridBinarizer(source)))
            ScanResult(found.text, appFormat(found.barcodeFormat))
        } catch (e: NotFoundException) {
            null
        } catch (e: ReaderException) {
            null
        } finally {
            reader.reset()
        }
    }

    private fun zxingFormats(format: BarcodeFormat): List<ZxingFormat> = when (format) {
        BarcodeFormat.CODABAR -> listOf(ZxingFormat.CODABAR)
        BarcodeFormat.CODE_39 -> listOf(ZxingFormat.CODE_39)
        BarcodeFormat.CODE_93 -> listOf(ZxingFormat.CODE_93)
        BarcodeFormat.CODE_128 -> listOf(ZxingFormat.CODE_128)
        BarcodeFormat.EAN_8 -> listOf(ZxingFormat.EAN_8)
        // An EAN-13 reader also reads UPC-A, which is an EAN-13 with a leading 0.
        BarcodeFormat.EAN_13 -> listOf(ZxingFormat.EAN_13, ZxingFormat.UPC_A)
        BarcodeFormat.ITF -> listOf(ZxingFormat.ITF)
        BarcodeFormat.UPC_E -> listOf(ZxingFormat.UPC_E)
        BarcodeFormat.AZTEC -> listOf(ZxingFormat.AZTEC)
        BarcodeFormat.DATA_MATRIX -> listOf(ZxingFormat.DATA_MATRIX)
        BarcodeFormat.PDF_417 -> listOf(ZxingFormat.PDF_417)
        BarcodeFormat.QR_CODE -> listOf(ZxingFormat.QR_CODE)
    }

    private fun appFormat(format: ZxingFormat): BarcodeFormat? = when (format) {
        ZxingFormat.CODABAR -> BarcodeFormat.CODABAR
        ZxingFormat.CODE_39 -> BarcodeFormat.CODE_39
        ZxingFormat.CODE_93 -> BarcodeFormat.CODE_93
        ZxingFormat.CODE_128 -> BarcodeFormat.CODE_128
        ZxingFormat.EAN_8 -> BarcodeFormat.EAN_8
        ZxingFormat.EAN_13, ZxingFormat.UPC_A -> BarcodeFormat.EAN_13
        ZxingFormat.ITF -> BarcodeFormat.ITF
        ZxingFormat.UPC_E -> BarcodeFormat.UPC_E
        ZxingFormat.AZTEC -> BarcodeFormat.AZTEC
        ZxingFormat.DATA_MATRIX -> BarcodeFormat.DATA_MATRIX
        ZxingFormat.PDF_417 -> BarcodeFormat.PDF_417
        ZxingFormat.QR_CODE -> BarcodeFormat.QR_CODE
        else -> null
    }
}
