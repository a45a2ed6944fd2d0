/*
 * Packs thirteen composable bodies into one three-argument function, so a single class can stand
 * in for many of the app's UI callbacks. Field X picks the body: cases 0 to 11 each have their own
 * branch, and any other value runs the last branch. Each body casts its three arguments and the
 * captured fields Y, Z and r0 to the types it expects. Most bodies then build callbacks only when
 * needed and pass them to a factory or screen function. Every body returns Unit except case 5,
 * which returns a modifier. A constructor must put each captured value into the field its branch
 * reads, because the four constructors fill the fields in different orders.
 */
package bo

import android.content.res.Configuration
import animation.transition.r1_2
import animation.transition.t1_2
import app.animation.a2_2
import app.animation.c2_2
import app.chat4.h2
import app.chat4.te_2
import app.chat.support.s8_2
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.Option
import io.getstream.chat.android.models.Poll
import k1.y1_2
import app.coroutines2.k2_2
import app.coroutines2.m2_2
import t2.r2_2

/**
 * Several composable lambdas sharing one class; [X] selects which body runs
 * and [Y], [Z] and [r0] hold the values each body captured.
 */
class y0_2 : (Any?, Any?, Any?) -> Any? {
    /**
     * Selects the branch in invoke. It is set only by the constructors, and the one taking a
     * Message, an action and a handler always sets it to 7.
     */
    @JvmField
    val X: Int

    /**
     * Z, Y and r0 hold the captured values without a fixed meaning. Each branch casts them to its
     * own types, so a mismatch between constructor and X fails with a ClassCastException when
     * invoke runs.
     */
    @JvmField
    val Z: Any?

    @JvmField
    val Y: Any?

    @JvmField
    val r0: Any?

    constructor(message: Message, first: Any?, second: Any?, variant: Int) {
        // Because its first parameter is a Message, Kotlin picks this constructor over the
        // all-Any? one whenever a Message comes first. The message then lands in Z and the next
        // two arguments in Y and r0, as cases 0, 2, 10 and 11 expect.
        X = variant
        Z = message
        Y = first
        r0 = second
    }

