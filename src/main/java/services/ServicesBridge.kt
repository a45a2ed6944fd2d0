package services

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.services.ServicesEntry
import app.session.SessionCookieCleaner
import be.facq.pro.R
import io.ktor.http.URLBuilder
import io.uad.template.presentation.screens.addresses.AddressesScreenArgs
import io.uad.template.presentation.screens.catalogs.CatalogsScreenArgs
import io.uad.template.presentation.screens.facq.FacqScreenArgs
import io.uad.template.presentation.screens.main.AddressesTabArgs
import io.uad.template.presentation.screens.main.AskTabArgs
import io.uad.template.presentation.screens.main.CatalogTabArgs
import io.uad.template.presentation.screens.main.DeliveriesTabArgs
import io.uad.template.presentation.screens.main.FacqTabArgs
import io.uad.template.presentation.screens.main.SearchTabArgs
import io.uad.template.presentation.screens.mycard.MyCardScreenScreenArgs
import io.uad.template.presentation.screens.settings.SettingsScreenArgs
import io.uad.template.presentation.screens.webview.WebviewScreenArgs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import shared.backendUrl

/**
 * The Services menu's model. [servicesEntries] is the list SuspendDispatch's default branch
 * builds (that merged collector stays out of the build): with a session token every entry has a
 * target (e-commerce a web view built from the token); without one, only points of sale,
 * catalogues, the brand page and settings do, as tabs, and the others are locked.
 */
class ServicesBridge : ViewModel() {
    private val token: StateFlow<String?> = SessionCookieCleaner.connectedUidKey

    /** Whether a user is signed in. */
    val enabled: StateFlow<Boolean> = token.map { it != null }
        .stateIn(viewModelScope, SharingStarted.Eagerly, token.value != null)

    val servicesEntries: Flow<List<ServicesEntry>> = token.map(::entries)

    companion object {
        /** The e-shop's entry page on the extranet web host, for the given session token. */
        @JvmStatic
        fun ecommerceUrl(token: String): String =
            URLBuilder(backendUrl("extranet.example", "intro.aspx")).apply {
                parameters.append("token", token)
            }.buildString()

        /** The services list for the given session token (null: signed out). */
        @JvmStatic
        fun entries(token: String?): List<ServicesEntry> = token?.let { ecommerceToken ->
            listOf(
                ServicesEntry(R.string.FacqPRO_NEW_NAV_DELIVERIES_OF_DAY, DeliveriesTabArgs, R.drawable.ic_tab_deliveries),
                ServicesEntry(R.string.FacqPRO_NEW_NAV_SENDING_EXPRESS_REQUEST, AskTabArgs, R.drawable.ic_tab_chat),
                ServicesEntry(R.string.FacqPRO_NEW_NAV_SEARCH_ARTICLES, SearchTabArgs, R.drawable.ic_tab_search),
                ServicesEntry(R.string.FacqPRO_NEW_NAV_PURCHASING_CARD, MyCardScreenScreenArgs, R.drawable.ic_purchasing_card),
                ServicesEntry(R.string.FacqPRO_NEW_NAV_POINTS_OF_SALE, AddressesScreenArgs(true), R.drawable.ic_tab_addresses),
                ServicesEntry(
                    R.string.FacqPRO_NEW_NAV_ECOMMERCE,
                    WebviewScreenArgs(ecommerceUrl(ecommerceToken), "_ecommerce", true, true),
                    R.drawable.ic_ecommerce,
                ),
                ServicesEntry(R.string.FacqPRO_NEW_NAV_CATALOGUES_PRO, CatalogsScreenArgs, R.drawable.ic_tab_catalogs),
                ServicesEntry(R.string.FacqPRO_NEW_NAV_FACQ_BE, FacqScreenArgs(true), R.drawable.ic_tab_facq_be),
                ServicesEntry(R.string.FacqPRO_NEW_NAV_SETTINGS, SettingsScreenArgs, R.drawable.ic_settings),
            )
        } ?: listOf(
            ServicesEntry(R.string.FacqPRO_NEW_NAV_DELIVERIES_OF_DAY, null, R.drawable.ic_tab_deliveries),
            ServicesEntry(R.string.FacqPRO_NEW_NAV_SENDING_EXPRESS_REQUEST, null, R.drawable.ic_tab_chat),
            ServicesEntry(R.string.FacqPRO_NEW_NAV_SEARCH_ARTICLES, null, R.drawable.ic_tab_search),
            ServicesEntry(R.string.FacqPRO_NEW_NAV_PURCHASING_CARD, null, R.drawable.ic_purchasing_card),
            ServicesEntry(R.string.FacqPRO_NEW_NAV_POINTS_OF_SALE, AddressesTabArgs, R.drawable.ic_tab_addresses),
            ServicesEntry(R.string.FacqPRO_NEW_NAV_ECOMMERCE, null, R.drawable.ic_ecommerce),
            ServicesEntry(R.string.FacqPRO_NEW_NAV_CATALOGUES, CatalogTabArgs, R.drawable.ic_tab_catalogs),
            ServicesEntry(R.string.FacqPRO_NEW_NAV_FACQ_BE, FacqTabArgs, R.drawable.ic_tab_facq_be),
            ServicesEntry(R.string.FacqPRO_NEW_NAV_SETTINGS, SettingsScreenArgs, R.drawable.ic_settings),
        )
    }
}
