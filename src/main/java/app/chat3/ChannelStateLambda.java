/*
 * A two-argument callback that stores one of two sets of captured values and, when invoked, passes
 * them with its first argument to a render routine. caseId is fixed by the constructor and picks
 * the route: 0 calls ChatScreens.renderMessages with the flag, list, count, channel and callbacks,
 * and 1 calls ChannelHeader.renderChannelHeader with the flag, connection state, string and
 * callbacks. The first, second and third slots are shared by both routes and typed loosely, so
 * invoke casts each back to the type its constructor stored.
 */
package app.chat3;

import app.chat.ui5.ChannelHeader;
import app.chat4.ChatScreens;

import cy.c0_2;

import io.getstream.chat.android.models.Channel;
import io.getstream.chat.android.models.ConnectionState;

import java.util.ArrayList;

import ry.a_2;
import ry.l_2;
import ry.p_2;

import t2.q_2;

public final class ChannelStateLambda implements p_2 {
    /**
     * Set to 0 by the list constructor and 1 by the connection-state constructor; invoke sends
     * every value other than 1 down its default branch.
     */
    public final int caseId;
    public final boolean enabled;
    public final Object first;
    public final Object second;
    public final cy.e_2 third;
    public final a_2 fourth;
    /**
     * Case 0 hands this to renderMessages unchanged, while case 1 ORs it with 1 before using it.
     */
    public final int count;

    public ChannelStateLambda(final boolean enabled, final ArrayList first, final int count, final Channel second, final p_2 third, final a_2 fourth, final int n) {
        this.caseId = 0;
        this.enabled = enabled;
        this.first = first;
        this.count = count;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public ChannelStateLambda(final boolean enabled, final ConnectionState first, final String second, final l_2 third, final a_2 fourth, final int count) {
        this.caseId = 1;
        this.enabled = enabled;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.count = count;
    }

    public final Object invoke(final Object o, final Object o2) {
        switch (this.caseId) {
            default: {
                final boolean enabled = this.enabled;
                final ArrayList list = (ArrayList)this.first;
                final Channel channel = (Channel)this.second;
                final p_2 function = (p_2)this.third;
                final a_2 actionCallback = this.fourth;
                final q_2 composer = (q_2)o;
                ((Integer)o2).intValue();
                // The last argument is t2.h_2.L(1), a constant here, whereas case 1 derives its
                // last argument from count.
                ChatScreens.renderMessages(enabled, list, this.count, channel, function, actionCallback, composer, t2.h_2.L(1));
                return c0_2.a;
            }
            case 1: {
                final boolean enabled = this.enabled;
                final ConnectionState connectionState = (ConnectionState)this.first;
                final String s = (String)this.second;
                final l_2 function = (l_2)this.third;
                final a_2 actionCallback = this.fourth;
                final q_2 composer = (q_2)o;
                ((Integer)o2).intValue();
                // count | 1 sets the lowest bit: a count of 4 gives 5, and 5 stays 5.
                ChannelHeader.renderChannelHeader(enabled, connectionState, s, function, actionCallback, composer, t2.h_2.L(this.count | 1));
                return c0_2.a;
            }
        }
    }
}
