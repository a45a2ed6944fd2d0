/*
 * Packs three different composable calls into one two-argument function, chosen by the constructor
 * used. Mode 0 renders the message list, mode 1 renders a quoted message container, and mode 2
 * renders the reply panel. Each constructor spreads its arguments across nine shared slots in its
 * own order, and invoke reads them back with casts that must match that order exactly. The
 * composer comes from the first argument at call time, while the captured flags word gets bit 0
 * set and goes through updateChangedFlags before the target call.
 */
package chat.ui2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function1;

import io.getstream.chat.android.models.Message;
import io.getstream.chat.android.models.User;

import app.compose.lambda.ScreenContent;

import messages.MessageComposables;
import app.chat.support.QuotedMessageComposables;
import messages.ReplyComposables;

import androidx.compose.foundation.lazy.LazyListState;

public final class DispatchingLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Set only by the constructors, to 0, 1 or 2. It picks the branch in invoke and so decides
     * what every slot means.
     */
    public final int mode;
    /**
     * Generic slots typed Object so every constructor's values fit. Their contents differ by mode:
     * for example, fourth holds padding in mode 0 but a Function1 in modes 1 and 2.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    /**
     * The constructors store Function3, ScreenContent, Function4 and Function1 values
     * in these slots, so each must be a core.Function.
     */
    public final kotlin.Function seventh;
    public final kotlin.Function eighth;
    public final kotlin.Function ninth;
    /**
     * Change bits from the originating call, reused on every invoke after bit 0 is set.
     */
    public final int flags;

    /**
     * Mode 0 constructor. The modifier goes into fifth and the padding into fourth, the second
     * Function3 goes into ninth and the ScreenContent into eighth, and invoke reads them back from
     * the same slots.
     */
    public DispatchingLambda(
            channels.ChannelHandle user0,
            LazyListState layoutState,
            Function0 onDismiss,
            androidx.compose.ui.Modifier composer,
            androidx.compose.foundation.layout.PaddingValues resources,
            Function3 firstState,
            Function3 secondState,
            ScreenContent styleKey,
            Function3 thirdState,
            int flags
    ) {
        this.mode = 0;
        this.first = user0;
        this.second = (Object) layoutState;
        this.third = (Object) onDismiss;
        this.fifth = (Object) composer;
        this.fourth = (Object) resources;
        this.seventh = firstState;
        this.ninth = secondState;
        this.eighth = styleKey;
        this.sixth = (Object) thirdState;
        this.flags = flags;
    }

    /**
     * Mode 1 constructor; it fills the slots first through ninth in argument order.
     */
    public DispatchingLambda(
            Message message,
            User user,
            Function1 onFirstAction,
            Function1 onSecondAction,
            androidx.compose.ui.Modifier composer,
            Message reply,
            Function3 firstState,
            Function4 launcher,
            Function3 secondState,
            int flags
    ) {
        this.mode = 1;
        this.first = (Object) message;
        this.second = (Object) user;
        this.third = (Object) onFirstAction;
        this.fourth = (Object) onSecondAction;
        this.fifth = (Object) composer;
        this.sixth = (Object) reply;
        this.seventh = firstState;
        this.eighth = launcher;
        this.ninth = secondState;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Object obj;
        // The casts in each branch must line up with the constructor that set the mode; otherwise
        // the first mismatching cast throws ClassCastException.
        switch (mode) {
            case 0: {
                obj = this.first;
                channels.ChannelHandle channel = (channels.ChannelHandle) obj;
                obj = this.second;
                LazyListState viewModel = (LazyListState) obj;
                obj = this.third;
                Function0 onFirstAction = (Function0) obj;
                obj = this.fifth;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) obj;
                obj = this.fourth;
                androidx.compose.foundation.layout.PaddingValues padding = (androidx.compose.foundation.layout.PaddingValues) obj;
                obj = this.seventh;
                Function3 callback3First = (Function3) obj;
                obj = this.ninth;
                Function3 second = (Function3) obj;
                obj = this.eighth;
                // The ScreenContent stored by the mode 0 constructor is read back from eighth and
                // passed to renderMessageList unchanged.
                ScreenContent someScreenContent = (ScreenContent) obj;
                obj = this.sixth;
                Function3 callback3Third = (Function3) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                obj = (Object) p2;
                ((Number) obj).intValue();
                int res = flags;
                int resit = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(res | 1);
                MessageComposables.renderMessageList(channel, viewModel, onFirstAction, modifier, padding, callback3First, second, someScreenContent, callback3Third, composer, resit);
                return Unit.INSTANCE;
            }
            case 1: {
                obj = this.first;
                Message message = (Message) obj;
                obj = this.second;
                User user = (User) obj;
                obj = this.third;
                Function1 f1 = (Function1) obj;
                obj = this.fourth;
                Function1 f2 = (Function1) obj;
                obj = this.fifth;
                androidx.compose.ui.Modifier rowAnchor = (androidx.compose.ui.Modifier) obj;
                obj = this.sixth;
                Message message2 = (Message) obj;
                obj = this.seventh;
                Function3 callback3First = (Function3) obj;
                obj = this.eighth;
                Function4 d1 = (Function4) obj;
                obj = this.ninth;
                Function3 secondView = (Function3) obj;
                // This branch never reads p2, so a second argument that is not a Number does not
                // fail here as it would in the other two branches.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                int res = flags;
                // For example, flags of 8 become 9 before conversion; every branch applies the
                // same bit-0 step.
                int resit = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(res | 1);
                QuotedMessageComposables.renderMessageContainer(message, user, f1, f2, rowAnchor, message2, callback3First, d1, secondView, composer, resit);
                return Unit.INSTANCE;
            }
            // Reached only for mode 2, since that is the only other value any constructor sets.
            default: {
                obj = this.first;
                androidx.navigation.NavController nav = (androidx.navigation.NavController) obj;
                obj = this.second;
                // The second slot stays untyped and is forwarded to renderPanel as a plain Object.
                Object view = obj;
                obj = this.third;
                ui.ScreenModifier screenModifier = (ui.ScreenModifier) obj;
                obj = this.fifth;
                java.util.Map map = (java.util.Map) obj;
                obj = this.fourth;
                Function1 f1 = (Function1) obj;
                obj = this.seventh;
                Function1 f2 = (Function1) obj;
                obj = this.ninth;
                Function1 f3 = (Function1) obj;
                obj = this.sixth;
                Function1 f4 = (Function1) obj;
                obj = this.eighth;
                Function1 f5 = (Function1) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                ((Number) p2).intValue();
                int res = flags;
                int resit = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(res | 1);
                // The argument order here differs from the slot order: fifth (the map) comes
                // before fourth, and the later callbacks come from seventh, ninth, sixth and
                // eighth, mirroring the mode 2 constructor.
                ReplyComposables.renderPanel(nav, view, screenModifier, map, f1, f2, f3, f4, f5, composer, resit);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Mode 2 constructor, declared after invoke; its slot assignments must stay in step with the
     * default branch above.
     */
    public DispatchingLambda(
            androidx.navigation.NavController nav,
            Object parent,
            ui.ScreenModifier openExternalUrl,
            java.util.Map filter,
            Function1 attachments,
            Function1 onLongClick,
            Function1 onUserClick,
            Function1 onSearch,
            Function1 onBackClick,
            int flags
    ) {
        this.mode = 2;
        this.first = (Object) nav;
        this.second = (Object) parent;
        this.third = (Object) openExternalUrl;
        this.fifth = (Object) filter;
        this.fourth = (Object) attachments;
        this.seventh = onLongClick;
        this.ninth = onUserClick;
        this.sixth = (Object) onSearch;
        this.eighth = onBackClick;
        this.flags = flags;
    }
}
