/*
 * Bundles many unrelated two-argument callbacks into one class. The switch set at construction
 * chooses which body invoke runs, and that choice decides what p1 and p2 are cast to, so arguments
 * of the wrong type fail the cast. The cases cover string joining and context merging, id lookups,
 * building objects from a scope that resolves their dependencies, and saving web view state. They
 * also cover calls on a q_2 that pass strings, drawables, a check icon and a loading overlay to
 * helpers, plus a chat deep-link intent, size-based offsets, and a serializer lookup for any
 * unlisted switch value.
 */
package app.chat5

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View

import be.facq.pro.R

import cy.c0_2
import cy.l_2

import dy.a0_2

import app.chat4.sb_2

import app.chat.support.e6_2
import app.chat.support.o8_2

import gy.i_2

import h3.n_2

import ib.s_2

import app.webview2.d0_2

import io.getstream.chat.android.client.api2.model.response.PollVoteResponse
import io.getstream.chat.android.models.Channel

import k1.y1_2

import app.coroutines2.e2_2

import o3.s0_2
import o3.u_2

import ry.p_2

import t2.m_2
import t2.q_2

import u3.j

import app.chat.compose.ActionLambda
import app.chat4.UserListKt
import app.chattoken.ChatTokenProvider
import app.ui.components2.UiComponentsKt
import app.handlers.HandlerLambda
import app.items.ListEntry
import app.items.ListRow
import app.onboarding.OnBoardingViewModel
import app.rows.RowEntry
import app.settings3.AppSettings2
import app.setup.SetupCheck
import app.setup.SetupTask
import app.session.SignedRequestSigner
import app.storage.LocalSource
import app.sync.SettingsSync
import app.sync2.StringsSync
import app.sync.SyncJob
import app.token.ChatTokenStore
import chat.loading.UserFetcher
import app.users.UserRepository
import app.util.Support
import app.welcome.WelcomeFlow

class SwitchLambda : p_2 {

    // Selects which behaviour invoke performs
    @JvmField
    val switch: Int

    // Always selects case 18, whatever is passed
    constructor(unused: Int) {
        switch = 18
    }

    /**
     * The Byte is ignored and only tells this constructor apart from the Int-only one; switch is
     * stored as given, so values outside 0 to 28 reach the final branch.
     */
    constructor(switch: Int, marker: Byte) {
        this.switch = switch
    }

