package chat.ui2;

import core.Unit;

import functions.ActionCallback;
import functions.Callback3;
import functions.ComposableDestination;
import functions.Function1;

import io.getstream.chat.android.models.Message;
import io.getstream.chat.android.models.User;

import app.compose.lambda.ScreenContent;

import messages.MessageComposables;
import app.chat.support.QuotedMessageComposables;
import messages.ReplyComposables;

import scrolling.ChannelViewModel;

/**
 * One class serves three render calls. Each constructor sets mode and fills all nine object slots,
 * and invoke casts each slot back to the type that constructor stored there.
 */
public final class DispatchingLambda implements functions.Function2 {
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    /**
     * The constructors store Callback3, ScreenContent, ComposableDestination and Function1 values
     * in these slots, so each must be a core.Function.
     */
    public final core.Function seventh;
    public final core.Function eighth;
    public final core.Function ninth;
    public final int flags;

    public DispatchingLambda(
            channels.ChannelHandle user0,
            ChannelViewModel layoutState,
            ActionCallback onDismiss,
            ui.Modifier2 composer,
            layout.ContentPadding resources,
            Callback3 firstState,
            Callback3 secondState,
            ScreenContent styleKey,
            Callback3 thirdState,
            int flags
    ) {
        // Mode 0 slot layout: resources goes in fourth and composer in fifth, thirdState in sixth,
        // styleKey in eighth and secondState in ninth. Case 0 reads the same slots, so both must
        // change together.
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

    public DispatchingLambda(
            Message message,
            User user,
            Function1 onFirstAction,
            Function1 onSecondAction,
            ui.Modifier2 composer,
            Message reply,
            Callback3 firstState,
            ComposableDestination launcher,
            Callback3 secondState,
            int flags
    ) {
        // Mode 1 stores its arguments in parameter order, first through ninth.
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
        // Any mode other than 0 or 1 takes the mode 2 branch.
        switch (mode) {
            case 0: {
                obj = this.first;
                channels.ChannelHandle channel = (channels.ChannelHandle) obj;
                obj = this.second;
                ChannelViewModel viewModel = (ChannelViewModel) obj;
                obj = this.third;
                ActionCallback onFirstAction = (ActionCallback) obj;
                obj = this.fifth;
                ui.Modifier2 modifier = (ui.Modifier2) obj;
                obj = this.fourth;
                layout.ContentPadding padding = (layout.ContentPadding) obj;
                obj = this.seventh;
                Callback3 callback3First = (Callback3) obj;
                obj = this.ninth;
                Callback3 second = (Callback3) obj;
                obj = this.eighth;
                ScreenContent someScreenContent = (ScreenContent) obj;
                obj = this.sixth;
                Callback3 callback3Third = (Callback3) obj;
                runtime.Composer composer = (runtime.Composer) p1;
                obj = (Object) p2;
                ((Number) obj).intValue();
                int res = flags;
                // Bit 0 is set before the update, so flags 8 is passed as 9.
                int resit = runtime.Composables.updateChangedFlags(res | 1);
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
                ui.Modifier2 rowAnchor = (ui.Modifier2) obj;
                obj = this.sixth;
                Message message2 = (Message) obj;
                obj = this.seventh;
                Callback3 callback3First = (Callback3) obj;
                obj = this.eighth;
                ComposableDestination d1 = (ComposableDestination) obj;
                obj = this.ninth;
                Callback3 secondView = (Callback3) obj;
                // Mode 1 never reads p2, so it accepts any second argument.
                runtime.Composer composer = (runtime.Composer) p1;
                int res = flags;
                int resit = runtime.Composables.updateChangedFlags(res | 1);
                QuotedMessageComposables.renderMessageContainer(message, user, f1, f2, rowAnchor, message2, callback3First, d1, secondView, composer, resit);
                return Unit.INSTANCE;
            }
            default: {
                obj = this.first;
                navigation.NavController nav = (navigation.NavController) obj;
                obj = this.second;
                Object view = obj;
                obj = this.third;
                ui.ScreenModifier screenModifier = (ui.ScreenModifier) obj;
                obj = this.fifth;
                // The map is read from fifth, which the mode 2 constructor fills with filter.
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
                // The slot reads put the functions back in constructor order: attachments,
                // onLongClick, onUserClick, onSearch, onBackClick.
                runtime.Composer composer = (runtime.Composer) p1;
                ((Number) p2).intValue();
                int res = flags;
                int resit = runtime.Composables.updateChangedFlags(res | 1);
                ReplyComposables.renderPanel(nav, view, screenModifier, map, f1, f2, f3, f4, f5, composer, resit);
                return Unit.INSTANCE;
            }
        }
    }

    public DispatchingLambda(
            navigation.NavController nav,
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
        // Mode 2 slot layout: filter goes in fifth, attachments in fourth, onLongClick in seventh,
        // onSearch in sixth, onBackClick in eighth and onUserClick in ninth. The default branch
        // reads the same slots.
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
