/*
 * Holds the bodies of five composable lambdas behind one invoke, picked by mode. Mode 0 lays out a
 * chat input decoration, 1 a drawer screen, 2 a web screen with a built URL, 3 the sign-in screen,
 * and any other value a two-option selector with a sliding indicator. Each branch casts the six
 * constructor slots to its own types and reads them by position, so callers must fill the slots in
 * the order that branch expects or the casts fail with ClassCastException. Every body tests its
 * flags through composer.S and calls composer.V otherwise. Values kept between calls are read with
 * composer.N and stored with composer.m0.
 */
package app.channels

import analytics.Analytics
import app.analytics.AnalyticsEvent
import analytics.DefaultAnalytics
import android.content.Context
import auth.SessionConfig
import chatinput.InputMode
import chatinput.LockedMode
import chatinput.ReplyMode
import chatstyle.InputStyle
import common.CommonControls
import common.CommonScreens
import common.OptionClick
import config.AppConfig
import design.Swatches
import drawer.DrawerBody
import drawer.DrawerContent
import app.chat4.ge_2
import app.chat.support.v8_2
import home.HomeViewModel
import i4.n1_2
import io.uad.template.presentation.screens.search.SearchScreenArgs
import io.uad.template.presentation.screens.signin.SignInScreenArgs
import k1.j1_2
import k1.s1_2
import k1.y0_2
import k1.y1_2
import kotlinx.coroutines.CoroutineScope
import navigation.Navigator
import signin.SignInContent
import suggestions.SuggestionRenderer
import t2.r2_2
import t2.w0_2
import theme.Components
import theme.ThemeLocals
import u9.y_2
import urls.UrlParams
import web.WebAction
import web.WebActions
import web.WebViewModel

/**
 * Composable lambda bodies of several screens; [mode] selects the body that runs.
 */
