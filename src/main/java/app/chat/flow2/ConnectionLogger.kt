/*
 * Provides two ready-made call callbacks: NOOP ignores the result, while DEFAULT logs under the
 * StreamChatManager tag either the connected user's id on Success or the error message otherwise.
 */
package app.chat.flow2

import android.util.Log
import io.getstream.result.call.Call.Callback
import io.getstream.chat.android.models.ConnectionData
import io.getstream.result.Result.Success

object ConnectionLogger {
    val NOOP = Callback<Any> {
    }

    val DEFAULT = Callback<ConnectionData> {
        connectionEvent ->
        if (connectionEvent is Success) {
            Log.d(
                "StreamChatManager",
                "User connected: ${connectionEvent.requireValue().user.id}"
            )
        } else {
            Log.d("StreamChatManager", "Error connecting user: ${connectionEvent.errorOrNull()?.message}" )
        }    }

}
