/*
 * Matches work requiring network type 4 and holds it back while the tracked network is
 * disconnected or roaming.
 */
package constraints

import logging.Logger2
import model.WorkSpec
import network.NetworkState
import trackers.StateTracker

/**
 * Controller for the not-roaming network type requirement.
 */
internal class NetworkNotRoamingController(
    tracker: StateTracker<NetworkState>
) : ConstraintController<NetworkState>(tracker) {

    override val limit: Int = 7

    override fun matchesRequirements(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.requiredNetworkType == 4
    }

    override fun isConstrained(value: NetworkState): Boolean {
        // Either failure constrains: connected but roaming gives true, connected and not roaming
        // gives false.
        return !value.isConnected || !value.isNotRoaming
    }

    companion object {
        private val TAG = Logger2.tagWithPrefix("NetworkNotRoamingCtrlr")
    }
}
