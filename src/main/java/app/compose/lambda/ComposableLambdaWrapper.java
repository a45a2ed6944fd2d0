/*
 * Packs one deferred composable call into a single Function2 object. A constructor records an
 * integer kind, four untyped argument slots and an int of flags. Later, invoke uses the kind to
 * choose among 29 branches (cases 0 to 27 and a default) and makes that branch's rendering call
 * with the composer it is handed. The slots carry no types, so each kind relies on its constructor
 * having stored objects of exactly the types its branch casts to. Every field is final and invoke
 * only reads them, so repeated invocations with different composers make the same call with the
 * same arguments.
 */
package app.compose.lambda;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import action.ActionContext;
import action.ScopeHolder;

import actions.ActionButtons;

import chat.attachment2.AttachmentState;

import attachments.AttachmentComposables;
import attachments.AttachmentList;
import attachments.AttachmentMenu;
import attachments.WeightedSize;

import app.chat.support.AddressesScreenKt;
import chat.FacqContent;
import chat.ItemListScreen;
import chat.MessageComposables;
import app.chat.support.QuotedMessageComposables;
import chat.ReplyComposables;
import chat.SelectableList;

import chatstate.ChatState;
import chatstate.MessageDialogState;

import core.Unit;

import coroutines.CoroutineComposables;
import coroutines.CoroutineScopeHolder;

import dialog.DialogComposables;
import dialog.DialogState;

import app.chat.flow2.ViewModelFactory;

import format.ItemFormat;

import functions.ActionCallback;
import functions.Callback3;
import functions.Callback4;
import functions.Function1;
import functions.Function2;

import gallery.GalleryItem;

import graphics.ContentColors;

import chat.ui2.GalleryComposables;
import io.getstream.chat.android.models.Message;
import io.getstream.chat.android.models.Option;
import io.getstream.chat.android.models.Poll;
import io.getstream.chat.android.models.User;
import io.uad.template.presentation.screens.addresses.AddressesScreenArgs;
import io.uad.template.presentation.screens.facq.FacqScreenArgs;
import io.uad.template.presentation.screens.signin.SignInScreenArgs;
import io.uad.template.presentation.screens.webview.WebviewScreenArgs;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import layout.ContentPadding;
import layout.MessageColumnScope;
import layout.MessageRowScope;

import lazylist.ListItemScope;

import listitem.ListItemState;

import navigation.AppNavController;

import pager.PagerContent;
import pager.PagerLayoutState;

import picker.SelectionSheet;

import poll.PollComposables;

import pollstate.PollUiState;

import preview.PreviewState;

import runtime.Composables;
import runtime.Composer;

import app.scaffold.MainScaffoldScope;
import app.scaffold.MainScaffoldState;
import app.scaffold.ScaffoldKt;

import screens.FacqScreen;
import screens.MessageItems;
import screens.OptionList;
import app.chat4.ScreenRoutes;
import screens.SignInScreen;
import screens.SplashScreen;

import source.MessageSource;

import splash.SplashNavigator;

import style.ItemStyle;

import ui.ContentAlignment;
import ui.Modifier2;

/**
 * Implements the two-argument invoke. The first argument must be a Composer, and the second is
 * never read.
 */
public final class ComposableLambdaWrapper implements Function2 {
    /**
     * Selects the branch in invoke. Each value from 0 to 27 names a specific callee. Any other
     * value, such as 28 or -1, falls to the default branch, which calls
     * MessageItems.RenderMessage. The constructors fix it as follows: the splash one sets 4, the
     * ActionContext one sets 14, the PollUiState one sets 19, and the two generic ones take it
     * from the caller.
     */
    public final int kind;
    /**
     * The meaning of each slot depends on kind. The order in which a branch passes the slots to
     * its callee need not follow their names; for example, kind 2 passes second, third, fourth,
     * then first.
     */
    public final Object third;
    public final Object fourth;
    public final Object second;
    public final Object first;
    /**
     * For every kind except 19, this holds the caller's changed flags, which each branch combines
     * with bit 1 before passing them on. For kind 19 it holds the value the PollUiState
     * constructor receives as defaults.
     */
    public final int changed;

    /**
     * Builds kind 4. The fields are arranged so that branch 4 can read third, fourth, second and
     * first to pass navigator, navController, args and content in that order. Args stays an
     * untyped Object all the way to the callee.
     */
    public ComposableLambdaWrapper(SplashNavigator navigator, AppNavController navController, Object args, ScreenContent content, int changed) {
        this.kind = 4;
        this.third = navigator;
        this.fourth = navController;
        this.second = args;
        this.first = content;
        this.changed = changed;
    }

