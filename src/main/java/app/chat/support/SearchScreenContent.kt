package app.chat.support

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavHostController
import app.scaffold.MainScaffoldScope
import app.screen.LocalScreenController
import app.searchscreen.SearchScreenInteraction
import app.searchscreen.SearchScreenState
import app.ui.components2.rememberWebViewState
import io.uad.template.presentation.screens.search.SearchScreenArgs
import kotlinx.coroutines.flow.StateFlow
import viewmodels.BaseViewModel.Companion.currentLanguage

/** Extranet path of the article search page (as its deep link names it). */
const val SEARCH_PAGE_PATH = "articles-search"

/** Extranet path of the product list for keywords (a scanned code). */
const val PRODUCT_LIST_PATH = "addin/acme/app/product/list"

/**
 * The search screen's page: the article search page for the connected user, or, once the
 * screen controller has a scanned code, the product list for that code; the web rules of the app
 * apply, and the connect URL refreshes the session when the site asks for a login.
 */
@Composable
fun ScreenContent(
    scope: MainScaffoldScope,
    navController: NavHostController,
    viewModel: SearchScreenState,
    searchInteraction: SearchScreenInteraction,
    scannedCode: State<String?>?,
    lifecycleState: State<Lifecycle.State>,
) {
    val code by LocalScreenController.current.scannedCode.collectAsState()
    val uid by viewModel.signer.connectedUidFlow.collectAsState()
    val builder = viewModel.requestBuilder
    val query = code?.let { builder.buildPageUrl(currentLanguage(), null, PRODUCT_LIST_PATH, mapOf("keywords" to it)) }
        ?: builder.buildPageUrl(currentLanguage(), uid.orEmpty(), SEARCH_PAGE_PATH, emptyMap())
    val interaction = scope.rememberWebViewState(navController, SearchScreenArgs, {}) {
        uid?.let { builder.buildExtranetUrl(currentLanguage(), it) }
    }
    SearchContent(query, interaction, searchInteraction, lifecycleState.value, Modifier.padding(scope.paddingValues))
}

/** The flow's current value as Compose state. */
@Composable
fun <T> collectFlowAsState(flow: StateFlow<T>): State<T> = flow.collectAsState()
