package styledtext

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/** Shows text in the given style (app/chat4/MemberUtils.kt's ChatTextField). */
@Composable
fun renderStyledText(modifier: Modifier, text: String, style: TextStyle) {
    Text(text = text, modifier = modifier, style = style)
}
