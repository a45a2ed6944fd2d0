/*
 * Builds the bottom bar's tab list from the sign-in state. Each entry pairs an icon, a label
 * resource and the tab's args object. Both lists keep Home first and Services last, so those two
 * tabs hold the same positions whichever list is shown.
 */
package app.navigation

import be.facq.pro.R
import io.uad.template.presentation.screens.main.AddressesTabArgs
import io.uad.template.presentation.screens.main.AskTabArgs
import io.uad.template.presentation.screens.main.CatalogTabArgs
import io.uad.template.presentation.screens.main.DeliveriesTabArgs
import io.uad.template.presentation.screens.main.FacqTabArgs
import io.uad.template.presentation.screens.main.HomeTabArgs
import io.uad.template.presentation.screens.main.SearchTabArgs
import io.uad.template.presentation.screens.main.ServicesTabArgs

/**
 * The bottom bar's tabs. A signed-in customer gets Home, Deliveries, Ask, Search and Services; a
 * visitor gets Home, Addresses, Catalogues, the brand page and Services.
 */
fun navigationItems(isConnected: Boolean): List<FacqNavigationItem> =
    if (isConnected) {
        // Indices 1 to 3 are the tabs only a signed-in customer gets; Ask uses the chat icon and
        // the request label.
        listOf(
            FacqNavigationItem(R.drawable.ic_tab_home, R.string.FacqPRO_NEW_NAV_HOME, HomeTabArgs),
            FacqNavigationItem(R.drawable.ic_tab_deliveries, R.string.FacqPRO_NEW_NAV_DELIVERIES, DeliveriesTabArgs),
            FacqNavigationItem(R.drawable.ic_tab_chat, R.string.FacqPRO_NEW_NAV_REQUEST, AskTabArgs),
            FacqNavigationItem(R.drawable.ic_tab_search, R.string.FacqPRO_NEW_NAV_SEARCH, SearchTabArgs),
            FacqNavigationItem(R.drawable.ic_tab_services, R.string.FacqPRO_NEW_NAV_SERVICES, ServicesTabArgs),
        )
    } else {
        // Both lists have five items, so an index taken from one stays in range for the other, but
        // indices 1 to 3 name different tabs.
        listOf(
            FacqNavigationItem(R.drawable.ic_tab_home, R.string.FacqPRO_NEW_NAV_HOME, HomeTabArgs),
            FacqNavigationItem(R.drawable.ic_tab_addresses, R.string.FacqPRO_NEW_NAV_ADDRESSES, AddressesTabArgs),
            FacqNavigationItem(R.drawable.ic_tab_catalogs, R.string.FacqPRO_NEW_NAV_CATALOGUES, CatalogTabArgs),
            FacqNavigationItem(R.drawable.ic_tab_facq_be, R.string.FacqPRO_NEW_NAV_FACQ_BE, FacqTabArgs),
            FacqNavigationItem(R.drawable.ic_tab_services, R.string.FacqPRO_NEW_NAV_SERVICES, ServicesTabArgs),
        )
    }
