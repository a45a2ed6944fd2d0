/*
 * Captures every argument of one ChannelPreviewContent.content call so the composable can be run
 * again later with a new Composer. invoke casts its first argument to Composer, unboxes and
 * discards the second, replays the stored values and returns Unit.INSTANCE.
 */
package app.compose;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import io.getstream.chat.android.models.ConnectionState;
import io.getstream.chat.android.models.User;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import o3.q0_2;

import ry.a_2;
import ry.l_2;
import ry.q_2;

import t2.h_2;

public final class ChannelPreviewUpdater implements Function2 {
    /**
     * Fields are set once here and never change; their order matches the parameters of
     * ChannelPreviewContent.content, with the composer slotted in before the flags, so a new
     * parameter has to be added in both places.
     */
    public ChannelPreviewUpdater(Modifier modifier, String channelId, User user, ConnectionState connectionState, long lastSeen, q0_2 colors, float elevation, l_2 onAction, a_2 onBack, q_2 onItemClick, q_2 onLongClick, q_2 onUserClick, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.channelId = channelId;
        this.user = user;
        this.connectionState = connectionState;
        this.lastSeen = lastSeen;
        this.colors = colors;
        this.elevation = elevation;
        this.onAction = onAction;
        this.onBack = onBack;
        this.onItemClick = onItemClick;
        this.onLongClick = onLongClick;
        this.onUserClick = onUserClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
    @Override // Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // The stored changedFlags, not the int passed in, feed the call; bit 0 is forced on by i |
        // 1 before h_2.L, so 4 becomes 5 and 5 stays 5.
        int i = this.changedFlags;
        String channelId = this.channelId;
        // Recomposes the content with the stored arguments
        ChannelPreviewContent.content(this.modifier, channelId, this.user, this.connectionState, this.lastSeen, this.colors, this.elevation, this.onAction, this.onBack, 
        this.onItemClick, this.onLongClick, this.onUserClick, composer, h_2.L(i | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }


    public final Modifier modifier;
    public final String channelId;

    public final long lastSeen;
    public final q0_2 colors;
    public final float elevation;
    public final l_2 onAction;
    public final a_2 onBack;
    public final q_2 onLongClick;
    public final q_2 onUserClick;
    public final q_2 onItemClick;
    /**
     * defaultFlags reaches content untouched, while changedFlags reaches it only through the i | 1
     * and h_2.L step.
     */
    public final int changedFlags;
    public final int defaultFlags;
    public final User user;
    public final ConnectionState connectionState;
}
