/*
 * Supplies the construction logic for a Koin container. Each DefinitionFactory instance is fixed
 * to one classId, and when Koin invokes it with a scope it builds and returns the matching object
 * as Any. Every constructor argument is pulled from that same scope with scope.get, so the types
 * requested here must already have definitions reachable from the scope in which the factory runs.
 * The ParametersHolder argument is not read, so callers cannot pass per-call values through it.
 */
package di

import android.content.ContentResolver
import app.analytics.AnalyticsTracker
import androidx.lifecycle.ViewModelStoreOwner
import app.ui.splash.ViewModelBinding
import book.BookViewModel
import app.services.ChannelBridge
import cache.ChatDatabase
import cache.PreferenceStore
import app.ui.polls.ChannelWrapper
import chat.ChatRepository
import app.settings2.ComposerViewModel
import app.settings3.AppSettings2
import connectivity.ConnectivityMonitor
import kotlinx.coroutines.CoroutineDispatcher
import defaults.DefaultViewModel
import dispatch.DispatchViewModel
import chat.headers.HeaderContext
import app.onboarding.OnBoardingViewModel
import loading.LoginStore
import chat.loading.UserFetcher
import loadingscreen.LoadingViewModel
import app.ui.components.LoginViewModel
import app.channels.ChannelsNavigator
import app.channels.MessagingViewModel
import navigation.NavigationViewModel
import onboarding.OnboardingFlowViewModel
import app.chat.ui.RequestBuilder
import scanner.ScannerViewModel
import app.searchscreen.SearchScreenState
import session.SessionCache
import app.settings4.ThemeSettings
import signin.SignInViewModel
import signinflow.SignInFlowViewModel
import app.session.SignedRequestSigner
import splash.SplashController
import app.sync2.StringsSync
import sync.StringsFetcher
import theme.ThemeHolder
import app.chat8.ChatTokenSync
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin definitions; classId selects which dependency is built.
class DefinitionFactory(private val classId: Int) : Function2<Scope, ParametersHolder, Any> {
  /**
   * Dispatches on classId with a when expression; any id outside 0 to 19, including negatives,
   * falls through to the else branch and yields a DefaultViewModel. Each scope.get call resolves
   * its dependency when invoke runs, so a missing definition surfaces as a Koin resolution
   * exception from this call rather than when the factory is created.
   */
  override fun invoke(scope: Scope, it: ParametersHolder): Any = when (classId) {
    // ThemeHolder has a no-argument constructor; apply assigns themeMode from
    // ThemeSettings.themeModeSetting as read at build time and returns the holder itself.
    0 -> ThemeHolder().apply { this.themeMode = scope.get<ThemeSettings>().themeModeSetting }
    1 -> ChatRepository(scope.get<SignedRequestSigner>(), scope.get<ViewModelStoreOwner>(), scope.get<RequestBuilder>(), scope.get<PreferenceStore>(), scope.get<ChatDatabase>(), scope.get<ContentResolver>(), scope.get<AnalyticsTracker>(), scope.get<CoroutineDispatcher>())
    2 -> SignInViewModel(scope.get<RequestBuilder>(), scope.get<SignedRequestSigner>())
    3 -> SignInFlowViewModel(scope.get<SignedRequestSigner>(), scope.get<ViewModelStoreOwner>(), scope.get<RequestBuilder>(), scope.get<SessionCache>(), scope.get<CoroutineDispatcher>())
    4 -> SearchScreenState(scope.get<RequestBuilder>(), scope.get<SignedRequestSigner>())
    5 -> HeaderContext(scope.get<RequestBuilder>(), scope.get<SignedRequestSigner>())
    6 -> ComposerViewModel(scope.get<SignedRequestSigner>(), scope.get<ViewModelStoreOwner>(), scope.get<StringsFetcher>(), scope.get<UserFetcher>(), scope.get<AnalyticsTracker>(), scope.get<AppSettings2>(), scope.get<RequestBuilder>())
    // let resolves the SignedRequestSigner before the RequestBuilder, while the constructor still
    // takes the builder first; branches 9, 11, 12 and 19 follow the same pattern.
    7 -> scope.get<SignedRequestSigner>().let { signer -> BookViewModel(scope.get<RequestBuilder>(), signer) }
    // MessagingViewModel takes the widest dependency set here, including ChatTokenSync and
    // ChannelsNavigator, which no other branch requests.
    8 -> MessagingViewModel(scope.get<SignedRequestSigner>(), scope.get<ViewModelStoreOwner>(), scope.get<ChatTokenSync>(), scope.get<RequestBuilder>(), scope.get<AnalyticsTracker>(), scope.get<CoroutineDispatcher>(), scope.get<UserFetcher>(), scope.get<ChannelsNavigator>())
    9 -> scope.get<SignedRequestSigner>().let { signer -> ScannerViewModel(scope.get<RequestBuilder>(), signer) }
    10 -> OnboardingFlowViewModel(scope.get<SignedRequestSigner>(), scope.get<RequestBuilder>(), scope.get<OnBoardingViewModel>())
    11 -> scope.get<SignedRequestSigner>().let { signer -> ChannelWrapper(scope.get<RequestBuilder>(), signer) }
    12 -> scope.get<SignedRequestSigner>().let { signer -> ChannelBridge(scope.get<RequestBuilder>(), signer) }
    13 -> NavigationViewModel(scope.get<SignedRequestSigner>(), scope.get<AppSettings2>(), scope.get<RequestBuilder>())
    14 -> SplashController(scope.get<SignedRequestSigner>(), scope.get<RequestBuilder>(), scope.get<AppSettings2>(), scope.get<StringsFetcher>())
    // Only DispatchViewModel combines ConnectivityMonitor with SessionCache; SessionCache is
    // otherwise requested only by branch 3.
    15 -> DispatchViewModel(scope.get<SignedRequestSigner>(), scope.get<AppSettings2>(), scope.get<OnBoardingViewModel>(), scope.get<ConnectivityMonitor>(), scope.get<SessionCache>(), scope.get<RequestBuilder>())
    16 -> ViewModelBinding(scope.get<StringsSync>(), scope.get<StringsFetcher>(), scope.get<AppSettings2>(), scope.get<SignedRequestSigner>(), scope.get<RequestBuilder>())
    17 -> LoginViewModel(scope.get<LoginStore>(), scope.get<UserFetcher>(), scope.get<SignedRequestSigner>(), scope.get<RequestBuilder>())
    18 -> LoadingViewModel(scope.get<StringsFetcher>(), scope.get<AppSettings2>())
    // Builds a ChannelWrapper exactly as branch 11 does, so ids 11 and 19 give equivalent objects.
    19 -> scope.get<SignedRequestSigner>().let { signer -> ChannelWrapper(scope.get<RequestBuilder>(), signer) }
    else -> DefaultViewModel(scope.get<RequestBuilder>(), scope.get<SignedRequestSigner>())
  }

}
