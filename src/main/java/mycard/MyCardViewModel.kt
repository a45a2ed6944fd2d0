package mycard

import android.content.Context
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.errors.EmptyResult
import app.errors.NoDataError
import app.errors.PurchasedCardResult
import app.errors.RemoteError
import app.errors.UnAuthorizedError
import app.repository.UserRepository
import app.scaffold.MainScaffoldScope
import app.settings3.AppSettings2
import be.facq.pro.R
import common.BaseScreenModel
import common.ScreenStatus
import io.uad.template.domain.entity.user.UserEntity
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** The card screen's state: the signed-in user with the card, once loaded. */
data class MyCardState(val user: UserEntity? = null)

/** A one-off thing the card screen shows: a failed load's message. */
sealed interface MyCardEvent {
    data class ShowError(val message: String) : MyCardEvent
}

/**
 * Loads the signed-in user's card from the backend (in the app's language) through the user
 * repository. A user without a card (no data, or a blank card number) gets the "no card" message;
 * a failed call keeps what was shown and reports the error once; a session that is over signs out.
 */
class MyCardViewModel(
    private val cardSyncer: UserRepository,
    private val settings: AppSettings2,
) : ViewModel(), BaseScreenModel {

    private val _state = MutableStateFlow(MyCardState())
    val state: StateFlow<MyCardState> = _state

    private val _screenStatus = MutableStateFlow<ScreenStatus>(ScreenStatus.Loading)
    override val screenStatus: StateFlow<ScreenStatus> = _screenStatus

    private val _isRefreshing = MutableStateFlow(false)
    override val isRefreshing: StateFlow<Boolean> = _isRefreshing

    private val _event = mutableStateOf<MyCardEvent?>(null)
    val event: State<MyCardEvent?> = _event

    private var syncing: Job? = null

    /** The first load of the screen; a reload is [refresh]. */
    fun loadCard(navController: NavController) {
        if (_state.value.user == null) sync()
    }

    override fun refresh() {
        _isRefreshing.value = true
        sync()
    }

    /** One sync at a time: a load or refresh asked for while one runs waits for that one. */
    private fun sync() {
        if (syncing?.isActive == true) return
        syncing = viewModelScope.launch {
            val result = cardSyncer.syncPurchasedCard(settings.currentLocale.value)
            when (result) {
                is PurchasedCardResult -> {
                    val user = result.data as UserEntity
                    _state.value = MyCardState(user)
                    _screenStatus.value = if (user.cardNumber.isBlank()) NO_CARD else ScreenStatus.Ready
                }
                is NoDataError, EmptyResult -> {
                    _state.value = MyCardState()
                    _screenStatus.value = NO_CARD
                }
                is UnAuthorizedError -> _screenStatus.value = ScreenStatus.SignedOut
                is RemoteError -> {
                    _event.value = MyCardEvent.ShowError(result.message)
                    // What was shown stays; a first load that failed shows the generic error.
                    if (_screenStatus.value == ScreenStatus.Loading) {
                        _screenStatus.value = ScreenStatus.Message(R.string.FacqPRO_NEW_FIDCARD_ERROR_TITLE, R.string.FacqPRO_NEW_GENERIC_ERROR)
                    }
                }
            }
            _isRefreshing.value = false
        }
    }

    /** Shows the event in the scaffold's snackbar, then clears it. */
    suspend fun handleEvent(event: MyCardEvent?, scope: MainScaffoldScope, context: Context) {
        when (event) {
            is MyCardEvent.ShowError -> {
                _event.value = null
                scope.showSnackbar(event.message.ifBlank { context.getString(R.string.FacqPRO_NEW_GENERIC_ERROR) })
            }
            null -> Unit
        }
    }

    private companion object {
        val NO_CARD = ScreenStatus.Message(R.string.FacqPRO_NEW_FIDCARD_ERROR_TITLE, R.string.FacqPRO_NEW_SERVICES_YOU_HAVE_NO_CARD)
    }
}
