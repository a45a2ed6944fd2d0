/*
 * A two-argument callback with five loosely typed slots whose meaning depends on caseId; invoke
 * casts its first argument to t2.q_2 and its second to a Number, then runs one of six branches.
 * Every branch except 2 first checks whether the low two bits of the second argument equal 2; if
 * composer.C() is also true, it calls composer.V() and returns without doing anything else. The
 * branches build nested callbacks with b3.l_2.d, passing a fixed integer, the inner callback and
 * the composer, and hand them to dialog, sheet, input or transition routines. Several branches
 * cache an object through composer.N and composer.m0 so that it is created only once.
 */
package app.chat3;

import app.audio.ComposeLambda;

import app.chat.flow2.ChannelStateViewModel;

import app.chat.support.SupportSheet;

import app.chat.ui2.ChatUiLambda;
import app.chat.ui2.MessageComposeLambda;

import app.chat.ui4.ComposeBlock;
import app.chat.ui4.DialogContentLambda;

import app.chat4.AnimatedDialog;
import app.chat4.ChatDialogs;

import app.chat.ActionHandler;

import app.polls.PollState;

import app.semantics.SemanticsBlock;

import app.theme.ThemeLocals;
import app.theme.ThemeShapes;
import app.theme.ThemeValues;

import animation.transition.n_2;
import animation.transition.x0_2;

import app.animation.a2_2;
import app.animation.l0_2;

import f3.r_2;

import io.getstream.chat.android.models.Answer;

import java.util.ArrayList;

import k1.j1_2;

import app.coroutines2.d0_2;
import app.coroutines2.w5;

import o3.q0_2;

import ry.a_2;
import ry.l_2;
import ry.p_2;

import t2.c1_2;
import t2.q_2;
import t2.w0_2;

import u9.j;

import cy.c0_2;

public final class ComposeContentLambda implements p_2 {
    public final int caseId;
    public final Object state;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;


    /**
     * The third parameter is stored in fourth and the fourth in third, so callers must order
     * arguments by these parameter names rather than by field position.
     */
    public ComposeContentLambda(final Object state, final Object second, final Object fourth, final Object third, final Object fifth, final int caseId) {
        this.state = state;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
        this.fifth = fifth;
        this.caseId = caseId;
    }

    /**
     * Always sets caseId 4, the branch labelled "poll answers dialog"; the Answer goes into fourth
     * and the a_2 callback into third.
     */
    public ComposeContentLambda(final l0_2 state, final PollState second, final a_2 third, final Answer fourth, final w0_2 fifth) {
        this.state = state;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
        this.fifth = fifth;
        this.caseId = 4;
    }

    /**
     * Like the first constructor, except that the fourth parameter, typed l_2, fills fifth and the
     * fifth parameter fills third; neither constructor checks caseId, and any value outside 0 to 4
     * reaches the default branch.
     */
    public ComposeContentLambda(final Object state, final Object second, final Object fourth, final l_2 fifth, final Object third, final int caseId) {
        this.state = state;
        this.second = second;
        this.fourth = fourth;
        this.fifth = fifth;
        this.third = third;
        this.caseId = caseId;
    }

