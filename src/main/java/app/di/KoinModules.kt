/*
 * Declares a Koin module that provides analytics as singletons for injection.
 */
package app.di

import app.analytics.AnalyticsTracker
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

object KoinModules {

    val modules = module {
        single<FirebaseAnalytics> { FirebaseAnalytics.getInstance(androidContext()) }
        // get() here resolves the FirebaseAnalytics single declared above.
        single<AnalyticsTracker> { AnalyticsTracker(get()) }
    }
}
