/*
 * Shows an AvatarIndicator at the top-end corner of a box scope, or skips the group when the flags
 * and composer allow it.
 */
package options

import components.AvatarIndicator
import indicator.IndicatorAlignment
import layout.BoxContentScope
import runtime.GroupComposer

object UserAvatarContent : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as BoxContentScope
        val composer = p2 as GroupComposer
        var changed = (p3 as Number).toInt()
        // If the caller left bits 6 empty, the composer decides: 4 when scope changed, 2 when not.
        // Example: changed 16 with an unchanged scope becomes 18, and 18 and 0x13 is 18, so the
        // group is skipped while the composer is skipping.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(scope)) 4 else 2)
        }
        if ((changed and 0x13) == 18 && composer.isSkipping()) {
            composer.skipGroup()
        } else {
            AvatarIndicator.show(scope, IndicatorAlignment.TopEnd, composer, (changed and 0xe) or 0x30)
        }
        return Unit
    }
}
