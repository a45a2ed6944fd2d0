package header

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/** What a screen puts in its header besides the app logo: the actions at its end. */
class HeaderState(val actions: @Composable RowScope.() -> Unit)