    public final Object invoke(final Object o, final Object o2) {
        switch (this.caseId) {
            case 0: {
                final q_2 composer = (q_2)o;
                // For example, a second argument of 2 or 6 has low bits 2 and may return early,
                // while 0, 1 or 3 always runs the body.
                if ((((Number)o2).intValue() & 0x3) == 0x2) {
                    if (composer.C()) {
                        composer.V();
                        return c0_2.a;
                    }
                }
                // Reads the current Integer from the c1_2 held in state and passes it first to
                // n_2.b. An empty string and a nested ComposeLambda built from the captured
                // function, list, view model and callback go along with it.
                final Integer currentValue = ((c1_2)this.state).j();
                final ArrayList list = (ArrayList)this.second;
                final ChannelStateViewModel channelStateViewModel = (ChannelStateViewModel)this.fourth;
                final a_2 actionCallback = (a_2)this.third;
                final l_2 function1 = (l_2)this.fifth;
                n_2.b(currentValue, null, null, null, "", null, b3.l_2.d(-1139845502, new ComposeLambda(2, function1, list, channelStateViewModel, actionCallback), composer), composer, 1597440, 46);
                return c0_2.a;
            }
            default: {
                final q_2 composer = (q_2)o;
                if ((((Number)o2).intValue() & 0x3) == 0x2) {
                    if (composer.C()) {
                        composer.V();
                        return c0_2.a;
                    }
                }
                final h3.q_2 modifier = (h3.q_2)this.state;
                // The lookup sits between b0 and q(false). When N returns the sentinel t2.m_2.a, a
                // new SemanticsBlock(24) is created and stored with m0; otherwise the stored one
                // is reused.
                composer.b0(1100504142);
                Object remembered = composer.N();
                if (remembered == t2.m_2.a) {
                    remembered = new SemanticsBlock(24);
                    composer.m0(remembered);
                }
                final l_2 semantics = (l_2)remembered;
                composer.q(false);
                final h3.q_2 semanticsModifier = p4.q_2.a(modifier, false, semantics);
                // The shape and colours come from the theme locals read through composer.j: the
                // inputField shape goes through w5.q with 62, and the inputColors through w5.p.
                final d0_2 inputShape = w5.q(62, ((ThemeShapes)composer.j(ThemeLocals.localShapes)).inputField);
                final l2.c0_2 inputColors = w5.p(((ThemeValues)composer.j(ThemeLocals.localValues)).inputColors, composer, 0);
                final q0_2 second = (q0_2)this.second;
                final j1_2 fourth = (j1_2)this.fourth;
                final p_2 third = (p_2)this.third;
                final b3.f_2 content = (b3.f_2)this.fifth;
                w5.c(semanticsModifier, second, inputColors, inputShape, b3.l_2.d(-1405960309, new MessageComposeLambda(fourth, third, content, 12), composer), composer, 196608, 16);
                return c0_2.a;
            }
            case 3: {
                final q_2 composer = (q_2)o;
                final int intValue = ((Number)o2).intValue();
                // Unlike the other branches, this one reads second and state before the
                // early-return check.
                final v9.m_2 dialogNavigator = (v9.m_2)this.second;
                final j backStackEntry = (j)this.state;
                if ((intValue & 0x3) == 0x2) {
                    if (composer.C()) {
                        composer.V();
                        return c0_2.a;
                    }
                }
                // A new ActionHandler is made when h reports a change for either value or when
                // nothing is cached; the single | makes sure h is called on both values every
                // time.
                final boolean changed = composer.h(backStackEntry) | composer.h(dialogNavigator);
                final r_2 navigatorRef = (r_2)this.third;
                Object rememberedValue = composer.N();
                if (changed || rememberedValue == t2.m_2.a) {
                    rememberedValue = new ActionHandler(navigatorRef, backStackEntry, dialogNavigator, 27);
                    composer.m0(rememberedValue);
                }
                // Passes backStackEntry and the cached ActionHandler to t2.h_2.d.
                // SupportSheet.show is then called with a DialogContentLambda built from fifth and
                // the same entry.
                t2.h_2.d(backStackEntry, (l_2)rememberedValue, composer);
                SupportSheet.show(backStackEntry, (e3.d_2)this.fourth, b3.l_2.d(-497631156, new DialogContentLambda(16, (v9.l_2)this.fifth, backStackEntry), composer), composer, 384);
                return c0_2.a;
            }
            case 2: {
                final String s = (String)this.state;
                final q_2 composer = (q_2)o;
                final int intValue = ((Number)o2).intValue();
                // S receives the low bit and whether the low two bits differ from 2; for a second
                // argument of 2 that is S(0, false). When S returns false, only V is called.
                if (composer.S(intValue & 0x1, (intValue & 0x3) != 0x2)) {
                    // Two ChatUiLambda instances, variants 9 and 10, both capture the string s;
                    // the first also takes fourth and fifth, the second takes second and third.
                    q2.l_2.g(b3.l_2.d(-1242867499, new ChatUiLambda(s, (q2.c_2)this.fourth, (l_2)this.fifth, 9), composer), s, (q2.m_2)this.second, b3.l_2.d(-824130446, new ChatUiLambda((q2.m_2)this.second, s, (b3.f_2)this.third, 10), composer), composer, 3078);
                    return c0_2.a;
                }
                composer.V();
                return c0_2.a;
            }
            case 1: {
                final q_2 composer = (q_2)o;
                if ((((Number)o2).intValue() & 0x3) == 0x2) {
                    if (composer.C()) {
                        composer.V();
                        return c0_2.a;
                    }
                }
                // Reads the Boolean from the w0_2 in state each time and passes it first to
                // showDialog; ComposeBlock variant 0 captures the string, the input state, the
                // function and the w0_2 held in third.
                final boolean booleanValue = (Boolean)((w0_2)this.state).getValue();
                final String s = (String)this.second;
                final m3.n_2 inputState = (m3.n_2)this.fourth;
                final l_2 function = (l_2)this.fifth;
                final w0_2 mutableState = (w0_2)this.third;
                ChatDialogs.showDialog(booleanValue, null, null, b3.l_2.d(973409369, new ComposeBlock(s, inputState, function, mutableState, 0), composer), composer, 3072, 6);
                return c0_2.a;
            }
            case 4: {
                final q_2 composer = (q_2)o;
                if ((((Number)o2).intValue() & 0x3) == 0x2) {
                    if (composer.C()) {
                        composer.V();
                        return c0_2.a;
                    }
                }
                final l0_2 dialogState = (l0_2)this.state;
                // The enter transition joins x0_2.c with x0_2.f, built from c1.e_2.s(400, ...) and
                // the cached function. The exit transition joins x0_2.d over c1.e_2.s(200, ...)
                // with x0_2.g over c1.e_2.s(400, ...).
                final b1.c1_2 enterTransition = x0_2.c(null, 3);
                final a2_2 tween = c1.e_2.s(400, 0, null, 6);
                composer.b0(-2036717059);
                // Uses the same cached lookup as the default branch: v9.p_2(2) is created only
                // when N returns t2.m_2.a.
                Object remembered = composer.N();
                if (remembered == t2.m_2.a) {
                    remembered = new v9.p_2(2);
                    composer.m0(remembered);
                }
                final l_2 function = (l_2)remembered;
                composer.q(false);
                // ComposeBlock variant 3, built from the poll state, the callback, the answer and
                // the w0_2, fills the content slot.
                AnimatedDialog.show(dialogState, null, enterTransition.a(x0_2.f(tween, function)), x0_2.d(c1.e_2.s(200, 0, null, 6), 2).a(x0_2.g(c1.e_2.s(400, 0, null, 6))), "poll answers dialog", b3.l_2.d(-305447794, new ComposeBlock((PollState)this.second, (a_2)this.third, (Answer)this.fourth, (w0_2)this.fifth, 3), composer), composer, 224640);
                return c0_2.a;
            }
        }
    }
}