    /**
     * Flags come from the changed field captured at construction, not from changedArg. Each branch
     * casts its slots to the types its callee takes. A slot holding another type therefore throws
     * ClassCastException when invoke runs, not when the object is built.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Every case block ends in break, so exactly one callee runs per invoke.
        switch (this.kind) {
            case 0:
                {
                    ScreenContent content = (ScreenContent) this.first;
                    Composer composer = (Composer) composerArg;
                    // This branch passes the raw changed value through updateChangedFlags and sets
                    // bit 1 on the result. With changed = 4 it computes updateChangedFlags(4) | 1.
                    // The other branches set the bit first, computing updateChangedFlags(5) for
                    // the same input.
                    int flags = Composables.updateChangedFlags(this.changed) | 1;
                    // The content object is the receiver of the call rather than an argument to a
                    // static callee. The second slot is passed uncast, so its type is whatever
                    // render accepts.
                    content.render(this.second, this.third, this.fourth, composer, flags);
                    break;
                }
            case 1:
                {
                    ListItemScope itemScope = (ListItemScope) this.first;
                    List items = (List) this.second;
                    Function1 onSelect = (Function1) this.third;
                    Modifier2 modifier = (Modifier2) this.fourth;
                    Composer composer = (Composer) composerArg;
                    // Slots are passed in name order, first to fourth. The flag expression here,
                    // used by most branches, sets bit 1 before the call, so changed = 4 becomes
                    // updateChangedFlags(5).
                    OptionList.render(itemScope, items, onSelect, modifier, composer, Composables.updateChangedFlags(this.changed | 1));
                    break;
                }
            case 2:
                {
                    MainScaffoldState scaffoldState = (MainScaffoldState) this.second;
                    ContentPadding padding = (ContentPadding) this.third;
                    AppNavController navController = (AppNavController) this.fourth;
                    ScreenContent content = (ScreenContent) this.first;
                    Composer composer = (Composer) composerArg;
                    // The content held in first goes last. This matches the generic constructor
                    // that takes ScreenContent after three Object slots and stores it in first.
                    ScaffoldKt.render(scaffoldState, padding, navController, content, composer, Composables.updateChangedFlags(this.changed | 1));
                    break;
                }
            case 3:
                {
                    MainScaffoldScope scaffoldScope = (MainScaffoldScope) this.first;
                    ActionCallback actionCallback = (ActionCallback) this.second;
                    ActionCallback actionCallback2 = (ActionCallback) this.third;
                    Context context = (Context) this.fourth;
                    Composer composer = (Composer) composerArg;
                    // The two callbacks are passed in slot order, second then third, so swapping
                    // them at construction swaps their roles in showSnackBar.
                    ScaffoldKt.showSnackBar(scaffoldScope, actionCallback, actionCallback2, context, composer, Composables.updateChangedFlags(this.changed | 1));
                    break;
                }
            case 4:
                {
                    SplashNavigator navigator = (SplashNavigator) this.third;
                    AppNavController navController = (AppNavController) this.fourth;
                    ScreenContent content = (ScreenContent) this.first;
                    Composer composer = (Composer) composerArg;
                    int flags = Composables.updateChangedFlags(this.changed | 1);
                    // Reads the slots in the layout set by the kind-4 constructor; second is
                    // forwarded without a cast.
                    SplashScreen.show(navigator, navController, this.second, content, composer, flags);
                    break;
                }
            case 5:
                {
                    Modifier2 modifier = (Modifier2) this.first;
                    Function1 onSelect = (Function1) this.second;
                    List items = (List) this.third;
                    ListItemState itemState = (ListItemState) this.fourth;
                    Composer composer = (Composer) composerArg;
                    ItemListScreen.render(modifier, onSelect, items, itemState, composer, Composables.updateChangedFlags(this.changed | 1));
                    break;
                }
            case 6:
                {
                    MainScaffoldScope scaffoldScope = (MainScaffoldScope) this.first;
                    AppNavController navController = (AppNavController) this.second;
                    AddressesScreenArgs addressesScreenArgs = (AddressesScreenArgs) this.third;
                    Modifier2 modifier = (Modifier2) this.fourth;
                    Composer composer = (Composer) composerArg;
                    AddressesScreenKt.AddressesScreen(scaffoldScope, navController, addressesScreenArgs, modifier, composer, Composables.updateChangedFlags(this.changed | 1));
                    break;
                }
            case 7:
                {
                    Boolean flag = (Boolean) this.first;
                    LifecycleOwner lifecycleOwner = (LifecycleOwner) this.third;
                    Function1 onChange = (Function1) this.fourth;
                    Composer composer = (Composer) composerArg;
                    int flags = Composables.updateChangedFlags(this.changed | 1);
                    // The flag comes from first, then the untyped second slot follows, so only the
                    // other three slots are checked by cast here.
                    FacqContent.render(flag, this.second, lifecycleOwner, onChange, composer, flags);
                    break;
                }
            case 8:
                {
                    PreviewState previewState = (PreviewState) this.first;
                    GalleryItem galleryItem = (GalleryItem) this.second;
                    Callback4 callback4 = (Callback4) this.third;
                    Callback4 callback42 = (Callback4) this.fourth;
                    Composer composer = (Composer) composerArg;
                    GalleryComposables.render(previewState, galleryItem, callback4, callback42, composer, Composables.updateChangedFlags(this.changed | 1));
                    break;
                }
            case 9:
                {
                    MessageSource messageSource = (MessageSource) this.first;
                    ActionCallback actionCallback = (ActionCallback) this.second;
                    ActionCallback actionCallback2 = (ActionCallback) this.third;
                    Set set = (Set) this.fourth;
                    Composer composer = (Composer) composerArg;
                    // The Set in fourth is cast only to the raw Set type, so its element type is
                    // not checked at this point.
                    SelectionSheet.render(messageSource, actionCallback, actionCallback2, set, composer, Composables.updateChangedFlags(this.changed | 1));
                    break;
                }
            case 10:
                {
                    ActionCallback actionCallback = (ActionCallback) this.second;
                    Modifier2 modifier = (Modifier2) this.third;
                    ScopeHolder scopeHolder = (ScopeHolder) this.fourth;
                    ScreenContent content = (ScreenContent) this.first;
                    Composer composer = (Composer) composerArg;
                    CoroutineComposables.render(actionCallback, modifier, scopeHolder, content, composer, Composables.updateChangedFlags(this.changed | 1));
                    break;
                }
            case 11:
                {
                    MessageColumnScope columnScope = (MessageColumnScope) this.first;
                    ChatState chatState = (ChatState) this.second;
                    PagerLayoutState pagerLayoutState = (PagerLayoutState) this.third;
                    Function1 onPageChange = (Function1) this.fourth;
                    Composer composer = (Composer) composerArg;
                    // The column scope in first is the receiver-style first argument, and the page
                    // callback in fourth goes last before the composer.
                    PagerContent.render(columnScope, chatState, pagerLayoutState, onPageChange, composer, Composables.updateChangedFlags(this.changed | 1));
                    break;
                }
            case 12:
                {
                    ArrayList list = (ArrayList) this.first;
                    Modifier2 modifier = (Modifier2) this.second;
                    ItemFormat itemFormat = (ItemFormat) this.third;
                    ItemStyle itemStyle = (ItemStyle) this.fourth;
                    Composer composer = (Composer) composerArg;
                    // RenderItems takes the flags first, then the modifier before the list. The
                    // call order is therefore flags, second, first, third, fourth, composer.
                    MessageItems.RenderItems(Composables.updateChangedFlags(this.changed | 1), modifier, list, itemFormat, itemStyle, composer);
                    break;
                }
            case 13:
                {
                    MainScaffoldScope scaffoldScope = (MainScaffoldScope) this.first;
                    AppNavController navController = (AppNavController) this.second;
                    FacqScreenArgs facqScreenArgs = (FacqScreenArgs) this.third;
                    Modifier2 modifier = (Modifier2) this.fourth;
                    Composer composer = (Composer) composerArg;
                    FacqScreen.show(scaffoldScope, navController, facqScreenArgs, modifier, composer, Composables.updateChangedFlags(this.changed | 1));
                    break;
                }
            case 14:
                {
                    ActionContext actionContext = (ActionContext) this.second;
                    ScreenContent content = (ScreenContent) this.first;
                    CoroutineScopeHolder scopeHolder = (CoroutineScopeHolder) this.third;
                    ScreenContent trailingContent = (ScreenContent) this.fourth;
                    Composer composer = (Composer) composerArg;
                    // Passes second, first, third, fourth. This matches the ActionContext
                    // constructor, which stores content in first and actionContext in second.
                    ActionButtons.renderActions(actionContext, content, scopeHolder, trailingContent, composer, Composables.updateChangedFlags(this.changed | 1));
                    break;
                }
            case 15:
                {
                    List list = (List) this.first;
                    Function1 onSelect = (Function1) this.second;
                    Modifier2 modifier = (Modifier2) this.third;
                    Callback4 callback4 = (Callback4) this.fourth;
                    Composer composer = (Composer) composerArg;
                    SelectableList.render(list, onSelect, modifier, callback4, composer, Composables.updateChangedFlags(this.changed | 1));
                    break;
                }
            case 16:
                {
                    Message message = (Message) this.first;
                    User user = (User) this.second;
                    Modifier2 modifier = (Modifier2) this.third;
                    Function1 onClick = (Function1) this.fourth;
                    Composer composer = (Composer) composerArg;
                    MessageComposables.RenderMessageItem(message, user, modifier, onClick, composer, Composables.updateChangedFlags(this.changed | 1));
                    break;
                }
            case 17:
                {
                    MessageRowScope rowScope = (MessageRowScope) this.first;
                    Message message = (Message) this.second;
                    User user = (User) this.third;
                    Message message2 = (Message) this.fourth;
                    Composer composer = (Composer) composerArg;
                    // Two Message values are involved: second goes before the user and fourth goes
                    // after it, so the roles of the two messages follow slot position alone.
                    ReplyComposables.render(rowScope, message, user, message2, composer, Composables.updateChangedFlags(this.changed | 1));
                    break;
                }
            case 18:
                {
                    Message message = (Message) this.first;
                    MessageDialogState dialogState = (MessageDialogState) this.second;
                    ActionCallback actionCallback = (ActionCallback) this.third;
                    Function2 function2 = (Function2) this.fourth;
                    Composer composer = (Composer) composerArg;
                    // The fourth slot is passed as a Function2, the same interface this class
                    // implements.
                    QuotedMessageComposables.renderQuotedReply(message, dialogState, actionCallback, function2, composer, Composables.updateChangedFlags(this.changed | 1));
                    break;
                }
            case 19:
                {
                    PollUiState pollUiState = (PollUiState) this.first;
                    ActionCallback actionCallback = (ActionCallback) this.second;
                    Function1 function1 = (Function1) this.third;
                    Function1 function12 = (Function1) this.fourth;
                    Composer composer = (Composer) composerArg;
                    // The flag argument is the constant updateChangedFlags(1), and changed is
                    // forwarded unmodified as a separate trailing argument rather than being
                    // combined with bit 1.
                    PollComposables.renderPollScreen(pollUiState, actionCallback, function1, function12, composer, Composables.updateChangedFlags(1), this.changed);
                    break;
                }
            case 20:
                {
                    Poll poll = (Poll) this.first;
                    Option option = (Option) this.second;
                    ActionCallback actionCallback = (ActionCallback) this.third;
                    ActionCallback actionCallback2 = (ActionCallback) this.fourth;
                    Composer composer = (Composer) composerArg;
                    PollComposables.renderOption(poll, option, actionCallback, actionCallback2, composer, Composables.updateChangedFlags(this.changed | 1));
                    break;
                }
            case 21:
                {
                    Modifier2 modifier = (Modifier2) this.first;
                    DialogState dialogState = (DialogState) this.second;
                    ContentAlignment alignment = (ContentAlignment) this.third;
                    ContentColors contentColors = (ContentColors) this.fourth;
                    Composer composer = (Composer) composerArg;
                    DialogComposables.render(modifier, dialogState, alignment, contentColors, composer, Composables.updateChangedFlags(this.changed | 1));
                    break;
                }
            case 22:
                {
                    MainScaffoldScope scaffoldScope = (MainScaffoldScope) this.first;
                    AppNavController navController = (AppNavController) this.second;
                    SignInScreenArgs signInScreenArgs = (SignInScreenArgs) this.third;
                    Modifier2 modifier = (Modifier2) this.fourth;
                    Composer composer = (Composer) composerArg;
                    SignInScreen.show(scaffoldScope, navController, signInScreenArgs, modifier, composer, Composables.updateChangedFlags(this.changed | 1));
                    break;
                }
            case 23:
                {
                    MainScaffoldScope scaffoldScope = (MainScaffoldScope) this.first;
                    AppNavController navController = (AppNavController) this.second;
                    WebviewScreenArgs webviewScreenArgs = (WebviewScreenArgs) this.third;
                    Modifier2 modifier = (Modifier2) this.fourth;
                    Composer composer = (Composer) composerArg;
                    // Same slot layout as kinds 6, 13 and 22: scaffold scope, nav controller,
                    // screen args, modifier.
                    ScreenRoutes.WebviewRoute(scaffoldScope, navController, webviewScreenArgs, modifier, composer, Composables.updateChangedFlags(this.changed | 1));
                    break;
                }
            case 24:
                {
                    Modifier2 modifier = (Modifier2) this.first;
                    AttachmentState attachmentState = (AttachmentState) this.second;
                    ViewModelFactory viewModelFactory = (ViewModelFactory) this.third;
                    ActionCallback actionCallback = (ActionCallback) this.fourth;
                    Composer composer = (Composer) composerArg;
                    AttachmentComposables.render(modifier, attachmentState, viewModelFactory, actionCallback, composer, Composables.updateChangedFlags(this.changed | 1));
                    break;
                }
            case 25:
                {
                    List list = (List) this.first;
                    Function1 function1 = (Function1) this.second;
                    Modifier2 modifier = (Modifier2) this.third;
                    ViewModelFactory viewModelFactory = (ViewModelFactory) this.fourth;
                    Composer composer = (Composer) composerArg;
                    AttachmentList.render(list, function1, modifier, viewModelFactory, composer, Composables.updateChangedFlags(this.changed | 1));
                    break;
                }
            case 26:
                {
                    AttachmentState attachmentState = (AttachmentState) this.first;
                    Modifier2 modifier = (Modifier2) this.second;
                    Function1 function1 = (Function1) this.third;
                    Function2 function2 = (Function2) this.fourth;
                    Composer composer = (Composer) composerArg;
                    // AttachmentMenu.render takes the flags first and the AttachmentState last,
                    // after the composer. So first is passed at the end even though it is read
                    // first.
                    AttachmentMenu.render(Composables.updateChangedFlags(this.changed | 1), modifier, function1, function2, composer, attachmentState);
                    break;
                }
            case 27:
                {
                    AttachmentState attachmentState = (AttachmentState) this.first;
                    Modifier2 modifier = (Modifier2) this.second;
                    Function1 function1 = (Function1) this.third;
                    Callback3 callback3 = (Callback3) this.fourth;
                    Composer composer = (Composer) composerArg;
                    // Slots are passed in name order, unlike kind 26, which reads the same
                    // first-slot type but passes it last.
                    WeightedSize.render(attachmentState, modifier, function1, callback3, composer, Composables.updateChangedFlags(this.changed | 1));
                    break;
                }
            // Reached for any kind outside 0 to 27. Because first is cast to Message and second to
            // User here, a generic constructor given an unlisted kind with other slot types fails
            // with ClassCastException.
            default:
                {
                    Message message = (Message) this.first;
                    User user = (User) this.second;
                    Function1 function1 = (Function1) this.third;
                    Function1 function12 = (Function1) this.fourth;
                    Composer composer = (Composer) composerArg;
                    MessageItems.RenderMessage(message, user, function1, function12, composer, Composables.updateChangedFlags(this.changed | 1));
                    break;
                }
        }
        // Every branch breaks to here, so no callee result is returned; invoke always yields
        // Unit.INSTANCE.
        return Unit.INSTANCE;
    }

    /**
     * Builds kind 14. Content goes to first and actionContext to second, so branch 14 can pass
     * them back in the order actionContext, content, scopeHolder, trailingContent.
     */
    public ComposableLambdaWrapper(ActionContext actionContext, ScreenContent content, CoroutineScopeHolder scopeHolder, ScreenContent trailingContent, int changed) {
        this.kind = 14;
        this.second = actionContext;
        this.first = content;
        this.third = scopeHolder;
        this.fourth = trailingContent;
        this.changed = changed;
    }

