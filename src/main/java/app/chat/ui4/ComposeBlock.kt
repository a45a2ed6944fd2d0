/*
 * Holds up to four captured values plus a kind code. On invoke it casts those values to the types
 * that kind expects and emits one piece of UI into the t2.q_2 passed as the second argument. The
 * third argument is an Int of change bits, and the first is kind-specific input (a Triple of
 * flags, a content lambda, a visibility Boolean) or is ignored. Kinds 0, 1, 2 and the default
 * branch emit a node in the same order: measure policy, key hash, local map, k or p0 depending on
 * composer.S, property setters, then content. Kinds 3 to 5 hand their slots to other functions
 * instead.
 */
package app.chat.ui4

import android.content.Context
import app.chat.ui2.d0_2
import app.chat.ui2.l1_2
import app.chat4.b2_2
import app.chat4.ra_2
import app.chat.support.b9_2
import app.chat.support.c9_2
import app.chat.support.t9_2
import app.chat.support.v9_2
import io.getstream.chat.android.models.Answer
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.Option
import io.getstream.chat.android.models.Poll
import k1.s1_2
import k1.y1_2
import app.coroutines2.e2_2
import app.coroutines2.r1_2
import app.coroutines2.w5
import app.coroutines2.w6_2
import app.coroutines2.y6_2
import o3.s0_2
import pp.e0_2
import t2.w0_2

/**
 * Composable content lambdas; [kind] selects which body [invoke] runs.
 */
