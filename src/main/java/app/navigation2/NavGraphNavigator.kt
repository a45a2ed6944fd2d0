/*
 * Creates navigation-graph destinations for the navigator provider; both createDestination and
 * createGraph return a new NavGraphDestination bound to this navigator.
 */
package app.navigation2

import app.navigation.NavDestinationBase
import app.navigation.NavGraphBase
import app.navigation.NavGraphNavigatorBase
import app.navigation.NavigatorName
import app.navigation.NavigatorProvider

/**
 * Navigator for navigation graph destinations.
 */
@NavigatorName("navigation")
class NavGraphNavigator(
    navigatorProvider: NavigatorProvider,
) : NavGraphNavigatorBase(navigatorProvider) {
    override fun createDestination(): NavDestinationBase {
        return NavGraphDestination(this)
    }

    override fun createGraph(): NavGraphBase {
        return NavGraphDestination(this)
    }
}
