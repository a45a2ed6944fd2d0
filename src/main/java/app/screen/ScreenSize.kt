package app.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

/** A tablet is a screen whose shorter side is at least 600 dp. */
@Composable
fun isTabletScreen(): Boolean = LocalConfiguration.current.smallestScreenWidthDp >= 600
