// Stands in for the Stream Chat Compose UI kit's styled text (not served), under the name the tree's top bar
// text renderer (app/render/TopBarRenderer.java) calls it by: the text in the given style, with an optional
// content description for accessibility.
@file:JvmName("TextLogger")
package app.coroutines2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle

@Composable
fun screen(text: String, contentDescription: String?, modifier: Modifier = Modifier, style: TextStyle) {
    val described = if (contentDescription != null) modifier.semantics { this.contentDescription = contentDescription } else modifier
    Text(text = text, modifier = described, style = style)
}
