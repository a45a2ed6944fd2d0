/*
 * Implements one two-argument callable chosen by switchId. Branches 0, 1, 3 and 4 pass a Composer
 * to a dialog, list or snackbar call, and branch 5 is a factory that takes a Koin Scope and
 * ParametersHolder. Branches 6 up to the fallback are transitions of a connection state machine:
 * p1 is the current state, p2 the incoming event, and the result is the next state. A switchId
 * paired with the wrong types fails its cast. For example, ConnectedEvent with NetworkNotAvailable
 * (branch 8) gives DisconnectedNetwork, then NetworkAvailable (branch 24) gives
 * RestartConnection(NETWORK_AVAILABLE), then SocketConnected (branch 20) gives a new
 * ConnectedEvent.
 */
package app.audio

import app.chat4.ChatDialogs
import app.chat4.ChatLists
import app.chat4.ChatSnackbars
import chat.connection.ApiRequestFailedEvent
import chat.connection.ConnectedEvent
import chat.connection.Connecting
import chat.connection.ConnectingEvent
import chat.connection.SocketConnected
import chat.connection.DisconnectedByRequest
import chat.connection.WebSocketEventLost
import chat.connection.DisconnectedInactiveWs
import chat.connection.DisconnectedNetwork
import chat.connection.NetworkNotAvailable
import chat.connection.DisconnectedPermanently
import chat.connection.DisconnectedTemporarily
import chat.connection.ErrorEvent
import chat.connection.Resume
import chat.connection.NetworkAvailable
import chat.connection.Stop
import chat.connection.RequiredDisconnection
import chat.connection.RestartConnection
import chat.connection.LifecycleType
import chat.connection.DisconnectedStopped
import io.getstream.chat.android.models.Attachment
import androidx.media3.common.Player
import org.koin.core.parameter.ParametersHolder
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import org.koin.core.scope.Scope
import app.events.HandlerRegistry

/** Two-argument lambda whose body is selected by [switchId]. */
class EventMapLambda(val switchId: Int) : (Any?, Any?) -> Any? {
    /**
     * The first Int is discarded, so EventMapLambda(9, 7) behaves exactly like EventMapLambda(7).
     */
    constructor(ignored: Int, switchId: Int) : this(switchId)

