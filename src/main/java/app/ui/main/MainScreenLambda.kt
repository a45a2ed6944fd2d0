/*
 * Runs several unrelated composable bodies through a single Function3 class: four captured values
 * of type Any? and an index are fixed at construction, and invoke casts those values to whatever
 * the chosen branch expects. The position of each constructor argument must therefore match the
 * casts in its branch. A wrong order fails with a ClassCastException only when invoke runs. In
 * every branch p2 is the composer, and in every branch except the last p3 is an Int of flag bits.
 * Case 3 builds a second instance with index 4 as the scaffold's content, so cases 3 and 4 run as
 * parent and child. Cases 0 to 4 return Unit; the last branch returns a modifier.
 */
package app.ui.main

import app.actions.ActionLambda
import app.animation.SwitchLambda
import app.base.BaseViewModel
import app.buttons.PrimaryButton
import app.home.HomeSection
import app.home.HomeStatusBar
import app.home.HomeUiState
import app.home.SectionLambda
import app.home.bodyContent
import app.home.headerContent
import app.navigation.HomeNavHost
import app.scaffold.MainScaffold
import app.scaffold.MainScaffoldScope
import app.scaffold.MainScaffoldState
import app.textfield.FieldInteractionLambda
import app.textfield.FieldStateLambda
import app.theme.AppColors
import app.theme.isDarkMode
import app.theme.screenPadding
import be.facq.pro.R
import io.uad.template.presentation.screens.main.HomeTabArgs

/**
 * Composable lambda bodies merged into one class; [switchIndex] selects the body.
 *
 * 0: labelled item, 1: text field decoration, 2: home content with background and logo,
 * 3: main scaffold, 4: main scaffold content with the home navigation host,
 * any other index: composed modifier drawing over a text selection.
 */