    /**
     * For kinds whose branch reads a ScreenContent from first and passes it after the other three
     * slots, such as 0, 2 and 10. Kind is not checked here, so the caller must supply one whose
     * branch casts the slots to the types given.
     */
    public ComposableLambdaWrapper(Object second, Object third, Object fourth, ScreenContent content, int changed, int kind) {
        this.kind = kind;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.first = content;
        this.changed = changed;
    }

    /**
     * Stores the slots in name order for kinds whose branches read first to fourth as given. Java
     * overload resolution selects the constructor above instead whenever the fourth argument's
     * static type is ScreenContent. That stores it in first and shifts the other three arguments
     * one slot later.
     */
    public ComposableLambdaWrapper(Object first, Object second, Object third, Object fourth, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }

    /**
     * Fixed to kind 19, with the slots in name order so that branch 19 passes them straight
     * through to renderPollScreen.
     */
    public ComposableLambdaWrapper(PollUiState pollUiState, ActionCallback actionCallback, Function1 function1, Function1 function12, int changed, int defaults) {
        this.kind = 19;
        this.first = pollUiState;
        this.second = actionCallback;
        this.third = function1;
        this.fourth = function12;
        // this variant keeps the default-argument mask; its changed flags are passed as a constant
        this.changed = defaults;
    }
}
