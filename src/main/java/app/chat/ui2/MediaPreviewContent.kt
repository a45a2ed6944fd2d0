/*
 * Packs the arguments for one of seven composable bodies into a single two-argument lambda, and
 * kind picks which body invoke runs. Each secondary constructor sets a kind and stores its
 * arguments in six untyped slots, sometimes in a different order from its parameters. invoke casts
 * the slots back in the matching order, so each constructor and its invoke branch must change
 * together. Kinds 0 to 2 ignore changedArg and forward a fixed value to one composable. Kinds 3 to
 * 6 first call composer.S with bits of changedArg and call composer.V() when it returns false.
 */
package app.chat.ui2

import be.facq.pro.R
import app.chat4.tb_2
import app.chat.support.l8_2
import io.getstream.chat.android.compose.ui.attachments.preview.MediaPreviewActivity
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.User
import io.uad.template.presentation.screens.webview.WebviewScreenArgs
import java.util.WeakHashMap
import k1.c2_2
import k1.l2_2
import t2.r2_2

/**
 * The primary constructor is private, so the slot layout for each kind is set only by the
 * secondary constructor that uses that kind.
 */
public class MediaPreviewContent private constructor(@JvmField public val kind: Int, @JvmField public val first: Any?, @JvmField public val second: Any?, @JvmField public val third: Any?, @JvmField public val fourth: Any?, @JvmField public val fifth: Any?, @JvmField public val sixth: Any?) : (Any?, Any?) -> Any? {

    /**
     * Kind 1 stores action in the sixth slot and secondAction and thirdAction in the fourth and
     * fifth. The trailing i is not stored.
     */
    public constructor(
        content: fp.o_2,
        state: `is`.a_2,
        lambda: b3.f_2,
        action: Function0<*>,
        secondAction: Function0<*>,
        thirdAction: Function0<*>,
        i: Int
    ) : this(1, content, state, lambda, secondAction, thirdAction, action)

    /**
     * Kind 2 stores secondCallback in the fourth slot and firstCallback in the fifth. invoke reads
     * them back the same way, so firstCallback still reaches l8_2.a before secondCallback.
     */
    public constructor(
        state: ik.d0_2,
        modifier: h3.q_2,
        controller: ik.c0_2,
        firstCallback: Function1<*, *>,
        secondCallback: Function1<*, *>,
        client: ik.k,
        i: Int
    ) : this(2, state, modifier, controller, secondCallback, firstCallback, client)

    /**
     * Kind 0 keeps its parameters in order across the six slots and drops i.
     */
    public constructor(
        activity: MediaPreviewActivity,
        modifier: h3.q_2,
        text: String,
        secondText: String,
        callback: Function1<*, *>,
        action: Function0<*>,
        i: Int
    ) : this(0, activity, modifier, text, secondText, callback, action)

    /**
     * Kind 3 stores its six arguments in parameter order.
     */
    public constructor(
        channel: Channel,
        channelInfo: rn.c_2,
        itemParams: m1.d_2,
        user: User,
        firstCallback: Function1<*, *>,
        secondCallback: Function1<*, *>
    ) : this(3, channel, channelInfo, itemParams, user, firstCallback, secondCallback)

    /**
     * Kind 6 runs as the else branch of invoke, so any kind outside 0 to 5 takes this layout.
     * lifecycleOwner goes in the third slot, interaction in the fourth, secondAction in the fifth
     * and action in the sixth.
     */
    public constructor(
        args: WebviewScreenArgs,
        controller: ik.c0_2,
        action: Function0<*>,
        lifecycleOwner: androidx.lifecycle.q_2,
        interaction: yw.r_2,
        secondAction: Function0<*>
    ) : this(6, args, controller, lifecycleOwner, interaction, secondAction, action)

    /**
     * Kind 5 stores the two interactions in the third and fourth slots and callback in the fifth.
     */
    public constructor(
        state: nw.a_2,
        settings: wx.a_2,
        callback: Function1<*, *>,
        firstInteraction: yw.c0_2,
        secondInteraction: yw.c0_2,
        actions: xx.a_2
    ) : this(5, state, settings, firstInteraction, secondInteraction, callback, actions)

    /**
     * Kind 4 stores its arguments in order. invoke casts both states to r2_2, so passing any other
     * t2.w0_2 makes the cast throw.
     */
    public constructor(
        screenState: ux.j,
        firstState: t2.w0_2,
        scope: ex.b_2,
        controller: u9.y_2,
        interaction: ux.a_2,
        secondState: t2.w0_2
    ) : this(4, screenState, firstState, scope, controller, interaction, secondState)

