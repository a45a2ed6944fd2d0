/*
 * A single callable that dispatches on callbackId to one of 30 small, unrelated functions, each
 * casting its argument to the type that branch expects. The branches compute offsets from packed
 * fields, map orientation, restyle link annotations, filter and group chat messages, draw a
 * striped square frame, list text-processing activities and unwrap contexts. Any id above 28 falls
 * to the last branch. An argument of the wrong type for the chosen id throws ClassCastException.
 */
package app.ui3

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import app.auth.model.SigninCredentials
import app.chat.support.MessageFilter
import app.measure.MeasuredItem
import app.scanner.ui.StripeDrawer
import app.anim.k2_2
import app.chat.support.l8_2
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import io.uad.template.data.model.authent.SigninResponseModel

class ChatUiLambda(@JvmField val callbackId: Int) : ry.l_2 {

    override fun invoke(v: Any?): Any? = when (callbackId) {
        0 -> {
            val rc = v as e2.p0_2
            rc.d()?.let {
                // The low 32 bits of rc.f are read as an int and subtracted from d(). For example,
                // d() of 120 with low bits of 100 gives x4.e_2(0, 20). A null d() makes the branch
                // return null.
                x4.e_2(0, it.toInt() - (rc.f and 0xFFFFFFFFL).toInt())
            }
        }
        1 -> {
            val rc = v as e2.p0_2
            rc.c()?.let {
                // Here the difference goes the other way and becomes the first argument: the low
                // bits of rc.f minus c().
                x4.e_2((rc.f and 0xFFFFFFFFL).toInt() - it.toInt(), 0)
            }
        }
        2 -> {
            val rc = v as e2.p0_2
            rc.b()?.let {
                x4.e_2(0, it.toInt() - (rc.f and 0xFFFFFFFFL).toInt())
            }
        }
        3 -> {
            val params = v as List<*>
            // params[1] picks Vertical when it is true and Horizontal otherwise. params[0] must be
            // a Float.
            val orientation = if (params[1] as Boolean) k2_2.Vertical else k2_2.Horizontal
            val value = params[0] as Float
            t1.j1_2(orientation, value)
        }
        4 -> {
            val a = v as s4.e_2
            val styles = (a.a as? s4.m_2)?.a()
            // The value is restyled only when a.a is an s4.m_2 whose styles have at least one of
            // the four fields set. Otherwise dy.q_2.b gets just the original value.
            if (styles != null && (styles.a != null || styles.b != null || styles.c != null || styles.d != null)) {
                val item = a.a as s4.m_2
                // Links without their own style fall back to an empty span style
                val fallback = item.a()?.a ?: s4.f0_2(
                    0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null,
                    null, 65535
                )
                // The value is rebuilt with the fallback style while keeping the original b and c
                // fields.
                dy.q_2.b(a, s4.e_2(fallback, a.b, a.c))
            } else {
                dy.q_2.b(a)
            }
        }
        5 -> {
            (v as p4.b0_2).b(p4.w_2.A, cy.c0_2.a)
            cy.c0_2.a
        }
        6 -> {
            (v as t2.y0_2).a?.invoke()
            cy.c0_2.a
        }
        7 -> {
            val mi = v as MeasuredItem
            // True for a distance of 0, 1 or 2, and also for any negative distance.
            mi.distance < 3
        }
        8 -> (v as MeasuredItem).value
        9 -> (v as User).name
        10 -> {
            val e = v as Message
            // A message passes when either creation timestamp is set.
            e.createdAt != null || e.createdLocallyAt != null
        }
        11 -> MessageFilter.groupKey(v as Message)
        12 -> {
            val e = v as Message
            (e.type == "regular") || MessageFilter.isKept(e)
        }
        13 -> {
            val scope = v as h4.j0_2
            scope.a()
            // scope.X.d() packs the width in its high 32 bits and the height in its low 32 bits,
            // both as float bit patterns.
            val width = java.lang.Float.intBitsToFloat((scope.X.d() shr 32).toInt())
            val height = java.lang.Float.intBitsToFloat((scope.X.d() and 0xFFFFFFFFL).toInt())
            // diag is 60% of the shorter side. For example, width 200 and height 100 give 60.
            val diag = if (width < height) 0.6f * width else 0.6f * height
            val stripes = StripeDrawer(width, diag, height)
            val canvas = o3.d_2.a(scope.X.Y.q())
            // The stripes are drawn between saveLayer and restoreToCount so they land in their own
            // layer.
            val saveId = canvas.saveLayer(null, null)
            stripes.invoke(scope)
            canvas.restoreToCount(saveId)
            // Centered square frame, packed as two floats per long
            val cell0 = java.lang.Float.floatToRawIntBits((width - diag) / 2f).toLong()
            // The low half is masked because toLong sign-extends, and negative bit patterns would
            // otherwise overwrite the high half in the or.
            val cell1 = java.lang.Float.floatToRawIntBits((height - diag) / 2f).toLong() and
                0xFFFFFFFFL
            // For example, width 200, height 100 and diag 60 give an offset of (70, 20) and a size
            // of 60 by 60.
            val size0 = java.lang.Float.floatToRawIntBits(diag).toLong()
            val size1 = java.lang.Float.floatToRawIntBits(diag).toLong() and 0xFFFFFFFFL
            val color = o3.u_2.e
            val strokeWidth = scope.V(1f)
            q3.d_2.u0(scope, color, (cell0 shl 32) or cell1, (size0 shl 32) or size1,
                0f, q3.h_2(strokeWidth, 0f, 0, 0, 30), 0, 104)
            cy.c0_2.a
        }
        14 -> {
            v as Void?
            u0.f_2.b
        }
        15 -> {
            val ctx = v as Context
            val pm = ctx.packageManager
            val intent = Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain")
            val resolved = pm.queryIntentActivities(intent, 0)
            // Keeps this app's own activities, plus exported activities that either need no
            // permission or need one this app holds (0 is PERMISSION_GRANTED).
            resolved.filter { info ->
                ctx.packageName == info.activityInfo.packageName ||
                    (info.activityInfo.exported &&
                        (info.activityInfo.permission == null ||
                            ctx.checkSelfPermission(info.activityInfo.permission!!) == 0))
            }
        }
        16 -> {
            val ctx = v as Context
            // Unwraps one level of ContextWrapper; any other context gives null.
            if (ctx is ContextWrapper) ctx.baseContext else null
        }
        17 -> {
            val ctx = v as Context
            if (ctx is ContextWrapper) ctx.baseContext else null
        }
        18 -> {
            v as j7.c_2
            u9.m_2()
        }
        19 -> (v as u9.t_2).Z
        20 -> {
            val handle = v as u9.t_2
            (handle as? u9.v_2)?.let {
                val nodes = it.u0
                nodes.k(nodes.Y)
            }
        }
        21 -> {
            (v as u9.c0_2).b = true
            cy.c0_2.a
        }
        22 -> {
            val s = v as String?
            !s.isNullOrEmpty()
        }
        23 -> {
            val s = v as String?
            !s.isNullOrEmpty()
        }
        24 -> {
            val resp = v as SigninResponseModel
            // The credentials take uid and ccid straight from the sign-in response.
            SigninCredentials(resp.uid, resp.ccid)
        }
        25 -> {
            v as p4.b0_2
            cy.c0_2.a
        }
        26 -> f5.f_2(v as Float)
        27 -> v9.a_2(androidx.lifecycle.w0_2.b(v as j7.c_2))
        28 -> {
            v as b1.w_2
            b1.x0_2.c(c1.e_2.s(700, 0, null, 6), 2)
        }
        else -> {
            val destination = ((v as b1.w_2).c() as u9.j).Y as v9.h_2
            // Walks the destination hierarchy; the nodes are not used
            val iterator = l8_2.c(destination).iterator()
            while (iterator.hasNext()) {
                // Each element is cast, so a node that is not a u9.t_2 throws ClassCastException.
                iterator.next() as u9.t_2
            }
            // This branch always returns null.
            null
        }
    }
}
