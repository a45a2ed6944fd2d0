/*
 * Packs up to three untyped arguments, an int flag and a kind code into one Function2, so that a
 * composable call can be stored and re-run later with a fresh composer. The constructors differ
 * only in which parameter lands in which field and, for the typed overloads, in fixing kind to 1,
 * 2, 12, 13 or 18. invoke casts its first argument to t2.q_2 and dispatches on kind to a private
 * static helper. That helper casts the fields back to the callee's parameter types and returns
 * Unit.INSTANCE. Kind 12 is the only one that reads invoke's Integer, and it builds a row of tabs
 * instead of forwarding a single call.
 */
package app.chat.ui6;

import app.analytics.AnalyticsEvent;

import app.chat.SwitchTask;

import app.chat.support.ComposeLayouts;
import app.chat.support.ListStates;
import app.chat.support.MessageContentHelpers;
import app.chat.support.MessageListContent;
import app.chat.support.ReplyHelpers;

import app.chat4.AttachmentItems;
import app.chat4.ComposerComponents;
import app.chat4.MessagePreviewKt;

import app.ui3.ComposableLambda;

import app.ui.components2.CircularLayoutModifier;
import app.ui.components2.UiComponentsKt;

import attachments.AttachmentGrid;
import attachments.ShareUtils;
import attachments.TagList;

import chat.attachment2.AttachmentState;

import chat.poll.ui.PollComponents;

import io.getstream.chat.android.models.Attachment;
import io.getstream.chat.android.models.Message;
import io.getstream.chat.android.models.User;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import messages.MessageSource;

import polls.PollResults;
import polls.PollVote;

import reply.ReplyTarget;

// Composable lambda that renders one of several screens, chosen by kind
public final class ComposeLambda implements Function2 {
    /**
     * Selects the helper in invoke; any value outside 0 to 17 falls through to the kind 18 helper.
     */
    public final int kind;
    /**
     * The three Object slots have no fixed meaning; each helper casts them for its own kind, so a
     * slot filled with the wrong type fails with ClassCastException only when invoke runs.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    /**
     * Most kinds OR 1 into this value and pass it through t2.h_2.L. Kinds 2, 7 and 8 pass it
     * unchanged as a trailing argument. Kind 12 compares it with tab positions as the selected
     * index.
     */
    public final int changedFlags;

    public ComposeLambda(Object firstArg, Object secondArg, Object thirdArg, int changedFlags, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.changedFlags = changedFlags;
    }

