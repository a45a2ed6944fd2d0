/*
 * Dispatches on the integer case fixed at construction to one of fifteen bodies, each of which
 * casts the single captured value to the type that branch expects. The secondary constructor
 * always selects branch 13. Branches 0 through 13 treat p1 as the composer and p2 as an integer of
 * changed flags, and they either skip through V() or emit content. Several branches repeat the
 * same node sequence: build a measure policy, read the hash and locals, materialize the modifier,
 * create or reuse the node, write policy, locals, hash and modifier, run the content, then close.
 * The last branch instead forwards an Attachment and a progress value, and every branch returns
 * the same shared unit value.
 */
package app.messages

import be.facq.pro.R
import cy.c0_2
import app.core.handlers.f1_2
import f4.z0_2
import app.chat4.jd_2
import app.chat4.kg_2
import app.chat4.tb_2
import app.chat.support.c6
import chat.ui.b0_2
import i4.j0_2
import io.getstream.chat.android.models.Attachment
import java.util.Date
import k1.k2_2
import k1.s1_2
import k1.u1_2
import k1.v1_2
import k1.w_2
import k1.x_2
import k1.y1_2
import k1.y_2
import app.coroutines2.b7_2
import app.coroutines2.e2_2
import app.coroutines2.h6_2
import app.coroutines2.r8_2
import app.coroutines2.t3_2
import app.coroutines2.t6
import app.coroutines2.u3_2
import app.coroutines2.u4_2
import app.coroutines2.u6_2
import app.coroutines2.v4_2
import app.coroutines2.w5
import app.coroutines2.x5_2
import o3.q0_2
import o3.u_2
import pp.e0_2
import app.actions.f0_2
import s2.d0_2
import s2.h0_2
import t2.k1_2
import t2.q_2
import ry.p_2

/**
 * case selects the branch, and peoplePickerOnCloseClicked holds whatever object that branch casts
 * and uses, whatever the field's name suggests. Any case value above 13 reaches the Attachment
 * branch, so p1 and p2 must then be an Attachment and a Number.
 */
