package routes

/** The route events app/channels/NavigationAction sends, one per kind (0, 1, other). */
class PrimaryRouteEvent(val route: String)

class SecondaryRouteEvent(val route: String)

class TertiaryRouteEvent(val route: String)
