/*
 * Delivers the outcome of an asynchronous Call to one of five handlers chosen by kind, casting
 * target to the type that handler needs. Kind 0 acts only on success. Kind 1 forwards the whole
 * Result. Kind 2 stores the channel or null, and kind 3 ignores the result entirely. The fallback
 * stores AppSettings on success and logs failures.
 */
package app.chat.viewmodel

import androidx.compose.runtime.MutableState
import app.chat.viewmodel2.ChatViewModel as ChatViewModelBase
import app.errors.exceptionOf
import app.settings.ChatViewModelSettings
import io.getstream.chat.android.models.AppSettings
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message
import io.getstream.log.StreamLog
import io.getstream.result.Result
import app.result.Call

class ChatResultCallback(
    val kind: Int,
    val target: Any
): Call.Callback<Any> {

    override fun onResult(value: Result<Any>) {
        when (kind) {
            0 -> {
                target as ChatViewModel
                val result = value
                if (result is Result.Success) {
                    target.messageState.value = result.value as Message
                    // tryEmit is used because onResult cannot suspend. It returns false, dropping
                    // the signal, when the flow would otherwise have to suspend.
                    target.loadingFlag.tryEmit(true)
            }
        }
            1 -> {
                val callback = target as (Result<Any>) -> Unit
                val result = value
                callback(result)
        }
            2 -> {
                target as MutableState<Channel?>
                val result = value
                // A failure yields null and clears any channel previously held.
                target.value = result.getOrNull() as Channel?
        }
            3 -> {
                target as ChatViewModelBase
                val stateFlow = target.messageStateFlow
                // Only showMoreActions changes; every other field of the current state is copied
                // unchanged.
                stateFlow.value = stateFlow.value.copy(showMoreActions = false)
        }
            else -> {
                target as ChatViewModelSettings
                val result = value
                when {
                    result is Result.Success -> {
                        val settings = result.value as AppSettings
                        target.appSettings = settings
                    }

                    result is Result.Failure -> {
                        val error = result.value
                        // exceptionOf may give null. The two log calls differ only in whether a
                        // throwable is attached.
                        val throwable = error.exceptionOf()

                        if (throwable == null) {
                            StreamLog.e(TAG_APP_SETTINGS) {
                                "[loadAppSettings] failed: $error"
                            }
                        } else {
                            StreamLog.e(TAG_APP_SETTINGS, throwable) {
                                "[loadAppSettings] failed: $error"
                            }
                        }
                    }
                }
            }
        }
    }

    private companion object {
        /**
         * Tag for both failure log calls.
         */
        const val TAG_APP_SETTINGS = "Chat:AppSettingManager"
    }
}
