/*
 * Builds a small themed square with an inset inner layer, and a tag from a given name or the
 * receiver's class, passed through Tags.wrap.
 */
package app.chat.support

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat4.Tags
import theme.ThemeLocal

/**
 * The padding sits between the two backgrounds, so surface0 shows as a 2dp ring around a surface1
 * core inside the 12dp box.
 */
@Composable
fun ThemedBackground(modifier: Modifier) {
    Box(
        modifier = modifier.size(12.dp)
            .background(ThemeLocal.current.surface0)
            .padding(2.dp)
            .background(ThemeLocal.current.surface1)
    )
}

// Without a tag, the receiver's class name is used, minus package, nested parts and a "Kt" suffix.
fun Any.tagOf(tag: String? = null) = (tag ?: this::class.let { it.qualifiedName ?: it.simpleName }?.let { fullName ->
    val shortName = fullName.substringBefore('$').let { it.substringAfterLast('.', it) }
    // For "app.chat.MainKt$Inner" this gives "Main"; an empty short name keeps the full name, and
    // no class name at all gives "Unknown".
    if (shortName.isNotEmpty()) shortName.removeSuffix("Kt") else fullName
} ?: "Unknown").let { name -> Tags.wrap { name } }
