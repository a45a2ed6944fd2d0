/*
 * Holds an integer icon, an integer name and a navigation route.
 */
package app.navigation

import navigation.NamedNavArgs

data class FacqNavigationItem(
    val icon: Int,
    val name: Int,
    val route: NamedNavArgs,
)
