/*
 * Implements one suspend function type whose behaviour is picked by an integer case. Most cases
 * are predicates that test the argument, one maps throwables to error objects, and others log or
 * release a resource. Callers pass an instance wherever a suspend predicate or mapper is expected,
 * such as Flow.first, after casting it to the narrower function type. Each case casts its input
 * itself, so an argument of the wrong type throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.chat

import android.util.Log
import app.auth.NoDataException
import app.auth.UnauthorizedException
import app.chat.coroutine.ModeState
import app.chat.flow.Phase
import app.common.Result2
import app.content.EventSink
import app.errors.RemoteError
import app.errors.NoDataError
import app.errors.UnAuthorizedError
import app.http.HttpResponseBase
import app.resource.ResourceHolder
import app.state.Lifecycle
import client.plugins.StateKey
import io.getstream.chat.android.models.InitializationState
import io.getstream.chat.android.models.User
import io.uad.template.domain.entity.user.UserEntity
import kotlinx.coroutines.flow.SharingCommand
import logging.LogLevel
import logging.Logger2

// Suspend callbacks selected by caseIndex; case 1 works on the captured value, the others on the argument.
class ChatStateWatcher(private val caseIndex: Int, private val value: Any?) : suspend (Any?) -> Any? {

    /**
     * Predicate cases return Boolean, case 3 returns an error object, and cases 1, 8 and 10 return
     * Unit. Case 7 returns null or throws, and case 14 returns its input. Any index below 0 or
     * above 14 falls through to the list check.
     */
    override suspend fun invoke(input: Any?): Any? {
        when (caseIndex) {
            0 -> {
                return (input as InitializationState?) == InitializationState.COMPLETE
            }

            1 -> {
                val result = value
                // A captured failure becomes null, so nothing is released. Any other value must be
                // a ResourceHolder or null, otherwise the cast throws.
                val holder = (if (result !is Result.Failure) result else null) as ResourceHolder?
                holder?.resource()?.release()
                return Unit
            }

            2 -> {
                val value = input as String
                // Only the empty string gives false; whitespace counts as content.
                return value.isNotEmpty()
            }

            3 -> {
                val value = input as Throwable
                // Known exceptions keep their message, with a fixed fallback when the message is
                // null; any other throwable becomes a RemoteError.
                return when (value) {
                    is NoDataException -> {
                        val message = value.message ?: "no data"
                        NoDataError(message)
                    }

                    is UnauthorizedException -> {
                        val message2 = value.message ?: "unauthorized"
                        UnAuthorizedError(message2)
                    }

                    else -> {
                        val message3 = value.message ?: "unknown error"
                        RemoteError(message3)
                    }
                }
            }

            4 -> {
                return (input as User?) != null
            }

            5 -> {
                val value = input as EventSink?
                return value != null
            }

            6 -> {
                return (input as ModeState?) == ModeState.Idle
            }

            7 -> {
                val value = input as HttpResponseBase
                val attributes = value.requestData.body.attributes
                // A stored attribute can never be cast to the expected type.
                if (attributes.getOrNull(StateKey.attributeKey) != null) {
                    throw ClassCastException()
                }
                return null
            }

            8 -> {
                val errorMessage = input as String?
                Log.e("FirebaseSessions", "Error failed to fetch the remote configs: $errorMessage")
                return Unit
            }

            9 -> {
                // True for every command except START, including null.
                return (input as SharingCommand?) != SharingCommand.START
            }

            10 -> {
                // A warning is written only for NOT_INITIALIZED, and only if the filter accepts
                // WARN for that tag.
                if ((input as InitializationState?) == InitializationState.NOT_INITIALIZED) {
                    val level = LogLevel.WARN
                    if (Logger2.filter.accepts(level, "Chat:Client-StatePlugin")) {
                        Logger2.handler.log(
                            level,
                            "Chat:Client-StatePlugin",
                            "ChatClient::connectUser() must be called to ensure the globalState is initialized",
                            null
                        )
                    }
                }
                return Unit
            }

            11 -> {
                // A null phase is not a Waiting instance, so it yields true.
                return (input as Phase?) !is Phase.Waiting
            }

            12 -> {
                return (input as Lifecycle?) == Lifecycle.ShutDown
            }

            13 -> {
                val value = input as Pair<UserEntity, Pair<*, *>>
                val previous = value.second
                val entity = value.first
                // True when either stored value differs from the entity, e.g. same phone but a new
                // email gives true.
                return previous.first != entity.phoneNumber || previous.second != entity.email
            }

            14 -> {
                return input as Result2<*>?
            }

            else -> {
                val value = input as List<String>
                // An empty list passes, while a single blank entry such as " " fails.
                return value.all { !it.isBlank() }
            }
        }
    }
}
