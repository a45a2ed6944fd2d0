package app.scaffold

/** Switches the main scaffold to the tab whose destination route is given. */
fun interface ChangeTab {
    fun changeTab(route: String)
}
