package app.analytics

import androidx.compose.runtime.staticCompositionLocalOf
import org.koin.core.context.GlobalContext

/**
 * The analytics tracker the composables log through. Where no screen provides one, it is the
 * tracker the app registers in Koin.
 */
val LocalAnalyticsTracker = staticCompositionLocalOf<AnalyticsTracker> { GlobalContext.get().get() }
