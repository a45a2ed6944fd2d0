/*
 * A two-argument callback that stores nine captured values and, on invoke, casts them back and
 * passes them with its first argument to one of two routines. caseId 0 is set by the
 * ChannelStateViewModel constructor and calls ChatScreens.renderChannelState; caseId 1 is set by
 * the SessionViewModel constructor and calls UiLogger.log. Both cases share the same slots but
 * store different types in them, so each branch must cast every field to the type its own
 * constructor stored, or a ClassCastException is thrown.
 */
package app.chat3;

import androidx.lifecycle.c1_2;

import app.chat.flow2.ChannelStateViewModel;
import app.chat4.ChatScreens;
import app.chat4.UiLogger;
import app.viewmodel2.SessionViewModel;

import cy.c0_2;

import h3.q_2;

import io.getstream.chat.android.models.User;

import java.util.List;

import messages.LoadState;

import o3.q0_2;

import ry.a_2;
import ry.l_2;
import ry.p_2;

public final class ChatFunctionLambda implements p_2 {
    /**
     * Fixed at 0 or 1 by the constructor; invoke routes every value other than 1 to the
     * renderChannelState branch.
     */
    public final int caseId;
    public final c1_2 first;
    public final l_2 state;
    public final p_2 second;
    public final Object third;
    public final cy.e_2 fourth;
    public final q_2 flag;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;

    public ChatFunctionLambda(final ChannelStateViewModel first, final l_2 state, final p_2 second, final l_2 third, final a_2 fourth, final q_2 flag, final List fifth, final q0_2 sixth, final LoadState seventh, final int n) {
        this.caseId = 0;
        this.first = first;
        this.state = state;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flag = flag;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }

    /**
     * Parameters are stored out of order. The seventh parameter goes into second, and fourth and
     * fifth hold ry.q_2 values, which the case 1 branch casts back to ry.q_2.
     */
    public ChatFunctionLambda(final SessionViewModel first, final q_2 flag, final User third, final l_2 state, final ry.q_2 fourth, final ry.q_2 fifth, final p_2 second, final p_2 sixth, final p_2 seventh, final int n) {
        this.caseId = 1;
        this.first = first;
        this.flag = flag;
        this.third = third;
        this.state = state;
        this.fourth = fourth;
        this.fifth = fifth;
        this.second = second;
        this.sixth = sixth;
        this.seventh = seventh;
    }

    public final Object invoke(final Object o, final Object o2) {
        switch (this.caseId) {
            default: {
                final ChannelStateViewModel channelStateViewModel = (ChannelStateViewModel)this.first;
                final l_2 state = this.state;
                final p_2 second = this.second;
                final l_2 third = (l_2)this.third;
                final a_2 actionCallback = (a_2)this.fourth;
                final q_2 flag = this.flag;
                final List list = (List)this.fifth;
                final q0_2 sixth = (q0_2)this.sixth;
                final LoadState loadState = (LoadState)this.seventh;
                final t2.q_2 composer = (t2.q_2)o;
                ((Integer)o2).intValue();
                // The final argument is the fixed value t2.h_2.L(1); no field feeds into it.
                ChatScreens.renderChannelState(channelStateViewModel, state, second, third, actionCallback, flag, list, sixth, loadState, composer, t2.h_2.L(1));
                return c0_2.a;
            }
            case 1: {
                final SessionViewModel sessionViewModel = (SessionViewModel)this.first;
                final q_2 flag = this.flag;
                final User user = (User)this.third;
                final l_2 state = this.state;
                final ry.q_2 fourth = (ry.q_2)this.fourth;
                final ry.q_2 fifth = (ry.q_2)this.fifth;
                final p_2 second = this.second;
                final p_2 sixth = (p_2)this.sixth;
                final p_2 seventh = (p_2)this.seventh;
                final t2.q_2 composer = (t2.q_2)o;
                ((Integer)o2).intValue();
                // The final argument here is t2.h_2.L(9), and the values are passed in the
                // constructor's parameter order, not in field-name order.
                UiLogger.log(sessionViewModel, flag, user, state, fourth, fifth, second, sixth, seventh, composer, t2.h_2.L(9));
                return c0_2.a;
            }
        }
    }
}
