/*
 * Asks the ComponentFactory read from ThemeLocals to draw a message's content in an item scope, or
 * skips the group when the flags and composer allow it.
 */
package pinned

import io.getstream.chat.android.models.Message
import layout.ItemContentScope
import runtime.GroupComposer
import theming.ComponentFactory
import theming.ThemeLocals

object MessageItemContent : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val scope = p1 as ItemContentScope
        val message = p2 as Message
        val composer = p3 as GroupComposer
        val changed = (p4 as Number).toInt()
        var dirty = if ((changed and 6) == 0) (if (composer.changed(scope)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(message)) 32 else 16)
        }
        // Skipping needs bits 0x80, 0x10 and 0x2 set and 0x1 clear; only the caller's flags can
        // supply 0x80, so changed 128 with both arguments unchanged gives 146 and skips.
        if ((dirty and 0x93) == 146 && composer.isSkipping()) {
            composer.skipGroup()
        } else {
            (composer.consume(ThemeLocals.componentFactory) as ComponentFactory).messageContent(
                scope,
                message,
                composer,
                dirty and 0x7e,
            )
        }
        return Unit
    }
}
