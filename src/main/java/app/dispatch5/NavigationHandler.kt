/*
 * Wraps two navigation callbacks, and the constructor's argument order fixes which one runs: owner
 * then navigator gives kind 0, navigator then owner gives kind 1. Kind 0 navigates to a sign-in
 * destination only while the owner's lifecycle is at least CREATED; otherwise it logs the skip
 * when debug logging is on. Kind 1 rebinds the navigator's lifecycle observer to the owner and
 * returns an EffectResult.
 */
package app.dispatch5

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.diamondedge.logging.KmLog
import config.LoggingFlags
import io.uad.template.presentation.screens.signin.SignInScreenArgs
import logging.Loggers
import navhost.EffectResult
import navigation.AppNavController

class NavigationHandler private constructor(
    private val kind: Int,
    private val navigator: AppNavController,
    private val owner: LifecycleOwner,
) : (Any?) -> Any? {

    constructor(owner: LifecycleOwner, navigator: AppNavController) : this(0, navigator, owner)

    constructor(navigator: AppNavController, owner: LifecycleOwner) : this(1, navigator, owner)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val redirection = p1
                if (owner.lifecycle.currentState.compareTo(Lifecycle.State.CREATED) >= 0) {
                    // At CREATED or above, a value that is not SignInScreenArgs is dropped without
                    // any log.
                    if (redirection is SignInScreenArgs) {
                        AppNavController.navigate(navigator, redirection)
                    }
                } else {
                    val logger = Loggers.main
                    if (LoggingFlags.debugEnabled) {
                        KmLog.d(
                            logger.a,
                            "Navigation skipped - lifecycle state: " + owner.lifecycle.currentState,
                            null
                        )
                    }
                }
                return Unit
            }

            else -> {
                val core = navigator.core
                val observer = core.lifecycleObserver
                // Moves the navigator's lifecycle observer over to the new owner.
                if (owner != core.lifecycleOwner) {
                    // Removing the observer from the old owner before adding it to the new one
                    // keeps it registered with only one lifecycle.
                    core.lifecycleOwner?.lifecycle?.removeObserver(observer)
                    core.lifecycleOwner = owner
                    owner.lifecycle.addObserver(observer)
                }
                return EffectResult()
            }
        }
    }
}
