/*
 * Packs up to four captured values and a branch index into one two-argument callable, so many
 * different UI pieces share a single class. invoke switches on index. Most branches cast the
 * captured values back to their types and forward them, with obj as the Composer, to one render
 * function. Branches 0, 5, 7 and 10 build their content inline and cache callbacks through the
 * composer's remembered values. Branch 6 instead treats its arguments as a pointer change and a
 * float and decides whether to start a fling. Every branch returns Unit.INSTANCE.
 */
package app.chat.flow;

import app.settings.SettingsScreens;

import app.chat.ChannelEffect;
import app.chat.ChatLambda;

import app.chat.ui.RequestBuilder;
import app.chat.ui.SwitchFunction;

import app.compose.lambda.ComposableLambdas;
import app.compose.lambda.ScreenContent;

import app.tasks2.NavRoutes;
import app.tasks2.PointerChanges;

import app.animation.AnimatableController;

import cy.Unit;

import app.scaffold.MainScaffoldScope;
import app.scaffold.MainScaffoldState;

import app.ui.main.MainScreenLambda;

import f4.LayoutModifiers;
import f4.LayoutPolicy;

import app.chat4.ChannelNavigationContent;
import app.chat4.ComposeScreensKt;
import app.chat4.WebPageScreen;

import app.chat.ui4.StateScreen;

import fx.PathProvider;

import app.anim.FlingTask;

import app.chat.support.MessageHeaderKt;
import app.chat.support.MessageList;
import app.chat.support.MessageRow;
import app.chat.support.NavGraphHelpers;

import app.signin.SignInAction;

import h3.Alignment;
import h3.Alignment2;
import h3.BoxKt;
import h3.Modifier2;

import h4.NodeFactory;
import h4.UiNode;
import h4.UiNodeOps;

import app.webview2.Actor;
import app.webview2.ChannelState;
import app.webview2.ChannelStates;
import app.webview2.CookieSync;

import io.getstream.chat.android.models.Message;
import io.uad.template.presentation.screens.deliveries.DeliveriesScreenArgs;

import java.util.List;

import js.UiState;

import k1.ContentPadding;
import k1.ModifierFactory;
import k1.SizeModifiers;
import k1.SurfaceBox;

import ui.book.CatalogueState;

import app.coroutines2.BarBehavior;
import app.coroutines2.BarColors;
import app.coroutines2.BarState;
import app.coroutines2.Bars;
import app.coroutines2.PageScaffold;

import chat.headers.HeaderContext;
import chat.headers.HeaderSetter;

import m1.ScrollPosition;

import n3.OffsetOps;

import o10.CoroutineLauncher;
import o10.TaskScope;

import chat.repository.PluginLambda;

import chat.ui.event.ChannelNavigation;

import app.dispatch5.NavigationHandler;

import q2.FieldConfig;
import q2.FieldStyle;
import q2.Fields;

import app.navigation.MainScreenModel;
import app.navigation.SwitchingFunction2;

import ry.ActionCallback;
import ry.Function1;
import ry.Function2;

import t2.Composables;
import t2.Composer;
import t2.ComposerEmpty;
import t2.CompositionLocalMap;
import t2.ListState;
import t2.MutableState;
import t2.ValueHolder;

import t3.StyledText;

import u9.NavController;

import un.ItemHandler;

import app.searchscreen.ServiceFactory;

import app.settings2.SettingsInteraction;

import app.result.ActionLambda;

import app.ui.components.ButtonInteraction;

import app.ui.components2.TextFieldInteraction;
import app.ui.components2.WebViewInteraction;
import app.ui.components2.WebViewUtils;

/**
 * Field names do not follow argument order: each constructor stores its arguments into first to
 * fourth in its own layout, and each invoke branch reads them back in that layout, so a
 * constructor and the branch it feeds must be changed together.
 */
public final class ComposableLambdaWrapper implements Function2 {
    /**
     * Selects the invoke branch; any value outside 0 to 13 falls through to the default branch.
     */
    public final int index;
    /**
     * The four slots are untyped; what each holds depends on index, and a mismatch shows up only
     * as a ClassCastException when invoke runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Takes the branch index from i and stores obj in second, obj2 in third, obj3 in first and
     * obj4 in fourth.
     */
    public ComposableLambdaWrapper(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.index = i;
        this.second = obj;
        this.third = obj2;
        this.first = obj3;
        this.fourth = obj4;
    }