    /**
     * p1 is the branch-specific subject (a modifier, scope, item or option), p2 is always cast to
     * t2.q_2 and p3 to a Number holding the flags. Only case 5 returns something other than Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val baseModifier = h3.n_2.X
        // Every value returned by composer.N() is compared by identity (===) with this object. A
        // match means no value exists yet, so the branch builds one and passes it to composer.m0.
        val empty = t2.m_2.a
        return when (X) {
            // Case 0 shows h2.f for the message when the m_2 captured in Y has its Y flag set;
            // otherwise it calls k1.d_2.e with m2_2.X instead.
            0 -> {
                val modifier = p1 as h3.q_2
                val composer = p2 as t2.q_2
                var changed = (p3 as Number).toInt()
                // The flag bits are filled in only when neither of the two low bits above bit 0 is
                // set. For example, changed = 0 becomes 4 if composer.f(modifier) is true and 2 if
                // it is false.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(modifier)) 4 else 2)
                }
                // With 0x13 = 19, the mask keeps bits 0, 1 and 4. For example, changed = 16 that
                // gained 2 above gives 18, so the body is skipped in favor of composer.V() only if
                // composer.C() is also true. A value of 20 (16 + 4) never skips.
                if ((changed and 0x13) == 18 && composer.C()) {
                    composer.V()
                } else if ((Y as m_2).Y) {
                    composer.b0(-1112528752)
                    // The shift moves the modifier's flag bits into the third slot of the callee's
                    // flags. For example, changed = 4 gives 256 and 0x380 = 256, and changed = 2
                    // gives 128.
                    h2.f(Z as Message, r0 as () -> Unit, modifier, composer, (changed shl 6) and 0x380, 0)
                    composer.q(false)
                } else {
                    composer.b0(-1112342380)
                    val defaultPolicy: f4.s_2 = k2_2.a
                    k1.d_2.e(m2_2.X, composer)
                    composer.q(false)
                }
                Unit
            }
            // Case 1 lays out the attachments picker. Z holds the list view model, Y the
            // attachments view model and r0 a state whose value is the picker state. Its height
            // and shape depend on a full-screen flag kept in local state.
            1 -> {
                val scope = p1 as b1.h0_2
                val composer = p2 as t2.q_2
                (p3 as Number).toInt()
                val listViewModel = Z as cq.h_2
                val attachmentsViewModel = Y as cq.d_2
                val saveableInputs = arrayOfNulls<Any>(0)
                composer.b0(1045601500)
                var initValue = composer.N()
                // The init lambda is built once, when nothing exists yet. Later passes reuse what
                // composer.N() returns, so e3.l_2.d keeps receiving the same function.
                if (initValue === empty) {
                    initValue = a2.m_2(26)
                    composer.m0(initValue)
                }
                val init = initValue as () -> Any?
                composer.q(false)
                // fullScreen is typed as r2_2 but cast to t2.w0_2. Its Boolean value decides both
                // the height and the shape below, so one flag drives two visual properties.
                val fullScreen: r2_2 = e3.l_2.d(saveableInputs, null, init, composer, 3072, 6) as t2.w0_2
                val screenHeightDp = (composer.j(i4.o0_2.a) as Configuration).screenHeightDp
                composer.b0(1045607063)
                val height: Float
                // In full screen the height is the device's screenHeightDp. Otherwise the Boolean
                // read from pp.i_2.i picks field T or S of the pp.f0_2 read from pp.i_2.b. For
                // example, screenHeightDp = 800 gives a height of 800f.
                if (fullScreen.value as Boolean) {
                    height = screenHeightDp.toFloat()
                } else {
                    composer.b0(1045609662)
                    val flag = composer.j(pp.i_2.i) as Boolean
                    composer.q(false)
                    if (flag) {
                        composer.b0(1045611200)
                        height = (composer.j(pp.i_2.b) as pp.f0_2).T
                        composer.q(false)
                    } else {
                        composer.b0(1045613466)
                        height = (composer.j(pp.i_2.b) as pp.f0_2).S
                        composer.q(false)
                    }
                }
                composer.q(false)
                // The chosen height is passed to c1.f_2.a, and its value (cast to f5.f_2) sets the
                // size in the line below. Switching fullScreen therefore changes the size through
                // this value rather than directly.
                val animatedHeight: r2_2 = c1.f_2.a(height, null, composer, 384, 10)
                // The literal string is passed to i4.j0_2.s on the base modifier before alignment
                // and sizing are applied.
                val tagged: h3.q_2 = i4.j0_2.s(baseModifier, "Stream_AttachmentsPicker")
                val bottomCenter: h3.i_2 = h3.d_2.v0
                val sized: h3.q_2 = y1_2.d(k1.u_2.a.a(tagged, bottomCenter), (animatedHeight.value as f5.f_2).X)
                val enterSpec: a2_2 = c1.e_2.s(0, 0, null, 7)
                composer.b0(1045629143)
                var enterOffsetValue = composer.N()
                if (enterOffsetValue === empty) {
                    // Enter and exit each get their own c2_2(18) instance, created once. Enter
                    // uses spec (0, 0, null, 7), while exit uses (0, 150, null, 5) together with
                    // b1.w0_2(3, …).
                    enterOffsetValue = c2_2(18)
                    composer.m0(enterOffsetValue)
                }
                val enterOffset = enterOffsetValue as (Int) -> Int
                composer.q(false)
                val enter: b1.c1_2 = b1.x0_2.f(enterSpec, enterOffset)
                val exitSpec: a2_2 = c1.e_2.s(0, 150, null, 5)
                composer.b0(1045634935)
                var exitOffsetValue = composer.N()
                if (exitOffsetValue === empty) {
                    exitOffsetValue = c2_2(18)
                    composer.m0(exitOffsetValue)
                }
                val exitOffset = exitOffsetValue as (Int) -> Int
                composer.q(false)
                val exitSlide = b1.w0_2(3, exitOffset)
                val animated: h3.q_2 = scope.a(sized, enter,
                        b1.d1_2(t1_2(null, r1_2(exitSlide, exitSpec), null, null, null, 125)))
                composer.b0(1045641174)
                // Full screen uses s1.e_2.a(0); otherwise the shape comes from field g of the
                // pp.i0_2 read from pp.i_2.d.
                val shape: o3.q0_2 = if (fullScreen.value as Boolean) s1.e_2.a(0) else (composer.j(pp.i_2.d) as pp.i0_2).g
                composer.q(false)
                composer.b0(1045647224)
                val attachmentsChanged = composer.f(attachmentsViewModel)
                var onAttachmentsValue = composer.N()
                // The attachments callback captures both view models but is rebuilt only when the
                // attachments view model changes or nothing exists yet. A new list view model
                // alone leaves the old callback in place.
                if (attachmentsChanged || onAttachmentsValue === empty) {
                    onAttachmentsValue = aw.b_2(16, attachmentsViewModel, listViewModel)
                    composer.m0(onAttachmentsValue)
                }
                val onAttachments = onAttachmentsValue as (Any?) -> Unit
                composer.q(false)
                composer.b0(1045666283)
                val dismissChanged = composer.f(attachmentsViewModel)
                var onDismissValue = composer.N()
                if (dismissChanged || onDismissValue === empty) {
                    onDismissValue = dp.c_2(attachmentsViewModel, 1)
                    composer.m0(onDismissValue)
                }
                val onDismiss = onDismissValue as () -> Unit
                composer.q(false)
                // r0 is read on every pass, so te_2.b always receives the current picker state
                // rather than one cached value.
                val pickerState = (r0 as r2_2).value as ls.q_2
                composer.b0(1045663576)
                val fullScreenChanged = composer.f(fullScreen)
                var onFullScreenValue = composer.N()
                if (fullScreenChanged || onFullScreenValue === empty) {
                    // The full-screen callback captures the fullScreen state object, so it is
                    // rebuilt only when composer.f reports a different object, not when the
                    // Boolean inside changes.
                    onFullScreenValue = q_2(6, fullScreen)
                    composer.m0(onFullScreenValue)
                }
                val onFullScreen = onFullScreenValue as (Any?, Any?) -> Unit
                composer.q(false)
                composer.b0(1045657296)
                val listChanged = composer.h(listViewModel)
                var onListValue = composer.N()
                if (listChanged || onListValue === empty) {
                    onListValue = dp.e_2(listViewModel, 1)
                    composer.m0(onListValue)
                }
                val onList = onListValue as (Any?) -> Unit
                composer.q(false)
                te_2.b(attachmentsViewModel, onAttachments, onFullScreen, onList, onDismiss, animated, null, shape, pickerState, composer, 0)
                Unit
            }
            // Case 2 animates a panel aligned to h3.d_2.v0 and hands it, together with the message
            // in Z, to factory.b. The factory comes from pp.i_2.f, the list view model from Y and
            // the composer view model from r0.
            2 -> {
                val scope = p1 as b1.h0_2
                val composer = p2 as t2.q_2
                (p3 as Number).toInt()
                val listViewModel = Y as cq.h_2
                val composerViewModel = r0 as cq.l_2
                val factory = composer.j(pp.i_2.f) as pp.f_2
                // The modifier is aligned, passed through y1_2.f with (0.0f, 400, 1) and then
                // through y1_2.p with 3, in that order, before the enter and exit animation is
                // added.
                val aligned: h3.q_2 = y1_2.p(y1_2.f(k1.u_2.a.a(baseModifier, h3.d_2.v0), 0.0f, 400, 1), 3)
                val enterSpec: a2_2 = c1.e_2.s(0, 0, null, 7)
                composer.b0(-587560806)
                var enterOffsetValue = composer.N()
                if (enterOffsetValue === empty) {
                    enterOffsetValue = c2_2(18)
                    composer.m0(enterOffsetValue)
                }
                val enterOffset = enterOffsetValue as (Int) -> Int
                composer.q(false)
                val enter: b1.c1_2 = b1.x0_2.f(enterSpec, enterOffset)
                // Unlike case 1, the exit spec here is (150, 0, null, 6). Its slide and offset
                // lambda are built the same way.
                val exitSpec: a2_2 = c1.e_2.s(150, 0, null, 6)
                composer.b0(-587555014)
                var exitOffsetValue = composer.N()
                if (exitOffsetValue === empty) {
                    exitOffsetValue = c2_2(18)
                    composer.m0(exitOffsetValue)
                }
                val exitOffset = exitOffsetValue as (Int) -> Int
                composer.q(false)
                val exitSlide = b1.w0_2(3, exitOffset)
                val animated: h3.q_2 = scope.a(aligned, enter,
                        b1.d1_2(t1_2(null, r1_2(exitSlide, exitSpec), null, null, null, 125)))
                val message = Z as Message
                composer.b0(-587546696)
                // The `or` is non-short-circuiting, so composer.f is called for both view models
                // on every pass. The callback is rebuilt if either one changed.
                val actionChanged = composer.f(listViewModel) or composer.f(composerViewModel)
                var onActionValue = composer.N()
                if (actionChanged || onActionValue === empty) {
                    onActionValue = dp.n_2(listViewModel, composerViewModel, 4)
                    composer.m0(onActionValue)
                }
                val onAction = onActionValue as (Any?) -> Unit
                composer.q(false)
                composer.b0(-587528381)
                val dismissChanged = composer.f(composerViewModel)
                var onDismissValue = composer.N()
                if (dismissChanged || onDismissValue === empty) {
                    onDismissValue = dp.f_2(composerViewModel, 4)
                    composer.m0(onDismissValue)
                }
                val onDismiss = onDismissValue as () -> Unit
                composer.q(false)
                factory.b(animated, message, onAction, onDismiss, composer)
                Unit
            }
            // Case 3 renders one item p1 through factory.z1. Its callback combines the list view
            // model in Y with the onItem lambda in Z.
            3 -> {
                val item = p1 as ms.b_2
                val composer = p2 as t2.q_2
                var changed = (p3 as Number).toInt()
                val onItem = Z as (Any?) -> Unit
                val listViewModel = Y as cq.h_2
                if ((changed and 6) == 0) {
                    // Bit 8 chooses which check runs on the item. For example, changed = 8 uses
                    // composer.h(item), and changed = 0 uses composer.f(item); a true result adds
                    // 4, otherwise 2.
                    changed = changed or (if (if ((changed and 8) == 0) composer.f(item) else composer.h(item)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && composer.C()) {
                    composer.V()
                } else {
                    val factory = composer.j(pp.i_2.f) as pp.f_2
                    composer.b0(766326665)
                    val callbackChanged = composer.h(listViewModel) or composer.f(onItem)
                    var callbackValue = composer.N()
                    if (callbackChanged || callbackValue === empty) {
                        callbackValue = ip.j(listViewModel, onItem, 1)
                        composer.m0(callbackValue)
                    }
                    val callback = callbackValue as (Any?, Any?) -> Unit
                    composer.q(false)
                    // The flags passed on are 8 plus the item's three low bits above bit 0. For
                    // example, changed = 4 gives 12, and changed = 2 gives 10.
                    factory.z1(item, callback, r0 as jp.b_2, composer, 8 or (changed and 0xe))
                }
                Unit
            }
            // Case 4 passes the scope, the current value of field d of the composer view model in
            // Y, the parameters in Z and the callback in r0 to factory.v1.
            4 -> {
                val scope = p1 as k1.t_2
                val composer = p2 as t2.q_2
                var changed = (p3 as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(scope)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && composer.C()) {
                    composer.V()
                } else {
                    val factory = composer.j(pp.i_2.f) as pp.f_2
                    val composerViewModel = Y as cq.l_2
                    val params = Z as mp.g0_2
                    val callback = r0 as (Any?) -> Unit
                    // The flags passed are (changed and 0xe) or 0x40. For example, changed = 4
                    // gives 68.
                    factory.v1(scope, composerViewModel.d.value as ns.t_2, params, callback, composer, (changed and 0xe) or 0x40)
                }
                Unit
            }
            // Case 5 builds the modifier for a draggable, reorderable element and returns it, so
            // callers must use its result. Z is the move callback, Y the drag state and r0 the
            // drag-end action.
            5 -> {
                val onMove = Z as (Any?) -> Unit
                val modifier = p1 as h3.q_2
                val composer = p2 as t2.q_2
                (p3 as Number).toInt()
                val onDragEnd = r0 as () -> Unit
                val dragState = Y as o40.h_2
                composer.b0(-1794533607)
                composer.b0(-1020149859)
                var positionValue = composer.N()
                // Position and size start at zero-packed values (0L) and are created only once, so
                // the placement callback can update the same objects.
                if (positionValue === empty) {
                    positionValue = t2.h_2.B(n3.c_2(0L))
                    composer.m0(positionValue)
                }
                val position = positionValue as t2.w0_2
                // gz.c_2.f receives the next key and the composer, and its result is compared with
                // `empty` just like a composer.N() value.
                var sizeValue = gz.c_2.f(-1020147714, composer, false)
                if (sizeValue === empty) {
                    sizeValue = t2.h_2.B(f5.l_2(0L))
                    composer.m0(sizeValue)
                }
                val size = sizeValue as t2.w0_2
                composer.q(false)
                var scopeHolderValue = composer.N()
                // The coroutine scope is created once, through t2.h_2.q, and kept inside a t2.a0_2
                // holder. Its X field is the scope that the drag-start callback captures.
                if (scopeHolderValue === empty) {
                    val newScope: o10.b0_2 = t2.h_2.q(composer)
                    val holder = t2.a0_2(newScope)
                    composer.m0(holder)
                    scopeHolderValue = holder
                }
                val coroutineScope: o10.b0_2 = (scopeHolderValue as t2.a0_2).X
                composer.b0(-1020143600)
                var onPlacedValue = composer.N()
                if (onPlacedValue === empty) {
                    // The placement callback captures position and size. Since both were created
                    // once, it is never rebuilt.
                    onPlacedValue = o40.g_2(position, size, 0)
                    composer.m0(onPlacedValue)
                }
                val onPlaced = onPlacedValue as (Any?) -> Unit
                composer.q(false)
                val positioned: h3.q_2 = f4.e0_2.n(modifier, onPlaced)
                val reorderState: o40.s_2 = dragState.a
                val key = dragState.b
                // Dragging is enabled when the derived value built from the key and the reorder
                // state is true, or when the reorder state's k_2 value is false. For example, k_2
                // = false makes dragEnabled true whatever the derived value says.
                val dragEnabled = t2.h_2.s(jt.g_2(18, key, reorderState)).value as Boolean || !(dragState.a.k_2.value as Boolean)
                composer.b0(-1020131057)
                // Position and size are captured here but are left out of the change check because
                // they never change identity. The scope, the drag state and onMove do decide
                // whether the callback is rebuilt.
                val startChanged = composer.h(coroutineScope) or composer.f(dragState) or composer.f(onMove)
                var onDragStartedValue = composer.N()
                if (startChanged || onDragStartedValue === empty) {
                    onDragStartedValue = c.b_2(coroutineScope, onMove, dragState, position, size)
                    composer.m0(onDragStartedValue)
                }
                val onDragStarted = onDragStartedValue as (Any?) -> Unit
                composer.q(false)
                composer.b0(-1020114304)
                val stopChanged = composer.f(dragState) or composer.f(onDragEnd)
                var onDragStoppedValue = composer.N()
                if (stopChanged || onDragStoppedValue === empty) {
                    onDragStoppedValue = jt.g_2(17, dragState, onDragEnd)
                    composer.m0(onDragStoppedValue)
                }
                val onDragStopped = onDragStoppedValue as () -> Unit
                composer.q(false)
                composer.b0(-1020110115)
                val dragChanged = composer.f(dragState)
                var onDragValue = composer.N()
                if (dragChanged || onDragValue === empty) {
                    onDragValue = q_2(28, dragState)
                    composer.m0(onDragValue)
                }
                val onDrag = onDragValue as (Any?, Any?) -> Unit
                composer.q(false)
                // The returned modifier is the placed modifier combined with the o40.f_2 element,
                // which receives the stop, enabled, start and drag values in that order.
                val result: h3.q_2 = h3.a_2.a(positioned, o40.f_2(reorderState, onDragStopped, dragEnabled, onDragStarted, onDrag))
                // This closes the group that b0(-1794533607) opened at the start of the branch.
                // The inner groups each close with their own q(false).
                composer.q(false)
                result
            }
            // Case 6 runs the two slot lambdas in Y and r0 inside a row scope. Depending on the
            // arrangement in Z, it places k1.d_2.e of a weighted scope modifier (weight 1.0f)
            // around them.
            6 -> {
                val scope = p1 as k1.y_2
                val composer = p2 as t2.q_2
                var changed = (p3 as Number).toInt()
                val arrangement = Z as k1.i_2
                val zero = 0
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(scope)) 4 else 2)
                }
                // The body runs when composer.S returns true; otherwise composer.V() is called.
                // The second argument is false only when the masked flags equal 18, for example
                // changed = 18.
                if (composer.S(changed and 1, (changed and 0x13) != 18)) {
                    (Y as (Any?, Any?) -> Unit).invoke(composer, zero)
                    val end: k1.f_2 = k1.j.e
                    // Arrangement k1.j.e or k1.j.d gets the weighted element before the second
                    // slot. Arrangement e also gets one after it, so e surrounds the second slot
                    // on both sides, d fills only before it, and any other arrangement adds
                    // nothing.
                    if (arrangement != end && arrangement != k1.j.d) {
                        composer.b0(-1782334633)
                        // The empty path still pairs a b0 call with q(false), using a key
                        // different from the filled path.
                        composer.q(false)
                    } else {
                        composer.b0(-1782399020)
                        k1.d_2.e(k1.y_2.b(scope, 1.0f), composer)
                        composer.q(false)
                    }
                    (r0 as (Any?, Any?) -> Unit).invoke(composer, zero)
                    if (arrangement == end) {
                        composer.b0(-1782236332)
                        k1.d_2.e(k1.y_2.b(scope, 1.0f), composer)
                        composer.q(false)
                    } else {
                        composer.b0(-1782171945)
                        composer.q(false)
                    }
                } else {
                    composer.V()
                }
                Unit
            }
            // Case 7 hands one poll option, together with the message, the action and the handler
            // from the dedicated constructor, to s8_2.a.
            7 -> {
                val option = p1 as ns.x_2
                val composer = p2 as t2.q_2
                var changed = (p3 as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or (if (if ((changed and 8) == 0) composer.f(option) else composer.h(option)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && composer.C()) {
                    composer.V()
                } else {
                    // Shifting by 3 moves the option's bits into the second slot. For example,
                    // changed = 4 gives 32 and 0x70 = 32.
                    s8_2.a(Z as Message, option, r0 as () -> Unit, Y as (Any?, Any?) -> Unit, composer, (changed shl 3) and 0x70)
                }
                Unit
            }
            // Case 8 shows vo.m_2.d for the poll state in Y. It builds two vo.g_2 callbacks that
            // differ only in their last argument, 1 or 2, and both capture the composer view model
            // from Z.
            8 -> {
                val scope = p1 as b1.h0_2
                val composer = p2 as t2.q_2
                (p3 as Number).toInt()
                val pollState = Y as os.i_2
                val onDismiss = r0 as () -> Unit
                composer.b0(-350802590)
                val composerViewModel = Z as cq.l_2
                // Both callbacks use the same check on the view model and the poll state, so they
                // are always rebuilt together.
                val firstChanged = composer.h(composerViewModel) or composer.f(pollState)
                var firstValue = composer.N()
                if (firstChanged || firstValue === empty) {
                    firstValue = vo.g_2(composerViewModel, pollState, 1)
                    composer.m0(firstValue)
                }
                val firstCallback = firstValue as (Any?) -> Unit
                composer.q(false)
                composer.b0(-350793794)
                val secondChanged = composer.h(composerViewModel) or composer.f(pollState)
                var secondValue = composer.N()
                if (secondChanged || secondValue === empty) {
                    secondValue = vo.g_2(composerViewModel, pollState, 2)
                    composer.m0(secondValue)
                }
                val secondCallback = secondValue as (Any?) -> Unit
                composer.q(false)
                vo.m_2.d(pollState, onDismiss, firstCallback, secondCallback, composer, 0, 0)
                Unit
            }
            // Case 9 switches on the option. A null option shows the poll results from a view
            // model, while a non-null option shows details for that option. Z holds the
            // selected-option state that the callbacks update.
            9 -> {
                val option = p1 as Option?
                val composer = p2 as t2.q_2
                var changed = (p3 as Number).toInt()
                val pollState = Y as os.i_2
                val selectedOption = Z as t2.w0_2
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(option)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && composer.C()) {
                    composer.V()
                } else if (option == null) {
                    composer.b0(-1598411576)
                    composer.b0(1888102257)
                    val stateChanged = composer.f(pollState)
                    var initializerValue = composer.N()
                    if (stateChanged || initializerValue === empty) {
                        initializerValue = vo.l_2(1, pollState)
                        composer.m0(initializerValue)
                    }
                    val initializer = initializerValue as (Any?) -> cq.r_2
                    composer.q(false)
                    composer.c0(419377738)
                    // With no owner from k7.a_2.a, this branch throws an IllegalStateException
                    // instead of drawing anything.
                    val owner: androidx.lifecycle.j1_2 = k7.a_2.a(composer)
                            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val modelClass = cq.r_2::class
                    val initializers = ia.n_2(1)
                    initializers.a(cq.r_2::class, initializer)
                    // The view model class is cq.r_2, and its single initializer is the vo.l_2
                    // lambda built from the poll state. The extra argument is owner.d() when the
                    // owner implements androidx.lifecycle.k, and j7.a_2.b otherwise.
                    val viewModel: androidx.lifecycle.c1_2 = rj.a_2.a(owner, modelClass, null, initializers.c(),
                            if (owner is androidx.lifecycle.k) owner.d() else j7.a_2.b)
                    composer.q(false)
                    // Field b of the view model is passed through t2.h_2.o, and its value is cast
                    // to os.c_2 before going to vo.m_2.c.
                    val pollResults = t2.h_2.o((viewModel as cq.r_2).b, composer).value as os.c_2
                    val onDismiss = r0 as () -> Unit
                    composer.b0(1888111663)
                    val selectionChanged = composer.f(selectedOption)
                    var onSelectValue = composer.N()
                    if (selectionChanged || onSelectValue === empty) {
                        onSelectValue = a2.h_2(selectedOption, 18)
                        composer.m0(onSelectValue)
                    }
                    val onSelect = onSelectValue as (Any?) -> Unit
                    composer.q(false)
                    vo.m_2.c(pollResults, onDismiss, onSelect, composer, 8, 0)
                    composer.q(false)
                } else {
                    composer.b0(-1597952032)
                    val poll: Poll = pollState.a
                    composer.b0(1888121731)
                    val backChanged = composer.f(selectedOption)
                    var onBackValue = composer.N()
                    if (backChanged || onBackValue === empty) {
                        // Back and close are two a2.i_2 lambdas over the same state with variants
                        // 28 and 29. Each is rebuilt separately when that state object changes.
                        onBackValue = a2.i_2(selectedOption, 28)
                        composer.m0(onBackValue)
                    }
                    val onBack = onBackValue as () -> Unit
                    composer.q(false)
                    composer.b0(1888124131)
                    val closeChanged = composer.f(selectedOption)
                    var onCloseValue = composer.N()
                    if (closeChanged || onCloseValue === empty) {
                        onCloseValue = a2.i_2(selectedOption, 29)
                        composer.m0(onCloseValue)
                    }
                    val onClose = onCloseValue as () -> Unit
                    composer.q(false)
                    // The option's flag bits are shifted into the second slot, the same way as in
                    // case 7. For example, changed = 4 gives 32.
                    vo.m_2.l(poll, option, onBack, onClose, composer, (changed shl 3) and 0x70)
                    composer.q(false)
                }
                Unit
            }
            // Case 10 passes the message in Z and the two callbacks in Y and r0 to factory L; p1
            // is cast but not read.
            10 -> {
                val scope = p1 as k1.y_2
                val composer = p2 as t2.q_2
                val changed = (p3 as Number).toInt()
                // Cases 10, 11 and the last one use mask 0x11 (bits 0 and 4). For example, changed
                // = 16 may skip if composer.C() is true, while 17 always runs the body.
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.V()
                } else {
                    (composer.j(pp.i_2.f) as pp.f_2).L(Z as Message, Y as (Any?) -> Unit, r0 as () -> Unit, composer)
                }
                Unit
            }
            11 -> {
                val scope = p1 as k1.y_2
                val composer = p2 as t2.q_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.V()
                } else {
                    val factory = composer.j(pp.i_2.f) as pp.f_2
                    val message = Z as Message
                    val list = Y as List<*>
                    val onSelect = r0 as (Any?) -> Unit
                    composer.b0(-1726068298)
                    val selectChanged = composer.f(onSelect)
                    var callbackValue = composer.N()
                    if (selectChanged || callbackValue === empty) {
                        // The c1.j1_2 wrapper captures only onSelect, so it is rebuilt just when
                        // onSelect changes, not when the message or list changes.
                        callbackValue = c1.j1_2(22, onSelect)
                        composer.m0(callbackValue)
                    }
                    val callback = callbackValue as (Any?) -> Unit
                    composer.q(false)
                    factory.h0(message, list, callback, composer)
                }
                Unit
            }
            else -> {
                // The default branch builds a layout node padded with the k1.j1_2 in Y, then runs
                // the header in Z and the content in r0 inside it.
                val scope = p1 as k1.y_2
                val composer = p2 as t2.q_2
                val changed = (p3 as Number).toInt()
                val zero = 0
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.V()
                } else {
                    val padded: h3.q_2 = k1.d_2.u(baseModifier, Y as k1.j1_2)
                    val header = Z as (Any?, Any?) -> Unit
                    val content = r0 as b3.f_2
                    val measurePolicy: k1.x_2 = k1.w_2.a(k1.j.c, h3.d_2.A0, composer, 0)
                    val compositeKeyHash = t2.h_2.v(composer)
                    val localMap: t2.k1_2 = composer.l()
                    val materialized: h3.q_2 = h3.a_2.c(padded, composer)
                    val nodeFactory: h4.f_2 = h4.g_2.b
                    // The steps up to q(true) depend on each other's order. First k(nodeFactory)
                    // is called when S is true, or p0() otherwise. Then the measure policy, the
                    // local map, the key hash and the modifier are set. Only then do header and
                    // content run.
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    t2.h_2.I(measurePolicy, h4.g_2.f, composer)
                    t2.h_2.I(localMap, h4.g_2.e, composer)
                    val setKeyHash: h4.e_2 = h4.g_2.g
                    // The key hash is written when S is true or when the value from composer.N()
                    // differs from it; otherwise the write is skipped.
                    if (composer.S || composer.N() != compositeKeyHash) {
                        d2.m_2.w(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    t2.h_2.I(materialized, h4.g_2.d, composer)
                    header.invoke(composer, zero)
                    content.invoke(composer, zero)
                    // This closes with true rather than false, ending the call sequence that began
                    // with f0().
                    composer.q(true)
                }
                Unit
            }
        }
    }

    /**
     * Always sets X to 7, matching case 7, which reads the message from Z, the action from r0 and
     * the handler from Y.
     */
    constructor(message: Message, action: () -> Unit, handler: (Any?, Any?) -> Unit) {
        X = 7
        Z = message
        r0 = action
        Y = handler
    }

    /**
     * Stores the first three arguments in Y, Z and r0 in that order, unlike the Message
     * constructor. This suits cases 1, 3, 4, 5, 6 and the default branch.
     */
    constructor(first: Any?, second: Any?, third: Any?, variant: Int) {
        X = variant
        Y = first
        Z = second
        r0 = third
    }

    /**
     * Chosen when the first argument is an os.i_2 and the second a function. The poll state goes
     * to Y, the action to r0 and the last value to Z, as cases 8 and 9 read them.
     */
    constructor(pollState: os.i_2, action: () -> Unit, value: Any?, variant: Int) {
        X = variant
        Y = pollState
        r0 = action
        Z = value
    }
}
