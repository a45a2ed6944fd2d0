/*
 * Packs a call to one of many composable screens into a two-argument function. Each constructor
 * stores up to three objects, an int of flags and a kind code. invoke later receives a Composer
 * and a boxed int and routes by kind to the matching call. The three object slots (source, payload
 * and extra) mean different things per kind, so the constructor that filled them and the branch
 * that casts them back must agree on positions. Every branch returns Unit.INSTANCE and passes the
 * received Composer on, while the boxed int is only checked and the value forwarded is derived
 * from the stored flags.
 */
package app.chat.flow;

import androidx.lifecycle.x_2;

import app.chat.flow2.FlowState;

import app.chat.support.CardScreens;
import app.chat.support.ChatHeaderKt;
import app.chat.support.MessageTextUtils;
import app.chat.support.SearchScreenKt;
import app.chat.support.SupportNavKt;

import app.chat4.ActionSheetKt;
import app.chat4.AvatarKt;
import app.chat4.BottomBarKt;
import app.chat4.ChannelDetailsKt;
import app.chat4.ComposeScreensKt;
import app.chat4.MemberListSection;
import app.chat4.MemberRowKt;
import app.chat4.MessagePreviewKt;
import app.chat4.ReactionPickerKt;
import app.chat4.SidebarKt;

import app.compose.ConnectionStatusKt;
import app.compose.lambda.ScreenContent;

import app.coroutines2.TaskLauncherKt;
import app.coroutines2.TaskScope;

import app.saveable.SaveableHolder;

import app.ui.main.MainRoute;
import app.ui.main.MainScreensKt;

import app.ui.render.RenderScreenKt;

import app.ui2.ItemListKt;
import app.ui2.ItemSource;
import app.ui2.ParamsMap;

import bh.SectionKt;

import cy.Unit;

import e2.AvatarData;

import g40.CameraOptions;
import g40.CameraSource;

import h3.ModifierSpec;
import h3.Modifier2;

import io.getstream.chat.android.models.Channel;
import io.getstream.chat.android.models.ConnectionState;
import io.getstream.chat.android.models.Member;
import io.getstream.chat.android.models.Message;
import io.getstream.chat.android.models.ReactionSorting;
import io.getstream.chat.android.models.User;

import java.util.List;

import jp.RenderEvents;

import js.ReactionState;

import k1.ChatContext;

import lifecycle.LifecycleEvent;
import lifecycle.LifecycleState;

import m1.ReactionSource;
import m1.SidebarState;

import m10.CatalogueItem;

import messagelist.MessageListKt;

import ms.RenderState;

import ns.ChatNavigator;

import rn.AvatarInfo;

import ry.ActionCallback;
import ry.Callback3;
import ry.Function1;
import ry.Function2;

import s4.TextStyle;

import t2.Composables;
import t2.Composer;
import t2.LayoutState;

import t3.TextPainter;

/**
 * Instances never change after construction: all five fields are final and each constructor sets
 * all of them, so one instance can be invoked repeatedly with the same captured arguments.
 */
public final class ContentLambda implements Function2 {
    /**
     * Selects the branch in invoke: 0 through 28 each have their own branch, and any other value,
     * including 29, falls to the Sidebar branch.
     */
    public final int kind;
    /**
     * Third captured slot; depending on kind it holds a ScreenContent, a callback, a TextStyle, a
     * User or another object, and kinds 24 and 25 pass it on without a cast.
     */
    public final Object extra;
    /**
     * Captured slot that holds the Modifier2 in every branch taking one, and the receiver object
     * in kinds 5 and 25.
     */
    public final Object source;
    /**
     * Captured slot; kinds 5 and 25 hand it on uncast as the first argument, and kind 24 as the
     * second.
     */
    public final Object payload;
    /**
     * Most branches forward updateChangedFlags(flags | 1); kinds 1, 6, 24 and 26 forward flags
     * unchanged as a separate argument and compute the changed value from 1 alone.
     */
    public final int flags;

    /**
     * Builds kind 2, where content goes to extra and becomes the receiver of render, and first and
     * second are rendered in that order.
     */
    public ContentLambda(ScreenContent content, Object first, Object second, int flags) {
        this.kind = 2;
        this.extra = content;
        this.source = first;
        this.payload = second;
        this.flags = flags;
    }