class MainScreenLambda(
    @JvmField val param0: Any?,
    @JvmField val param1: Any?,
    @JvmField val param2: Any?,
    @JvmField val param3: Any?,
    @JvmField val switchIndex: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Fixes switchIndex at 0, so these four arguments fill param0 to param3 in the order case 0
     * casts them: label, scope, content, onClick. Every other index has to be built through the
     * primary constructor, as case 3 does for index 4.
     */
    constructor(
        label: Function2<Any?, Any?, Any?>,
        scope: f1.e_2,
        content: Function3<Any?, Any?, Any?, Any?>,
        onClick: Function0<Any?>,
    ) : this(label, scope, content, onClick, 0)

    /**
     * In cases 0 to 4, composer.S receives bit 1 of changed together with a masked test of
     * changed. If it returns false, composer.V() is called and nothing else runs. Example for the
     * mask in cases 0, 1, 3 and 4: 0x13 keeps bits 1, 2 and 16, so the test is false only when
     * bits 2 and 16 are set and bit 1 is clear. changed = 18 gives 18 and 19 = 18, which is false.
     * changed = 4 gives 4, which is true.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Shared starting point for the modifier chains in cases 2 and 4. It is also the value the
        // last branch returns when that branch does not replace it.
        var modifier: h3.q_2 = h3.n_2.X
        // Compared against each value returned by composer.N() in cases 2, 4 and the last branch.
        // A match means nothing has been stored yet, so a new object is built and passed to m0.
        val empty: t2.e_2 = t2.m_2.a
        when (switchIndex) {
            0 -> {
                val label = param0 as Function2<Any?, Any?, Any?>
                val scope = param1 as f1.e_2
                val content = param2 as Function3<Any?, Any?, Any?, Any?>
                val onClick = param3 as Function0<Any?>
                val itemScope = p1 as f1.c_2
                val composer = p2 as t2.q_2
                var changed = p3 as Int
                // When neither bit 2 nor bit 4 of changed is set, the composer is asked about
                // itemScope and the answer is recorded as 4 for true or 2 for false. From changed
                // = 0, a true answer gives 4.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(itemScope)) 4 else 2)
                }
                if (composer.S(changed and 1, (changed and 0x13) != 18)) {
                    // label is invoked with the composer and 0, and its result must be a String;
                    // any other type fails the cast. A blank result is reported through the call
                    // below, with that message.
                    val text = label.invoke(composer, 0) as String
                    if (text.isBlank()) {
                        j1.a_2.c("Label must not be blank")
                    }
                    // changed shl 9 masked with 0x1c00 moves bits 2, 4 and 8 of changed to 1024,
                    // 2048 and 4096. For example, changed = 4 becomes 2048, which is the slot this
                    // call uses for itemScope, its fourth argument.
                    f1.b_2.a.invoke(h3.n_2.X, text, true, itemScope, content, onClick, composer, (changed shl 9) and 0x1c00)
                } else {
                    composer.V()
                }
                return Unit
            }
            1 -> {
                val interactionSource = param0 as i1.j
                val valueState = param1 as t2.w0_2
                val onValueChange = param2 as Function1<Any?, Any?>
                val fieldState = param3 as t2.w0_2
                val innerTextField = p1 as Function2<Any?, Any?, Any?>
                val composer = p2 as t2.q_2
                var changed = p3 as Int
                // Same check as in case 0, except the question goes to composer.h with
                // innerTextField, the lambda the field decoration wraps.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.h(innerTextField)) 4 else 2)
                }
                if (composer.S(changed and 1, (changed and 0x13) != 18)) {
                    val defaults = l2.z4_2.a
                    val text = (valueState.value as x4.x_2).a.Y
                    val horizontal = 8f
                    val vertical = 4f
                    // The four values are passed as horizontal, vertical, horizontal, vertical, so
                    // the padding is 8 on the sides and 4 above and below.
                    val contentPadding = k1.l1_2(horizontal, vertical, horizontal, vertical)
                    // Each of the two lambdas is built through b3.l_2.d with a fixed key and the
                    // composer. FieldStateLambda gets onValueChange, valueState and fieldState
                    // with tag 14. FieldInteractionLambda gets the interaction source with tag 16.
                    val stateContent = b3.l_2.d(-1541592541, FieldStateLambda(onValueChange, valueState, fieldState, 14), composer)
                    val interactionContent = b3.l_2.d(-407938903, FieldInteractionLambda(16, interactionSource), composer)
                    defaults.b(
                        text, innerTextField, true, true, x4.g0_2.X, interactionSource, null, stateContent, null, null,
                        contentPadding, interactionContent, composer,
                        (changed shl 3) and 0x70 or 0x36d80, 14352390, 31680
                    )
                } else {
                    composer.V()
                }
                return Unit
            }
            2 -> {
                val homeState = param0 as t2.w0_2
                val onAction = param1 as Function1<Any?, Any?>
                val scope = param2 as l10.b_2
                val contentState = param3 as t2.w0_2
                val composer = p2 as t2.q_2
                val changed = p3 as Int
                // This branch uses mask 0x11, so the test is false only when bit 16 is set and bit
                // 1 is clear. It never adds bits to changed, and p1 is not cast.
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val fillSize = k1.y1_2.b(modifier, 1.0f)
                    val localColorScheme = l2.n0_2.a
                    composer.j(localColorScheme) as l2.m0
                    val edgePadding = screenPadding
                    // Only the start colour depends on isDarkMode. The end colour is chosen in the
                    // next block.
                    val startColor = if (isDarkMode(composer)) AppColors.darkGradientStart else AppColors.lightGradientStart
                    val gradientStart = o3.u_2(startColor)
                    composer.j(localColorScheme) as l2.m0
                    val endColor: Long
                    // In dark mode the end colour comes from field n of the current colour scheme;
                    // in light mode it is the fixed AppColors.lightGradientEnd. Both branches call
                    // b0 with their own key and then q(false), so the calls stay paired whichever
                    // branch runs.
                    if (isDarkMode(composer)) {
                        composer.b0(1244502918)
                        endColor = (composer.j(localColorScheme) as l2.m0).n
                        composer.q(false)
                    } else {
                        composer.b0(1244503425)
                        composer.q(false)
                        endColor = AppColors.lightGradientEnd
                    }
                    val colors = listOf(gradientStart, o3.u_2(endColor))
                    // packed offsets (0, 0) and (infinity, infinity)
                    val startOffset = (0.0f.toRawBits().toLong() shl 32) or
                        (0.0f.toRawBits().toLong() and 0xffffffffL)
                    // The raw bits of positive infinity are 0x7F800000, so endOffset is
                    // 0x7F8000007F800000, while startOffset is 0. The gradient therefore runs from
                    // the origin to the far corner of the filled area.
                    val endOffset = (Float.POSITIVE_INFINITY.toRawBits().toLong() shl 32) or
                        (Float.POSITIVE_INFINITY.toRawBits().toLong() and 0xffffffffL)
                    val gradientModifier = e1.p_2.f(fillSize, o3.f0_2(startOffset, endOffset, colors))

                    // Each node here is built in a fixed order. First the measure policy, the
                    // composer's key hash, the current locals and the modifier are computed. Then
                    // f0 is called, followed by either k(createNode) or p0 depending on
                    // composer.S. Finally the policy, the locals, the key hash and the modifier
                    // are written through the h4.g_2 setters. The column and the scroll column
                    // below repeat this order, and the three q(true) calls at the end of the
                    // branch close these three sequences, one each.
                    val boxPolicy = k1.p_2.d(h3.d_2.X, false)
                    val boxKeyHash = composer.T.hashCode()
                    val boxLocals = composer.l()
                    val boxModifier = h3.a_2.c(gradientModifier, composer)
                    val createNode = h4.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(createNode)
                    } else {
                        composer.p0()
                    }
                    val setMeasurePolicy = h4.g_2.f
                    t2.h_2.I(boxPolicy, setMeasurePolicy, composer)
                    val setLocals = h4.g_2.e
                    t2.h_2.I(boxLocals, setLocals, composer)
                    val setKeyHash = h4.g_2.g
                    t2.h_2.z(composer, boxKeyHash, setKeyHash)
                    val applyKeyHash = h4.g_2.h
                    t2.h_2.E(composer, applyKeyHash)
                    val setModifier = h4.g_2.d
                    t2.h_2.I(boxModifier, setModifier, composer)

                    // The stain drawable is drawn inside the box with field A of the colour scheme
                    // as its tint. Its position combines the box alignment, an offset taken from
                    // the system insets, and 45f in the fourth float slot.
                    val stain = ff.sb_2.a(R.drawable.bg_stain, 0, composer)
                    val stainAlignment = h3.d_2.s0
                    val tint = (composer.j(localColorScheme) as l2.m0).A
                    val colorFilter = o3.m_2(tint, 5)
                    val boxAlignment = h3.d_2.u0
                    val alignedModifier = k1.u_2.a.a(modifier, boxAlignment)
                    val insetsCache = k1.l2_2.w
                    val systemInsets = k1.c_2.e(composer).l
                    val stainInsets = k1.a1_2(systemInsets, 32)
                    val localDensity = i4.n1_2.h
                    val stainModifier = k1.d_2.z(
                        k1.d_2.u(alignedModifier, k1.r0_2(stainInsets, composer.j(localDensity) as f5.c_2)),
                        0.0f, 0.0f, 0.0f, 45f, 7
                    )
                    val scale = f4.n_2.c
                    e1.p_2.c(stain, null, stainModifier, stainAlignment, scale, 0.0f, colorFilter, composer, 27704, 32)
                    // Drawn after the stain, so the status bar lies over it inside the same box.
                    HomeStatusBar(0, composer)

                    val fillWidth = k1.y1_2.b(modifier, 1.0f)
                    val padding = screenPadding
                    val columnModifier = k1.d_2.z(fillWidth, 0.0f, 0.0f, 0.0f, padding, 7)
                    val arrangement = k1.j.c
                    val horizontalAlignment = h3.d_2.A0
                    val columnPolicy = k1.w_2.a(arrangement, horizontalAlignment, composer, 0)
                    val columnKeyHash = composer.T.hashCode()
                    val columnLocals = composer.l()
                    val columnNodeModifier = h3.a_2.c(columnModifier, composer)
                    composer.f0()
                    if (composer.S) {
                        composer.k(createNode)
                    } else {
                        composer.p0()
                    }
                    t2.h_2.I(columnPolicy, setMeasurePolicy, composer)
                    t2.h_2.I(columnLocals, setLocals, composer)
                    d2.m_2.x(columnKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    t2.h_2.I(columnNodeModifier, setModifier, composer)

                    // The scroll column fills the column's size and holds the logo, the three
                    // sections and the button, in the order they are called below.
                    val scrollModifier = e1.p_2.w(k1.y1_2.b(modifier, 1.0f), e1.p_2.t(composer))
                    val scrollPolicy = k1.w_2.a(arrangement, horizontalAlignment, composer, 0)
                    val scrollKeyHash = composer.T.hashCode()
                    val scrollLocals = composer.l()
                    val scrollNodeModifier = h3.a_2.c(scrollModifier, composer)
                    composer.f0()
                    if (composer.S) {
                        composer.k(createNode)
                    } else {
                        composer.p0()
                    }
                    t2.h_2.I(scrollPolicy, setMeasurePolicy, composer)
                    t2.h_2.I(scrollLocals, setLocals, composer)
                    d2.m_2.x(scrollKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    t2.h_2.I(scrollNodeModifier, setModifier, composer)

                    val weight = 1.0f
                    // The weight is the constant 1.0, so this check passes and the clamp on the
                    // next line leaves 1.0. k1.y0_2 therefore receives (1.0, true).
                    if (!(1.0f > 0.0)) {
                        l1.a_2.a("invalid weight; must be greater than zero")
                    }
                    var maxWeight = Float.MAX_VALUE
                    k1.d_2.e(k1.y0_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true), composer)
                    val logo = ff.sb_2.a(R.drawable.logo_topbar, 0, composer)
                    val logoAlignment = h3.d_2.Z
                    e1.p_2.c(
                        logo, null, k1.d_2.z(k1.y1_2.q(modifier, null, 3), padding, 29f, 0.0f, 16f, 4),
                        logoAlignment, scale, 0.0f, null, composer, 28088, 96
                    )
                    // All three sections read homeState.value again and cast it to HomeUiState.
                    // Each gets its own content: headerContent, then bodyContent, then a
                    // SectionLambda built with tag 0 from scope, homeState and contentState.
                    HomeSection(homeState.value as HomeUiState, null, headerContent, composer, 384)
                    HomeSection(homeState.value as HomeUiState, null, bodyContent, composer, 384)
                    HomeSection(
                        homeState.value as HomeUiState, null,
                        b3.l_2.d(-1432469623, SectionLambda(scope, homeState, contentState, 0), composer), composer, 384
                    )
                    if (!(0.5f > 0.0)) {
                        l1.a_2.a("invalid weight; must be greater than zero")
                    }
                    // 0.5 is not greater than Float.MAX_VALUE, so maxWeight becomes 0.5, half the
                    // weight used before the logo.
                    maxWeight = if (!(0.5f > Float.MAX_VALUE)) 0.5f else maxWeight
                    k1.d_2.e(k1.y0_2(maxWeight, true), composer)
                    val actionLabel = (homeState.value as HomeUiState).actionLabel
                    val actionChanged = composer.f(onAction)
                    var remembered = composer.N()
                    // A new ActionLambda with tag 1 is built and passed to m0 only when
                    // composer.f(onAction) is true or N returned empty. Otherwise the value from N
                    // is reused as the button's onClick.
                    if (actionChanged || remembered == empty) {
                        remembered = ActionLambda(onAction, homeState, 1)
                        composer.m0(remembered)
                    }
                    val onClick = remembered as Function0<Any?>
                    val buttonInsetsSource = k1.c_2.e(composer).l
                    val buttonInsets = k1.a1_2(buttonInsetsSource, 32)
                    // The label is taken from the current HomeUiState. The button's offset is
                    // built the same way as the stain's, from the system insets and 32.
                    PrimaryButton(
                        actionLabel, onClick,
                        k1.d_2.u(modifier, k1.r0_2(buttonInsets, composer.j(localDensity) as f5.c_2)),
                        false, null, composer, 0, 24
                    )
                    composer.q(true)
                    composer.q(true)
                    composer.q(true)
                } else {
                    composer.V()
                }
                return Unit
            }
            3 -> {
                // The value is cast to MainViewModel but held as BaseViewModel, so only state is
                // read here. The concrete MainViewModel is passed on to case 4.
                val viewModel: BaseViewModel = param0 as MainViewModel
                val scaffoldState = param1 as MainScaffoldState
                val navController = param2 as u9.y_2
                val tabState = param3 as t2.r2_2
                val paddingValues = p1 as k1.j1_2
                val composer = p2 as t2.q_2
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(paddingValues)) 4 else 2)
                }
                if (composer.S(changed and 1, (changed and 0x13) != 18)) {
                    // uiState is derived from viewModel.state through t2.h_2.o with the composer.
                    val uiState = t2.h_2.o(viewModel.state, composer)
                    // The content is a MainScreenLambda with index 4, whose params are in the
                    // order case 4 casts them: tabState, navController, viewModel, uiState. The
                    // flags move the paddingValues bits up by 3, so changed = 4 gives 32 or 0xc00
                    // = 3104.
                    MainScaffold(
                        scaffoldState, paddingValues, navController,
                        b3.l_2.d(-1986052784, MainScreenLambda(tabState, navController, viewModel, uiState, 4), composer),
                        composer, (changed shl 3) and 0x70 or 0xc00
                    )
                } else {
                    composer.V()
                }
                return Unit
            }
            4 -> {
                val tabState = param0 as t2.r2_2
                val navController = param1 as u9.y_2
                val viewModel = param2 as MainViewModel
                val uiState = param3 as t2.r2_2
                val scaffoldScope = p1 as MainScaffoldScope
                val composer = p2 as t2.q_2
                var changed = p3 as Int
                // When bit 8 of changed is set, scaffoldScope is checked with composer.h instead
                // of composer.f. The result is still recorded as 4 or 2.
                if ((changed and 6) == 0) {
                    changed = changed or
                        (if (if ((changed and 8) == 0) composer.f(scaffoldScope) else composer.h(scaffoldScope)) 4 else 2)
                }
                if (composer.S(changed and 1, (changed and 0x13) != 18)) {
                    // scopeChanged keeps bits 2, 4 and 8. For example, changed = 4 gives 4, and
                    // MainHeader then receives 4 or 0x30 = 52.
                    val scopeChanged = changed and 0xe
                    MainHeader(scaffoldScope, tabState, composer, scopeChanged or 0x30)
                    val boxPolicy = k1.p_2.d(h3.d_2.X, false)
                    val boxKeyHash = composer.T.hashCode()
                    val boxLocals = composer.l()
                    val boxModifier = h3.a_2.c(modifier, composer)
                    val createNode = h4.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(createNode)
                    } else {
                        composer.p0()
                    }
                    t2.h_2.I(boxPolicy, h4.g_2.f, composer)
                    t2.h_2.I(boxLocals, h4.g_2.e, composer)
                    t2.h_2.z(composer, boxKeyHash, h4.g_2.g)
                    t2.h_2.E(composer, h4.g_2.h)
                    t2.h_2.I(boxModifier, h4.g_2.d, composer)
                    val args = HomeTabArgs
                    // Because && binds tighter than ||, the scope test reads: scopeChanged is 4,
                    // or bit 8 is set and h(scaffoldScope) is true. The infix or on Booleans does
                    // not short-circuit, so the checks on navController, viewModel and uiState run
                    // on every pass.
                    val invalid = (scopeChanged == 4 || (changed and 8) != 0 && composer.h(scaffoldScope)) or
                        composer.h(navController) or composer.h(viewModel) or composer.f(uiState)
                    var builder = composer.N()
                    val controller: u9.y_2
                    // Both branches use navController as the controller. Only the builder differs:
                    // it is reused from N, or a new SwitchLambda with tag 11 is built and passed
                    // to m0.
                    if (!invalid && builder != empty) {
                        controller = navController
                    } else {
                        controller = navController
                        builder = SwitchLambda(scaffoldScope, controller, viewModel, uiState, 11)
                        composer.m0(builder)
                    }
                    // The nav host receives HomeTabArgs and the builder cast to Function1. The six
                    // null arguments are positions this call leaves empty.
                    HomeNavHost(
                        controller, args, null, null, null, null, null, null,
                        builder as Function1<Any?, Any?>, composer, 432
                    )
                    // Closes the box sequence opened at f0 above. MainHeader is called before it
                    // and stays outside the box.
                    composer.q(true)
                } else {
                    composer.V()
                }
                return Unit
            }
            else -> {
                val brush = param0 as o3.q_2
                val selectionState = param1 as t1.r0_2
                val textValue = param2 as x4.x_2
                val offsetMapping = param3 as x4.q_2
                val baseModifier = p1 as h3.q_2
                val composer = p2 as t2.q_2
                // This branch does not read p3. It starts with b0 and a key, which the q(false) at
                // its end matches on every path.
                composer.b0(-84507373)
                val localFlag = composer.j(i4.n1_2.w) as Boolean
                val flagChanged = composer.g(localFlag)
                var remembered = composer.N()
                // cursorState is rebuilt from c2.k(localFlag) only when composer.g(localFlag) is
                // true or N returned empty.
                if (flagChanged || remembered == empty) {
                    remembered = c2.k(localFlag)
                    composer.m0(remembered)
                }
                val cursorState = remembered as c2.k
                // 16L is the unspecified color of a solid brush
                val brushVisible = if (brush is o3.s0_2 && brush.a == 16L) 0 else 1
                // Drawing is set up only when four things all hold: the boolean held by the
                // i4.n1_2.t local is true, selectionState.b() is true, s4.m0.c accepts the
                // selection, and brushVisible is not 0.
                if ((composer.j(i4.n1_2.t) as i4.b2_2).c.value as Boolean &&
                    selectionState.b() && s4.m0.c(textValue.b) && brushVisible != 0
                ) {
                    composer.b0(-707487962)
                    val text = textValue.a
                    val selection = textValue.b
                    val range = s4.m0(selection)
                    val stateChanged = composer.h(cursorState)
                    var effect = composer.N()
                    // The effect is rebuilt only when composer.h(cursorState) is true or N
                    // returned empty. t2.h_2.g then runs it keyed on the text and the selection
                    // range.
                    if (stateChanged || effect == empty) {
                        effect = b4.s0_2(cursorState, null, 27)
                        composer.m0(effect)
                    }
                    t2.h_2.g(text, range, effect as Function2<Any?, Any?, Any?>, composer)
                    val invalid = composer.h(cursorState) or composer.h(offsetMapping) or composer.f(textValue) or
                        composer.h(selectionState) or composer.f(brush)
                    var draw = composer.N()
                    // The draw lambda captures cursorState, offsetMapping, textValue,
                    // selectionState and brush with tag 6. It is rebuilt when any of the five
                    // checks above is true or nothing is stored yet.
                    if (invalid || draw == empty) {
                        draw = c.b_2(cursorState, offsetMapping, textValue, selectionState, brush, 6)
                        composer.m0(draw)
                    }
                    modifier = l3.h_2.f(baseModifier, draw as Function1<Any?, Any?>)
                    composer.q(false)
                } else {
                    // The b0 and q(false) here mirror the other branch, so the call pairs stay the
                    // same whichever branch runs. modifier keeps its starting value h3.n_2.X and
                    // does not become baseModifier.
                    composer.b0(-705473241)
                    composer.q(false)
                }
                composer.q(false)
                // Returns h3.n_2.X unless the drawing branch replaced it with baseModifier
                // extended by the draw lambda.
                return modifier
            }
        }
    }
}
