/*
 * Composable body, shared as a single INSTANCE, that draws the new-chat icon with its localized
 * header string and a modifier tagged "Stream_CreateChannelIcon", or skips drawing.
 */
package app.compose;

import be.facq.pro.R;

import app.chat4.ChatIcons;
import app.chat4.ChatStrings;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import h3.n_2;

import i4.j0_2;

import k1.y1_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.coroutines2.e2_2;

import o3.u_2;

public final class CreateChannelIconContent implements Function2 {
    public static final CreateChannelIconContent INSTANCE = new CreateChannelIconContent();

    @Override // Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // Skips only when nothing changed and the composer allows skipping
        if ((((Number) p1).intValue() & 3) != 2 || !composer.C()) {
            // The base modifier comes from n_2.X through y1_2.q, and j0_2.s then attaches the tag
            // string on top of it.
            Modifier modifier = j0_2.s(y1_2.q(n_2.X, null, 3), "Stream_CreateChannelIcon");
            e2_2.a(ChatIcons.icon(R.drawable.stream_compose_ic_new_chat, 0, composer),
                    ChatStrings.stringResource(R.string.stream_compose_channel_list_header_new_chat, composer),
                    modifier, u_2.e, composer, 3456, 0);
        } else {
            // On the skip path the only call is composer.V(), and no icon or text is emitted in
            // this pass.
            composer.V();
        }
        return Unit.INSTANCE;
    }
}
