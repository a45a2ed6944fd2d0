package app.settings2

import androidx.lifecycle.ViewModelStoreOwner
import app.analytics.AnalyticsTracker
import app.chat.ui.RequestBuilder
import app.session.SignedRequestSigner
import app.settings3.AppSettings2
import chat.loading.UserFetcher
import sync.StringsFetcher
import viewmodels.BaseViewModel

/** The composer's view model, keeping the store owner, the sync controller, the user fetcher, analytics and the settings. */
class ComposerViewModel(
    signer: SignedRequestSigner,
    val owner: ViewModelStoreOwner,
    val syncController: StringsFetcher,
    val userFetcher: UserFetcher,
    val analytics: AnalyticsTracker,
    val settings: AppSettings2,
    requestBuilder: RequestBuilder,
) : BaseViewModel(requestBuilder, signer)