class ComposeBlock : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Chooses the invoke branch: 0 builds the close/done icon row, 1 picks one box content from
     * three flags, 2 builds the animated tab, 3 handles the poll answer form, 4 and 5 delegate,
     * and any other value builds the visibility box.
     */
    @JvmField
    val kind: Int

    /**
     * The four slots hold different types for each kind and are cast only inside invoke. A
     * constructor call that puts a value in the wrong slot therefore fails with a
     * ClassCastException when invoke runs, not when the object is built.
     */
    @JvmField
    val primary: Any?

    @JvmField
    val secondary: Any?

    @JvmField
    val tertiary: Any?

    @JvmField
    val quaternary: Any?

    constructor(modifier: h3.q_2, alignment: h3.e_2, content: Function3<Any?, Any?, Any?, Unit>, fallback: b3.f_2) : super() {
        // This constructor always builds kind 1, with modifier, alignment, the first content
        // lambda and the fallback filling the four slots in order.
        this.kind = 1
        this.primary = modifier
        this.secondary = alignment
        this.tertiary = content
        this.quaternary = fallback
    }

    /**
     * Every branch casts p2 to t2.q_2 and p3 to Number and returns Unit, so any other argument
     * types fail with a ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Results of composer.N() are compared by identity against this marker. A match forces the
        // lambda to be built and stored with m0 even when no tracked input changed.
        val empty = t2.m_2.a
        when (this.kind) {
            0 -> {
                val composer = p2 as t2.q_2
                (p3 as Number).toInt()
                val base = h3.n_2.X
                val rowModifier = k1.d_2.z(base, 0.0F, 0.0F, 8, 0.0F, 11)
                val arrangement = k1.j.g(4)
                val verticalAlignment = h3.d_2.y0
                // Kind 0 reads a text, a focus target, a confirm callback and a state holder from
                // the slots, and both click lambdas below capture focusTarget and state.
                val text = this.primary as String?
                val focusTarget = this.secondary as m3.n_2
                val onConfirm = this.tertiary as Function1<Any?, Unit>
                val state = this.quaternary as w0_2
                val measurePolicy = s1_2.a(arrangement, verticalAlignment, composer, 54)
                val compoundKeyHash = t2.h_2.v(composer)
                val localMap = composer.l()
                val materialized = h3.a_2.c(rowModifier, composer)
                val nodeFactory = h4.g_2.b
                composer.f0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.p0()
                }
                t2.h_2.I(measurePolicy, h4.g_2.f, composer)
                t2.h_2.I(localMap, h4.g_2.e, composer)
                val setKeyHash = h4.g_2.g
                if (composer.S || composer.N() != compoundKeyHash) {
                    d2.m_2.w(compoundKeyHash, composer, compoundKeyHash, setKeyHash)
                }
                t2.h_2.I(materialized, h4.g_2.d, composer)
                composer.b0(-2031381119)
                // The cancel lambda (al.i_2 variant 5) captures text, focusTarget and state, but
                // it is rebuilt only when text or focusTarget reports a change, so a new state
                // instance alone keeps the earlier lambda.
                val cancelChanged = composer.f(text) or composer.h(focusTarget)
                var cancelAction = composer.N()
                if (cancelChanged || cancelAction === empty) {
                    cancelAction = al.i_2(text, focusTarget, state, 5)
                    composer.m0(cancelAction)
                }
                val onCancelClick = cancelAction as Function0<Unit>
                composer.q(false)
                val closeModifier = t9_2.b(base, onCancelClick, 2)
                // The close icon vector is built from the path below only when b9_2.a is null, and
                // the result is stored back there. Later invocations reuse that same object
                // instead of tracing the path again.
                var closeIcon = b9_2.a
                if (closeIcon == null) {
                    val builder = u3.e_2("Rounded.Close", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96)
                    val fill = s0_2(o3.u_2.b)
                    val path = d20.c_2(2)
                    path.m(18.3F, 5.71F)
                    path.h(-0.39F, -0.39F, -1.02F, -0.39F, -1.41F, 0.0F)
                    path.k(12.0F, 10.59F)
                    path.k(7.11F, 5.7F)
                    path.h(-0.39F, -0.39F, -1.02F, -0.39F, -1.41F, 0.0F)
                    path.h(-0.39F, 0.39F, -0.39F, 1.02F, 0.0F, 1.41F)
                    path.k(10.59F, 12.0F)
                    path.k(5.7F, 16.89F)
                    path.h(-0.39F, 0.39F, -0.39F, 1.02F, 0.0F, 1.41F)
                    path.h(0.39F, 0.39F, 1.02F, 0.39F, 1.41F, 0.0F)
                    path.k(12.0F, 13.41F)
                    path.l(4.89F, 4.89F)
                    path.h(0.39F, 0.39F, 1.02F, 0.39F, 1.41F, 0.0F)
                    path.h(0.39F, -0.39F, 0.39F, -1.02F, 0.0F, -1.41F)
                    path.k(13.41F, 12.0F)
                    path.l(4.89F, -4.89F)
                    path.h(0.38F, -0.38F, 0.38F, -1.02F, 0.0F, -1.4F)
                    path.f()
                    u3.e_2.a(builder, path.a, fill, 1.0F, 2, 1.0F)
                    closeIcon = builder.b()
                    b9_2.a = closeIcon
                }
                // The close icon takes its tint from field c of the theme value read through
                // pp.i_2.a, while the done icon below uses field l.
                val themeColors = pp.i_2.a
                e2_2.b(closeIcon, null, closeModifier, (composer.j(themeColors) as e0_2).c, composer, 48, 0)
                composer.b0(-2031367731)
                // The confirm lambda (al.i_2 variant 6) is rebuilt when onConfirm or focusTarget
                // changes, and like the cancel lambda it also captures state.
                val confirmChanged = composer.f(onConfirm) or composer.h(focusTarget)
                var confirmAction = composer.N()
                if (confirmChanged || confirmAction === empty) {
                    confirmAction = al.i_2(onConfirm, focusTarget, state, 6)
                    composer.m0(confirmAction)
                }
                val onConfirmClick = confirmAction as Function0<Unit>
                composer.q(false)
                val doneModifier = t9_2.b(base, onConfirmClick, 2)
                // The done icon uses the same build-once pattern as the close icon, cached in
                // c9_2.a.
                var doneIcon = c9_2.a
                if (doneIcon == null) {
                    val builder = u3.e_2("Rounded.Done", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96)
                    val fill = s0_2(o3.u_2.b)
                    val path = d20.c_2(2)
                    path.m(9.0F, 16.2F)
                    path.l(-3.5F, -3.5F)
                    path.h(-0.39F, -0.39F, -1.01F, -0.39F, -1.4F, 0.0F)
                    path.h(-0.39F, 0.39F, -0.39F, 1.01F, 0.0F, 1.4F)
                    path.l(4.19F, 4.19F)
                    path.h(0.39F, 0.39F, 1.02F, 0.39F, 1.41F, 0.0F)
                    path.k(20.3F, 7.7F)
                    path.h(0.39F, -0.39F, 0.39F, -1.01F, 0.0F, -1.4F)
                    path.h(-0.39F, -0.39F, -1.01F, -0.39F, -1.4F, 0.0F)
                    path.k(9.0F, 16.2F)
                    path.f()
                    u3.e_2.a(builder, path.a, fill, 1.0F, 2, 1.0F)
                    doneIcon = builder.b()
                    c9_2.a = doneIcon
                }
                e2_2.b(doneIcon, null, doneModifier, (composer.j(themeColors) as e0_2).l, composer, 48, 0)
                // Calls are paired: each b0(key) is closed by q(false), and the f0() that opened
                // the row is closed by this q(true). An early return between them would leave the
                // pairs unbalanced.
                composer.q(true)
            }
            1 -> {
                val flags = p1 as Triple<*, *, *>
                val composer = p2 as t2.q_2
                val changed = (p3 as Number).toInt()
                // Bits under mask 6 are filled from composer.f(flags) when empty: 4 when it
                // reports true, 2 otherwise. The body is skipped only when the masked result
                // equals 18 and composer.C() is true. For example, changed 16 with f false gives
                // 18 and can skip, while changed 0 gives 2 and always runs the body.
                if (((if ((changed and 6) == 0) changed or (if (!composer.f(flags)) 2 else 4) else changed) and 0x13) == 18 && composer.C()) {
                    composer.V()
                } else {
                    val first = flags.first as Boolean
                    val second = flags.second as Boolean
                    val third = flags.third as Boolean
                    val modifier = this.primary as h3.q_2
                    val alignment = this.secondary as h3.e_2
                    val firstContent = this.tertiary as Function3<Any?, Any?, Any?, Unit>
                    // Only the first content and the fallback come from the constructor. The
                    // second and third contents are the fixed values jo.b_2.b and jo.b_2.c.
                    val secondContent = jo.b_2.b
                    val thirdContent = jo.b_2.c
                    val fallback = this.quaternary as b3.f_2
                    val measurePolicy = k1.p_2.d(alignment, false)
                    val compoundKeyHash = t2.h_2.v(composer)
                    val localMap = composer.l()
                    val materialized = h3.a_2.c(modifier, composer)
                    val nodeFactory = h4.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    t2.h_2.I(measurePolicy, h4.g_2.f, composer)
                    t2.h_2.I(localMap, h4.g_2.e, composer)
                    val setKeyHash = h4.g_2.g
                    if (composer.S || composer.N() != compoundKeyHash) {
                        d2.m_2.w(compoundKeyHash, composer, compoundKeyHash, setKeyHash)
                    }
                    t2.h_2.I(materialized, h4.g_2.d, composer)
                    val boxScope = k1.u_2.a
                    // The flags are tested in order and the first true one wins. For example,
                    // Triple(false, true, true) runs only secondContent, and all three false runs
                    // the fallback.
                    if (first) {
                        composer.b0(-1126520879)
                        firstContent.invoke(boxScope, composer, 6)
                        composer.q(false)
                    } else if (second) {
                        composer.b0(-1126519411)
                        secondContent.invoke(boxScope, composer, 6)
                        composer.q(false)
                    } else if (third) {
                        composer.b0(-1126518067)
                        thirdContent.invoke(boxScope, composer, 6)
                        composer.q(false)
                    } else {
                        composer.b0(-1126516824)
                        fallback.invoke(boxScope, composer, 6)
                        composer.q(false)
                    }
                    composer.q(true)
                }
            }
            2 -> {
                val content = p1 as Function2<Any?, Any?, Unit>
                val composer = p2 as t2.q_2
                var changed = (p3 as Number).toInt()
                val label = this.primary as String?
                val handler = this.quaternary as r1_2
                val tab = this.secondary as y6_2
                // When the bits under mask 6 are empty, they are set to 4 if composer.h reports
                // that content changed, and to 2 otherwise.
                if ((changed and 6) == 0) {
                    changed = changed or (if (!composer.h(content)) 2 else 4)
                }
                if (composer.S(changed and 1, (changed and 0x13) != 18)) {
                    // A tab counts as selected when it equals the tab in the tertiary slot, so a
                    // null tertiary leaves every tab unselected.
                    val selected = tab == (this.tertiary as y6_2?)
                    val alphaSpec = w5.z(s2.a0_2.FastEffects, composer)
                    val clickChanged = composer.f(tab) or composer.h(handler)
                    var clickAction = composer.N()
                    if (clickChanged || clickAction === empty) {
                        clickAction = jt.g_2(6, tab, handler)
                        composer.m0(clickAction)
                    }
                    val onClick = clickAction as Function0<Unit>
                    var alphaHolder = composer.N()
                    // The alpha holder is created only when N() returns the marker, starting at
                    // 1.0 for an unselected tab and 0.0 for a selected one. Later values come from
                    // the effect built below, which is run through t2.h_2.h with selected.
                    if (alphaHolder === empty) {
                        alphaHolder = c1.e_2.a(if (!selected) 1.0F else 0.0F)
                        composer.m0(alphaHolder)
                    }
                    val alpha = alphaHolder as c1.d_2
                    val alphaChanged = composer.h(alpha) or composer.g(selected) or composer.h(alphaSpec) or composer.f(onClick)
                    var alphaEffect = composer.N()
                    if (alphaChanged || alphaEffect === empty) {
                        alphaEffect = al.z0_2(alpha, selected, alphaSpec, onClick, null)
                        composer.m0(alphaEffect)
                    }
                    t2.h_2.h(selected, alphaEffect as Function2<Any?, Any?, Any?>, composer)
                    val alphaValue = alpha.c
                    val scaleSpec = w5.z(s2.a0_2.FastSpatial, composer)
                    var scaleHolder = composer.N()
                    if (scaleHolder === empty) {
                        // Scale starts at 0.8 when the tab is selected and 1.0 otherwise. For
                        // example, a tab first shown selected begins at 0.8 before its effect
                        // runs.
                        scaleHolder = c1.e_2.a(if (selected) 0.8F else 1.0F)
                        composer.m0(scaleHolder)
                    }
                    val scale = scaleHolder as c1.d_2
                    val scaleChanged = composer.h(scale) or composer.g(selected) or composer.h(scaleSpec)
                    var scaleEffect = composer.N()
                    if (scaleChanged || scaleEffect === empty) {
                        scaleEffect = kv.b_2(scale, selected, scaleSpec, null)
                        composer.m0(scaleEffect)
                    }
                    t2.h_2.h(selected, scaleEffect as Function2<Any?, Any?, Any?>, composer)
                    val scaleValue = scale.c
                    // Both axes read the same animated value, so scaling is uniform. The layer
                    // alpha is read the same way from the alpha holder.
                    val scaleX = (scaleValue.Y.value as Number).toFloat()
                    val scaleY = (scaleValue.Y.value as Number).toFloat()
                    val alphaFraction = (alphaValue.Y.value as Number).toFloat()
                    val layerModifier = o3.b0_2.p(h3.n_2.X, scaleX, scaleY, alphaFraction, 0.0F, null, 131064)
                    // The semantics block (w6_2 variant 0) is rebuilt whenever selected, tab or
                    // label changes, so accessibility data follows the selection state.
                    val semanticsChanged = composer.g(selected) or composer.f(tab) or composer.f(label)
                    var semanticsBlock = composer.N()
                    if (semanticsChanged || semanticsBlock === empty) {
                        semanticsBlock = w6_2(0, label, tab, selected)
                        composer.m0(semanticsBlock)
                    }
                    val boxModifier = p4.q_2.a(layerModifier, false, semanticsBlock as Function1<Any?, Unit>)
                    val measurePolicy = k1.p_2.d(h3.d_2.X, false)
                    // Unlike the other node-emitting branches, this one takes the key hash from
                    // composer.T.hashCode() rather than t2.h_2.v.
                    val compoundKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = h3.a_2.c(boxModifier, composer)
                    val nodeFactory = h4.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    t2.h_2.I(measurePolicy, h4.g_2.f, composer)
                    t2.h_2.I(localMap, h4.g_2.e, composer)
                    val setKeyHash = h4.g_2.g
                    if (composer.S || composer.N() != compoundKeyHash) {
                        d2.m_2.w(compoundKeyHash, composer, compoundKeyHash, setKeyHash)
                    }
                    t2.h_2.I(materialized, h4.g_2.d, composer)
                    // Only the bits under mask 0xe are forwarded to the content call. For example,
                    // changed 0x16 passes 0x6.
                    d2.m_2.u(changed and 0xe, content, composer, true)
                } else {
                    // This runs when composer.S reports that the body should not execute, and
                    // nothing is emitted.
                    composer.V()
                }
            }
            3 -> {
                // Kind 3 ignores p1 and has no skip check on its change bits, so the back handler
                // and the answer form are emitted on every call.
                val answer = this.tertiary as Answer?
                val composer = p2 as t2.q_2
                (p3 as Number).toInt()
                val poll: Poll = (this.primary as os.i_2).a
                composer.b0(1335426262)
                val onDismiss = this.secondary as Function0<Unit>
                val dismissChanged = composer.f(onDismiss)
                var backAction = composer.N()
                if (dismissChanged || backAction === empty) {
                    // The back action wraps onDismiss (l1_2 variant 24) and is passed to ra_2.a
                    // with false as its first argument.
                    backAction = l1_2(24, onDismiss)
                    composer.m0(backAction)
                }
                val onBack = backAction as Function0<Unit>
                composer.q(false)
                ra_2.a(false, onBack, composer, 0, 1)
                val sheetModifier = e1.p_2.g(y1_2.b(h3.n_2.X, 1.0F), (composer.j(pp.i_2.a) as e0_2).g, o3.b0_2.b)
                composer.b0(1335434901)
                // The submit lambda (c1.a_2 variant 14) is rebuilt when onDismiss, poll or answer
                // changes, and it also captures state.
                val submitChanged = composer.f(onDismiss) or composer.f(poll) or composer.g(false) or composer.f(answer)
                val state = this.quaternary as w0_2
                var submitAction = composer.N()
                if (submitChanged || submitAction === empty) {
                    val created = c1.a_2(poll, onDismiss, state, answer, 14)
                    composer.m0(created)
                    submitAction = created
                }
                val onSubmit = submitAction as Function1<Any?, Unit>
                composer.q(false)
                // Only the sheet modifier and onSubmit are passed explicitly. The other parameters
                // of b2_2.b receive null or false.
                b2_2.b(sheetModifier, null, null, false, null, null, null, false, onSubmit, composer, 0, 254)
            }
            4 -> {
                val composer = p2 as t2.q_2
                val changed = (p3 as Number).toInt()
                // With mask 0x11, the body is skipped only when the result is exactly 16 and
                // composer.C() is true. For example, 16 can skip, while 17 or 0 always emit.
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.V()
                } else {
                    val keys = arrayOf<Any?>()
                    val poll = this.primary as Poll
                    val option = this.secondary as Option
                    val onDismiss = this.tertiary as Function0<Unit>
                    val context = this.quaternary as Context
                    // An empty key array is passed with content built by b3.l_2.d around a d0_2
                    // block (variant 8) that captures onDismiss, poll, option and context.
                    v9_2.b(keys, b3.l_2.d(1977201920, d0_2(8, onDismiss, poll, option, context), composer), composer, 48)
                }
            }
            5 -> {
                val composer = p2 as t2.q_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.V()
                } else {
                    // Kind 5 passes all four slots to method T of the value read from pp.i_2.f, so
                    // the drawing itself happens in that object.
                    val components = composer.j(pp.i_2.f) as pp.f_2
                    val message = this.primary as Message
                    val onAction = this.tertiary as Function1<Any?, Unit>
                    components.T(message, this.secondary as Map<Any?, Any?>, this.quaternary as Function0<Unit>, onAction, composer)
                }
            }
            else -> {
                val visible = p1 as Boolean
                val composer = p2 as t2.q_2
                val changed = (p3 as Number).toInt()
                val style = this.primary as rp.a_2
                // This is the same skip rule as kind 1, except the bits under mask 6 come from
                // composer.g(visible). For example, changed 16 with g false gives 18 and can skip.
                if (((if ((changed and 6) == 0) changed or (if (!composer.g(visible)) 2 else 4) else changed) and 0x13) == 18 && composer.C()) {
                    composer.V()
                } else {
                    val boxModifier = y1_2.n(y1_2.b, style.g)
                    val centerAlignment = h3.d_2.s0
                    val sizing = this.secondary as ns.b_2
                    val onSelect = this.tertiary as Function1<Any?, Unit>
                    val state = this.quaternary as w0_2
                    val measurePolicy = k1.p_2.d(centerAlignment, false)
                    val compoundKeyHash = t2.h_2.v(composer)
                    val localMap = composer.l()
                    val materialized = h3.a_2.c(boxModifier, composer)
                    val nodeFactory = h4.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    t2.h_2.I(measurePolicy, h4.g_2.f, composer)
                    t2.h_2.I(localMap, h4.g_2.e, composer)
                    val setKeyHash = h4.g_2.g
                    if (composer.S || composer.N() != compoundKeyHash) {
                        d2.m_2.w(compoundKeyHash, composer, compoundKeyHash, setKeyHash)
                    }
                    t2.h_2.I(materialized, h4.g_2.d, composer)
                    // When visible, zn.e_2.f is drawn with size sizing.a.b, highlight style.h and
                    // a click lambda. When hidden, only zn.e_2.d with style.i is drawn.
                    if (visible) {
                        composer.b0(-976568240)
                        val size = sizing.a.b
                        val highlight = style.h
                        composer.b0(-724235005)
                        // The select lambda (hp.r_2 variant 2) is rebuilt when onSelect or state
                        // changes.
                        val selectChanged = composer.f(onSelect) or composer.f(state)
                        var selectAction = composer.N()
                        if (selectChanged || selectAction === empty) {
                            selectAction = hp.r_2(onSelect, state, 2)
                            composer.m0(selectAction)
                        }
                        val onClick = selectAction as Function0<Unit>
                        composer.q(false)
                        zn.e_2.f(size, highlight, onClick, composer, 0)
                        // This q(false) closes the outer b0(-976568240) group, because the inner
                        // b0(-724235005) group was already closed after the lambda.
                        composer.q(false)
                    } else {
                        composer.b0(-976384968)
                        zn.e_2.d(style.i, composer, 0)
                        composer.q(false)
                    }
                    composer.q(true)
                }
            }
        }
        return Unit
    }

    constructor(message: Message, onAction: Function1<Any?, Unit>, map: Map<*, *>, onDismiss: Function0<Unit>) : super() {
        // This constructor always builds kind 5. onAction goes to tertiary and the map to
        // secondary, which is the reverse of the parameter order but matches the casts in the kind
        // 5 branch.
        this.kind = 5
        this.primary = message
        this.tertiary = onAction
        this.secondary = map
        this.quaternary = onDismiss
    }

    constructor(primary: Any?, secondary: Any?, tertiary: Any?, quaternary: Any?, kind: Int) : super() {
        // No check ties kind to the slot types, so callers must supply values in the order that
        // kind's branch casts them.
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
        this.quaternary = quaternary
    }

    constructor(tab: y6_2, selectedTab: y6_2, handler: r1_2, title: String?) : super() {
        // This constructor always builds kind 2, with the tab in secondary, the selected tab in
        // tertiary, the handler in quaternary and the title in primary as the semantics label.
        this.kind = 2
        this.secondary = tab
        this.tertiary = selectedTab
        this.quaternary = handler
        this.primary = title
    }
}
