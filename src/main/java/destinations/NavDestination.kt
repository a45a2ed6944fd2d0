package destinations

/** The destination an icon label leads to (chatui.IconLabel); nothing reads it, so it holds nothing. */
class NavDestination