class MessageComposableLambda(
    @JvmField val case: Int,
    @JvmField val peoplePickerOnCloseClicked: Any?
) : p_2<Any?, Any?, Any> {
    /**
     * Builds an instance for branch 13, where the option passed in chooses between that branch's
     * two content paths.
     */
    constructor(option: to.a_2) : this(13, option)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any {
        // emptySlot is compared by identity with composer.N() to tell an unfilled remembered slot
        // from one that already holds a stored value.
        val emptySlot: t2.e_2 = t2.m_2.a
        val rowScope: v1_2 = v1_2.a
        val modifier: h3.n_2 = h3.n_2.X
        val unit: c0_2 = c0_2.a
        val captured = this.peoplePickerOnCloseClicked
        when (this.case) {
            0 -> {
                val composer = p1 as q_2
                // Masking with 3 keeps the low two bits of p2. For example, p2 = 6 gives 2, so if
                // C() also returns true the branch calls V() and emits nothing, while p2 = 7 gives
                // 3 and always renders.
                if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.V()
                } else {
                    jd_2.b(captured as cq.o_2, composer, 0)
                }
            }

            1 -> {
                val composer = p1 as q_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.V()
                } else {
                    // The background combines y1_2.q on the base modifier, the h value of the e0_2
                    // instance looked up through composer.j(pp.i_2.a), and the shape from
                    // s1.e_2.a(16).
                    val background: h3.q_2 = e1.p_2.g(
                        y1_2.q(modifier, null, 3), (composer.j(pp.i_2.a) as e0_2).h, s1.e_2.a(16)
                    )
                    val alignment: h3.i_2 = h3.d_2.v0
                    val state = captured as rd.b_2
                    val measurePolicy: z0_2 = k1.p_2.d(alignment, false)
                    // The hash is read before f0() opens the node, so it can be compared with the
                    // value already stored in the slot when the node is filled in.
                    val hash = t2.h_2.v(composer)
                    val locals: k1_2 = composer.l()
                    val materialized: h3.q_2 = h3.a_2.c(background, composer)
                    val constructor: h4.f_2 = h4.g_2.b
                    // Emit the layout node, creating it on first composition and reusing it otherwise
                    composer.f0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    // Policy, locals, hash and modifier are written in this order on every pass.
                    // The hash setter runs only when the node is new or the stored value differs
                    // from hash, so an unchanged hash is not rewritten.
                    t2.h_2.I(measurePolicy, h4.g_2.f, composer)
                    t2.h_2.I(locals, h4.g_2.e, composer)
                    val setHash: h4.e_2 = h4.g_2.g
                    if (composer.S || composer.N() != hash) {
                        d2.m_2.w(hash, composer, hash, setHash)
                    }
                    t2.h_2.I(materialized, h4.g_2.d, composer)
                    kg_2.a(state, null, composer, 0)
                    // q(true) pairs with the f0() above and closes the node once kg_2.a has
                    // emitted its content inside it.
                    composer.q(true)
                }
            }

            2 -> {
                val composer = p1 as q_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.V()
                } else {
                    val clipped: h3.q_2 = l3.h_2.b(y1_2.j(modifier, 24), s1.e_2.a)
                    // b0 with a fixed key and the q(false) that follows bracket the conditional
                    // lookup, so it sits in its own group.
                    composer.b0(-918229378)
                    // When the b flag of the captured b0_2 is true, the fixed u_2.e value is used;
                    // otherwise the d value of the e0_2 instance from composer.j is used.
                    val color: Long = if ((captured as b0_2).b) u_2.e else (composer.j(pp.i_2.a) as e0_2).d
                    composer.q(false)
                    k1.p_2.a(e1.p_2.g(clipped, color, o3.b0_2.b), composer, 0)
                }
            }

            3 -> {
                val composer = p1 as q_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.V()
                } else {
                    w5.l(captured as b7_2, null, null, composer, 0, 6)
                }
            }

            4 -> {
                val composer = p1 as q_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.V()
                } else {
                    // The captured t3.b_2 is passed together with the text resolved from
                    // stream_ui_back_button and the a value of the e0_2 instance.
                    e2_2.a(
                        captured as t3.b_2, tb_2.d(R.string.stream_ui_back_button, composer), null,
                        (composer.j(pp.i_2.a) as e0_2).a, composer, 0, 4
                    )
                }
            }

            5 -> {
                val composer = p1 as q_2
                val changed = (p2 as Number).toInt()
                val holder = captured as oi.p_2
                // Branches 5 to 10 let composer.S decide whether to render, passing bit 0 of
                // changed and whether the low two bits differ from 2. A false result goes to V().
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val title = r2.g_2.i(R.string.m3c_dialog, composer)
                    val sized: h3.q_2 = y1_2.m(holder.Y as h3.q_2, l2.h_2.a, 0.0f, l2.h_2.b, 10)
                    // The semantics lambda is rebuilt only when f(title) reports a changed title
                    // or the slot is still empty, and it is then stored with m0. Later passes with
                    // the same title reuse the stored object.
                    val titleChanged = composer.f(title)
                    var semantics = composer.N()
                    if (titleChanged || semantics === emptySlot) {
                        semantics = aw.a_2(title, 7)
                        composer.m0(semantics)
                    }
                    val content: h3.q_2 = sized.d(p4.q_2.a(modifier, false, semantics as ry.l_2<Any?, c0_2>))
                    val measurePolicy: z0_2 = k1.p_2.d(h3.d_2.X, true)
                    // Here the hash comes from composer.T.hashCode() rather than from
                    // t2.h_2.v(composer) as in branch 1; branches 6 to 9 read it the same way.
                    val hash = composer.T.hashCode()
                    val locals: k1_2 = composer.l()
                    val materialized: h3.q_2 = h3.a_2.c(content, composer)
                    val constructor: h4.f_2 = h4.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    t2.h_2.I(measurePolicy, h4.g_2.f, composer)
                    t2.h_2.I(locals, h4.g_2.e, composer)
                    val setHash: h4.e_2 = h4.g_2.g
                    if (composer.S || composer.N() != hash) {
                        d2.m_2.w(hash, composer, hash, setHash)
                    }
                    t2.h_2.I(materialized, h4.g_2.d, composer)
                    // holder.r0 runs as the node's content, and this branch makes no separate
                    // q(true) call after it.
                    xd.c_2.d(0, holder.r0 as b3.f_2, composer, true)
                } else {
                    composer.V()
                }
            }

            6 -> {
                val composer = p1 as q_2
                val changed = (p2 as Number).toInt()
                val style = captured as u3_2
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val rowModifier: h3.q_2 = r1.c_2.c(
                        y1_2.a(k1.d_2.G(y1_2.c(modifier, 1.0f), style.e), Float.NaN, t3_2.a)
                    )
                    val arrangement: k1.h_2 = k1.j.g(t3_2.b)
                    val vertical: h3.h_2 = h3.d_2.y0
                    val content: b3.f_2 = style.f
                    val measurePolicy: u1_2 = s1_2.a(arrangement, vertical, composer, 54)
                    val hash = composer.T.hashCode()
                    val locals: k1_2 = composer.l()
                    val materialized: h3.q_2 = h3.a_2.c(rowModifier, composer)
                    val constructor: h4.f_2 = h4.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    t2.h_2.I(measurePolicy, h4.g_2.f, composer)
                    t2.h_2.I(locals, h4.g_2.e, composer)
                    val setHash: h4.e_2 = h4.g_2.g
                    if (composer.S || composer.N() != hash) {
                        d2.m_2.w(hash, composer, hash, setHash)
                    }
                    t2.h_2.I(materialized, h4.g_2.d, composer)
                    // style.f receives rowScope as its receiver and the flags value 6, and it runs
                    // inside the node before q(true) closes it.
                    content.invoke(rowScope, composer, 6)
                    composer.q(true)
                } else {
                    composer.V()
                }
            }

            7 -> {
                val composer = p1 as q_2
                val changed = (p2 as Number).toInt()
                val item = captured as v4_2
                // changedFlags is passed unchanged to both the optional icon and the content
                // lambda.
                val changedFlags = 6
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val padded: h3.q_2 = y1_2.o(k1.d_2.G(y1_2.b, item.f as k2_2), h0_2.f, 0.0f, 2)
                    val spacing = u4_2.a
                    val clipped: h3.q_2 = r1.c_2.c(k1.d_2.x(padded, 0.0f, spacing, 1))
                    var semantics = composer.N()
                    // This semantics object depends on no input, so it is created only once, while
                    // the slot is empty, and the stored one is reused after that.
                    if (semantics === emptySlot) {
                        semantics = jp.a_2(29)
                        composer.m0(semantics)
                    }
                    val withSemantics: h3.q_2 = p4.q_2.a(clipped, false, semantics as ry.l_2<Any?, c0_2>)
                    val horizontal: h3.g_2 = h3.d_2.B0
                    val measurePolicy: x_2 = w_2.a(k1.j.g(spacing), horizontal, composer, 54)
                    val hash = composer.T.hashCode()
                    val locals: k1_2 = composer.l()
                    val materialized: h3.q_2 = h3.a_2.c(withSemantics, composer)
                    val constructor: h4.f_2 = h4.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    t2.h_2.I(measurePolicy, h4.g_2.f, composer)
                    t2.h_2.I(locals, h4.g_2.e, composer)
                    val setHash: h4.e_2 = h4.g_2.g
                    if (composer.S || composer.N() != hash) {
                        d2.m_2.w(hash, composer, hash, setHash)
                    }
                    t2.h_2.I(materialized, h4.g_2.d, composer)
                    val icon = item.e as ry.q_2<Any?, Any?, Any?, Any?>?
                    val columnScope: y_2 = y_2.a
                    // The two keyed groups keep the icon and no-icon paths apart. When item.e is
                    // null, an empty group still opens and closes, so both paths emit one group.
                    if (icon != null) {
                        composer.b0(-548298554)
                        icon.invoke(columnScope, composer, changedFlags)
                        // k1.d_2.e is called with a size taken from u4_2.b only when an icon is
                        // present, directly after the icon.
                        k1.d_2.e(y1_2.d(modifier, u4_2.b), composer)
                        composer.q(false)
                    } else {
                        composer.b0(-548182273)
                        composer.q(false)
                    }
                    (item.g as b3.f_2).invoke(columnScope, composer, changedFlags)
                    composer.q(true)
                } else {
                    composer.V()
                }
            }

            8 -> {
                val composer = p1 as q_2
                val changed = (p2 as Number).toInt()
                val state = captured as t6
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val boxModifier: h3.q_2 = r1.c_2.c(y1_2.a(k1.d_2.G(modifier, state.d), Float.NaN, d0_2.b))
                    val content = state.e
                    val measurePolicy = l2.o_2(2)
                    val hash = composer.T.hashCode()
                    val locals: k1_2 = composer.l()
                    val materialized: h3.q_2 = h3.a_2.c(boxModifier, composer)
                    val constructor: h4.f_2 = h4.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    t2.h_2.I(measurePolicy, h4.g_2.f, composer)
                    t2.h_2.I(locals, h4.g_2.e, composer)
                    val setHash: h4.e_2 = h4.g_2.g
                    if (composer.S || composer.N() != hash) {
                        d2.m_2.w(hash, composer, hash, setHash)
                    }
                    t2.h_2.I(materialized, h4.g_2.d, composer)
                    // d2.m_2.u runs state.e as the node's content, and there is no separate
                    // q(true) call after it.
                    d2.m_2.u(0, content, composer, true)
                } else {
                    composer.V()
                }
            }

            9 -> {
                val composer = p1 as q_2
                val changed = (p2 as Number).toInt()
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val arrangement: k1.c_2 = k1.j.b
                    val vertical: h3.h_2 = h3.d_2.y0
                    // The node uses the bare base modifier, so only the row content taken from
                    // u6_2.g differs between uses of this branch.
                    val content = (captured as u6_2).g
                    val measurePolicy: u1_2 = s1_2.a(arrangement, vertical, composer, 54)
                    val hash = composer.T.hashCode()
                    val locals: k1_2 = composer.l()
                    val materialized: h3.q_2 = h3.a_2.c(modifier, composer)
                    val constructor: h4.f_2 = h4.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    t2.h_2.I(measurePolicy, h4.g_2.f, composer)
                    t2.h_2.I(locals, h4.g_2.e, composer)
                    val setHash: h4.e_2 = h4.g_2.g
                    if (composer.S || composer.N() != hash) {
                        d2.m_2.w(hash, composer, hash, setHash)
                    }
                    t2.h_2.I(materialized, h4.g_2.d, composer)
                    content.invoke(rowScope, composer, 6)
                    composer.q(true)
                } else {
                    composer.V()
                }
            }

            10 -> {
                val composer = p1 as q_2
                val changed = (p2 as Number).toInt()
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // Emits a single node with no child content. The base modifier is tagged
                    // "indicatorRipple", clipped with the shape from h6_2.b, and then passed to
                    // f1_2.a together with the captured f0_2 and x5_2.b(0.0f, 7, 0L, false).
                    k1.p_2.a(
                        f1_2.a(
                            l3.h_2.b(f4.e0_2.m(modifier, "indicatorRipple"), h6_2.b(d0_2.f, composer)),
                            captured as f0_2,
                            x5_2.b(0.0f, 7, 0L, false)
                        ),
                        composer, 0
                    )
                } else {
                    composer.V()
                }
            }

            11 -> {
                val composer = p1 as q_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.V()
                } else {
                    // The test tag Stream_MessageDateSeparator is attached to the modifier built
                    // by k1.d_2.w(modifier, 16, 2).
                    val tagged: h3.q_2 = j0_2.s(k1.d_2.w(modifier, 16, 2), "Stream_MessageDateSeparator")
                    // The object from composer.j is cast to bs.c_2 here and then to bs.f_2 before
                    // formatting, so a provided object of another type fails at one of those
                    // casts.
                    val formatter = composer.j(pp.i_2.q) as bs.c_2
                    val date: Date = (captured as ns.g_2).a
                    r8_2.b(
                        (formatter as bs.f_2).b(date), tagged, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.j(pp.i_2.M) as pp.w_2).a, composer, 0, 0, 65532
                    )
                }
            }

            12 -> {
                val composer = p1 as q_2
                val changed = (p2 as Number).toInt()
                val item = captured as pp.p_2
                // Branches 12 and 13 use the same skip test as branches 0 to 4, checking only the
                // low two bits and C().
                if ((changed and 3) == 2 && composer.C()) {
                    composer.V()
                } else {
                    val cancelIcon: pp.n_2 = item.i
                    val shape: q0_2 = cancelIcon.a
                    // The cancel icon's b value and shape a are applied with e1.p_2.g, and the
                    // result is tagged Stream_AttachmentCancelIcon.
                    val tagged: h3.q_2 = j0_2.s(e1.p_2.g(modifier, cancelIcon.b, shape), "Stream_AttachmentCancelIcon")
                    e2_2.a(
                        cancelIcon.c, tb_2.d(R.string.stream_compose_cancel, composer), tagged, cancelIcon.d,
                        composer, 0, 0
                    )
                }
            }

            13 -> {
                val composer = p1 as q_2
                val changed = (p2 as Number).toInt()
                val option = captured as to.a_2
                if ((changed and 3) == 2 && composer.C()) {
                    composer.V()
                } else if (option == to.a_2.a) {
                    composer.b0(-556252094)
                    (composer.j(pp.i_2.f) as pp.f_2).u(composer)
                    composer.q(false)
                } else {
                    // Two nested keyed groups open here, and both are closed after c6.b by the two
                    // q(false) calls.
                    composer.b0(-556123289)
                    composer.b0(823855245)
                    c6.b(0, composer)
                    composer.q(false)
                    composer.q(false)
                }
            }

            else -> {
                // This branch emits no content: p1 must be an Attachment and p2 any Number, which
                // is converted to Float and forwarded with the attachment to f on the captured
                // cq.e_2.
                val attachment = p1 as Attachment
                val progress = (p2 as Number).toFloat()
                (captured as cq.e_2).f(attachment, progress)
            }
        }
        // Every branch, whether it renders or not, returns the same shared unit value.
        return unit
    }
}
