@file:JvmName("BoxComposables")

package app.chat.support

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A box showing one of its bodies, aligned by [alignment]: the first when both [flag] and
 * [enabled] hold, the second with [flag] only, the third with [enabled] only, else the fallback
 * (held as Compose's composable lambda; first wins over second, second over third, as app/chat/ui4/ComposeBlock.kt's box chooses).
 */
@Composable
@JvmName("box")
fun ContentBox(
    flag: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean,
    alignment: Alignment,
    first: @Composable BoxScope.() -> Unit,
    second: @Composable BoxScope.() -> Unit,
    third: @Composable BoxScope.() -> Unit,
    fallback: ComposableLambda,
) {
    Box(modifier, contentAlignment = alignment) {
        when {
            flag && enabled -> first()
            flag -> second()
            enabled -> third()
            else -> @Suppress("UNCHECKED_CAST") (fallback as @Composable BoxScope.() -> Unit)()
        }
    }
}