class ScreenContent(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val sixth: Any?,
    private val mode: Int,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Builds the selector body (mode 4) and maps its arguments to slots: offsetState to first,
     * firstOption to second, onSelect to third, label to fourth, secondOption to fifth, selected
     * to sixth. The else branch reads them back by these positions.
     */
    constructor(
        offsetState: r2_2<*>,
        label: (Any?) -> Any?,
        firstOption: Any?,
        onSelect: (Any?) -> Any?,
        secondOption: Any?,
        selected: w0_2<*>,
    ) : this(offsetState, firstOption, onSelect, label, secondOption, selected, 4)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (mode) {
            0 -> {
                // Mode 0 casts all six slots in order: fourth is the handler given to the
                // suggestion content, and sixth is the placeholder drawn only while the query is
                // empty.
                val inputMode = first as InputMode
                val style = second as InputStyle
                val items = third as List<*>
                val onItemSelected = fourth as (Any?) -> Any?
                val query = fifth as String
                val placeholder = sixth as (Any?, Any?, Any?) -> Any?
                val innerTextField = input as (Any?, Any?) -> Any?
                val composer = composerArg as t2.q_2
                val flags = changedArg as Int
                // When the bits in mask 6 are clear, 4 is ORed in if composer.h(innerTextField)
                // returns true, and 2 otherwise. For example, flags 0 becomes 4 or 2, while flags
                // 4 passes through unchanged.
                val changed = if ((flags and 6) == 0) flags or (if (composer.h(innerTextField)) 4 else 2) else flags
                // The second argument is false only when the 0x13 bits equal exactly 18. For
                // example, changed 18 gives false, changed 4 gives 4 and true, and changed 19
                // gives 19 and true.
                if (composer.S(changed and 1, (changed and 0x13) != 18)) {
                    // Column
                    val columnPolicy = k1.w_2.a(k1.j.c, h3.d_2.A0, composer, 0)
                    val columnHash = composer.T.hashCode()
                    val columnLocals = composer.l()
                    val modifier = h3.n_2.X
                    val columnModifier = h3.a_2.c(modifier, composer)
                    val columnConstructor = h4.g_2.b
                    // Column node: its policy, locals, hash and modifier are set through t2.h_2
                    // with the h4.g_2 setters. composer.k with the constructor runs when
                    // composer.S is true, and composer.p0 runs otherwise.
                    composer.f0()
                    if (composer.S) {
                        composer.k(columnConstructor)
                    } else {
                        composer.p0()
                    }
                    t2.h_2.I(columnPolicy, h4.g_2.f, composer)
                    t2.h_2.I(columnLocals, h4.g_2.e, composer)
                    t2.h_2.z(composer, columnHash, h4.g_2.g)
                    t2.h_2.E(composer, h4.g_2.h)
                    t2.h_2.I(columnModifier, h4.g_2.d, composer)
                    // The reply preview and the k1.d_2.e call after it run only in ReplyMode. Each
                    // branch uses its own composer.b0 key with a matching composer.q(false), the
                    // empty branch included.
                    if (inputMode is ReplyMode) {
                        composer.b0(1215482155)
                        (composer.j(ThemeLocals.LocalComponents) as Components).ReplyPreview(k1.d_2.x(modifier, 4, 0.0f, 2), style, inputMode.reply, composer)
                        k1.d_2.e(y1_2.j(modifier, 16), composer)
                        composer.q(false)
                    } else {
                        composer.b0(1215901151)
                        composer.q(false)
                    }
                    // Suggestions appear only for a non-empty item list outside LockedMode. In
                    // ReplyMode with items, both blocks run, the preview first.
                    if (!items.isEmpty() && inputMode !is LockedMode) {
                        composer.b0(1216006334)
                        // The first renderer in LocalSuggestionRenderers whose matches(items) is
                        // true is used, so list order decides between several matches. With no
                        // match, content is null and only the k1.d_2.e call after the branch runs.
                        val renderer = (composer.j(ThemeLocals.LocalSuggestionRenderers) as List<*>)
                            .firstOrNull { (it as SuggestionRenderer).matches(items) as Boolean } as SuggestionRenderer?
                        val content = renderer?.content
                        if (content == null) {
                            composer.b0(1216253000)
                            composer.q(false)
                        } else {
                            composer.b0(1424707289)
                            // The renderer content gets the column modifier passed through
                            // y1_2.c(…, 1.0f) and y1_2.p(…, 3), together with the items and
                            // onItemSelected.
                            content(y1_2.p(y1_2.c(modifier, 1.0f), 3), items, onItemSelected, composer, 6)
                            composer.q(false)
                        }
                        k1.d_2.e(y1_2.j(modifier, 16), composer)
                        composer.q(false)
                    } else {
                        composer.b0(1216653087)
                        composer.q(false)
                    }
                    // Row
                    val rowModifier = y1_2.c(modifier, 1.0f)
                    val centerVertically = h3.d_2.y0
                    val rowPolicy = s1_2.a(k1.j.a, centerVertically, composer, 48)
                    val rowHash = composer.T.hashCode()
                    val rowLocals = composer.l()
                    val materializedRow = h3.a_2.c(rowModifier, composer)
                    val constructor = h4.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    val setMeasurePolicy = h4.g_2.f
                    t2.h_2.I(rowPolicy, setMeasurePolicy, composer)
                    val setLocals = h4.g_2.e
                    t2.h_2.I(rowLocals, setLocals, composer)
                    val setHash = h4.g_2.g
                    t2.h_2.z(composer, rowHash, setHash)
                    val applyHash = h4.g_2.h
                    t2.h_2.E(composer, applyHash)
                    val setModifier = h4.g_2.d
                    t2.h_2.I(materializedRow, setModifier, composer)
                    if (!(1.0f > 0.0)) {
                        l1.a_2.a("invalid weight; must be greater than zero")
                    }
                    // Box
                    val boxModifier = y1_2.a(y0_2(1.0f, true), 100, 40)
                    val boxPolicy = k1.p_2.d(h3.d_2.r0, false)
                    val boxHash = composer.T.hashCode()
                    val boxLocals = composer.l()
                    val materializedBox = h3.a_2.c(boxModifier, composer)
                    composer.f0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    t2.h_2.I(boxPolicy, setMeasurePolicy, composer)
                    t2.h_2.I(boxLocals, setLocals, composer)
                    d2.m_2.x(boxHash, composer, setHash, composer, applyHash)
                    t2.h_2.I(materializedBox, setModifier, composer)
                    // changed and 0xe keeps bits 1 to 3 only. For example, changed 5 passes 4.
                    innerTextField(composer, changed and 0xe)
                    // The placeholder runs only for an empty query and receives style, not the
                    // query. Once any character is typed, the empty keyed branch runs instead.
                    if (query.length == 0) {
                        composer.b0(1218805901)
                        placeholder(style, composer, 8)
                        composer.q(false)
                    } else {
                        composer.b0(1218894313)
                        composer.q(false)
                    }
                    // These three composer.q(true) calls match in count the three composer.f0
                    // calls made for the column, row and box.
                    composer.q(true)
                    composer.q(true)
                    composer.q(true)
                } else {
                    composer.V()
                }
                return Unit
            }
            1 -> {
                // Mode 1 casts the drawer state, HomeViewModel, scope, nav controller, selection
                // and screen state, and the padding values arrive as input.
                val drawerState = first as p2.d_2
                val homeViewModel = second as HomeViewModel
                val scope = third as CoroutineScope
                val navController = fourth as y_2
                val selection = fifth as w0_2<*>
                val screenState = sixth as r2_2<*>
                val paddingValues = input as j1_2
                val composer = composerArg as t2.q_2
                var flags = changedArg as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.f(paddingValues)) 4 else 2)
                }
                if (composer.S(flags and 1, (flags and 0x13) != 18)) {
                    // The padding from input is applied to h3.n_2.X, and the result becomes the
                    // modifier passed to ge_2.a.
                    val modifier = k1.d_2.u(h3.n_2.X, paddingValues)
                    // Drawer content and body are each wrapped by b3.l_2.d with a fixed key and a
                    // mode-0 lambda. drawerState is shared by ge_2.a, DrawerContent and
                    // DrawerBody, and scope is shared by both lambdas.
                    ge_2.a(
                        drawerState,
                        b3.l_2.d(-963587249, DrawerContent(homeViewModel, scope, drawerState, navController, selection, 0), composer),
                        b3.l_2.d(-1306471058, DrawerBody(screenState, drawerState, scope, 0), composer),
                        modifier, null, composer, 432,
                    )
                } else {
                    composer.V()
                }
                return Unit
            }
            2 -> {
                val webViewModel = first as WebViewModel
                val urlOverride = second as r2_2<*>?
                val navigator = third as Navigator
                val navController = fourth as y_2
                val webActions = fifth as WebActions
                val lifecycleOwnerState = sixth as r2_2<*>
                val payload = input as cy.l_2
                val composer = composerArg as t2.q_2
                var flags = changedArg as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.f(payload)) 4 else 2)
                }
                if (composer.S(flags and 1, (flags and 0x13) != 18)) {
                    // A null urlOverride and a null value inside it both take the default path
                    // below.
                    val value: String? = if (urlOverride != null) {
                        urlOverride.value as String?
                    } else {
                        null
                    }
                    val settings = webViewModel.settings
                    val urlBuilder = webViewModel.urlBuilder
                    val empty = ""
                    val url: String
                    // Both branches wrap the inner part in UrlParams(2, parameter, inner) over
                    // AppConfig.baseUrl(). They differ only in the inner part: a2.e_2(1, payload)
                    // without an override, UrlParams(1, value, payload) with one. A missing
                    // urlParameter becomes the empty string.
                    if (value == null) {
                        val baseUrl = AppConfig.baseUrl()
                        val parameter = settings.state.urlParameter.value as String?
                        val parameterOrEmpty = parameter ?: empty
                        val inner = a2.e_2(1, payload)
                        url = urlBuilder.create(baseUrl, UrlParams(2, parameterOrEmpty, inner)).asString()
                    } else {
                        val baseUrl = AppConfig.baseUrl()
                        val parameter = settings.state.urlParameter.value as String?
                        val parameterOrEmpty = parameter ?: empty
                        val inner = UrlParams(1, value, payload)
                        url = urlBuilder.create(baseUrl, UrlParams(2, parameterOrEmpty, inner)).asString()
                    }
                    val args = SearchScreenArgs
                    val viewModelChanged = composer.h(webViewModel)
                    var onAction = composer.N()
                    // onAction is kept between calls and is rebuilt as WebAction(webViewModel, 1)
                    // only when composer.h(webViewModel) is true or the stored value equals
                    // t2.m_2.a. Otherwise the stored instance is passed on again.
                    if (viewModelChanged || onAction == t2.m_2.a) {
                        onAction = WebAction(webViewModel, 1)
                        composer.m0(onAction)
                    }
                    // v8_2.b receives the built url, the navigation from
                    // CommonScreens.rememberNavigation with SearchScreenArgs, webActions and the
                    // current value of lifecycleOwnerState.
                    v8_2.b(
                        url,
                        CommonScreens.rememberNavigation(navigator, navController, args, null, onAction as () -> Any?, composer, 384, 4),
                        webActions,
                        lifecycleOwnerState.value as androidx.lifecycle.q_2,
                        h3.n_2.X, composer, 24960,
                    )
                } else {
                    composer.V()
                }
                return Unit
            }
            3 -> {
                // Mode 3 does not read input. The second slot must hold a SessionConfig, even
                // though it is used as an AppConfig.
                val analytics = first as Analytics
                val config: AppConfig = second as SessionConfig
                val context = third as Context
                val navigator = fourth as Navigator
                val signInArgs = fifth as SignInScreenArgs
                val navController = sixth as y_2
                val composer = composerArg as t2.q_2
                val flags = changedArg as Int
                // With no input bits to add, the check uses mask 0x11 and 16. For example, flags
                // 16 gives false, while flags 0 or 17 gives true.
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    // The event is tracked once, when this body first enters the composition.
                    val tracked = composer.N()
                    // analytics must be a DefaultAnalytics, or the cast on the next line fails
                    // when the event is first sent.
                    if (tracked == t2.m_2.a) {
                        val event = AnalyticsEvent("login_connect_success", dy.u_2.X)
                        (analytics as DefaultAnalytics).track(event)
                        composer.m0(true)
                    }
                    val accountId = config.accountId()
                    // Without an account id only the empty keyed group is composed. With one, the
                    // lifecycle value read from h7.h_2.a feeds SignInContent inside AppContainer.
                    if (accountId == null) {
                        composer.b0(1790345746)
                        composer.q(false)
                    } else {
                        composer.b0(1790345747)
                        val lifecycleState = t2.h_2.o((composer.j(h7.h_2.a) as androidx.lifecycle.x_2).k().c(), composer)
                        CommonScreens.AppContainer(
                            b3.l_2.d(-291555068, SignInContent(accountId, context, navigator, signInArgs, navController, lifecycleState), composer),
                            composer, 6,
                        )
                        composer.q(false)
                    }
                } else {
                    composer.V()
                }
                return Unit
            }
            else -> {
                // The selector reads slots in the order set by the secondary constructor: label
                // from fourth and onSelect from third. The two options come from second and fifth
                // below.
                val offsetState = first as r2_2<*>
                val label = fourth as (Any?) -> Any?
                val onSelect = third as (Any?) -> Any?
                val selected = sixth as w0_2<*>
                val scope = input as k1.v_2
                val composer = composerArg as t2.q_2
                var flags = changedArg as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.f(scope)) 4 else 2)
                }
                if (composer.S(flags and 1, (flags and 0x13) != 18)) {
                    // Sliding indicator, half as wide as the available space
                    val maxWidth = f5.a_2.h(scope.b)
                    // halfWidth is maxWidth / 2 passed through N of the f5.c_2 local. For example,
                    // maxWidth 300 gives 150 before that conversion.
                    val halfWidth = (composer.j(n1_2.h) as f5.c_2).N(maxWidth / 2)
                    val indicatorModifier = y1_2.n(y1_2.b, halfWidth)
                    // The offset lambda from c1.s1_2 is rebuilt when offsetState or maxWidth
                    // changes, so a new width reaches it.
                    val offsetInvalid = composer.f(offsetState) or composer.c(maxWidth)
                    var offset = composer.N()
                    val empty = t2.m_2.a
                    if (offsetInvalid || offset == empty) {
                        offset = c1.s1_2(maxWidth, offsetState)
                        composer.m0(offset)
                    }
                    // The indicator uses halfWidth, the offset lambda, Swatches.indicator and
                    // s1.e_2.a(40), and comes before the row of options in this scope.
                    k1.p_2.a(e1.p_2.g(k1.d_2.r(indicatorModifier, offset as (Any?) -> Any?), Swatches.indicator, s1.e_2.a(40)), composer, 0)
                    // Row with both options
                    val rowModifier = y1_2.b(h3.n_2.X, 1.0f)
                    val centerVertically = h3.d_2.y0
                    val rowPolicy = s1_2.a(k1.j.a, centerVertically, composer, 48)
                    val rowHash = composer.T.hashCode()
                    val rowLocals = composer.l()
                    val materializedRow = h3.a_2.c(rowModifier, composer)
                    val constructor = h4.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    t2.h_2.I(rowPolicy, h4.g_2.f, composer)
                    t2.h_2.I(rowLocals, h4.g_2.e, composer)
                    t2.h_2.z(composer, rowHash, h4.g_2.g)
                    t2.h_2.E(composer, h4.g_2.h)
                    t2.h_2.I(materializedRow, h4.g_2.d, composer)
                    val firstOption = second
                    val firstLabel = label(firstOption) as String
                    // An option counts as selected when selected.value equals it. If both options
                    // are equal, both buttons show as selected.
                    val firstSelected = selected.value == firstOption
                    val firstInvalid = composer.f(onSelect) or composer.h(firstOption)
                    var firstClick = composer.N()
                    if (firstInvalid || firstClick == empty) {
                        // OptionClick gets onSelect, the option, selected and index 0. It is
                        // rebuilt only when onSelect or the first option changes.
                        firstClick = OptionClick(onSelect, firstOption, selected, 0)
                        composer.m0(firstClick)
                    }
                    CommonControls.OptionButton(6, null, firstLabel, firstClick as () -> Any?, composer, firstSelected)
                    val secondOption = fifth
                    val secondLabel = label(secondOption) as String
                    val secondSelected = selected.value == secondOption
                    val secondInvalid = composer.f(onSelect) or composer.h(secondOption)
                    var secondClick = composer.N()
                    if (secondInvalid || secondClick == empty) {
                        // Same as the first button, but with the fifth slot and index 1.
                        secondClick = OptionClick(onSelect, secondOption, selected, 1)
                        composer.m0(secondClick)
                    }
                    CommonControls.OptionButton(6, null, secondLabel, secondClick as () -> Any?, composer, secondSelected)
                    // This single composer.q(true) matches the single composer.f0 made for the
                    // row.
                    composer.q(true)
                } else {
                    composer.V()
                }
                return Unit
            }
        }
    }
}
