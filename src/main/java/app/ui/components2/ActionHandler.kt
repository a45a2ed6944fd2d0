/*
 * Implements one single-argument callback whose behaviour is chosen by kind. The first and second
 * fields hold the objects that branch captured, and the invoke argument is cast to the type that
 * branch expects. Kind 0 opens an external link in another app and falls back to a snackbar error,
 * kind 1 passes a message id and a MainScaffoldScope to o10.e0_2.B, kind 2 filters a channel
 * membership update, and any other kind calls e_2.b. A value of the wrong type in any slot makes
 * the matching cast throw ClassCastException.
 */
package app.ui.components2

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.chat.coroutine.SuspendBlock
import app.scaffold.MainScaffoldScope
import be.facq.pro.R
import app.animation.u1_2
import com.diamondedge.logging.KmLog
import fw.KmLogHolder
import io.getstream.chat.android.models.ChannelData
import io.getstream.chat.android.models.Member
import app.mapping.e_2
import t2.h0_2
import app.analytics.c_2

class ActionHandler(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : (Any?) -> Any? {
    override fun invoke(externalLink: Any?): Any? {
        return when (kind) {
            0 -> {
                val context0 = first as Context
                val webViewInteraction = second as WebViewInteraction
                val exLink = externalLink as String

                if (ld.a_2.b) {
                    KmLog.c(KmLogHolder.log.a, "Opening external link: $exLink")
                }
                val intent =
                    Intent(Intent.ACTION_VIEW, Uri.parse(exLink)).apply {
                        // The new-task flag lets startActivity work when context0 is not an
                        // Activity, which Android otherwise rejects with an exception.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                // Uri.parse does not validate the link, so a link that no installed app can handle
                // only shows up here as ActivityNotFoundException. The error is logged when
                // ld.a_2.d is set, and the user sees the generic error text through showSnackBar
                // instead of a crash.
                try {
                    context0.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    if (ld.a_2.d) {
                        KmLog.b(
                            KmLogHolder.log.a,
                            "Error opening external link: $exLink",
                            e,
                        )
                    }
                    webViewInteraction.showSnackBar.invoke(
                        context0.getString(R.string.FacqPRO_NEW_GENERIC_ERROR),
                    )
                }
                // The branch returns Unit whether or not the activity started.
                Unit
            }

            1 -> {
                val coroutineScope = first as o10.b0_2
                val messageListContainerInteraction = second as MainScaffoldScope
                val messageId = externalLink as String
                val s = messageId
                // The coroutine scope, the nulls, the SuspendBlock and the constants go to
                // o10.e0_2.B unchanged, and this branch returns Unit once that call returns.
                o10.e0_2.B(
                    coroutineScope,
                    null,
                    null,
                    SuspendBlock(
                        messageListContainerInteraction,
                        s,
                        null,
                        24,
                    ),
                    3,
                )
                Unit
            }

            2 -> {
                val member = first as Member
                val stateLogic = second as zq.g_2

                // Null is accepted here: a null ChannelData skips both the check and the warning,
                // and the branch returns null.
                val mem = externalLink as ChannelData?
                val channelData =
                    mem?.let {
                        // Keep the new member only when it matches the current membership's user
                        val m1 =
                                member.takeIf { m ->
                                    m.userId == it.membership?.userId
                                }
                                    ?: it.membership.also { curMembership ->
                                        val logger = stateLogic.e()
                                        val validator = logger.c
                                        val tag = logger.a
                                        val priority = vs.e_2.WARN
                                        // The warning text is built only when validator.p accepts
                                        // WARN for this tag. For example, member userId a against
                                        // current membership userId b logs rejected;
                                        // newMembershipUserId(a) != curMembershipUserId(b) and
                                        // keeps membership b.
                                        if (validator.p(priority, tag)) {
                                            logger.b.a(
                                                priority,
                                                tag,
                                                buildString {
                                                    append("[updateMembership] rejected; newMembershipUserId(")
                                                    append(member.userId)
                                                    append(") != curMembershipUserId(")
                                                    append(curMembership?.userId).toString()
                                                    append(")")
                                                }.toString(),
                                                null,
                                            )
                                        }
                                    }
                        // copy keeps every other ChannelData field, and on rejection membership is
                        // set back to its existing value, so the result matches the input in
                        // content.
                        it.copy(
                            membership = m1,
                        )
                    }
                channelData
            }

            else -> {
                val target = first as c_2
                val value = second as String
                // This cast only checks the argument's type and throws ClassCastException if it is
                // not h0_2.
                externalLink as h0_2
                e_2.b(target, value)
                u1_2(3)
            }
        }
    }
}
