/*
 * Gives SplashActivity lazy Koin delegates for its splash and theme view models, resolved on first
 * access.
 */
package app.ui.splash

import startup.SplashViewModel
import theming.ThemeViewModel
import io.uad.template.presentation.activity.splash.SplashActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

internal fun SplashActivity.splashKoinLazy() = viewModel<SplashViewModel>()
internal fun SplashActivity.splashContentViewModel() = viewModel<ThemeViewModel>()
