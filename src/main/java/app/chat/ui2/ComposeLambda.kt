/*
 * Holds five captured values and a switchId, and on each invoke casts the captures and the two
 * call arguments to the types that switchId's branch expects, then runs only that branch. Branch 0
 * handles an option chosen for an attachment in MediaGalleryPreviewActivity. Branches 1 to 5, 8
 * and 9 forward their captures to one composable. Branches 6, 7, 10 and the else branch build and
 * cache lambdas before drawing a screen or a layout node. The secondary constructors fix a
 * switchId and choose which capture slot each argument lands in, and invoke reads the slots back
 * in that same layout, so a constructor and its branch must be changed together.
 */
package app.chat.ui2

import android.content.Context
import android.content.Intent
import channelactions.ChannelActions
import channels.ChannelItem
import channels.ChannelLambda
import com.google.android.gms.internal.measurement.f5_2
import common.BoxContent
import common.LayoutLambda
import common.SimpleAction
import common.StateUpdateLambda
import effects.ContextEffectLambda
import handlers.IndexedLambda
import home.HomeScreen
import homeactions.HomeActions
import homestate.HomeState
import io.getstream.chat.android.compose.ui.attachments.preview.MediaGalleryPreviewActivity
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import io.uad.template.presentation.screens.signin.SignInScreenArgs
import results.ErrorState
import results.ScreenState
import results.ScreenStateView
import routing.NavigateLambda
import screens.MainScreen
import screens.WebNavigation
import screens.WebScreen
import sections.SectionHeader
import session.SessionModel
import toggles.ToggleLambda
import ui.SectionCard
import ui.SignInFlow
import ui.UserPicker
import ui.WebPage
import web.Appearance
import web.WebCallbacks
import web.WebPageView
import webactions.WebActionLambda
import webactions.WebActions
import webhandlers.WebEventLambda
import webstate.LoadingFinished
import webstate.PageNavigator
import webstate.PageState
import webstate.PageStates

/**
 * Compose lambda group; [switchId] picks the body and the captured values are read per case.
 */