    override fun invoke(p1: Any?, p2: Any?): Any? = when (switch) {
        0 -> {
            val chatModule = p1 as hl.a_2
            val response = p2 as PollVoteResponse
            // p1 must be an hl.a_2, and its p receives the vote from the response.
            chatModule.p(response.vote)
        }
        // Returns the first argument unchanged and ignores the second.
        1 -> p1
        2 -> {
            val composer2 = p1 as q_2
            // Cases 2, 3 and 21 differ only in the numeric key and string resource they pass; the
            // q_2 is given twice and the last flag is false.
            Support.formatField(composer2, 1047032267, R.string.FacqPRO_NEW_NAV_POINTS_OF_SALE, composer2, false)
        }
        3 -> {
            val composer3 = p1 as q_2
            Support.formatField(composer3, 1866654562, R.string.FacqPRO_NEW_NAV_POINTS_OF_SALE, composer3, false)
        }
        4 -> {
            val accumulator = p1 as String
            val entry = p2 as gy.f_2
            // Folds entries into a comma-separated string: starting from "", entry A gives "A",
            // then entry B gives "A, B".
            if (accumulator.length == 0) entry.toString() else accumulator + ", " + entry
        }
        5 -> {
            // Adds an element to a context, keeping the interceptor element last
            val context = p1 as gy.h_2
            val entry2 = p2 as gy.f_2
            var combined: gy.h_2 = entry2
            // The new element's key is removed from the context first, so an existing element with
            // that key is replaced; if nothing else remains, the element alone is the result.
            val remaining = context.x(entry2.key)
            if (remaining !== i_2.X) {
                val interceptor = remaining.m(gy.d_2.X) as gy.e_2?
                if (interceptor == null) {
                    combined = gy.b_2(entry2, remaining)
                } else {
                    val rest = remaining.x(gy.d_2.X)
                    if (rest === i_2.X) {
                        combined = gy.b_2(interceptor, combined)
                    } else {
                        val inner = gy.b_2(entry2, rest)
                        combined = gy.b_2(interceptor, inner)
                    }
                }
            }
            combined
        }
        6 -> {
            val listEntry = p2 as ListEntry
            // Cases 6, 7 and 19 ignore p1 and return the id of p2.
            listEntry.id
        }
        7 -> {
            val listRow = p2 as ListRow
            listRow.id
        }
        8 -> {
            val scope = p1 as a40.a_2
            // Cases 8 to 16 resolve dependencies from the a40.a_2 scope with a null second
            // argument; where a result is used, it is cast to the requested class and passed to
            // the new object's constructor.
            val settings = scope.a(AppSettings2::class, null) as AppSettings2
            StringsSync(settings)
        }
        9 -> {
            val scope2 = p1 as a40.a_2
            scope2.a(AppSettings2::class, null)
            SyncJob(0)
        }
        10 -> {
            val scope3 = p1 as a40.a_2
            val signer = scope3.a(SignedRequestSigner::class, null) as SignedRequestSigner
            UserRepository(signer)
        }
        11 -> {
            val scope4 = p1 as a40.a_2
            scope4.a(SignedRequestSigner::class, null)
            UserFetcher()
        }
        12 -> {
            val scope5 = p1 as a40.a_2
            val onBoardingViewModel = scope5.a(OnBoardingViewModel::class, null) as OnBoardingViewModel
            WelcomeFlow(onBoardingViewModel)
        }
        13 -> {
            val scope6 = p1 as a40.a_2
            val environment = scope6.a(AppSettings2::class, null) as AppSettings2
            SettingsSync(environment)
        }
        14 -> {
            val scope7 = p1 as a40.a_2
            scope7.a(LocalSource::class, null)
            scope7.a(AppSettings2::class, null)
            SetupTask()
        }
        15 -> {
            val scope8 = p1 as a40.a_2
            val chatTokenStore = scope8.a(ChatTokenStore::class, null) as ChatTokenStore
            ChatTokenProvider(chatTokenStore)
        }
        16 -> {
            val scope9 = p1 as a40.a_2
            scope9.a(LocalSource::class, null)
            scope9.a(AppSettings2::class, null)
            SetupCheck()
        }
        17 -> {
            val entry3 = p2 as d0_2
            // entry3.d() may be null; when present, its a view saves into a new Bundle, and a null
            // return from saveState leaves bundle null.
            val it2 = entry3.d()
            val bundle: Bundle? = if (it2 != null) {
                val saved = Bundle()
                if (it2.a.saveState(saved) == null) null else saved
            } else null

            // ActionLambda 27 receives the entry and the saved bundle before the values below are
            // read.
            hk.b_2.Z.S0(ActionLambda(27, entry3, bundle))

            // d.value must be a non-null String, or the cast fails.
            val state = entry3.d.value as String
            val webviewTitle = l_2("pagetitle", state)
            val value = entry3.a()
            val lastloaded = l_2("lastloaded", value)
            val webviewStates = l_2("bundle", bundle)
            val web = entry3.d()
            val value2 = if (web != null) {
                val view: View = web.a
                // Both parts of the scroll offset come from the same view, and the offset is null
                // when there is no view.
                l_2(view.scrollX, view.scrollY)
            } else null
            val scrollOffset = l_2("scrollOffset", value2)
            // The four keyed values pagetitle, lastloaded, bundle and scrollOffset go together to
            // a0_2.f, whose result is this case's result.
            a0_2.f(webviewTitle, lastloaded, webviewStates, scrollOffset)
        }
        18 -> {
            val composer4 = p1 as q_2
            o8_2.b(t2.h_2.L(1), composer4)
            c0_2.a
        }
        19 -> {
            val rowEntry = p2 as RowEntry
            rowEntry.id()
        }
        20 -> {
            val channel = p1 as Channel
            val newName = p2 as String
            // Only writes a log line under the AskChatScreen tag and leaves the channel as it is.
            Log.d("AskChatScreen", "Edit channel: $channel, new name: $newName")
            c0_2.a
        }
        21 -> {
            val composer5 = p1 as q_2
            Support.formatField(composer5, 204588473, R.string.FacqPRO_NEW_MESSAGING_TITLE, composer5, false)
        }
        22 -> {
            val composer6 = p1 as q_2
            val changed = p2 as Int
            // The low bit of changed is the first argument, and whether its low two bits differ
            // from 2 is the second: changed 2 gives (0, false) and changed 3 gives (1, true). A
            // false answer takes the V() branch.
            if (composer6.S(changed and 1, (changed and 3) != 2)) {
                val tint = u_2.j_2
                // Passes the add_attachment drawable, the y1_2.j value built with 48 and the tint
                // u_2.j_2, with 3512 and 0 as fixed flags.
                e2_2.a(sb_2.a(R.drawable.add_attachment, 0, composer6), null,
                        y1_2.j(n_2.X, 48), tint, composer6, 3512, 0)
            } else {
                composer6.V()
            }
            c0_2.a
        }
        23 -> {
            val channel2 = p2 as Channel
            val uri = Uri.parse("sampleapp://chat/${channel2.id}")
            Intent(Intent.ACTION_VIEW, uri).apply {
                // FLAG_ACTIVITY_NEW_TASK lets the intent start an activity from a context that is
                // not itself an activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
        24 -> {
            val composer7 = p1 as q_2
            val changed = p2 as Int
            // Same check as case 22, but a true answer does nothing and only a false one calls
            // V().
            if (!composer7.S(changed and 1, (changed and 3) != 2)) {
                composer7.V()
            }
            c0_2.a
        }
        25 -> {
            val composer8 = p1 as q_2
            val changed = p2 as Int
            if (composer8.S(changed and 1, (changed and 3) != 2)) {
                var remembered = composer8.N()
                // When N() returns the m_2.a object, a new HandlerLambda(25) is made and handed to
                // m0, and that object becomes the action; any other N() value is cast to ry.a_2 as
                // it is.
                if (remembered === m_2.a) {
                    remembered = HandlerLambda(25)
                    composer8.m0(remembered)
                }
                val action = remembered as ry.a_2
                UiComponentsKt.showLoadingOverlay(390, 2, UserListKt.ChannelItemHeaderLambda, null, action, composer8)
            } else {
                composer8.V()
            }
            c0_2.a
        }
        26 -> {
            val composer9 = p1 as q_2
            val changed = p2 as Int
            if (composer9.S(changed and 1, (changed and 3) != 2)) {
                // Builds the check icon once and caches it
                var imageVector: u3.f_2? = e6_2.a
                // Only a call that finds e6_2.a null builds the path and builder; every later call
                // reuses the stored vector.
                if (imageVector == null) {
                    val builder = u3.e_2("Filled.Check", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillType = u3.g0_2.a
                    val color = u_2.b
                    val brush = s0_2(color)
                    val path = ArrayList<Any>(32)
                    path.add(u3.n_2(9.0f, 16.17f))
                    path.add(u3.m_2(4.83f, 12.0f))
                    path.add(u3.u_2(-1.42f, 1.41f))
                    path.add(u3.m_2(9.0f, 19.0f))
                    path.add(u3.m_2(21.0f, 7.0f))
                    path.add(u3.u_2(-1.41f, -1.41f))
                    path.add(j.c)
                    u3.e_2.a(builder, path, brush, 1.0f, 2, 1.0f)
                    imageVector = builder.b()
                    e6_2.a = imageVector
                }
                // The stored vector goes to e2_2.b with the text Validate and the fixed values 48
                // and 12.
                e2_2.b(imageVector, "Validate", null, 0L, composer9, 48, 12)
            } else {
                composer9.V()
            }
            c0_2.a
        }
        // Offset for the given size and layout direction
        27 -> {
            val size = p1 as Int
            // A non-Ltr direction gives factor 2 and Ltr gives 0, so size 100 yields 100 or 0. Odd
            // sizes stay exact: 101 yields 101 or 0.
            Math.round((1 + (if (p2 as f5.m_2 != f5.m_2.Ltr) -1 * -1.0f else -1.0f)) * ((size - 0) / 2.0f))
        }
        28 -> {
            val size = p1 as Int
            // Gives the same values as case 27, without the zero subtraction.
            Math.round((1 + (if (p2 as f5.m_2 != f5.m_2.Ltr) -1 * -1.0f else -1.0f)) * (size / 2.0f))
        }
        else -> {
            val clazz = p1 as yy.d_2
            val types = p2 as List<*>
            // Any switch value not listed above, negatives included, lands here; the !! throws if
            // s_2.h returns null for the type list.
            val serializers = s_2.h(r20.a_2.a, types, true)!!
            // The class, the found serializers and a k20.i_2 built from the same types are passed
            // to s_2.d.
            s_2.d(clazz, serializers, k20.i_2(0, types))
        }
    }
}
