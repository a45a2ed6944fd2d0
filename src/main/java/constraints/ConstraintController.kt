/*
 * Base for checks that match a work spec's requirement and test tracked values against it.
 */
package constraints

import model.WorkSpec
import trackers.StateTracker

abstract class ConstraintController<T>(
    val tracker: StateTracker<out T>
) {
  abstract val limit: Int
  abstract fun matchesRequirements(workSpec: WorkSpec): Boolean
  abstract fun isConstrained(value: T): Boolean
}
