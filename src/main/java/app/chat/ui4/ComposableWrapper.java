/*
 * Holds the arguments of one of seven composable calls and replays that call when invoked with a
 * composer. The arguments sit in four untyped slots plus a modifier and two int values. The mode
 * picks the target call and how each slot is cast back. Four constructors fix modes 2, 3, 4 and 6,
 * while the general constructor takes the mode explicitly. A slot holding the wrong type for its
 * mode fails with ClassCastException at invoke, not at construction.
 */
package app.chat.ui4;

import app.chat4.SurfaceCard;

import app.ui.button.ButtonsKt;
import app.ui.components2.UiComponentsKt;

import java.util.Map;

import options.ContentOptions;

import state.ContentState;

public final class ComposableWrapper implements ry.p_2 {
    public final int mode;
    public final h3.q_2 modifier;
    /**
     * Slot meanings vary per mode; the casts in invoke give each mode's layout.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Most modes set the lowest bit of flags through t2.h_2.L and pass defaults through unchanged.
     * Mode 2 swaps these roles, and mode 3 runs both through t2.h_2.L.
     */
    public final int flags;
    public final int defaults;

    /**
     * Used for modes without a dedicated constructor, such as 0, 1 and 5. The caller must place
     * each argument in the slot its mode reads.
     */
    public ComposableWrapper(int flags, int defaults, int mode, cy.e_2 fourth, h3.q_2 modifier, Object first, Object second, Object third) {
        this.mode = mode;
        this.modifier = modifier;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flags = flags;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        Object fourth = this.fourth;
        h3.q_2 modifier = this.modifier;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:
                ContentState contentState = (ContentState) first;
                ContentOptions contentOptions = (ContentOptions) second;
                ry.a_2 action = (ry.a_2) third;
                ry.l_2 function1 = (ry.l_2) fourth;
                t2.q_2 composer = (t2.q_2) obj;
                int changed = t2.h_2.L(this.flags | 1);
                // Mode 0 renders a panel from content state, options, an action and a one-argument
                // callback.
                ChatComponents.panel(modifier, contentState, contentOptions, action, function1, composer, changed, this.defaults);
                return cy.c0_2.a;
            case 1:
                o3.q0_2 navDestination = (o3.q0_2) first;
                l2.c0_2 weightedSize = (l2.c0_2) second;
                l2.d0_2 fixedSize = (l2.d0_2) third;
                b3.f_2 screenContent = (b3.f_2) fourth;
                t2.q_2 composer2 = (t2.q_2) obj;
                int changed2 = t2.h_2.L(this.flags | 1);
                // Mode 1 forwards the modifier and all four slots, in slot order, to l2.w5.c.
                l2.w5.c(modifier, navDestination, weightedSize, fixedSize, screenContent, composer2, changed2, this.defaults);
                return cy.c0_2.a;
            case 2:
                s4.g_2 annotatedString = (s4.g_2) first;
                s4.n0_2 textStyle = (s4.n0_2) second;
                ry.l_2 function12 = (ry.l_2) fourth;
                Map map = (Map) third;
                t2.q_2 composer3 = (t2.q_2) obj;
                // Mode 2 is the only mode where defaults, not flags, gets the lowest bit set.
                // Flags goes through unchanged as a plain argument between the callback and the
                // map.
                int changed3 = t2.h_2.L(this.defaults | 1);
                t1.n0_2.c(annotatedString, modifier, textStyle, function12, this.flags, map, composer3, changed3);
                return cy.c0_2.a;
            case 3:
                xb.j request = (xb.j) first;
                ry.l_2 function13 = (ry.l_2) fourth;
                h3.e_2 alignment = (h3.e_2) second;
                f4.o_2 contentScale = (f4.o_2) third;
                t2.q_2 composer4 = (t2.q_2) obj;
                int changed4 = t2.h_2.L(this.flags | 1);
                // Mode 3 also passes defaults through t2.h_2.L, but without setting a bit.
                int defaults4 = t2.h_2.L(this.defaults);
                xb.p_2.a(request, modifier, function13, alignment, contentScale, composer4, changed4, defaults4);
                return cy.c0_2.a;
            case 4:
                ry.a_2 action2 = (ry.a_2) third;
                String str = (String) first;
                String str2 = (String) second;
                String str3 = (String) fourth;
                t2.q_2 composer5 = (t2.q_2) obj;
                int changed5 = t2.h_2.L(this.flags | 1);
                // Mode 4 builds the no-connection state from an action and three strings taken
                // from first, second and fourth.
                UiComponentsKt.showNoConnectionState(action2, modifier, str, str2, str3, composer5, changed5, this.defaults);
                return cy.c0_2.a;
            case 5:
                o3.q0_2 navDestination2 = (o3.q0_2) first;
                k1.j1_2 padding = (k1.j1_2) second;
                ry.p_2 function2 = (ry.p_2) third;
                b3.f_2 screenContent2 = (b3.f_2) fourth;
                t2.q_2 composer6 = (t2.q_2) obj;
                int changed6 = t2.h_2.L(this.flags | 1);
                // Mode 5 renders a card from a destination, padding, a two-argument function and
                // screen content.
                SurfaceCard.card(modifier, navDestination2, padding, function2, screenContent2, composer6, changed6, this.defaults);
                return cy.c0_2.a;
            default:
                String text = (String) first;
                // onClick lives in third and onLongClick in second; the mode 6 constructor stores
                // them crosswise to match.
                ry.a_2 onClick = (ry.a_2) third;
                ry.a_2 onLongClick = (ry.a_2) second;
                Integer num = (Integer) fourth;
                t2.q_2 composer7 = (t2.q_2) obj;
                int changed7 = t2.h_2.L(this.flags | 1);
                ButtonsKt.enabledButton(text, onClick, onLongClick, modifier, num, composer7, changed7, this.defaults);
                return cy.c0_2.a;
        }
    }

    /**
     * Mode 6 stores the first callback in third and the second in second, so invoke passes them to
     * enabledButton in the order given here.
     */
    public ComposableWrapper(String str, ry.a_2 actionCallback, ry.a_2 actionCallback2, h3.q_2 modifier, Integer num, int i, int i2) {
        this.mode = 6;
        this.first = str;
        this.third = actionCallback;
        this.second = actionCallback2;
        this.modifier = modifier;
        this.fourth = num;
        this.flags = i;
        this.defaults = i2;
    }

    /**
     * Mode 4 keeps the action in third and the last string in fourth, matching the casts in
     * invoke.
     */
    public ComposableWrapper(ry.a_2 actionCallback, h3.q_2 modifier, String str, String str2, String str3, int i, int i2) {
        this.mode = 4;
        this.third = actionCallback;
        this.modifier = modifier;
        this.first = str;
        this.second = str2;
        this.fourth = str3;
        this.flags = i;
        this.defaults = i2;
    }

    /**
     * Mode 2 puts the map in third and the callback in fourth; i becomes flags and is passed raw.
     */
    public ComposableWrapper(s4.g_2 annotatedString, h3.q_2 modifier, s4.n0_2 textStyle, ry.l_2 function1, int i, Map map, int i2) {
        this.mode = 2;
        this.first = annotatedString;
        this.modifier = modifier;
        this.second = textStyle;
        this.fourth = function1;
        this.flags = i;
        this.third = map;
        this.defaults = i2;
    }

    /**
     * Mode 3 puts alignment in second and content scale in third, with the callback in fourth.
     */
    public ComposableWrapper(xb.j request, h3.q_2 modifier, ry.l_2 function1, h3.e_2 alignment, f4.o_2 contentScale, int i, int i2) {
        this.mode = 3;
        this.first = request;
        this.modifier = modifier;
        this.fourth = function1;
        this.second = alignment;
        this.third = contentScale;
        this.flags = i;
        this.defaults = i2;
    }
}
