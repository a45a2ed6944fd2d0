/*
 * Renders a chat item's text through TextLogger.screen as a composable body. It reads the text,
 * style and size from a shared ChatItemHolder on each invocation rather than at construction,
 * because only the holder itself is captured. As a result, any data the holder carries at call
 * time is what gets drawn.
 */
package app.render;

import kotlin.Unit;
import app.chat.support.ModifierUtils;
import androidx.compose.ui.Modifier;
import app.coroutines2.TextLogger;
import pp.ChatItemData;
import pp.ChatItemHolder;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class TopBarRenderer implements Function2 {
    public final int kind;
    public final ChatItemHolder state;

    public TopBarRenderer(ChatItemHolder state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Kinds 1 to 3 behave alike. Kind 0 differs in taking the size from the holder itself
        // instead of from its data. The default kind reads the holder only after the skip check,
        // so a skipped call never touches it, whereas kinds 0 to 3 dereference state.data before
        // checking.
        switch (kind) {
            case 0: {
                Composer c = (Composer) composer;
                int f = ((Number) flags).intValue();
                ChatItemHolder holder = state;
                ChatItemData data = holder.data;
                // Low two bits equal to 2 together with a skipping composer means nothing changed,
                // so the whole group is skipped instead of the text being emitted again.
                if (((f & 3) == 2) && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    // The null second argument and the constants 48 and 0 are the same in every
                    // kind; only the source of the size differs.
                    TextLogger.screen(data.text, null, ModifierUtils.withSize(Modifier.Companion, holder.size), data.style, c, 48, 0);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer c = (Composer) composer;
                int f = ((Number) flags).intValue();
                ChatItemData data = state.data;
                if (((f & 3) == 2) && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    TextLogger.screen(data.text, null, ModifierUtils.withSize(Modifier.Companion, data.size), data.style, c, 48, 0);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer c = (Composer) composer;
                int f = ((Number) flags).intValue();
                ChatItemData data = state.data;
                if (((f & 3) == 2) && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    TextLogger.screen(data.text, null, ModifierUtils.withSize(Modifier.Companion, data.size), data.style, c, 48, 0);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer c = (Composer) composer;
                int f = ((Number) flags).intValue();
                ChatItemData data = state.data;
                if (((f & 3) == 2) && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    TextLogger.screen(data.text, null, ModifierUtils.withSize(Modifier.Companion, data.size), data.style, c, 48, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer c = (Composer) composer;
                int f = ((Number) flags).intValue();
                if (((f & 3) == 2) && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    ChatItemHolder holder = state;
                    ChatItemData data = holder.data;
                    TextLogger.screen(data.text, null, ModifierUtils.withSize(Modifier.Companion, data.size), holder.data.style, c, 48, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