    public override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (this.kind) {
            0 -> {
                val activity = this.first as MediaPreviewActivity
                val modifier = this.second as h3.q_2
                val text = this.third as String
                val secondText = this.fourth as String
                val callback = this.fifth as Function1<*, *>
                val action = this.sixth as Function0<*>
                // This branch never reads changedArg. The call always gets 1 passed through
                // t2.h_2.L.
                val composer = composerArg as t2.q_2
                val code = MediaPreviewActivity.O0
                activity.z(modifier, text, secondText, callback, action, composer, t2.h_2.L(1))
                return Unit
            }
            1 -> {
                val content = this.first as fp.o_2
                val state = this.second as `is`.a_2
                val lambda = this.third as b3.f_2
                val action = this.sixth as Function0<*>
                val secondAction = this.fourth as Function0<*>
                val thirdAction = this.fifth as Function0<*>
                val composer = composerArg as t2.q_2
                content.f(state, lambda, action, secondAction, thirdAction, composer, t2.h_2.L(49))
                return Unit
            }
            2 -> {
                val state = this.first as ik.d0_2
                val modifier = this.second as h3.q_2
                val controller = this.third as ik.c0_2
                val firstCallback = this.fifth as Function1<*, *>
                val secondCallback = this.fourth as Function1<*, *>
                val client = this.sixth as ik.k
                val composer = composerArg as t2.q_2
                l8_2.a(state, modifier, controller, firstCallback, secondCallback, client, composer, t2.h_2.L(441))
                return Unit
            }
            3 -> {
                val channel = this.first as Channel
                val channelInfo = this.second as rn.c_2
                val itemParams = this.third as m1.d_2
                val user = this.fourth as User
                val firstCallback = this.fifth as Function1<*, *>
                val secondCallback = this.sixth as Function1<*, *>
                val composer = composerArg as t2.q_2
                val changed = changedArg as Int
                // S gets the low bit of changed and whether its two low bits differ from 2. For
                // example, changed = 2 gives S(0, false) and changed = 3 gives S(1, true). When S
                // returns false, only composer.V() runs.
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    ix.u_2.B1(channel, channelInfo, itemParams, user, firstCallback, secondCallback, composer)
                    return Unit
                }
                composer.V()
                return Unit
            }
            4 -> {
                val screenState = this.first as ux.j
                val firstState = this.second as r2_2
                val scope = this.third as ex.b_2
                val controller = this.fourth as u9.y_2
                val interaction = this.fifth as ux.a_2
                val secondState = this.sixth as r2_2
                val composer = composerArg as t2.q_2
                val changed = changedArg as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // All six slots go into ix.m_2, which b3.l_2.d wraps with a fixed key before
                    // yw.g_2.k receives it with the value 48.
                    yw.g_2.k(b3.l_2.d(-230528077, ix.m_2(screenState, firstState, scope, controller, interaction, secondState, 2), composer), composer, 48)
                    return Unit
                }
                composer.V()
                return Unit
            }
            5 -> {
                val state = this.first as nw.a_2
                val settings = this.second as wx.a_2
                val callback = this.fifth as Function1<*, *>
                val firstInteraction = this.third as yw.c0_2
                val secondInteraction = this.fourth as yw.c0_2
                val actions = this.sixth as xx.a_2
                val composer = composerArg as t2.q_2
                val changed = changedArg as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // Everything up to the last t2.h_2.I call sets up one node. When the
                    // composer's S property is true it calls k(factory), otherwise p0. Then the
                    // measure policy, local map, key hash and materialized modifier are written
                    // through the h4.g_2 members.
                    val columnModifier = e1.p_2.w(h3.n_2.X, e1.p_2.t(composer))
                    val measurePolicy = k1.w_2.a(k1.j.c, h3.d_2.A0, composer, 0)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = h3.a_2.c(columnModifier, composer)
                    val factory = h4.g_2.b
                    // f0 here is paired with q(true) at the end of this branch, after a8.s_2.c.
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    t2.h_2.I(measurePolicy, h4.g_2.f, composer)
                    t2.h_2.I(localMap, h4.g_2.e, composer)
                    t2.h_2.z(composer, compositeKeyHash, h4.g_2.g)
                    t2.h_2.E(composer, h4.g_2.h)
                    t2.h_2.I(materialized, h4.g_2.d, composer)
                    val description = tb_2.d(R.string.FacqPRO_NEW_SETTINGS_DESCRIPTION_DISCONNECTED, composer)
                    ff.h1_2.a(0, 0, 48, 28, k1.d_2.z(k1.d_2.x(h3.n_2.X, zx.b_2.a, 0.0f, 2), 0.0f, 40.0f, 0.0f, 32.0f, 5), description, null, composer)
                    a8.s_2.f(state, settings, composer, 0)
                    a8.s_2.d(callback, composer, 0)
                    // settings.e is invoked each time this body runs, and its result must be a
                    // Boolean. False leads to a8.s_2.e and true leads to a8.s_2.b with both
                    // interactions and the actions. Each path opens a group keyed by b0 and closes
                    // it with q(false).
                    if (!(settings.e.invoke() as Boolean)) {
                        composer.b0(193325378)
                        a8.s_2.e(settings, composer, 6)
                        composer.q(false)
                    } else {
                        composer.b0(193424640)
                        a8.s_2.b(settings, firstInteraction, secondInteraction, actions, composer, 6)
                        composer.q(false)
                    }
                    // a8.s_2.c runs after either branch, and then q(true) closes what f0 opened.
                    a8.s_2.c(settings, composer, 6)
                    composer.q(true)
                    return Unit
                }
                composer.V()
                return Unit
            }
            else -> {
                val args = this.first as WebviewScreenArgs
                val controller = this.second as ik.c0_2
                val action = this.sixth as Function0<*>
                val lifecycleOwner = this.third as androidx.lifecycle.q_2
                val interaction = this.fourth as yw.r_2
                val secondAction = this.fifth as Function0<*>
                val composer = composerArg as t2.q_2
                val changed = changedArg as Int
                // modifier stays h3.n_2.X unless action returns 2 below.
                var modifier: h3.q_2 = h3.n_2.X
                if (composer.S(1 and changed, (changed and 3) != 2)) {
                    val url = args.url
                    val saver: qb.p_2 = ik.e0_2.a
                    composer.b0(-1615972709)
                    composer.b0(845695729)
                    val inputs = arrayOfNulls<Any?>(0)
                    val stateSaver: qb.p_2 = ik.e0_2.a
                    composer.b0(1849434622)
                    // N reads the stored slot value. Only when it equals the t2.m_2.a marker is a
                    // new h7.g_2(6) created and stored with m0, so a later run that finds a stored
                    // value reuses it as the initializer.
                    var remembered = composer.N()
                    val empty = t2.m_2.a
                    if (remembered === empty) {
                        remembered = h7.g_2(6)
                        composer.m0(remembered)
                    }
                    val init = remembered as Function0<*>
                    composer.q(false)
                    // The empty inputs array, the saver and the initializer go to e3.l_2.d, and
                    // the result must be an ik.d0_2 or the cast throws.
                    val webState = e3.l_2.d(inputs, stateSaver, init, composer, 3072, 4) as ik.d0_2
                    composer.q(false)
                    composer.q(false)
                    val key = args.url
                    // The infix or does not short-circuit, so composer.f is called for both
                    // controller and args on every run. The effect is rebuilt when either reports
                    // true or when the slot still holds the marker.
                    val invalid = composer.f(controller) or composer.f(args)
                    var effect = composer.N()
                    if (invalid || effect === empty) {
                        effect = yx.b_2(controller, args, null)
                        composer.m0(effect)
                    }
                    // The stored yx.b_2 effect is passed to t2.h_2.h with args.url as its key.
                    t2.h_2.h(key, effect as Function2<*, *, *>, composer)
                    // action must return a Number. When its int value is 2, the modifier is
                    // extended with k1.a1_2, built from insets read through k1.c_2.e(composer).l
                    // and the value 32. Any other value leaves h3.n_2.X. Each path has its own b0
                    // and q(false) pair.
                    if ((action.invoke() as Number).toInt() == 2) {
                        composer.b0(-1487555738)
                        val holders: WeakHashMap<*, *> = l2_2.w
                        val insets: c2_2 = k1.c_2.e(composer).l
                        modifier = k1.d_2.G(modifier, k1.a1_2(insets, 32))
                        composer.q(false)
                    } else {
                        composer.b0(-1487428173)
                        composer.q(false)
                    }
                    // yw.y_2.b receives the modifier, possibly extended, along with the web state
                    // from e3.l_2.d, the lifecycle owner, the interaction and the controller.
                    yw.y_2.b(lifecycleOwner, interaction, webState, secondAction, modifier, controller, composer, 512, 0)
                    return Unit
                }
                composer.V()
                return Unit
            }
        }
    }
}
