/*
 * Handles a text field change: the full TextFieldValue is always stored in previousText, and then
 * onChange gets the plain text only when it differs from currentText. Both mode branches run the
 * same steps.
 */
package app.channels

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Stores the new field value and reports the text to [onChange] when it differs from [currentText].
 */
class TextChangeHandler(
    private val currentText: String,
    private val onChange: (String) -> Unit,
    private val previousText: MutableState<TextFieldValue>,
    private val mode: Int,
) : (TextFieldValue) -> Unit {

    override fun invoke(value: TextFieldValue) {
        when (mode) {
            0 -> {
                // Storing first means that changes which leave the text equal to currentText, such
                // as selection moves, still reach previousText without calling onChange.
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
