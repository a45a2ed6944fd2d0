package theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The card holder's name on the card screen. */
val Typography.cardTitle: TextStyle
    get() = titleLarge.copy(fontWeight = FontWeight.Bold)

/** The card number under and beside the barcode: monospaced so the digits line up. */
fun Typography.barcodeText(): TextStyle =
    bodyLarge.copy(fontFamily = FontFamily.Monospace, fontSize = 16.sp, letterSpacing = 1.sp)
