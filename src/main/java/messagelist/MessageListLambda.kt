/*
 * Puts many unrelated single-argument lambdas behind one class, where the constructor `id` picks
 * the branch and any `id` outside 0 to 28 falls to the last branch. Branches cast the argument
 * first, so a value of the wrong type throws a `ClassCastException` before any other work. Some
 * branches restore saved UI state from maps or lists, while others build dependency registrations
 * or only check a type and return `Unit` or `true`.
 */
package messagelist

import androidx.compose.foundation.lazy.LazyListState
import app.biometric.BiometricAuth
import app.chat.ui.RequestBuilder
import app.chat8.ChatTokenSync
import app.events.ScreenEvent
import app.events.StateEvent
import app.list.ListEntry
import app.mfa.local.MfaLocalAuthentication
import app.mfa.repository.MfaAuthRepository
import app.monitor.GlobeMonitor
import app.navigation.Navigator
import app.onboarding.OnBoardingViewModel
import app.options.Options
import app.payment.PaymentConfigurationProvider
import app.records.Record
import app.services.ServicesNetworkLayer
import app.session.auth.SessionAuthRepository
import app.settings4.ThemeSettings
import app.signin2.ClientHolder
import app.ui.AnchoredViewportOffset
import app.ui.ColumnItem
import app.ui.ColumnItemDefaults
import app.ui.ColumnType
import app.ui.FixedViewportOffset
import app.chat.compose.IndexedItemLookup
import app.ui.PrimaryElement
import app.ui.SecondaryElement
import app.ui.SharedLambda
import app.ui.UiElement
import app.ui.UiLocals
import app.ui.ViewportOffset
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import messagelist.items.MessageListAction
import messagelist.items.OtherMessageKey
import messagelist.items.OwnMessageKey
import messagelist.items.TypingKey
import net.valsarex.ConnectionHolder

/**
 * Shared implementation of several single-argument lambdas; [id] selects which one runs.
 */
