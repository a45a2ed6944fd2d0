package app.chat.flow2

import android.util.Log
import io.getstream.result.call.Call.Callback as ResultCallback
import io.getstream.chat.android.models.ConnectionData
import io.getstream.result.Result.Success as CallSuccess

object ConnectionLogger {
    /**
     * Drops the result without logging.
     */
    val NOOP = ResultCallback<Any> {
    }

    val DEFAULT = ResultCallback<ConnectionData> {
        connectionEvent ->
        if (connectionEvent is CallSuccess) {
            Log.d(
                "StreamChatManager",
                "User connected: ${connectionEvent.requireValue().user.id}"
            )
        } else {
            Log.d("StreamChatManager", "Error connecting user: ${connectionEvent.errorOrNull()?.message}" )
        }    }

}
