/*
 * Two sign-in view-model actions: one navigates to the sign-in screen, the other syncs the
 * session's purchased card and moves uiState from Loading to UserLoaded.
 */
package app.signin3

import app.errors.AppError
import app.errors.PurchasedCardResult
import app.purchase.PurchaseSession
import io.uad.template.domain.entity.user.UserEntity
import io.uad.template.presentation.screens.signin.SignInScreenArgs
import uistate.Loading
import uistate.UserLoaded

internal suspend fun SignInViewModel.openSignIn() {
  navigator.navigate(SignInScreenArgs(1, false))
}

internal suspend fun SignInViewModel.loadCard() {
  uiState.value = Loading
  val currentCardNumber = PurchaseSession.currentCardNumber()
  val syncResult = cardSyncer.syncPurchasedCard(currentCardNumber)
  // A result that is neither AppError nor PurchasedCardResult leaves uiState at Loading.
  if (syncResult is AppError) {
    showError(syncResult)
  }
  if (syncResult is PurchasedCardResult) {
    uiState.value = UserLoaded(syncResult.value as UserEntity)
  }
}