    /**
     * obj is the Composer, except in branch 6 where it is a pointer change; the one-call branches
     * never read obj2 and instead pass a fixed constant through Composables.updateChangedFlags.
     */
    @Override // ry.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                Modifier2 modifier2 = (Modifier2) this.second;
                MutableState mutableState = (MutableState) this.third;
                ScreenContent screenContent = (ScreenContent) this.first;
                DeliveriesViewModelHost deliveriesViewModelHost = (DeliveriesViewModelHost) this.fourth;
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // The body runs only when shouldExecute accepts the low bit and whether the two
                // low bits differ from 2: a flag word of 2 gives (0, false), while 3 gives (1,
                // true). When it returns false, the else branch skips to the group end instead.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The first composition finds ComposerEmpty.EMPTY and stores a StateSetter
                    // bound to mutableState; later passes get the same object back, so the
                    // callback attached to the modifier keeps its identity.
                    Object layoutCallback = composer.rememberedValue();
                    if (layoutCallback == ComposerEmpty.EMPTY) {
                        layoutCallback = new StateSetter(mutableState, 0);
                        composer.updateRememberedValue(layoutCallback);
                    }
                    // The callback is attached before the modifier is materialized, so the
                    // materialized modifier written to the node includes it.
                    Modifier2 modifier = LayoutModifiers.attach(modifier2, (Function1) layoutCallback);
                    LayoutPolicy policy = SurfaceBox.measurePolicy(Alignment.DEFAULT, true);
                    // The key hash, current locals and materialized modifier are all read before
                    // the node starts and are then written into it below.
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap locals = composer.currentCompositionLocalMap();
                    Modifier2 materialized = BoxKt.materialize(modifier, composer);
                    // emit the layout node that wraps the screen content
                    UiNode.COMPANION.getClass();
                    NodeFactory factory = UiNodeOps.constructor;
                    // When inserting, a new node is built from UiNodeOps.constructor; otherwise
                    // the node already at this position is reused.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    // Sets the measure policy, locals, key hash, a reconcile update and finally
                    // the modifier; these writes need the node to exist, so they must stay between
                    // the create-or-use step and the children.
                    Composables.set(policy, UiNodeOps.setMeasurePolicy, composer);
                    Composables.set(locals, UiNodeOps.setLocals, composer);
                    Composables.setCompositeKeyHash(composer, hashCode, UiNodeOps.setKeyHash);
                    Composables.applyUpdate(composer, UiNodeOps.reconcile);
                    Composables.set(materialized, UiNodeOps.setModifier, composer);
                    // Everything emitted from here, the screen content and then the host's
                    // rendering, becomes a child of this node until end(true) closes it.
                    screenContent.invoke(composer, 0);
                    // Second remembered slot of this branch, read after the StateSetter slot on
                    // every pass; swapping the two blocks would give each cast the other's cached
                    // object.
                    Object hostCallback = composer.rememberedValue();
                    if (hostCallback == ComposerEmpty.EMPTY) {
                        hostCallback = new StateAction(mutableState, 0);
                        composer.updateRememberedValue(hostCallback);
                    }
                    // Hands the host a StateAction over the same mutableState that the layout
                    // callback uses, so both sides work through one shared state.
                    deliveriesViewModelHost.RenderContent((ActionCallback) hostCallback, composer, 6);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                // One-call branch: casts the four slots to the renderer's parameter types in the
                // order it expects and passes obj as the Composer.
                ChannelNavigationContent.render((ChannelNavigation) this.second, (Function1) this.third, (Function1) this.first, (ActionCallback) this.fourth, (Composer) obj, Composables.updateChangedFlags(24625));
                return Unit.INSTANCE;
            case 2:
                StateScreen.render((UiState) this.third, (Modifier2) this.second, (ScrollPosition) this.first, (Function1) this.fourth, (Composer) obj, Composables.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                ComposeScreensKt.CatalogueScreen((MainScaffoldScope) this.third, (NavController) this.first, (Modifier2) this.second, (CatalogueState) this.fourth, (Composer) obj, Composables.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 4:
                Bars.render((BarState) this.second, (BarColors) this.third, (BarBehavior) this.fourth, (ScreenContent) this.first, (Composer) obj, Composables.updateChangedFlags(385));
                return Unit.INSTANCE;
            case 5:
                HeaderContext headerContext = (HeaderContext) this.second;
                MainScaffoldScope mainScaffoldScope = (MainScaffoldScope) this.third;
                NavController navController = (NavController) this.first;
                ListState listState = (ListState) this.fourth;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    RequestBuilder requestBuilder = headerContext.session;
                    String path = PathProvider.get();
                    // A null name is replaced with an empty string before the URL is built, so the
                    // request builder never receives null.
                    String str = (String) headerContext.context.profile.nameState.getValue();
                    if (str == null) {
                        str = "";
                    }
                    // The URL comes from the session's request builder, combining the path from
                    // PathProvider with a SwitchFunction carrying the name.
                    String url = requestBuilder.build(path, new SwitchFunction(2, str, new ChatLambda(12))).url();
                    androidx.lifecycle.q_2 lifecycleValue = (androidx.lifecycle.q_2) listState.getValue();
                    DeliveriesScreenArgs args = DeliveriesScreenArgs.INSTANCE;
                    // Both header setters are rebuilt whenever headerContext is a different
                    // instance than on the previous pass, and the sign-in action whenever
                    // navController is; otherwise the cached objects are reused.
                    boolean contextChanged = composer2.changedInstance(headerContext);
                    Object firstSetter = composer2.rememberedValue();
                    if (contextChanged || firstSetter == ComposerEmpty.EMPTY) {
                        firstSetter = new HeaderSetter(headerContext, 0);
                        composer2.updateRememberedValue(firstSetter);
                    }
                    // The first setter goes into the remembered web-view interaction, while the
                    // second reaches the page directly as its header action.
                    WebViewInteraction interaction = WebViewUtils.rememberInteraction(mainScaffoldScope, navController, args, null, (ActionCallback) firstSetter, composer2, 384, 4);
                    boolean contextChanged2 = composer2.changedInstance(headerContext);
                    Object secondSetter = composer2.rememberedValue();
                    if (contextChanged2 || secondSetter == ComposerEmpty.EMPTY) {
                        secondSetter = new HeaderSetter(headerContext, 1);
                        composer2.updateRememberedValue(secondSetter);
                    }
                    ActionCallback headerAction = (ActionCallback) secondSetter;
                    boolean navigationChanged = composer2.changedInstance(navController);
                    Object signInAction = composer2.rememberedValue();
                    if (navigationChanged || signInAction == ComposerEmpty.EMPTY) {
                        signInAction = new SignInAction(navController, 1);
                        composer2.updateRememberedValue(signInAction);
                    }
                    WebPageScreen.render(url, lifecycleValue, interaction, headerAction, (ActionCallback) signInAction, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                TaskScope taskScope = (TaskScope) this.second;
                AnimatableController controller = (AnimatableController) this.third;
                ValueHolder firstHolder = (ValueHolder) this.first;
                ValueHolder secondHolder = (ValueHolder) this.fourth;
                NavRoutes change = (NavRoutes) obj;
                // obj2 is cast straight to Float, so an argument of another Number type would fail
                // here, unlike the int flag words of the other inline branches.
                float floatValue = (Float) obj2;
                // compare horizontal and vertical movement
                if (Math.abs(OffsetOps.getX(PointerChanges.positionChange(change, false))) > Math.abs(OffsetOps.getY(PointerChanges.positionChange(change, false)))) {
                    // When horizontal movement is larger, a FlingTask carrying the float and both
                    // holders is launched on taskScope; for example, a change of (12, 4) launches
                    // it. A change of (3, 9), or a tie such as (5, 5), is consumed instead,
                    // because the test is strictly greater.
                    CoroutineLauncher.launch(taskScope, null, null, new FlingTask(controller, floatValue, firstHolder, secondHolder, null), 3);
                } else {
                    change.consume();
                }
                return Unit.INSTANCE;
            case 7:
                String str2 = (String) this.second;
                androidx.lifecycle.x_2 lifecycleRef = (androidx.lifecycle.x_2) this.third;
                NavController navController2 = (NavController) this.first;
                ListState listState2 = (ListState) this.fourth;
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                if (composer3.shouldExecute(intValue3 & 1, (intValue3 & 3) != 2)) {
                    // Channel state is remembered per str2, and a ChannelEffect is launched keyed
                    // on the state's actor; the effect object is recreated only when channelState
                    // changes instance.
                    ChannelState channelState = ChannelStates.remember(str2, composer3);
                    Actor actor = channelState.actor();
                    boolean stateChanged = composer3.changedInstance(channelState);
                    Object effect = composer3.rememberedValue();
                    if (stateChanged || effect == ComposerEmpty.EMPTY) {
                        effect = new ChannelEffect(channelState, null, 16);
                        composer3.updateRememberedValue(effect);
                    }
                    Composables.launchedEffect(actor, (Function2) effect, composer3);
                    CookieSync cookieSync = NavGraphHelpers.rememberCookieSync(composer3);
                    androidx.lifecycle.q_2 lifecycleValue2 = (androidx.lifecycle.q_2) listState2.getValue();
                    // Uses | rather than || so that both changedInstance calls run on every pass,
                    // not just until the first one reports a change; the handler is rebuilt if
                    // either reference changed.
                    boolean handlerChanged = composer3.changedInstance(lifecycleRef) | composer3.changedInstance(navController2);
                    Object navigationHandler = composer3.rememberedValue();
                    if (handlerChanged || navigationHandler == ComposerEmpty.EMPTY) {
                        navigationHandler = new NavigationHandler(lifecycleRef, navController2);
                        composer3.updateRememberedValue(navigationHandler);
                    }
                    // These three callbacks have no keys, so each is created on the first pass and
                    // then kept; the WebViewInteraction built from them, by contrast, is a new
                    // object on every pass.
                    Object pluginCallback = composer3.rememberedValue();
                    if (pluginCallback == ComposerEmpty.EMPTY) {
                        pluginCallback = new PluginLambda(5);
                        composer3.updateRememberedValue(pluginCallback);
                    }
                    Object actionCallback = composer3.rememberedValue();
                    if (actionCallback == ComposerEmpty.EMPTY) {
                        actionCallback = new ActionLambda(19);
                        composer3.updateRememberedValue(actionCallback);
                    }
                    Object serviceCallback = composer3.rememberedValue();
                    if (serviceCallback == ComposerEmpty.EMPTY) {
                        serviceCallback = new ServiceFactory(13);
                        composer3.updateRememberedValue(serviceCallback);
                    }
                    WebViewInteraction webViewInteraction = new WebViewInteraction((Function1) navigationHandler, (Function1) pluginCallback, (Function1) actionCallback, (ActionCallback) serviceCallback);
                    Object defaultAction = composer3.rememberedValue();
                    if (defaultAction == ComposerEmpty.EMPTY) {
                        defaultAction = new DefaultAction(19);
                        composer3.updateRememberedValue(defaultAction);
                    }
                    // Renders the web view with the current lifecycle value from listState2, the
                    // assembled interaction, the channel state and the cookie sync.
                    WebViewUtils.render(lifecycleValue2, webViewInteraction, channelState, (ActionCallback) defaultAction, ModifierFactory.withDefaults(Alignment2.INSTANCE, 0), cookieSync, composer3, 28160, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                Fields.renderGroup((ScreenContent) this.first, (String) this.second, (FieldStyle) this.third, (ScreenContent) this.fourth, (Composer) obj, Composables.updateChangedFlags(3079));
                return Unit.INSTANCE;
            case 9:
                Fields.renderField((Modifier2) this.second, (String) this.third, (FieldConfig) this.first, (Function1) this.fourth, (Composer) obj, Composables.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 10:
                MainScaffoldState mainScaffoldState = (MainScaffoldState) this.second;
                MainScreenModel mainScreenModel = (MainScreenModel) this.third;
                NavController navController3 = (NavController) this.first;
                ListState listState3 = (ListState) this.fourth;
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Number) obj2).intValue();
                if (composer4.shouldExecute(intValue4 & 1, (intValue4 & 3) != 2)) {
                    // Fills the width and passes two remembered composable lambdas: one wraps the
                    // scaffold state through SwitchingFunction2, and one builds the main screen
                    // from the model, scaffold state, navigation controller and list state. Every
                    // other argument is null or zero.
                    PageScaffold.render(SizeModifiers.apply(ModifierFactory.fillMaxWidth(Alignment2.INSTANCE, 1.0f)), null, null, ComposableLambdas.rememberLambda(292485091, new SwitchingFunction2(1, mainScaffoldState), composer4), null, 0, 0L, 0L, null, ComposableLambdas.rememberLambda(-1397588806, new MainScreenLambda(mainScreenModel, mainScaffoldState, navController3, listState3, 3), composer4), composer4, 805309440, 502);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                MessageHeaderKt.MessageHeader((StyledText) this.third, (Modifier2) this.second, (String) this.first, (ContentPadding) this.fourth, (Composer) obj, Composables.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 12:
                MessageList.render((List) this.third, (String) this.first, (ItemHandler) this.fourth, (Modifier2) this.second, (Composer) obj, Composables.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 13:
                MessageRow.render((Message) this.second, (List) this.third, (Function2) this.first, (ActionCallback) this.fourth, (Composer) obj, Composables.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Any index not matched above, negative ones included, lands here and renders the
            // contact form section.
            default:
                SettingsScreens.ContactFormSection((SettingsInteraction) this.second, (TextFieldInteraction) this.third, (TextFieldInteraction) this.first, (ButtonInteraction) this.fourth, (Composer) obj, Composables.updateChangedFlags(7));
                return Unit.INSTANCE;
        }
    }

    /**
     * Takes the branch index from i2 and stores obj in third and the modifier in second, the slot
     * from which branches 2, 11 and 12 read their Modifier2.
     */
    public ComposableLambdaWrapper(Object obj, Modifier2 modifier2, Object obj2, Object obj3, int i, int i2) {
        this.index = i2;
        this.third = obj;
        this.second = modifier2;
        this.first = obj2;
        this.fourth = obj3;
    }

    /**
     * Same slot layout as the first constructor, but the branch index comes from i2.
     */
    public ComposableLambdaWrapper(Object obj, Object obj2, Object obj3, Object obj4, int i, int i2) {
        this.index = i2;
        this.second = obj;
        this.third = obj2;
        this.first = obj3;
        this.fourth = obj4;
    }

    /**
     * Fixes index 3, placing the scope, controller, modifier and catalogue state where the
     * catalogue branch reads them.
     */
    public ComposableLambdaWrapper(MainScaffoldScope mainScaffoldScope, NavController navController, Modifier2 modifier2, CatalogueState catalogueState, int i) {
        this.index = 3;
        this.third = mainScaffoldScope;
        this.first = navController;
        this.second = modifier2;
        this.fourth = catalogueState;
    }

    /**
     * Fixes index 8; the two ScreenContent values go to first and fourth, around the string and
     * style.
     */
    public ComposableLambdaWrapper(ScreenContent screenContent, String str, FieldStyle fieldStyle, ScreenContent screenContent2, int i) {
        this.index = 8;
        this.first = screenContent;
        this.second = str;
        this.third = fieldStyle;
        this.fourth = screenContent2;
    }

    /**
     * Fixes index 12, with the list in third and the modifier in second, as the message list
     * branch reads them.
     */
    public ComposableLambdaWrapper(List list, String str, ItemHandler itemHandler, Modifier2 modifier2, int i) {
        this.index = 12;
        this.third = list;
        this.first = str;
        this.fourth = itemHandler;
        this.second = modifier2;
    }

    /**
     * Fixes index 4; the ScreenContent goes to first, after the bar state, colors and behavior.
     */
    public ComposableLambdaWrapper(BarState barState, BarColors barColors, BarBehavior barBehavior, ScreenContent screenContent, int i) {
        this.index = 4;
        this.second = barState;
        this.third = barColors;
        this.fourth = barBehavior;
        this.first = screenContent;
    }
}