    /**
     * Stores the parameters in the same fields as the first constructor but takes them in the
     * order first, third, second. The boolean is never read; it only separates this overload from
     * the five-argument one with the same types.
     */
    public ComposeLambda(Object firstArg, Object thirdArg, Object secondArg, int changedFlags, int kind, boolean swap) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
        this.secondArg = secondArg;
        this.changedFlags = changedFlags;
    }

    /**
     * The callback goes to secondArg and navState to thirdArg; reserved is not stored, and kind
     * comes from the caller.
     */
    public ComposeLambda(Object firstArg, ry.a_2 callback, cy.e_2 navState, int reserved, int changedFlags, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = callback;
        this.thirdArg = navState;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind 2; the modifier goes to thirdArg and destination to secondArg, matching the casts
     * in composeLambda2.
     */
    public ComposeLambda(List messageList, h3.q_2 modifier, ry.r_2 destination, int reserved, int changedFlags) {
        this.kind = 2;
        this.firstArg = messageList;
        this.thirdArg = modifier;
        this.secondArg = destination;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind 12; here changedFlags is the selected tab index, not composer flags.
     */
    public ComposeLambda(l10.b_2 entries, int changedFlags, o10.b0_2 scope, p1.b_2 pagerState) {
        this.kind = 12;
        this.firstArg = entries;
        this.changedFlags = changedFlags;
        this.secondArg = scope;
        this.thirdArg = pagerState;
    }

    /**
     * Fixes kind 1 for the r2.g_2.d call, keeping the three arguments in positional order.
     */
    public ComposeLambda(l2.b9_2 actionRow, t2.w0_2 state, b3.f_2 content, int changedFlags) {
        this.kind = 1;
        this.firstArg = actionRow;
        this.secondArg = state;
        this.thirdArg = content;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind 13; the callback goes to secondArg and the pair to firstArg, because
     * showConditionalContent takes the callback first.
     */
    public ComposeLambda(ry.a_2 callback, cy.l_2 pair, b3.f_2 content, int changedFlags) {
        this.kind = 13;
        this.secondArg = callback;
        this.firstArg = pair;
        this.thirdArg = content;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind 18; the string goes to firstArg and the callback to secondArg.
     */
    public ComposeLambda(ry.a_2 callback, String stringValue, AnalyticsEvent event, int changedFlags) {
        this.kind = 18;
        this.secondArg = callback;
        this.firstArg = stringValue;
        this.thirdArg = event;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object intObj) {
        int kind = this.kind;
        // Throws ClassCastException unless the first argument is a t2.q_2.
        t2.q_2 composer = (t2.q_2) composerObj;
        ((java.lang.Integer) intObj).getClass();

        // Only kind 12 receives the Integer argument; every other helper derives its flags from
        // the stored changedFlags.
        switch (kind) {
            case 0:
                return ComposeLambda.composeLambda0(this, composer);
            case 1:
                return ComposeLambda.composeLambda1(this, composer);
            case 2:
                return ComposeLambda.composeLambda2(this, composer);
            case 3:
                return ComposeLambda.composeLambda3(this, composer);
            case 4:
                return ComposeLambda.composeLambda4(this, composer);
            case 5:
                return ComposeLambda.composeLambda5(this, composer);
            case 6:
                return ComposeLambda.composeLambda6(this, composer);
            case 7:
                return ComposeLambda.composeLambda7(this, composer);
            case 8:
                return ComposeLambda.composeLambda8(this, composer);
            case 9:
                return ComposeLambda.composeLambda9(this, composer);
            case 10:
                return ComposeLambda.composeLambda10(this, composer);
            case 11:
                return ComposeLambda.composeLambda11(this, composer);
            case 12:
                return ComposeLambda.composeLambda12(this, composer, (java.lang.Integer) intObj);
            case 13:
                return ComposeLambda.composeLambda13(this, composer);
            case 14:
                return ComposeLambda.composeLambda14(this, composer);
            case 15:
                return ComposeLambda.composeLambda15(this, composer);
            case 16:
                return ComposeLambda.composeLambda16(this, composer);
            case 17:
                return ComposeLambda.composeLambda17(this, composer);
            default:
                return ComposeLambda.composeLambda18(this, composer);
        }
    }

    /**
     * ActiveActionHeader takes the converted flags first and the composer last, with the modifier
     * from thirdArg ahead of the source in firstArg.
     */
    private static Unit composeLambda0(ComposeLambda lambda, t2.q_2 composer) {
        ComposerComponents.ActiveActionHeader(
                t2.h_2.L(lambda.changedFlags | 1),
                (h3.q_2) lambda.thirdArg,
                (MessageSource) lambda.firstArg,
                (ry.a_2) lambda.secondArg,
                composer
        );
        return Unit.INSTANCE;
    }

    private static Unit composeLambda1(ComposeLambda lambda, t2.q_2 composer) {
        r2.g_2.d(
                (l2.b9_2) lambda.firstArg,
                (t2.w0_2) lambda.secondArg,
                (b3.f_2) lambda.thirdArg,
                composer,
                t2.h_2.L(lambda.changedFlags | 1)
        );
        return Unit.INSTANCE;
    }

    /**
     * Here the converted value is the constant L(1), and the stored changedFlags is passed
     * unconverted as the last argument.
     */
    private static Unit composeLambda2(ComposeLambda lambda, t2.q_2 composer) {
        MessageListContent.messageList(
                (List) lambda.firstArg,
                (h3.q_2) lambda.thirdArg,
                (ry.r_2) lambda.secondArg,
                composer,
                t2.h_2.L(1),
                lambda.changedFlags
        );
        return Unit.INSTANCE;
    }

    /**
     * The String comes from thirdArg and the callback from secondArg, so the reply picker receives
     * them in that order.
     */
    private static Unit composeLambda3(ComposeLambda lambda, t2.q_2 composer) {
        ReplyHelpers.replyPicker(
                (ReplyTarget) lambda.firstArg,
                (String) lambda.thirdArg,
                (ry.a_2) lambda.secondArg,
                composer,
                t2.h_2.L(lambda.changedFlags | 1)
        );
        return Unit.INSTANCE;
    }

    private static Unit composeLambda4(ComposeLambda lambda, t2.q_2 composer) {
        MessageContentHelpers.renderQuotedMessageContent(
                (Message) lambda.firstArg,
                (User) lambda.secondArg,
                (Message) lambda.thirdArg,
                composer,
                t2.h_2.L(lambda.changedFlags | 1)
        );
        return Unit.INSTANCE;
    }

    /**
     * Calls b on the t1.n1_2 held in firstArg, passing it the Object[] from secondArg and the
     * ry.l_2 from thirdArg.
     */
    private static Unit composeLambda5(ComposeLambda lambda, t2.q_2 composer) {
        ((t1.n1_2) lambda.firstArg).b(
                (Object[]) lambda.secondArg,
                (ry.l_2) lambda.thirdArg,
                composer,
                t2.h_2.L(lambda.changedFlags | 1)
        );
        return Unit.INSTANCE;
    }

    private static Unit composeLambda6(ComposeLambda lambda, t2.q_2 composer) {
        PollComponents.pollHeader(
                (String) lambda.firstArg,
                (ry.a_2) lambda.secondArg,
                (ry.l_2) lambda.thirdArg,
                composer,
                t2.h_2.L(lambda.changedFlags | 1)
        );
        return Unit.INSTANCE;
    }

    /**
     * Uses the constant L(9) for the converted value and passes the stored flags unconverted as
     * the trailing argument; composeLambda8 does the same.
     */
    private static Unit composeLambda7(ComposeLambda lambda, t2.q_2 composer) {
        PollComponents.pollOption(
                (PollVote) lambda.firstArg,
                (ry.a_2) lambda.secondArg,
                (ry.a_2) lambda.thirdArg,
                composer,
                t2.h_2.L(9),
                lambda.changedFlags
        );
        return Unit.INSTANCE;
    }

    private static Unit composeLambda8(ComposeLambda lambda, t2.q_2 composer) {
        PollComponents.pollVotes(
                (PollResults) lambda.firstArg,
                (ry.a_2) lambda.secondArg,
                (ry.l_2) lambda.thirdArg,
                composer,
                t2.h_2.L(9),
                lambda.changedFlags
        );
        return Unit.INSTANCE;
    }

    /**
     * thirdArg holds the modifier and secondArg the f4.o_2, so the stored order differs from the
     * argument order.
     */
    private static Unit composeLambda9(ComposeLambda lambda, t2.q_2 composer) {
        ListStates.listState(
                (dd.g_2) lambda.firstArg,
                (h3.q_2) lambda.thirdArg,
                (f4.o_2) lambda.secondArg,
                composer,
                t2.h_2.L(lambda.changedFlags | 1)
        );
        return Unit.INSTANCE;
    }

    private static Unit composeLambda10(ComposeLambda lambda, t2.q_2 composer) {
        ComposeLayouts.titleBar(
                (String) lambda.firstArg,
                (h3.q_2) lambda.thirdArg,
                (b3.f_2) lambda.secondArg,
                composer,
                t2.h_2.L(lambda.changedFlags | 1)
        );
        return Unit.INSTANCE;
    }

    /**
     * Passes the slots in the order firstArg, thirdArg, secondArg.
     */
    private static Unit composeLambda11(ComposeLambda lambda, t2.q_2 composer) {
        y1.j.c(
                (w1.g_2) lambda.firstArg,
                (a2.k) lambda.thirdArg,
                (ry.a_2) lambda.secondArg,
                composer,
                t2.h_2.L(lambda.changedFlags | 1)
        );
        return Unit.INSTANCE;
    }

    private static Unit composeLambda12(ComposeLambda lambda, t2.q_2 composer, int changed) {
        Iterable entries = (l10.b_2) lambda.firstArg;
        o10.b0_2 scope = (o10.b0_2) lambda.secondArg;
        p1.b_2 pagerState = (p1.b_2) lambda.thirdArg;
        // For this kind, changedFlags holds the selected index
        int changedFlags = lambda.changedFlags;

        // The first argument is bit 0 of changed, and the second is true unless the low two bits
        // equal 2. For example, changed=2 gives (0, false), and changed=3 gives (1, true). When S
        // returns false, V() runs and no tabs are emitted.
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            // One tab per entry
            int index = 0;
            // Walks the entries in iteration order and casts each one to String. index counts
            // positions from 0 so that each tab knows its own place.
            for (Object element : entries) {
                int nextIndex = index + 1;

                // index starts at 0 and only increases, so this branch can run only after int
                // overflow. If dy.q_2.p() returns, throw null raises a NullPointerException.
                if (index < 0) {
                    dy.q_2.p();
                    throw null;
                }

                String titleText = (String) element;

                h3.q_2 boxModifier = h3.a_2.d(l3.h_2.b(k1.y1_2.d(h3.n_2.X, 39), s1.e_2.a(40)), 2.0F);
                CircularLayoutModifier iconModifier = new CircularLayoutModifier();

                boolean isCurrent = changedFlags == index;

                // The non-short-circuit | runs all three composer checks. A new SwitchTask is
                // created and stored with m0 only if one of them returns true or nothing has been
                // remembered yet (t2.m_2.a). Otherwise the remembered click action is reused.
                boolean changedFlag = composer.h(scope) | composer.f(pagerState) | composer.d(index);
                java.lang.Object rememberedValue = composer.N();

                if (changedFlag || rememberedValue == t2.m_2.a) {
                    rememberedValue = new SwitchTask(scope, pagerState, index, 4);
                    composer.m0(rememberedValue);
                }

                // Emits one tab with its current state, its click action and the shared modifiers.
                // Its content comes from b3.l_2.d, which wraps a ComposableLambda built from the
                // title, the selected index and this tab's index.
                l2.x7_2.a(isCurrent, (ry.a_2) rememberedValue, boxModifier, false, 0L, 0L, iconModifier, b3.l_2.d(1367185623, new ComposableLambda(titleText, changedFlags, index, 1), composer), composer, 12582912);
                // index advances only after the tab is emitted, so isCurrent, the remember check
                // and the SwitchTask all see this tab's own position.
                index = nextIndex;
            }
        } else {
            composer.V();
        }

        return Unit.INSTANCE;
    }

    private static Unit composeLambda13(ComposeLambda lambda, t2.q_2 composer) {
        UiComponentsKt.showConditionalContent(
                (ry.a_2) lambda.secondArg,
                (cy.l_2) lambda.firstArg,
                (b3.f_2) lambda.thirdArg,
                composer,
                t2.h_2.L(lambda.changedFlags | 1)
        );
        return Unit.INSTANCE;
    }

    /**
     * TagList takes the converted flags first, then the modifier from thirdArg, the list from
     * firstArg and the ry.l_2 from secondArg.
     */
    private static Unit composeLambda14(ComposeLambda lambda, t2.q_2 composer) {
        TagList.tagList(
                t2.h_2.L(lambda.changedFlags | 1),
                (h3.q_2) lambda.thirdArg,
                (List) lambda.firstArg,
                (ry.l_2) lambda.secondArg,
                composer
        );
        return Unit.INSTANCE;
    }

    private static Unit composeLambda15(ComposeLambda lambda, t2.q_2 composer) {
        AttachmentGrid.attachmentGrid(
                (AttachmentState) lambda.firstArg,
                (h3.q_2) lambda.thirdArg,
                (Function2) lambda.secondArg,
                composer,
                t2.h_2.L(lambda.changedFlags | 1)
        );
        return Unit.INSTANCE;
    }

    private static Unit composeLambda16(ComposeLambda lambda, t2.q_2 composer) {
        ShareUtils.share(
                (AttachmentState) lambda.firstArg,
                (h3.q_2) lambda.thirdArg,
                (ry.l_2) lambda.secondArg,
                composer,
                t2.h_2.L(lambda.changedFlags | 1)
        );
        return Unit.INSTANCE;
    }

    private static Unit composeLambda17(ComposeLambda lambda, t2.q_2 composer) {
        AttachmentItems.attachmentItem(
                (Attachment) lambda.firstArg,
                (ry.l_2) lambda.secondArg,
                (ry.q_2) lambda.thirdArg,
                composer,
                t2.h_2.L(lambda.changedFlags | 1)
        );
        return Unit.INSTANCE;
    }

    /**
     * Runs for kind 18 and for any kind without a case of its own; the callback in secondArg is
     * passed ahead of the string.
     */
    private static Unit composeLambda18(ComposeLambda lambda, t2.q_2 composer) {
        MessagePreviewKt.connectionStateItem(
                (ry.a_2) lambda.secondArg,
                (String) lambda.firstArg,
                (AnalyticsEvent) lambda.thirdArg,
                composer,
                t2.h_2.L(lambda.changedFlags | 1)
        );
        return Unit.INSTANCE;
    }
}