    /**
     * arg1 must be the Composer and arg2 a non-null Integer. Every branch casts arg2 and then
     * calls getClass or intValue on it, so a non-Integer throws ClassCastException and null throws
     * NullPointerException before any screen is called.
     */
    @Override // ry.Function2
    public final Object invoke(Object arg1, Object arg2) {
        // Kind picks both the target and how the three slots are cast. A slot filled with the
        // wrong type by a constructor only shows up here, as a ClassCastException.
        switch (this.kind) {
            case 0:
                Modifier2 unused = (Modifier2) this.source;
                LayoutState unused2 = (LayoutState) this.payload;
                ScreenContent unused3 = (ScreenContent) this.extra;
                Composer unused4 = (Composer) arg1;
                ((Integer) arg2).getClass();
                // Worked value: with flags 6 the call receives updateChangedFlags(7), because bit
                // 0 is set before the conversion; most branches follow this pattern.
                SectionKt.Section(unused, unused2, unused3, unused4, Composables.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                final String unusedP = (String) this.payload;
                final Modifier2 unusedM = (Modifier2) this.source;
                final TextStyle unusedStyle = (TextStyle) this.extra;
                final Composer unusedC = (Composer) arg1;
                ((Integer) arg2).getClass();
                // Here the stored flags go first and unmodified, and the changed value comes from
                // updateChangedFlags(1); with flags 6, BottomBar gets 6 and updateChangedFlags(1).
                final int updateChangedFlags = Composables.updateChangedFlags(1);
                BottomBarKt.BottomBar(this.flags, updateChangedFlags, unusedM, unusedP, unusedStyle, unusedC);
                return Unit.INSTANCE;
            case 2:
                ScreenContent content = (ScreenContent) this.extra;
                Composer composerImpl = (Composer) arg1;
                ((Integer) arg2).intValue();
                // Unlike the other branches, bit 0 is set after the conversion: flags 6 gives
                // updateChangedFlags(6) | 1, which need not equal updateChangedFlags(7).
                int i = Composables.updateChangedFlags(this.flags) | 1;
                // source and payload reach render as its first and second arguments, in the order
                // the kind-2 constructor took them.
                content.render(this.source, this.payload, composerImpl, i);
                return Unit.INSTANCE;
            case 3:
                FlowState unusedS = (FlowState) this.source;
                ActionCallback unusedOs = (ActionCallback) this.payload;
                Function1 unusedDismiss = (Function1) this.extra;
                Composer unusedC2 = (Composer) arg1;
                ((Integer) arg2).getClass();
                // Arguments go out in slot order source, payload, extra, the same positions the
                // three-object constructor fills from first, second, third.
                ActionSheetKt.ActionSheet(unusedS, unusedOs, unusedDismiss, unusedC2, Composables.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 4: {
                final AvatarData unusedData = (AvatarData) this.source;
                // Kind 4 takes a ModifierSpec from payload rather than a Modifier2 from source.
                final ModifierSpec unusedModifier = (ModifierSpec) this.payload;
                final ScreenContent unusedContent = (ScreenContent) this.extra;
                final Composer unusedC3 = (Composer) arg1;
                ((Integer) arg2).getClass();
                final int updateChangedFlags2 = Composables.updateChangedFlags(this.flags | 1);
                AvatarKt.Avatar(unusedData, unusedModifier, unusedContent, unusedC3, updateChangedFlags2);
                return Unit.INSTANCE;
            }
            case 5: {
                final SaveableHolder unusedEditor = (SaveableHolder) this.source;
                final ScreenContent unusedContent2 = (ScreenContent) this.extra;
                final Composer unusedC4 = (Composer) arg1;
                ((Integer) arg2).getClass();
                final int updateChangedFlags3 = Composables.updateChangedFlags(this.flags | 1);
                // The SaveableHolder from source is the receiver, and payload is passed as a plain
                // Object without a cast here.
                unusedEditor.content(this.payload, unusedContent2, unusedC4, updateChangedFlags3);
                return Unit.INSTANCE;
            }
            case 6:
                final Modifier2 unusedM2 = (Modifier2) this.source;
                final MainRoute unusedRoute = (MainRoute) this.payload;
                Function1 unused6 = (Function1) this.extra;
                Composer unusedC5 = (Composer) arg1;
                ((Integer) arg2).getClass();
                // flags holds the defaults value from the route constructor and goes last; the
                // changed value is always updateChangedFlags(1).
                MainScreensKt.MainContent(unusedM2, unusedRoute, unused6, unusedC5, Composables.updateChangedFlags(1), this.flags);
                return Unit.INSTANCE;
            case 7:
                // Route is read from payload and modifier from source, the layout the (first,
                // Modifier2, second) constructor produces.
                final MainRoute unusedRoute2 = (MainRoute) this.payload;
                final Modifier2 unusedM3 = (Modifier2) this.source;
                final ScreenContent unusedContent3 = (ScreenContent) this.extra;
                final Composer unusedC6 = (Composer) arg1;
                ((Integer) arg2).getClass();
                final int updateChangedFlags4 = Composables.updateChangedFlags(this.flags | 1);
                MainScreensKt.MainNavigation(unusedRoute2, unusedM3, unusedContent3, unusedC6, updateChangedFlags4);
                return Unit.INSTANCE;
            case 8: {
                final ReactionSource unusedSource = (ReactionSource) this.source;
                final ReactionState unusedState = (ReactionState) this.payload;
                final Function1 unusedOnReaction = (Function1) this.extra;
                final Composer unusedC7 = (Composer) arg1;
                ((Integer) arg2).getClass();
                final int updateChangedFlags5 = Composables.updateChangedFlags(this.flags | 1);
                ReactionPickerKt.ReactionPicker(unusedSource, unusedState, unusedOnReaction, unusedC7, updateChangedFlags5);
                return Unit.INSTANCE;
            }
            case 9: {
                final Modifier2 unusedM4 = (Modifier2) this.source;
                final CameraSource unusedSource2 = (CameraSource) this.payload;
                final CameraOptions unusedOpts = (CameraOptions) this.extra;
                final Composer unusedC8 = (Composer) arg1;
                ((Integer) arg2).getClass();
                final int updateChangedFlags6 = Composables.updateChangedFlags(this.flags | 1);
                CardScreens.bindCameraPreview(unusedM4, unusedSource2, unusedOpts, unusedC8, updateChangedFlags6);
                return Unit.INSTANCE;
            }
            case 10: {
                final ChatContext unusedContext = (ChatContext) this.source;
                final ConnectionState unusedState2 = (ConnectionState) this.payload;
                final String unusedLabel = (String) this.extra;
                final Composer unusedC9 = (Composer) arg1;
                ((Integer) arg2).intValue();
                final int updateChangedFlags7 = Composables.updateChangedFlags(this.flags | 1);
                ConnectionStatusKt.ConnectionStateBar(unusedContext, unusedState2, unusedLabel, unusedC9, updateChangedFlags7);
                return Unit.INSTANCE;
            }
            case 11: {
                final x_2 unusedOwner = (x_2) this.source;
                final LifecycleEvent unusedEvent = (LifecycleEvent) this.payload;
                final Function1 unusedOnChannel = (Function1) this.extra;
                final Composer unusedC10 = (Composer) arg1;
                ((Integer) arg2).intValue();
                final int updateChangedFlags8 = Composables.updateChangedFlags(this.flags | 1);
                SupportNavKt.ChannelRoute(unusedOwner, unusedEvent, unusedOnChannel, unusedC10, updateChangedFlags8);
                return Unit.INSTANCE;
            }
            // Kinds 11 and 12 use the same owner and callback slots; they differ in whether
            // payload is a LifecycleEvent or a LifecycleState, and in which route is drawn.
            case 12: {
                final x_2 unusedOwner2 = (x_2) this.source;
                final LifecycleState unusedState3 = (LifecycleState) this.payload;
                final Function1 unusedOnChannel2 = (Function1) this.extra;
                final Composer unusedC11 = (Composer) arg1;
                ((Integer) arg2).intValue();
                final int updateChangedFlags9 = Composables.updateChangedFlags(this.flags | 1);
                SupportNavKt.ProfileRoute(unusedOwner2, unusedState3, unusedOnChannel2, unusedC11, updateChangedFlags9);
                return Unit.INSTANCE;
            }
            case 13: {
                final androidx.lifecycle.p_2 unusedStore = (androidx.lifecycle.p_2) this.source;
                // Here the owner comes from payload, not from source as in kinds 11 and 12.
                final x_2 unusedOwner3 = (x_2) this.payload;
                final ActionCallback unusedOnBack = (ActionCallback) this.extra;
                final Composer unusedC12 = (Composer) arg1;
                ((Integer) arg2).getClass();
                final int updateChangedFlags10 = Composables.updateChangedFlags(this.flags | 1);
                SupportNavKt.SettingsRoute(unusedStore, unusedOwner3, unusedOnBack, unusedC12, updateChangedFlags10);
                return Unit.INSTANCE;
            }
            case 14:
                final ChatContext unusedContext2 = (ChatContext) this.source;
                final AvatarInfo unusedInfo = (AvatarInfo) this.payload;
                final User unusedUser = (User) this.extra;
                final Composer unusedC13 = (Composer) arg1;
                ((Integer) arg2).intValue();
                final int updateChangedFlags11 = Composables.updateChangedFlags(this.flags | 1);
                ChatHeaderKt.UserHeader(unusedContext2, unusedInfo, unusedUser, unusedC13, updateChangedFlags11);
                return Unit.INSTANCE;
            // Kinds 14 and 15 differ only in whether payload holds an AvatarInfo or a Channel, and
            // in which header is drawn.
            case 15:
                final ChatContext unusedContext3 = (ChatContext) this.source;
                final Channel unusedChannel = (Channel) this.payload;
                final User unusedUser2 = (User) this.extra;
                final Composer unusedC14 = (Composer) arg1;
                ((Integer) arg2).intValue();
                final int updateChangedFlags12 = Composables.updateChangedFlags(this.flags | 1);
                ChatHeaderKt.ChannelHeader(unusedContext3, unusedChannel, unusedUser2, unusedC14, updateChangedFlags12);
                return Unit.INSTANCE;
            case 16:
                final RenderState unusedState4 = (RenderState) this.source;
                // payload holds another Function2, which is handed to RenderScreen rather than
                // invoked here.
                final Function2 unusedOnRender = (Function2) this.payload;
                final RenderEvents unusedEvents = (RenderEvents) this.extra;
                final Composer unusedC15 = (Composer) arg1;
                ((Integer) arg2).intValue();
                final int updateChangedFlags13 = Composables.updateChangedFlags(this.flags | 1);
                RenderScreenKt.RenderScreen(unusedState4, unusedOnRender, unusedEvents, unusedC15, updateChangedFlags13);
                return Unit.INSTANCE;
            case 17: {
                // Kind 17 reads the painter from payload while kind 18 reads it from extra. The
                // (first, second, Modifier2) constructor puts first in payload and second in
                // extra.
                final TextPainter painter = (TextPainter) this.payload;
                final ActionCallback unusedOnMessage = (ActionCallback) this.extra;
                Modifier2 unusedModifier2 = (Modifier2) this.source;
                Composer composerImpl2 = (Composer) arg1;
                ((Integer) arg2).getClass();
                SearchScreenKt.SearchScreen(painter, unusedOnMessage, unusedModifier2, composerImpl2, Composables.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 18: {
                final String unusedText = (String) this.payload;
                final TextPainter painter2 = (TextPainter) this.extra;
                Modifier2 unusedM6 = (Modifier2) this.source;
                Composer composerImpl3 = (Composer) arg1;
                ((Integer) arg2).getClass();
                MessageTextUtils.TextWithPainter(unusedText, painter2, unusedM6, composerImpl3, Composables.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 19:
                final CatalogueItem unusedItem = (CatalogueItem) this.payload;
                final Modifier2 unusedM7 = (Modifier2) this.source;
                final Function2 unusedOnOpen = (Function2) this.extra;
                final Composer unusedC16 = (Composer) arg1;
                ((Integer) arg2).getClass();
                final int updateChangedFlags14 = Composables.updateChangedFlags(this.flags | 1);
                ComposeScreensKt.NewCataloguesBanner(unusedItem, unusedM7, unusedOnOpen, unusedC16, updateChangedFlags14);
                return Unit.INSTANCE;
            case 20: {
                final TaskScope unusedScope = (TaskScope) this.payload;
                final Modifier2 unusedM8 = (Modifier2) this.source;
                final Callback3 unusedCallback = (Callback3) this.extra;
                final Composer unusedC17 = (Composer) arg1;
                ((Integer) arg2).getClass();
                final int updateChangedFlags15 = Composables.updateChangedFlags(this.flags | 1);
                TaskLauncherKt.LaunchTask(unusedScope, unusedM8, unusedCallback, unusedC17, updateChangedFlags15);
                return Unit.INSTANCE;
            }
            case 21:
                final ChatContext unusedContext4 = (ChatContext) this.source;
                final ChatNavigator unusedNav = (ChatNavigator) this.payload;
                final ActionCallback unusedOnBack2 = (ActionCallback) this.extra;
                final Composer unusedC18 = (Composer) arg1;
                ((Integer) arg2).getClass();
                final int updateChangedFlags16 = Composables.updateChangedFlags(this.flags | 1);
                MessageListKt.MessageListScreen(unusedContext4, unusedNav, unusedOnBack2, unusedC18, updateChangedFlags16);
                return Unit.INSTANCE;
            case 22: {
                // Kind 22 expects the navigator in source while kind 21 expects it in payload, so
                // the two need different constructor argument orders.
                final ChatNavigator unusedNav2 = (ChatNavigator) this.source;
                final ReactionSorting unusedSorting = (ReactionSorting) this.payload;
                final Function1 unusedOnUser = (Function1) this.extra;
                final Composer unusedC19 = (Composer) arg1;
                ((Integer) arg2).getClass();
                final int updateChangedFlags17 = Composables.updateChangedFlags(this.flags | 1);
                MessageListKt.ReactionSortList(unusedNav2, unusedSorting, unusedOnUser, unusedC19, updateChangedFlags17);
                return Unit.INSTANCE;
            }
            case 23:
                final ChatContext unusedContext5 = (ChatContext) this.source;
                final Message unusedMessage = (Message) this.payload;
                final User unusedUser3 = (User) this.extra;
                final Composer unusedC20 = (Composer) arg1;
                ((Integer) arg2).intValue();
                final int updateChangedFlags18 = Composables.updateChangedFlags(this.flags | 1);
                MessagePreviewKt.PreviewMessageContent(unusedContext5, unusedMessage, unusedUser3, unusedC20, updateChangedFlags18);
                return Unit.INSTANCE;
            case 24:
                final ItemSource unusedItem2 = (ItemSource) this.source;
                final Composer unusedC21 = (Composer) arg1;
                ((Integer) arg2).getClass();
                // ItemListPanel receives payload, the raw flags and extra between the ItemSource
                // and the Composer; with flags 6 it gets 6 in third position and
                // updateChangedFlags(1) last.
                final int updateChangedFlags19 = Composables.updateChangedFlags(1);
                ItemListKt.ItemListPanel(unusedItem2, this.payload, this.flags, this.extra, unusedC21, updateChangedFlags19);
                return Unit.INSTANCE;
            case 25:
                final ParamsMap unusedPanel = (ParamsMap) this.source;
                final ScreenContent unusedContent4 = (ScreenContent) this.extra;
                final Composer unusedC22 = (Composer) arg1;
                ((Integer) arg2).getClass();
                final int updateChangedFlags20 = Composables.updateChangedFlags(this.flags | 1);
                // Mirrors kind 5: the ParamsMap in source is the receiver and payload passes
                // through as an Object.
                unusedPanel.Render(this.payload, unusedContent4, unusedC22, updateChangedFlags20);
                return Unit.INSTANCE;
            case 26: {
                final Member unusedMember = (Member) this.payload;
                final Modifier2 unusedModifier3 = (Modifier2) this.source;
                final User unusedUser4 = (User) this.extra;
                final Composer unusedC23 = (Composer) arg1;
                ((Integer) arg2).getClass();
                // Same split as kind 6: flags is the defaults value from the member-row
                // constructor and is passed after the changed value.
                final int updateChangedFlags21 = Composables.updateChangedFlags(1);
                MemberRowKt.MemberRow(unusedMember, unusedModifier3, unusedUser4, unusedC23, updateChangedFlags21, this.flags);
                return Unit.INSTANCE;
            }
            case 27: {
                // The cast is to the raw List type, so element types are not checked at this
                // point.
                final List unusedMembers = (List) this.payload;
                final Modifier2 unusedModifier4 = (Modifier2) this.source;
                final User unusedUser5 = (User) this.extra;
                final Composer unusedC24 = (Composer) arg1;
                ((Integer) arg2).getClass();
                final int updateChangedFlags22 = Composables.updateChangedFlags(this.flags | 1);
                MemberListSection.MemberList(unusedMembers, unusedModifier4, unusedUser5, unusedC24, updateChangedFlags22);
                return Unit.INSTANCE;
            }
            case 28:
                // Filled by the channel-details constructor, with the channel in source, the
                // message in payload and the current user in extra.
                final Channel unusedChannel2 = (Channel) this.source;
                final Message unusedMessage2 = (Message) this.payload;
                final User unusedCurrentUser = (User) this.extra;
                final Composer unusedC25 = (Composer) arg1;
                ((Integer) arg2).getClass();
                final int updateChangedFlags23 = Composables.updateChangedFlags(this.flags | 1);
                ChannelDetailsKt.ChannelDetails(unusedChannel2, unusedMessage2, unusedCurrentUser, unusedC25, updateChangedFlags23);
                return Unit.INSTANCE;
            // Reached for kind 29 and for any kind outside 0 to 28, which the generic constructors
            // accept. Objects of other types in the slots then fail these casts.
            default:
                final SidebarState unusedState5 = (SidebarState) this.source;
                final ActionCallback unusedOnOpen2 = (ActionCallback) this.payload;
                final ActionCallback unusedOnClose = (ActionCallback) this.extra;
                final Composer unusedC26 = (Composer) arg1;
                ((Integer) arg2).getClass();
                final int updateChangedFlags24 = Composables.updateChangedFlags(this.flags | 1);
                SidebarKt.Sidebar(unusedState5, unusedOnOpen2, unusedOnClose, unusedC26, updateChangedFlags24);
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind 6: modifier, route and onSelect fill source, payload and extra, and defaults becomes
     * flags, which invoke passes last to MainContent.
     */
    public ContentLambda(Modifier2 modifier, MainRoute route, Function1 onSelect, int changed, int defaults) {
        this.kind = 6;
        this.source = modifier;
        this.payload = route;
        this.extra = onSelect;
        this.flags = defaults;
    }

    /**
     * Kind 28: channel, message and user fill source, payload and extra; flags is converted with
     * updateChangedFlags(flags | 1) at call time.
     */
    public ContentLambda(Channel channel, Message message, User user, int flags) {
        this.kind = 28;
        this.source = channel;
        this.payload = message;
        this.extra = user;
        this.flags = flags;
    }

    /**
     * Kind 26: member goes to payload and modifier to source, the reverse of the argument order;
     * defaults becomes flags and is handed to MemberRow after the recomputed changed value.
     */
    public ContentLambda(Member member, Modifier2 modifier, User user, int changed, int defaults) {
        this.kind = 26;
        this.payload = member;
        this.source = modifier;
        this.extra = user;
        this.flags = defaults;
    }

    /**
     * The caller chooses the kind; first goes to payload, the modifier to source and second to
     * extra. This suits branches such as 7 and 27 that read a Modifier2 from source and their main
     * object from payload.
     */
    public ContentLambda(Object first, Modifier2 modifier, Object second, int flags, int kind) {
        this.kind = kind;
        this.payload = first;
        this.source = modifier;
        this.extra = second;
        this.flags = flags;
    }

    /**
     * Fills the same slots as the overload above, with the modifier last in the argument list;
     * Java chooses between them by which position has static type Modifier2.
     */
    public ContentLambda(Object first, Object second, Modifier2 modifier, int flags, int kind) {
        this.kind = kind;
        this.payload = first;
        this.extra = second;
        this.source = modifier;
        this.flags = flags;
    }

    /**
     * Positional form: first, second and third fill source, payload and extra directly. This
     * matches branches such as 3, 8 and 21, whose arguments go out in that slot order.
     */
    public ContentLambda(Object first, Object second, Object third, int flags, int kind) {
        this.kind = kind;
        this.source = first;
        this.payload = second;
        this.extra = third;
        this.flags = flags;
    }

    /**
     * Kind 1: text goes to payload, modifier to source and style to extra; flags is forwarded
     * unchanged as BottomBar's first argument.
     */
    public ContentLambda(String text, Modifier2 modifier, int flags, TextStyle style, int defaults) {
        this.kind = 1;
        this.payload = text;
        this.source = modifier;
        this.flags = flags;
        this.extra = style;
    }

    /**
     * Kind 24: the two untyped objects fill payload and extra and reach ItemListPanel as they are,
     * with flags forwarded unchanged between them.
     */
    public ContentLambda(ItemSource itemSource, Object first, int flags, Object second, int changed) {
        this.kind = 24;
        this.source = itemSource;
        this.payload = first;
        this.flags = flags;
        this.extra = second;
    }
}
