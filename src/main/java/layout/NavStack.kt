package layout

/** The navigation stack a [LayoutItem] is shown for; nothing reads it, so it holds nothing. */
class NavStack
