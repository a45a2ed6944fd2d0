/*
 * Matches work needing network type 5. It reports the constraint unmet unless the tracked network
 * is connected and, from API 26, metered.
 */
package constraints

import android.os.Build.VERSION.SDK_INT
import logging.Logger2
import model.WorkSpec
import network.NetworkState
import trackers.StateTracker

/**
 * Controller for the metered network type requirement.
 */
internal class NetworkMeteredController(
    tracker: StateTracker<NetworkState>
) : ConstraintController<NetworkState>(tracker) {

    override val limit: Int = 7

    override fun matchesRequirements(workSpec: WorkSpec): Boolean = workSpec.constraints.requiredNetworkType == 5

    override fun isConstrained(value: NetworkState): Boolean {
        // Below API 26 metered state is ignored, so any connected network satisfies the
        // requirement; for example, a connected unmetered network on API 25 returns false.
        return if (SDK_INT < 26) {
            Logger2.get().debug(TAG, "Metered network constraint is not supported before API 26, only checking for connected state.")
            !value.isConnected
        } else {
            !(value.isConnected && value.isMetered)
        }
    }

    companion object {
        private val TAG = Logger2.tagWithPrefix("NetworkMeteredCtrlr")
    }
}
