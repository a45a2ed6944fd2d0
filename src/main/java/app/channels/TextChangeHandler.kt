package app.channels

import androidx.compose.runtime.MutableState as w0_2
import androidx.compose.ui.text.input.TextFieldValue as x_2

/**
 * Stores the new field value and reports the text to [onChange] when it differs from [currentText].
 */
class TextChangeHandler(
    private val currentText: String,
    private val onChange: (String) -> Unit,
    private val previousText: w0_2<x_2>,
    private val mode: Int,
) : (x_2) -> Unit {

    override fun invoke(value: x_2) {
        // Both modes run the same steps.
        when (mode) {
            0 -> {
                // The value is stored on every call, but onChange runs only when its text differs
                // from currentText.
                previousText.value = value
                val annotated = value.annotatedString
                val text = annotated.text
                if (currentText != text) {
                    onChange(annotated.text)
                }
            }
            else -> {
                previousText.value = value
                val annotated = value.annotatedString
                val text = annotated.text
                if (currentText != text) {
                    onChange(annotated.text)
                }
            }
        }
    }
}
