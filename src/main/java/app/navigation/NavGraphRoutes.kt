package app.navigation

import androidx.navigation.compose.composable
import app.scaffold.MainScaffoldScope
import io.uad.template.presentation.screens.addresses.AddressesScreenArgs
import io.uad.template.presentation.screens.catalogs.CatalogsScreenArgs
import io.uad.template.presentation.screens.deliveries.DeliveriesScreenArgs
import io.uad.template.presentation.screens.error.MaintenanceScreenArgs
import io.uad.template.presentation.screens.error.NoDataScreenArgs
import io.uad.template.presentation.screens.facq.FacqScreenArgs
import io.uad.template.presentation.screens.home.HomeScreenArg
import io.uad.template.presentation.screens.locale.ChooseLocaleScreenArgs
import io.uad.template.presentation.screens.mycard.MyCardScreenScreenArgs
import io.uad.template.presentation.screens.onboarding.OnBoardingScreenArgs
import io.uad.template.presentation.screens.scan.ScanProductScreenArgs
import io.uad.template.presentation.screens.search.SearchScreenArgs
import io.uad.template.presentation.screens.services.ServicesScreenArgs
import io.uad.template.presentation.screens.settings.SettingsScreenArgs
import io.uad.template.presentation.screens.signin.SignInScreenArgs
import io.uad.template.presentation.screens.webview.WebviewScreenArgs
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

/**
 * The index picks the group; 0 through 6 have their own branch and every other value falls into
 * the last one.
 */
class NavGraphRoutes(
	private val deps: MainScaffoldScope,
	private val host: NavHostController,
	private val index: Int,
) : (NavGraphBuilder) -> Unit {
	override fun invoke(graph: NavGraphBuilder) {
		when (index) {
			0 -> {
				// The same points-of-sale URI is registered again in group 6, so either group can
				// answer that link.
				graph.composableWithArg<AddressesScreenArgs>(
					deepLinks = listOf(NavDeepLink("storeapp://points-of-sale")),
				) {
					AddressesContent(deps, host, it)
				}
			}

			1 -> {
				graph.composableWithArg<CatalogsScreenArgs>(
					deepLinks = listOf(NavDeepLink("storeapp://catalogues")),
				) {
					CatalogsContent(deps, host, it)
				}
			}

			2 -> {
				// This is the only entry using plain composable, so its content gets no lambda
				// argument.
				graph.composable<DeliveriesScreenArgs>(
					deepLinks = listOf(NavDeepLink("storeapp://deliveries")),
				) {
					DeliveriesContent(deps, host)
				}
			}

			3 -> {
				graph.composableWithArg<FacqScreenArgs> {
					BrandContent(deps, host, it)
				}
			}

			4 -> {
				graph.composableWithArg<HomeScreenArg> {
					// Home receives the graph builder itself rather than the lambda argument.
					HomeContent(deps, host, graph)
				}
				// Registered again in group 6 and the last group.
				graph.composableWithArg<WebviewScreenArgs> {
					WebviewContent(deps)
				}
			}

			5 -> {
				graph.composableWithArg<SearchScreenArgs>(
					deepLinks = listOf(NavDeepLink("storeapp://articles-search")),
				) {
					SearchContent(deps, host, it)
				}
				graph.composableWithArg<ScanProductScreenArgs> {
					ScanProductContent(deps, host, it)
				}
			}

			// Groups 0, 1 and 3 each register a single screen, while this group registers seven,
			// including copies of those three along with their deep links.
			6 -> {
				graph.composableWithArg<ServicesScreenArgs> {
					ServicesContent(deps, host, it)
				}
				graph.composableWithArg<SettingsScreenArgs> {
					SettingsContent(deps, host)
				}
				graph.composableWithArg<WebviewScreenArgs> {
					WebviewContent(deps)
				}
				graph.composableWithArg<MyCardScreenScreenArgs> {
					MyCardContent(deps, host, it)
				}
				graph.composableWithArg<AddressesScreenArgs>(
					deepLinks = listOf(NavDeepLink("storeapp://points-of-sale")),
				) {
					AddressesContent(deps, host, it)
				}
				graph.composableWithArg<FacqScreenArgs> {
					BrandContent(deps, host, it)
				}
				graph.composableWithArg<CatalogsScreenArgs>(
					deepLinks = listOf(NavDeepLink("storeapp://catalogues")),
				) {
					CatalogsContent(deps, host, it)
				}
			}

			else -> {
				// The lambda argument is named e here and is passed on in the same way as it is
				// elsewhere.
				graph.composableWithArg<ChooseLocaleScreenArgs> { e ->
					ChooseLocaleContent(deps, host, e)
				}
				graph.composableWithArg<SignInScreenArgs> {
					SignInContent(deps, host)
				}
				graph.composableWithArg<WebviewScreenArgs> {
					WebviewContent(deps)
				}
				// No-data and maintenance screens in this last group carry no deep links and take
				// only the scope, plus the host for maintenance.
				graph.composableWithArg<NoDataScreenArgs> {
					NoDataContent(deps)
				}
				graph.composableWithArg<MaintenanceScreenArgs> {
					MaintenanceContent(deps, host)
				}
				graph.composableWithArg<OnBoardingScreenArgs> {
					OnboardingContent(deps, host)
				}
			}
		}
	}
}
