package app.chat.filters

import app.services.ChannelBridge
import chat.ui.ComposerState
import chat.ui.ComposerStateViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import services.ServicesBridge

/**
 * A flow over [upstream] whose operator [kind] selects, for the [owner] that builds it:
 * 1: the composer states of a ComposerStateViewModel that carry changes against its first attachments;
 * 11: for each signed-in flag of a ChannelBridge's signer, the services list (with the connected
 * user's token when signed in).
 */
@Suppress("UNCHECKED_CAST")
class FlowAdapter(private val kind: Int, private val upstream: Flow<*>, private val owner: Any) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        val flow: Flow<Any?> = when (kind) {
            1 -> {
                val viewModel = owner as ComposerStateViewModel
                (upstream as Flow<ComposerState>).filter {
                    ComposerStateViewModel.hasChanges(viewModel.attachments, it.attachments)
                }
            }
            else -> {
                val bridge = owner as ChannelBridge
                (upstream as Flow<Boolean>).map { signedIn ->
                    ServicesBridge.entries(if (signedIn) bridge.mainSession.connectedUidFlow.value else null)
                }
            }
        }
        flow.collect(collector)
    }
}