    /**
     * Every branch casts both arguments before producing anything; branches 0 to 4 return Unit,
     * branch 5 returns a HandlerRegistry and the rest return the next connection state.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (switchId) {
            // Branches 0, 1, 3 and 4 never read the Int index and always pass updateChangedFlags(1). Show
            // in branch 0 and hide in branch 1 therefore receive the same key argument.
            0 -> {
                val scope = p1 as Composer
                val index = p2 as Int
                ChatDialogs.showDialog(updateChangedFlags(1), scope)
                Unit
            }
            1 -> {
                val scope = p1 as Composer
                val index = p2 as Int
                ChatDialogs.hideDialog(updateChangedFlags(1), scope)
                Unit
            }
            2 -> {
                // Branch 2 only checks that its arguments are an Attachment and a Player, and
                // returns Unit without touching either.
                val builder = p1 as Attachment
                val player = p2 as Player
                Unit
            }
            3 -> {
                val scope = p1 as Composer
                val index = p2 as Int
                ChatLists.showList(updateChangedFlags(1), scope)
                Unit
            }
            4 -> {
                val scope = p1 as Composer
                val index = p2 as Int
                ChatSnackbars.showSnackbar(updateChangedFlags(1), scope)
                Unit
            }
            5 -> {
                val scopeReducer = p1 as Scope
                val config = p2 as ParametersHolder
                // Returns a new HandlerRegistry on every call. Neither argument is used beyond its
                // cast.
                HandlerRegistry()
            }
            6 -> {
                // From ConnectedEvent, branches 6 to 8 and 10 to 13 handle the incoming event; a
                // SocketConnected here yields a fresh ConnectedEvent carrying the event's
                // connectionState, not the old one.
                val startEvent = p1 as ConnectedEvent
                val delayChecked = p2 as SocketConnected
                ConnectedEvent(delayChecked.connectionState)
            }
            7 -> {
                val connectedEvent = p1 as ConnectedEvent
                val errorEvent = p2 as WebSocketEventLost
                // Losing websocket events moves to the shared DisconnectedInactiveWs object, while
                // losing the network in branch 8 moves to DisconnectedNetwork; these singleton
                // states carry no data.
                DisconnectedInactiveWs.INSTANCE
            }
            8 -> {
                val connectedEvent = p1 as ConnectedEvent
                val errorEvent = p2 as NetworkNotAvailable
                DisconnectedNetwork.INSTANCE
            }
            9 -> {
                val disconnectentEvent = p1 as RestartConnection
                val disconnectedEvent = p2 as ConnectingEvent
                // Connecting copies both connectionState and connectionStateOnConnecting from the
                // event; branches 15, 17 and 25 build it the same way from other source states.
                Connecting(disconnectedEvent.connectionState, disconnectedEvent.connectionStateOnConnecting)
            }
            10 -> {
                val connectedEvent = p1 as ConnectedEvent
                val errorEvent = p2 as ErrorEvent
                // An ErrorEvent ends in DisconnectedPermanently holding streamError, while an
                // ApiRequestFailedEvent in branch 11 gives DisconnectedTemporarily holding
                // apiError; branches 19, 21, 28 and the fallback repeat this split.
                DisconnectedPermanently(errorEvent.streamError)
            }
            11 -> {
                val connectedEvent = p1 as ConnectedEvent
                val errorEvent = p2 as ApiRequestFailedEvent
                DisconnectedTemporarily(errorEvent.apiError)
            }
            12 -> {
                val disconnectedNetworkEvent = p1 as ConnectedEvent
                val apiEvent = p2 as RequiredDisconnection
                // RequiredDisconnection gives DisconnectedByRequest from ConnectedEvent, from
                // DisconnectedStopped (branch 14) and from DisconnectedNetwork (branch 22).
                DisconnectedByRequest.INSTANCE
            }
            13 -> {
                val disconnectentEvent = p1 as ConnectedEvent
                val disconnectedEvent = p2 as Stop
                // A pause received from ConnectedEvent, or from DisconnectedNetwork in branch 23,
                // gives DisconnectedStopped. Branches 14 to 16 accept that value as p1.
                DisconnectedStopped.INSTANCE
            }
            14 -> {
                // Among these branches, the only events mapped from DisconnectedStopped are
                // RequiredDisconnection, ConnectingEvent and Resume.
                val connectingEvent = p1 as DisconnectedStopped
                val apiEvent = p2 as RequiredDisconnection
                DisconnectedByRequest.INSTANCE
            }
            15 -> {
                val onFullEvent = p1 as DisconnectedStopped
                val connectedEvent = p2 as ConnectingEvent
                Connecting(connectedEvent.connectionState, connectedEvent.connectionStateOnConnecting)
            }
            16 -> {
                val connectingEvent = p1 as DisconnectedStopped
                val localEvent = p2 as Resume
                // The reason depends on the source state. Here it is LIFECYCLE_RESUME, coming from
                // DisconnectedStopped. Branch 24 uses NETWORK_AVAILABLE, coming from
                // DisconnectedNetwork.
                RestartConnection(LifecycleType.LIFECYCLE_RESUME)
            }
            17 -> {
                val connectingEvent = p1 as DisconnectedNetwork
                val disconnectedEvent = p2 as ConnectingEvent
                Connecting(disconnectedEvent.connectionState, disconnectedEvent.connectionStateOnConnecting)
            }
            18 -> {
                val connectedEvent = p1 as DisconnectedNetwork
                val disconnectentEvent = p2 as SocketConnected
                ConnectedEvent(disconnectentEvent.connectionState)
            }
            19 -> {
                val disconnectedEvent = p1 as DisconnectedNetwork
                val errorEvent = p2 as ErrorEvent
                DisconnectedPermanently(errorEvent.streamError)
            }
            20 -> {
                // RestartConnection is the source state here and in branch 9, so it can move on to
                // ConnectedEvent or Connecting.
                val connectedEvent = p1 as RestartConnection
                val apiEvent = p2 as SocketConnected
                ConnectedEvent(apiEvent.connectionState)
            }
            21 -> {
                val disconnectedEvent = p1 as DisconnectedNetwork
                val apiEvent = p2 as ApiRequestFailedEvent
                DisconnectedTemporarily(apiEvent.apiError)
            }
            22 -> {
                // DisconnectedNetwork is the source of branches 17 to 19 and 21 to 24, the widest
                // set here, covering reconnects, errors, requested disconnects, stops and network
                // recovery.
                val networkEvent = p1 as DisconnectedNetwork
                val apiEvent = p2 as RequiredDisconnection
                DisconnectedByRequest.INSTANCE
            }
            23 -> {
                val connectingEvent = p1 as DisconnectedNetwork
                val disconnectedEvent = p2 as Stop
                DisconnectedStopped.INSTANCE
            }
            24 -> {
                val networkEvent = p1 as DisconnectedNetwork
                val localEvent = p2 as NetworkAvailable
                RestartConnection(LifecycleType.NETWORK_AVAILABLE)
            }
            25 -> {
                // DisconnectedInactiveWs is the source of branches 25 to 28 and the fallback;
                // unlike DisconnectedNetwork, it has no Stop or NetworkAvailable branch among
                // these.
                val networkEvent = p1 as DisconnectedInactiveWs
                val connectedEvent = p2 as ConnectingEvent
                Connecting(connectedEvent.connectionState, connectedEvent.connectionStateOnConnecting)
            }
            26 -> {
                val networkEvent = p1 as DisconnectedInactiveWs
                val disconnectentEvent = p2 as SocketConnected
                ConnectedEvent(disconnectentEvent.connectionState)
            }
            27 -> {
                val networkEvent = p1 as DisconnectedInactiveWs
                // NetworkNotAvailable takes an inactive socket to DisconnectedNetwork, the same
                // target as from ConnectedEvent in branch 8.
                val errorEvent = p2 as NetworkNotAvailable
                DisconnectedNetwork.INSTANCE
            }
            28 -> {
                val connectedEvent = p1 as DisconnectedInactiveWs
                val drawEvent = p2 as ErrorEvent
                DisconnectedPermanently(drawEvent.streamError)
            }
            else -> {
                // Any switchId outside 0..28, negatives included, lands here. It then requires
                // DisconnectedInactiveWs and ApiRequestFailedEvent.
                val connectedEvent = p1 as DisconnectedInactiveWs
                val drawEvent = p2 as ApiRequestFailedEvent
                DisconnectedTemporarily(drawEvent.apiError)
            }
        }
}