class MessageListLambda(val id: Int) : (Any?) -> Any? {
    /**
     * Returns `Unit` for the side-effect-only branches, and a restored object, a `Boolean` or
     * `null` for the rest.
     */
    override fun invoke(it: Any?): Any? {
        return when (id) {
            // Only the cast runs here, so the branch fails for anything that is not a `Message`,
            // and ids 28 and above behave the same way.
            0 -> {
                it as Message
                Unit
            }
            1 -> {
                it as MessageListAction
                Unit
            }
            2 -> {
                it as User
                Unit
            }
            3 -> {
                // Passes the saved string through the `Z` function of `messageKeySaver` and wraps
                // the result with `t2.h_2.B`.
                val saved = it as String
                t2.h_2.B((messageKeySaver.Z as (Any?) -> Any?).invoke(saved))
            }
            4 -> {
                val userId = it as String
                // Parses a stored key. "my:42" gives `OwnMessageKey(42)`, "my:x" gives
                // `OwnMessageKey(null)` because `toLongOrNull` fails, "typing" gives `TypingKey`,
                // and any other text gives `null`.
                when {
                    userId.startsWith("my:") -> OwnMessageKey(userId.removePrefix("my:").toLongOrNull())
                    userId.startsWith("other:") -> OtherMessageKey(userId.removePrefix("other:").toLongOrNull())
                    userId == "typing" -> TypingKey
                    else -> null
                }
            }
            5 -> {
                // Restores an `ItemList` from a map. A missing or non-Int index or offset falls
                // back to 0, and a missing handler falls back to `ItemList.defaultOffsetHandler`.
                val state = it as Map<*, *>
                val firstVisibleItemIndex = state["firstVisibleItemIndex"] as? Int
                val firstVisibleItemScrollOffset = state["firstVisibleItemScrollOffset"] as? Int
                ItemList(
                    lazyListState = LazyListState(firstVisibleItemIndex ?: 0, firstVisibleItemScrollOffset ?: 0),
                    messageOffsetHandler = state["messageOffsetHandler"] as? MessageOffsetHandler
                        ?: ItemList.defaultOffsetHandler,
                )
            }
            6 -> {
                val vector = it as List<*>
                // Both entries are truncated to `Int`, so for example 2.9 becomes 2.
                n1.v_2(
                    (vector[0] as Number).toInt(),
                    (vector[1] as Number).toInt(),
                )
            }
            7 -> {
                it as Int
                // The argument is only type-checked, and after reading `n1.x_2.a` the branch
                // returns an empty list.
                n1.x_2.a
                emptyList<Any?>()
            }
            8 -> {
                it as Int
                // Same check and read as branch 7, but it returns -1.
                n1.x_2.a
                -1
            }
            9 -> {
                // Returns the `Float` unchanged once the cast succeeds.
                it as Float
            }
            10 -> {
                val vector = it as List<*>
                // Entry 3 picks the offset kind: 1 makes a fixed offset, 2 and 3 make anchored
                // offsets with different trailing arguments, and any other value gives no offset.
                // Entry 4 is read only for kinds 1 to 3.
                val offset: ViewportOffset? = when (vector[3] as Int) {
                    1 -> FixedViewportOffset(vector[4] as Float)
                    2 -> {
                        val value = vector[4] as Float
                        // `require` throws `IllegalArgumentException` when `f5.f_2.a(value, 0f)`
                        // is negative.
                        require(f5.f_2.a(value, 0f) >= 0) { "Offset must larger than or equal to 0 dp." }
                        AnchoredViewportOffset(value, 2, 1)
                    }
                    3 -> {
                        val value = vector[4] as Float
                        require(f5.f_2.a(value, 0f) >= 0) { "Offset must larger than or equal to 0 dp." }
                        AnchoredViewportOffset(value, 3, 0)
                    }
                    else -> null
                }
                // Entries 0 to 2 must be an `Int`, a `Float` and an `Int`, or the casts throw.
                IndexedItemLookup(
                    localAncestorIndex = vector[0] as Int,
                    width = vector[1] as Float,
                    height = vector[2] as Int,
                    viewportOffset = offset,
                )
            }
            11 -> {
                val pair = it as List<*>
                // Restores through a saver built from `SharedLambda(2, 0)` and branch 18 only when
                // the flag is nonzero and a value is present. For example, `[0, x]` or `[1, null]`
                // gives `ColumnItemDefaults.none`.
                if ((pair[0] as Int) != 0 && pair[1] != null) {
                    val itemSaver = e3.l_2.b(SharedLambda(2, 0), MessageListLambda(18))
                    (itemSaver.Z as (Any?) -> Any?).invoke(pair[1]!!) as ColumnItem
                } else {
                    ColumnItemDefaults.none
                }
            }
            12 -> {
                it as ScreenEvent
                // Reads `UiLocals.holder` and discards the value.
                UiLocals.holder
                Unit
            }
            13 -> {
                (it as Options).enabled = true
                Unit
            }
            14 -> {
                val rect = it as f5.k
                // Converts the four integer fields to `Float` in the same order.
                c1.p_2(
                    rect.a.toFloat(),
                    rect.b.toFloat(),
                    rect.c.toFloat(),
                    rect.d.toFloat(),
                )
            }
            15 -> {
                val composeRect = it as c1.p_2
                // `Math.round` rounds half up, so 1.5 becomes 2 and -1.5 becomes -1.
                f5.k(
                    Math.round(composeRect.a),
                    Math.round(composeRect.b),
                    Math.round(composeRect.c),
                    Math.round(composeRect.d),
                )
            }
            // Branches 16 and 17 are predicates: `true` only for `PrimaryElement` or
            // `SecondaryElement` respectively.
            16 -> (it as UiElement) is PrimaryElement
            17 -> (it as UiElement) is SecondaryElement
            18 -> {
                val pair = it as List<*>
                // Rebuilds a `ColumnItem` from two saved `ColumnType` values, and it is used by
                // branch 11's saver.
                ColumnItem(
                    firstType = pair[0] as ColumnType,
                    secondType = pair[1] as ColumnType,
                )
            }
            19 -> {
                it as ListEntry
                // Branches 19, 20 and 27 accept every value of their type.
                true
            }
            20 -> {
                it as ListEntry
                true
            }
            21 -> {
                val grouped = it as mt.b_2
                // Passes `config.b` and `config.a` to two builders, registered on the same
                // `grouped` object under `mt.g_2.s0` and `mt.g_2.t0`.
                val config = grouped.b as nt.b_2
                val registrations = config.b
                val ignoredTypes = config.a
                grouped.a(mt.g_2.s0, nt.d_2(null, registrations, ignoredTypes, grouped))
                grouped.a(mt.g_2.t0, nt.e_2(null, registrations, ignoredTypes, grouped))
                Unit
            }
            22 -> {
                val cacheHitReference = it as nt.a_2
                // Produces the string form of the reference's `a` field.
                cacheHitReference.a.toString()
            }
            23 -> {
                val grouped = it as u30.a_2
                // Every registration below uses the same root qualifier and kind, and each is
                // given its own `SharedLambda` id.
                val kind = q30.b_2.Singleton
                val rootQualifier = y30.a_2.e
                grouped.a(s30.d_2(q30.a_2(rootQualifier, p20.d_2::class, null, SharedLambda(13, 0), kind)))
                // `et.e_2` is registered three times, and only the string qualifiers "extranet",
                // "cms" and "corpo" tell the three apart.
                grouped.a(s30.d_2(q30.a_2(rootQualifier, et.e_2::class, x30.b_2("extranet"), SharedLambda(20, 0), kind)))
                grouped.a(s30.d_2(q30.a_2(rootQualifier, et.e_2::class, x30.b_2("cms"), SharedLambda(3, 0), kind)))
                grouped.a(s30.d_2(q30.a_2(rootQualifier, et.e_2::class, x30.b_2("corpo"), SharedLambda(4, 0), kind)))
                grouped.a(s30.d_2(q30.a_2(rootQualifier, Navigator::class, null, SharedLambda(5, 0), kind)))
                grouped.a(s30.d_2(q30.a_2(rootQualifier, GlobeMonitor::class, null, SharedLambda(6, 0), kind)))
                grouped.a(s30.d_2(q30.a_2(rootQualifier, RequestBuilder::class, null, SharedLambda(7, 0), kind)))
                grouped.a(s30.d_2(q30.a_2(rootQualifier, ThemeSettings::class, null, SharedLambda(8, 0), kind)))
                grouped.a(s30.d_2(q30.a_2(rootQualifier, OnBoardingViewModel::class, null, SharedLambda(9, 0), kind)))
                grouped.a(s30.d_2(q30.a_2(rootQualifier, PaymentConfigurationProvider::class, null, SharedLambda(10, 0), kind)))
                grouped.a(s30.d_2(q30.a_2(rootQualifier, ServicesNetworkLayer::class, null, SharedLambda(11, 0), kind)))
                grouped.a(s30.d_2(q30.a_2(rootQualifier, ChatTokenSync::class, null, SharedLambda(12, 0), kind)))
                grouped.a(s30.d_2(q30.a_2(rootQualifier, ConnectionHolder::class, null, SharedLambda(14, 0), kind)))
                grouped.a(s30.d_2(q30.a_2(rootQualifier, ClientHolder::class, null, SharedLambda(15, 0), kind)))
                grouped.a(s30.d_2(q30.a_2(rootQualifier, MfaLocalAuthentication::class, null, SharedLambda(16, 0), kind)))
                grouped.a(s30.d_2(q30.a_2(rootQualifier, MfaAuthRepository::class, null, SharedLambda(17, 0), kind)))
                grouped.a(s30.d_2(q30.a_2(rootQualifier, SessionAuthRepository::class, null, SharedLambda(18, 0), kind)))
                grouped.a(s30.d_2(q30.a_2(rootQualifier, BiometricAuth::class, null, SharedLambda(19, 0), kind)))
                Unit
            }
            24 -> {
                val chipProvider = it as p20.g_2
                // Sets all four flags to `true` and returns `Unit`.
                chipProvider.b = true
                chipProvider.a = true
                chipProvider.d = true
                chipProvider.c = true
                Unit
            }
            25 -> {
                it as gy.f_2
                // Narrows the argument to `o10.x_2` or returns `null`, but a non-`gy.f_2` argument
                // still throws at the cast first.
                if (it is o10.x_2) it else null
            }
            26 -> {
                it as StateEvent
                Unit
            }
            27 -> {
                it as Record
                true
            }
            28 -> {
                it as Message
                Unit
            }
            else -> {
                // Used for every `id` not listed above, and it throws unless the argument is a
                // `Message`.
                it as Message
                Unit
            }
        }
    }
}
