package app.storage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/**
 * Whether a user is signed in: true while [connectedUid] holds an id. app/services/ChannelBridge.java
 * builds its services list from it.
 */
class Navigator(connectedUid: StateFlow<String?>) : Flow<Boolean> by connectedUid.map({ it != null })