class ComposeLambda(
    val captured0: Any?,
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val captured4: Any?,
    val switchId: Int,
) : (Any?, Any?) -> Any? {

    /**
     * Builds a branch-7 instance; flagState is placed in captured2 and readState in captured3,
     * which is the slot order branch 7 reads them back in.
     */
    constructor(
        context: Context,
        counter: kotlin.jvm.internal.c0_2,
        readState: t2.w0_2,
        flagState: t2.w0_2,
        navController: u9.y_2,
    ) : this(context, counter, flagState, readState, navController, 7)

    /**
     * Builds an instance for the else branch with switchId 11; content lands in captured1 and
     * sizeState in captured2, matching the casts in that branch.
     */
    constructor(
        modifier: h3.q_2,
        sizeState: t2.w0_2,
        content: b3.f_2,
        boxContent: BoxContent,
        onClick: () -> Any?,
    ) : this(modifier, content, sizeState, boxContent, onClick, 11)

    constructor(
        captured0: Any?,
        captured1: Any?,
        captured2: Any?,
        captured3: Any?,
        captured4: Any?,
        variant: Int,
        switchId: Int,
    ) : this(captured0, captured1, captured2, captured3, captured4, switchId)

    /**
     * Builds a branch-10 instance with url, context, args, navController and lifecycleState in
     * captured0 to captured4, in that order.
     */
    constructor(
        url: String,
        context: Context,
        sessionModel: SessionModel,
        args: SignInScreenArgs,
        navController: u9.y_2,
        lifecycleState: t2.w0_2,
    ) : this(url, context, args, navController, lifecycleState, 10)

    /**
     * Every branch returns Unit, and any switchId outside 0 to 10 falls through to the else layout
     * branch rather than failing.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val empty = t2.m_2.a
        // index is shared scratch space: it holds an attachment position in branch 0, the theme
        // flag in branch 7, and stays 0 where branch 6 reads it.
        var index = 0
        when (switchId) {
            0 -> {
                val activity = captured0 as MediaGalleryPreviewActivity
                val permissionState = captured1 as rd.b_2
                val downloadState = captured2 as t2.w0_2
                val storageHelper = captured3 as bs.g_2
                val interceptor = captured4 as bo.p_2
                val attachment = p1 as Attachment
                val option = p2 as sn.d_2
                val action: gf.z5_2 = option.e
                // uriGenerator is built from storageHelper plus the name and JVM signature of
                // generateDownloadUri, and requestInterceptor likewise from interceptor and
                // intercept; only the download path at the end of this branch uses them.
                val uriGenerator = bo.u_2(
                    1, storageHelper, bs.g_2::class.java, "generateDownloadUri",
                    "generateDownloadUri(Lio/getstream/chat/android/models/Attachment;)Landroid/net/Uri;", 0, 2,
                )
                val requestInterceptor = bo.u_2(
                    1, interceptor, bo.p_2::class.java, "intercept",
                    "intercept(Landroid/app/DownloadManager\$Request;)V", 0, 3,
                )
                MediaGalleryPreviewActivity.T0
                // For this action and the next, the message id and parentId are wrapped with
                // SHOW_IN_CHAT or QUOTE, put under the extra mediaGalleryPreviewResult, returned
                // with result code -1 (Activity.RESULT_OK), and the activity is finished.
                if (action is sn.i_2) {
                    val message: Message = action.a
                    val result = sn.e_2(message.id, message.parentId, sn.f_2.SHOW_IN_CHAT)
                    val intent = Intent()
                    intent.putExtra("mediaGalleryPreviewResult", result)
                    activity.setResult(-1, intent)
                    activity.finish()
                } else if (action is sn.g_2) {
                    val message: Message = action.a
                    val result = sn.e_2(message.id, message.parentId, sn.f_2.QUOTE)
                    val intent = Intent()
                    intent.putExtra("mediaGalleryPreviewResult", result)
                    activity.setResult(-1, intent)
                    activity.finish()
                } else if (action is sn.a_2) {
                    val viewModel = activity.B()
                    val e2 = viewModel.e
                    val attachments = viewModel.g().attachments
                    // A message with text or more than one attachment has only this attachment
                    // handled through viewModel.h; a message with empty text and exactly one
                    // attachment goes to the else-if below instead. Empty text with zero
                    // attachments matches neither branch and nothing happens.
                    if (viewModel.g().text.length > 0 || attachments.size > 1) {
                        // Either message value may be null, and each of the three branches below
                        // handles the combination of null and non-null it is given.
                        val value = viewModel.h.value as Message?
                        val value1 = viewModel.i.value as Message?
                        // The attachment's position is looked up by its asset URL; -1 when absent.
                        if (value != null && value1 != null) {
                            // The position is counted from 0; for asset URLs [a, b, c] and an
                            // attachment with URL b the loop stops with index 1, and with URL d it
                            // ends with -1.
                            val iterator = value.attachments.iterator()
                            while (true) {
                                if (!iterator.hasNext()) {
                                    index = -1
                                    break
                                }
                                if (iterator.next().assetUrl == attachment.assetUrl) {
                                    break
                                }
                                index++
                            }
                            // Both calls use the position found in value, including the call for
                            // value1; false is passed with value and true with value1.
                            viewModel.h(index, value, e2, false, bo.m0(viewModel, 1))
                            viewModel.h(index, value1, e2, true, bo.m0(viewModel, 2))
                        } else if (value != null) {
                            val iterator = value.attachments.iterator()
                            while (true) {
                                if (!iterator.hasNext()) {
                                    index = -1
                                    break
                                }
                                if (iterator.next().assetUrl == attachment.assetUrl) {
                                    break
                                }
                                index++
                            }
                            viewModel.h(index, value, e2, false, bo.m0(viewModel, 3))
                        } else if (value1 != null) {
                            // Unlike the two loops above, viewModel.h is called inside this loop
                            // just before break, so it runs exactly once, with -1 when no asset
                            // URL matched.
                            val iterator = value1.attachments.iterator()
                            while (true) {
                                if (iterator.hasNext()) {
                                    if (iterator.next().assetUrl != attachment.assetUrl) {
                                        index++
                                        continue
                                    }
                                } else {
                                    index = -1
                                }
                                viewModel.h(index, value1, e2, true, bo.m0(viewModel, 4))
                                break
                            }
                        }
                        // Checked after the per-attachment calls, and against a fresh
                        // viewModel.g() result, not the attachments list read at the start of the
                        // branch.
                        if (mn.a_2.b(viewModel.g()) || viewModel.g().attachments.isEmpty()) {
                            viewModel.k.q(true)
                        }
                    } else if (viewModel.g().text.length == 0 && attachments.size == 1) {
                        // Only a message with empty text and a single attachment reaches here; it
                        // is passed by id to client.j with false, and the result is enqueued with
                        // a bq.a_2 callback bound to the view model.
                        val client = viewModel.b
                        val id = viewModel.g().id
                        al.u1_2.I
                        client.j(id, false).enqueue(bq.a_2(0, viewModel))
                    }
                } else {
                    // Any action that is none of the four checked types throws a20.a_2(0), so a
                    // new option type needs its own branch here.
                    if (action !is sn.h_2) {
                        throw a20.a_2(0)
                    }
                    // Download path: the activity, attachment, permissionState and downloadState
                    // go in together with the two objects built from storageHelper and
                    // interceptor.
                    a8.r_2.n(activity, attachment, permissionState, downloadState, uriGenerator, requestInterceptor)
                }
            }
            // Branches 1 to 5, 8 and 9 only cast the captures and p1 and pass them on in capture
            // order; p2 is not read in any of them.
            1 -> {
                val users = captured0 as List<*>
                val user = captured1 as User
                val onSelect = captured2 as (Any?) -> Any?
                val onDismiss = captured3 as () -> Any?
                val modifier = captured4 as h3.q_2
                val composer = p1 as t2.q_2
                UserPicker.UserList(users, user, onSelect, onDismiss, modifier, composer, t2.h_2.L(1))
            }
            2 -> {
                val items = captured0 as List<*>
                val first = captured1 as (Any?) -> Any?
                val second = captured2 as (Any?) -> Any?
                val modifier = captured3 as h3.q_2
                val content = captured4 as (Any?, Any?, Any?) -> Any?
                val composer = p1 as t2.q_2
                f5_2.b(items, first, second, modifier, content, composer, t2.h_2.L(9))
            }
            3 -> {
                val url = captured0 as String
                val lifecycleOwner = captured1 as androidx.lifecycle.q_2
                val callbacks = captured2 as WebCallbacks
                val first = captured3 as () -> Any?
                val second = captured4 as () -> Any?
                val composer = p1 as t2.q_2
                WebPage.Content(url, lifecycleOwner, callbacks, first, second, composer, t2.h_2.L(1))
            }
            4 -> {
                val header = captured0 as SectionHeader
                val first = captured1 as b3.f_2
                val second = captured2 as b3.f_2
                val modifier = captured3 as h3.q_2
                val title = captured4 as String
                val composer = p1 as t2.q_2
                SectionCard.Card(header, first, second, modifier, title, composer, t2.h_2.L(433))
            }
            5 -> {
                val channel = captured0 as Channel
                val first = captured1 as (Any?) -> Any?
                val actions = captured2 as ChannelActions
                val second = captured3 as (Any?) -> Any?
                val onClick = captured4 as () -> Any?
                val composer = p1 as t2.q_2
                ChannelItem.Item(channel, first, actions, second, onClick, composer, t2.h_2.L(561))
            }
            6 -> {
                val stateProvider = captured0 as () -> Any?
                val onError = captured1 as () -> Any?
                val first = captured2 as () -> Any?
                val indexed = captured3 as IndexedLambda
                val second = captured4 as () -> Any?
                val composer = p1 as t2.q_2
                val intValue = p2 as Int
                // index is still 0 here, so the condition reduces to (intValue and 3) != 2 as in
                // the other branches: intValue 2 gives false and 3 gives true.
                if (composer.S(intValue and 1, if ((intValue and 3) != 2) true else index != 0)) {
                    // The state is pulled from stateProvider on each pass and rendered, with
                    // ChannelLambda built from first, indexed and second as the content.
                    val state = stateProvider() as ScreenState
                    ScreenStateView.Render(
                        state,
                        b3.l_2.d(1782723141, ChannelLambda(first, indexed, second, 1), composer),
                        composer,
                    )
                    // errorHandler is rebuilt only when composer.f(onError) is true or the read
                    // value is empty, and it is called on every pass in which the current state is
                    // an ErrorState.
                    val changed = composer.f(onError)
                    var remembered = composer.N()
                    if (changed || remembered === empty) {
                        remembered = ErrorLambda(13, onError)
                        composer.m0(remembered)
                    }
                    val errorHandler = remembered as (Any?) -> Any?
                    val errorState: ErrorState? = if (state is ErrorState) state else null
                    if (errorState != null) {
                        errorHandler(errorState)
                    }
                } else {
                    composer.V()
                }
            }
            7 -> {
                val context = captured0 as Context
                val counter = captured1 as kotlin.jvm.internal.c0_2
                val readState = captured3 as t2.r2_2
                val flagState = captured2 as t2.w0_2
                val navController = captured4 as u9.y_2
                val composer = p1 as t2.q_2
                val intValue = p2 as Int
                if (composer.S(intValue and 1, (intValue and 3) != 2)) {
                    val contextChanged = composer.h(context)
                    var effect = composer.N()
                    // The effect lambda is rebuilt when composer.h(context) is true or the read
                    // value is empty, then passed to t2.h_2.d with Unit as its key.
                    if (contextChanged || effect === empty) {
                        effect = ContextEffectLambda(context, 4)
                        composer.m0(effect)
                    }
                    t2.h_2.d(Unit, effect as (Any?) -> Any?, composer)
                    // index becomes 1 only when counter.X is 2 and Appearance.isDark is false; in
                    // every other case it stays 0, so index != 0 below is false.
                    if (counter.X == 2) {
                        composer.b0(1820580974)
                        index = if (!Appearance.isDark(composer)) 1 else 0
                        composer.q(false)
                    } else {
                        composer.b0(603436583)
                        composer.q(false)
                    }
                    val stateChanged = composer.f(readState)
                    var readAction = composer.N()
                    if (stateChanged || readAction === empty) {
                        readAction = StateLambda(readState, 20)
                        composer.m0(readAction)
                    }
                    // The toggle lambda captures index != 0, so both flagState and that flag feed
                    // toggleChanged; a theme change can therefore produce a new toggleAction.
                    val toggleChanged = composer.f(flagState) or composer.g(index != 0)
                    var toggleAction = composer.N()
                    if (toggleChanged || toggleAction === empty) {
                        toggleAction = ToggleLambda(index != 0, flagState, 3)
                        composer.m0(toggleAction)
                    }
                    val flagChanged = composer.f(flagState)
                    var updateAction = composer.N()
                    if (flagChanged || updateAction === empty) {
                        updateAction = StateUpdateLambda(flagState, 17)
                        composer.m0(updateAction)
                    }
                    val navChanged = composer.h(navController)
                    var navigateAction = composer.N()
                    if (navChanged || navigateAction === empty) {
                        navigateAction = NavigateLambda(navController, 5)
                        composer.m0(navigateAction)
                    }
                    // counterAction is created fresh on every pass, unlike the remembered lambdas
                    // around it.
                    val counterAction = IndexedLambda(6, counter)
                    // navController is checked a second time so a separate NavigateLambda with 6
                    // is kept next to the one with 5; both are passed to MainScreen.
                    val navChangedAgain = composer.h(navController)
                    var secondNavigateAction = composer.N()
                    if (navChangedAgain || secondNavigateAction === empty) {
                        secondNavigateAction = NavigateLambda(navController, 6)
                        composer.m0(secondNavigateAction)
                    }
                    // The six actions must stay in this order, since MainScreen.Content takes them
                    // by position.
                    MainScreen.Content(
                        readAction as () -> Any?,
                        toggleAction as () -> Any?,
                        updateAction as () -> Any?,
                        navigateAction as () -> Any?,
                        counterAction,
                        secondNavigateAction as () -> Any?,
                        composer,
                        0,
                    )
                } else {
                    composer.V()
                }
            }
            8 -> {
                val url = captured0 as String
                val callbacks = captured1 as WebCallbacks
                val actions = captured2 as WebActions
                val lifecycleOwner = captured3 as androidx.lifecycle.q_2
                val modifier = captured4 as h3.q_2
                val composer = p1 as t2.q_2
                WebScreen.Content(url, callbacks, actions, lifecycleOwner, modifier, composer, t2.h_2.L(24961))
            }
            9 -> {
                val sessionModel = captured0 as SessionModel
                val navController = captured1 as u9.y_2
                val modifier = captured2 as h3.q_2
                val homeState = captured3 as HomeState
                val homeActions = captured4 as HomeActions
                val composer = p1 as t2.q_2
                HomeScreen.Content(sessionModel, navController, modifier, homeState, homeActions, composer, t2.h_2.L(1))
            }
            10 -> {
                val url = captured0 as String
                val context = captured1 as Context
                val args = captured2 as SignInScreenArgs
                val navController = captured3 as u9.y_2
                val lifecycleState = captured4 as t2.r2_2
                val composer = p1 as t2.q_2
                val intValue = p2 as Int
                if (composer.S(intValue and 1, (intValue and 3) != 2)) {
                    val pageState: PageState = PageStates.remember(url, composer)
                    // SignInFlow.complete runs on every pass in which the page status equals
                    // LoadingFinished, not only the first pass that sees it.
                    if (pageState.status() == LoadingFinished) {
                        SignInFlow.complete(context, args, navController)
                    }
                    val navigator: PageNavigator = WebNavigation.rememberNavigator(composer)
                    // The lifecycle owner is read from lifecycleState.value on each pass, so the
                    // page view gets whatever value it holds now.
                    val lifecycleOwner = lifecycleState.value as androidx.lifecycle.q_2
                    // The three web event handlers, finalAction and simpleAction are created only
                    // when the read value is empty and compare no inputs, so the same instances
                    // are kept on later passes.
                    var firstHandler = composer.N()
                    if (firstHandler === empty) {
                        firstHandler = WebEventLambda(7)
                        composer.m0(firstHandler)
                    }
                    var secondHandler = composer.N()
                    if (secondHandler === empty) {
                        secondHandler = WebEventLambda(8)
                        composer.m0(secondHandler)
                    }
                    var thirdHandler = composer.N()
                    if (thirdHandler === empty) {
                        thirdHandler = WebEventLambda(19)
                        composer.m0(thirdHandler)
                    }
                    var finalAction = composer.N()
                    if (finalAction === empty) {
                        finalAction = WebActionLambda(13)
                        composer.m0(finalAction)
                    }
                    val callbacks = WebCallbacks(
                        firstHandler as (Any?) -> Any?,
                        secondHandler as (Any?) -> Any?,
                        thirdHandler as (Any?) -> Any?,
                        finalAction as () -> Any?,
                    )
                    var simpleAction = composer.N()
                    if (simpleAction === empty) {
                        simpleAction = SimpleAction(19)
                        composer.m0(simpleAction)
                    }
                    WebPageView.Show(
                        lifecycleOwner,
                        callbacks,
                        pageState,
                        simpleAction as () -> Any?,
                        k1.y1_2.j(h3.n_2.X, 0),
                        navigator,
                        composer,
                        28160,
                        0,
                    )
                } else {
                    composer.V()
                }
            }
            else -> {
                // Also reached for switchId 11 from the second constructor; sizeState is read from
                // captured2 and content from captured1.
                val modifier = captured0 as h3.q_2
                val sizeState = captured2 as t2.w0_2
                val content = captured1 as b3.f_2
                val boxContent = captured3 as BoxContent
                val onClick = captured4 as () -> Any?
                val composer = p1 as t2.q_2
                val intValue = p2 as Int
                if (composer.S(intValue and 1, (intValue and 3) != 2)) {
                    var remembered = composer.N()
                    // The LayoutLambda is created only when the read value is empty; no input is
                    // compared, so a later pass keeps the lambda built around the first sizeState.
                    if (remembered === empty) {
                        remembered = LayoutLambda(sizeState, 21)
                        composer.m0(remembered)
                    }
                    val layoutModifier = f4.e0_2.n(modifier, remembered as (Any?) -> Any?)
                    val measurePolicy = k1.p_2.d(h3.d_2.X, true)
                    val hashCode = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = h3.a_2.c(layoutModifier, composer)
                    val factory = h4.g_2.b
                    // Emits the layout node: created while inserting, reused otherwise.
                    composer.f0()
                    // The node is created with factory when composer.S is true and goes through
                    // composer.p0 otherwise, before the measure policy, local map, hash code and
                    // modifier are set on it.
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    t2.h_2.I(measurePolicy, h4.g_2.f, composer)
                    t2.h_2.I(localMap, h4.g_2.e, composer)
                    t2.h_2.z(composer, hashCode, h4.g_2.g)
                    t2.h_2.E(composer, h4.g_2.h)
                    t2.h_2.I(materialized, h4.g_2.d, composer)
                    // content is invoked before boxContent, so the box content with onClick comes
                    // after it inside the same node.
                    content.invoke(composer, 0)
                    boxContent.Content(onClick, composer, 6)
                    composer.q(true)
                } else {
                    composer.V()
                }
            }
        }
        return Unit
    }
}
