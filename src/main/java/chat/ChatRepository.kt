package chat

import android.content.ContentResolver
import androidx.lifecycle.ViewModelStoreOwner
import app.analytics.AnalyticsTracker
import app.chat.ui.RequestBuilder
import app.session.SignedRequestSigner
import cache.ChatDatabase
import cache.PreferenceStore
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The chat's data source as di/DefinitionFactory builds it: it keeps what it is given (the session
 * signer, the store owner, the URL builder, the preferences, the chat database, the content
 * resolver for attachments, analytics and the dispatcher for its I/O).
 */
class ChatRepository(
    val signer: SignedRequestSigner,
    val owner: ViewModelStoreOwner,
    val requestBuilder: RequestBuilder,
    val preferences: PreferenceStore,
    val database: ChatDatabase,
    val contentResolver: ContentResolver,
    val analytics: AnalyticsTracker,
    val dispatcher: CoroutineDispatcher,
)
