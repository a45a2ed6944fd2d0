/*
 * Folds five constraint kinds into one controller. The mode chooses which WorkSpec field
 * matchesRequirements reads and how isConstrained reads the tracked value. The charging,
 * battery-not-low and unmetered-only modes expect Boolean values, and the two network modes expect
 * NetworkState, so a value of the wrong type fails with ClassCastException.
 */
package constraints

import android.os.Build
import android.os.Build.VERSION.SDK_INT
import model.WorkSpec
import network.NetworkState
import trackers.ChargingTracker
import trackers.StateTracker

/**
 * Constraint controller whose requirement and constraint checks are chosen by a mode.
 */
internal class SwitchingConstraintController: ConstraintController<Any> {
    /**
     * Holds one of the companion constants; any other value falls to the else branches, which read
     * requiresUnmeteredOnly and a Boolean.
     */
    private val mode: Int
    override val limit: Int

    constructor(tracker: ChargingTracker) : super(tracker) {
        mode = 1
        limit = 5
    }

    constructor(tracker: StateTracker<out Any>, MODE:Int) : super(tracker) {
        mode = MODE
        // The limit is 7 for the two network modes and 9 for unmetered-only; any other mode gets
        // 6, so CHARGING passed here gets 6, not the 5 set by the ChargingTracker constructor.
        limit = when (MODE) {
            CONNECTED_VALIDATED -> 7
            CONNECTED_METERED -> 7
            UNMETERED_ONLY -> 9
            else -> 6
        }
    }

    override fun matchesRequirements(workSpec: WorkSpec): Boolean {
        return when (mode) {
            CHARGING -> workSpec.constraints.requiresCharging
            BATTERY_NOT_LOW -> workSpec.constraints.requiresBatteryNotLow
            CONNECTED_VALIDATED -> workSpec.constraints.requiredNetworkType == VALIDATED
            // From API R, type 6 also counts, so work needing type 3 or 6 matches; below R, only
            // type 3 does.
            CONNECTED_METERED -> workSpec.constraints.requiredNetworkType == 3 ||
                    SDK_INT >= Build.VERSION_CODES.R && workSpec.constraints.requiredNetworkType == TEMPORARILY_UNMETERED

            else -> workSpec.constraints.requiresUnmeteredOnly
        }
    }

    override fun isConstrained(value: Any): Boolean {
        return when (mode) {
            CHARGING -> {
                !(value as Boolean)
            }

            BATTERY_NOT_LOW -> {
                !(value as Boolean)
            }

            CONNECTED_VALIDATED -> {
                val state = value as NetworkState
                // Before API 26 validation is not checked, so any connected network satisfies the
                // requirement.
                return if (SDK_INT >= Build.VERSION_CODES.O) {
                    !(state.isConnected && state.isValidated)
                } else {
                    !state.isConnected
                }
            }

            CONNECTED_METERED -> {
                val state = value as NetworkState
                return !state.isConnected || state.isMetered
            }

            UNMETERED_ONLY -> {
                !(value as Boolean)
            }

            else -> {
                !(value as Boolean)
            }
        }
    }

    companion object {
        internal const val BATTERY_NOT_LOW = 0
        internal const val CHARGING = 1
        internal const val CONNECTED_VALIDATED = 2
        internal const val CONNECTED_METERED = 3
        internal const val UNMETERED_ONLY = 4

        private const val VALIDATED = 2
        private const val TEMPORARILY_UNMETERED = 6
    }
}
