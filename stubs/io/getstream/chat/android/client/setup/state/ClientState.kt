// Stands in for the Stream Chat SDK's ClientState (not served here): the client's connection to the
// chat server, as the ChatClient stand-in sets it.
package io.getstream.chat.android.client.setup.state

import io.getstream.chat.android.models.ConnectionState
import kotlinx.coroutines.flow.StateFlow

class ClientState(val connectionState: StateFlow<ConnectionState>)
