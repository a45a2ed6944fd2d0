package nav

/** A request to go to [route]; app/channels/NavigationAction wraps the route in the event its kind names. */
class NavigationRequest(@JvmField val route: String)
