/*
 * Shows the app logo centred on the screen, and when the splash view model's connected value
 * becomes true, starts the main activity by class name and finishes the activity hosting this
 * screen.
 */
package io.uad.template.presentation.activity.splash

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import be.facq.pro.R
import org.koin.androidx.compose.koinViewModel
import startup.SplashViewModel

/**
 * The splash-time screen: the logo while the system splash is kept (firstLaunch), then, once the
 * splash view model is connected, the hand-over to MainActivity, which closes the splash activity.
 */
@Composable
fun SplashNavigation(navController: NavHostController, firstLaunch: Boolean) {
    // The same context starts the main activity and, cast to Activity, is finished; if it is not
    // an Activity, the new activity still starts but nothing is finished.
    val context = LocalContext.current
    val connected by koinViewModel<SplashViewModel>().connected.collectAsStateWithLifecycle()
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Image(
            painter = painterResource(id = R.drawable.logo_topbar),
            contentDescription = stringResource(id = R.string.app_name),
        )
    }
    // Keyed on connected, so it runs again only when the value changes; a false value does
    // nothing.
    LaunchedEffect(connected) {
        if (connected) {
            context.startActivity(Intent().setClassName(context, MAIN_ACTIVITY))
            (context as? Activity)?.finish()
        }
    }
}

/**
 * Resolved at run time by Intent.setClassName, so a wrong name fails only when startActivity is
 * called.
 */
private const val MAIN_ACTIVITY = "io.uad.template.presentation.activity.main.MainActivity"
