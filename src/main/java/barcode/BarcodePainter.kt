package barcode

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix

/** The barcode symbologies the app draws. */
enum class BarcodeType(val format: BarcodeFormat) {
    Code128(BarcodeFormat.CODE_128),
    QrCode(BarcodeFormat.QR_CODE),
}

/**
 * A painter that draws [content] encoded as [type] with [brush], the modules stretched over the
 * whole drawing area (so the caller's size and ContentScale decide the proportions). An empty or
 * unencodable content draws nothing.
 */
@Composable
fun rememberBarcodePainter(content: String, type: BarcodeType, brush: Brush): Painter =
    remember(content, type, brush) { BarcodePainter(encode(content, type), brush) }

private fun encode(content: String, type: BarcodeType): BitMatrix? =
    if (content.isEmpty()) null
    else runCatching { MultiFormatWriter().encode(content, type.format, 0, 0) }.getOrNull()

private class BarcodePainter(private val matrix: BitMatrix?, private val brush: Brush) : Painter() {
    // The modules' own size: width and height in modules, one unit each.
    override val intrinsicSize: Size =
        matrix?.let { Size(it.width.toFloat(), it.height.toFloat()) } ?: Size.Unspecified

    override fun DrawScope.onDraw() {
        val m = matrix ?: return
        val moduleWidth = size.width / m.width
        val moduleHeight = size.height / m.height
        for (y in 0 until m.height) {
            var x = 0
            while (x < m.width) {
                if (!m.get(x, y)) { x++; continue }
                // One rectangle per run of dark modules in the row.
                val start = x
                while (x < m.width && m.get(x, y)) x++
                drawRect(
                    brush = brush,
                    topLeft = Offset(start * moduleWidth, y * moduleHeight),
                    size = Size((x - start) * moduleWidth, moduleHeight),
                )
            }
        }
    }
}
