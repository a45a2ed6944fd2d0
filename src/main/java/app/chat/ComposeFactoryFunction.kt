/*
 * Groups parameterless factories and actions behind one function type. caseIndex picks a branch,
 * and the single source argument is cast to whatever that branch needs. Branches derive hash keys,
 * build notification, recorder, input-method and input-connection objects, read current state such
 * as a held User's id or a focus offset, reset node fields, and build parser error text. One
 * branch goes through an observer's scopes under a lock, calling each scope's callback for every
 * occupied key before calling b() on its value set. The instance holds only caseIndex and source.
 */
package app.chat

import android.content.Context
import android.media.MediaRecorder
import android.os.Build
import android.text.format.DateFormat
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import app.chat.flow.ValueSupplier
import be.facq.pro.R
import io.getstream.chat.android.compose.ui.attachments.preview.MediaPreviewActivity
import io.getstream.chat.android.models.User
import io.uad.template.presentation.activity.splash.SplashActivity
import kotlinx.coroutines.CoroutineScope
import recording.PlatformBuilders
import recording.RecorderLogger

/**
 * Any caseIndex outside 0..28, including negatives, falls to the final else branch.
 */
class ComposeFactoryFunction(
    val caseIndex: Int,
    val source: Any?,
) : () -> Any? {

    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                val user = source as User
                // Adds a constant to the user id's hash, so equal ids always give equal results,
                // and overflow wraps.
                return user.id.hashCode() + 2069068523
            }

            1 -> {
                val userIconBuilder = source as el.g_2
                // Adds a different constant to the builder's own hashCode.
                return userIconBuilder.hashCode() + 356878952
            }

            2 -> {
                val clientConfig = source as ClientConfig
                val appContext = clientConfig.context
                val chatNotifications = v7.n_2(appContext)
                val builder = o7.d_2(2)

                // Both checks on !u see u as it was before it is set true below, and i and j are
                // written between them.
                r7.a_2.i(!chatNotifications.u)
                chatNotifications.i = builder
                chatNotifications.j = true
                r7.a_2.i(!chatNotifications.u)

                chatNotifications.u = true

                // Only the v7.y_2 wrapping the configured object is returned.
                return v7.y_2(chatNotifications)
            }

            3 -> {
                val owner = source as androidx.lifecycle.j1_2
                return androidx.lifecycle.w0_2.g(owner)
            }

            4 -> {
                val tokenCache = source as b0.a_2

                // Ordinals 0..3 map to the same Int, and any other ordinal throws a20.a_2(0).
                // Example: ordinal 2 returns 2.
                return when (tokenCache.a().ordinal) {
                    0 -> 0
                    1 -> 1
                    2 -> 2
                    3 -> 3
                    else -> throw a20.a_2(0)
                }
            }

            5 -> {
                val cachedValueSupplier = source as ValueSupplier
                // The supplier is called on every invoke(), and a result that is not s20.d_2
                // throws ClassCastException.
                return cd.b_2(cachedValueSupplier.invoke() as s20.d_2)
            }

            6 -> {
                val mediaPreviewActivity = source as MediaPreviewActivity
                mediaPreviewActivity.finish()
                return Unit
            }

            7 -> {
                val stateHolder = source as br.b_2
                val repoState: bn.a_2 = stateHolder.b as bn.a_2
                // A null User gives a null id instead of throwing.
                val currentUser = repoState.e.value as User?
                return currentUser?.id
            }

            8 -> {
                val currentUnknownBuilder = source as bs.e_2
                // The platform picks the order and separators of two-digit year, month and day for
                // the locale in b, so the pattern may reorder the fields.
                return DateFormat.getBestDateTimePattern(
                    currentUnknownBuilder.b,
                    "yy MM dd",
                )
            }

            9 -> {
                val recorderLoggerBuilder = source as RecorderLogger
                // From API 31 (VERSION_CODES.S) the recorder is built through PlatformBuilders
                // with the logger's context. Older versions use the no-argument constructor, which
                // the platform deprecated in API 31.
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PlatformBuilders.createMediaRecorder(recorderLoggerBuilder.context)
                } else {
                    MediaRecorder()
                }
            }

            10 -> {
                val compositeResourceLoader = source as CoroutineScope
                // Only the scope's coroutine context is passed to c1.e_2.n.
                return c1.e_2.n(compositeResourceLoader.coroutineContext)
            }

            11 -> {
                val audioPlayerWrapper = source as c1.a1_2
                val parsedKotlinCodePoint = audioPlayerWrapper.s0

                // t0 becomes s0.l's current value as a Long, or 0 when s0 is null. A non-Number
                // value throws ClassCastException.
                audioPlayerWrapper.t0 = if (parsedKotlinCodePoint != null) {
                    (parsedKotlinCodePoint.l.value as Number).toLong()
                } else {
                    0L
                }

                return Unit
            }

            12 -> {
                val owner = source as c2.n_2
                val notNullVariable = owner.X as View
                // The cast to View fails if X holds anything else.
                val systemService = notNullVariable.context.getSystemService(
                    Context.INPUT_METHOD_SERVICE
                )
                return systemService as InputMethodManager
            }

            13 -> {
                val primaryPrivate = source as c2.u_2

                // false is the fullEditor flag, so the connection for view a is not a full editor.
                return BaseInputConnection(
                    primaryPrivate.a,
                    false,
                )
            }

            14 -> {
                val focusHolder = source as c5.b_2
                val cachedFocusState = focusHolder.Z

                // 9205357640488583168L is the packed value of an unspecified offset.
                return if ((cachedFocusState.value as n3.f_2).a == 9205357640488583168L ||
                    n3.f_2.e((cachedFocusState.value as n3.f_2).a)
                ) {
                    // Returns null when the offset is unspecified or n3.f_2.e holds for it;
                    // otherwise X.b converts the stored offset.
                    null
                } else {
                    focusHolder.X.b((cachedFocusState.value as n3.f_2).a)
                }
            }

            15 -> {
                val connectionHolder = source as cl.b_2
                val inputConnectionComposer = connectionHolder.c as jn.a_2
                return inputConnectionComposer.b()
            }

            16 -> {
                val node = source as d2.j
                // R0 is cleared before the two calls on the node from h4.l_2.t and the final
                // h4.l_2.k, and the branch then returns true.
                node.R0 = null
                h4.l_2.t(node).F()
                h4.l_2.t(node).E()
                h4.l_2.k(node)
                return true
            }

            17 -> {
                val node = source as d2.o_2
                // Same sequence as case 16 for another node type, clearing N0 instead of R0.
                node.N0 = null
                h4.l_2.t(node).F()
                h4.l_2.t(node).E()
                h4.l_2.k(node)
                return true
            }

            18 -> {
                val array = source as Array<Any?>
                return kotlin.jvm.internal.k.h(array)
            }

            19 -> {
                val iterable = source as Iterable<*>
                // A new iterator is returned on every call.
                return iterable.iterator()
            }

            20 -> {
                val node = source as e1.j0_2

                val onError = node.a1
                // Does nothing when a1 is null, and true is returned either way.
                onError?.invoke()

                return true
            }

            21 -> {
                val node = source as e1.h2
                // P0 and Q0 are reset on every call. With no e1.l_2 found both become null;
                // otherwise Q0 is built from its fields a to d.
                val interopWindow = h4.l_2.h(node, e1.u1_2.a) as e1.l_2?
                node.P0 = interopWindow

                val parentLayoutCoordinates = if (interopWindow != null) {
                    e1.k(
                        interopWindow.a,
                        interopWindow.b,
                        interopWindow.c,
                        interopWindow.d,
                    )
                } else {
                    null
                }
                node.Q0 = parentLayoutCoordinates

                return Unit
            }

            22 -> {
                val pub = source as e3.c_2
                val sub = pub.X
                val f = pub.r0

                // A null r0 throws IllegalArgumentException with this message before sub.j is
                // reached.
                requireNotNull(f) { "Value should be initialized" }

                return sub.j(pub, f)
            }

            23 -> {
                val holder = source as e3.j
                val registry = holder.Z

                // A null registry and a bundle still empty after D0 both yield null.
                val bundle = if (registry != null) {
                    val bundle = ff.xc_2.a(*emptyArray<Pair<String, Any?>>())
                    registry.D0(bundle)
                    if (bundle.isEmpty()) null else bundle
                } else {
                    null
                }

                return bundle
            }

            24 -> {
                val parser = source as f20.g_2
                // Only builds the message text; nothing is thrown here.
                return "Unexpected end of input: yet to parse " + parser.b()
            }

            25 -> {
                val parser = source as f20.p_2
                return "Unexpected end of input: yet to parse '" + parser.a + '\''
            }

            26 -> {
                val observer = source as f3.v_2
                // The whole pass is repeated for as long as observer.c() returns true.
                do {
                    synchronized(observer.g) {
                        // c marks a pass in progress under lock g. A reentrant call on the same
                        // thread sees it true and skips, and finally clears c even if a callback
                        // throws.
                        if (!observer.c) {
                            observer.c = true
                            try {
                                val scopes = observer.f
                                val content = scopes.X
                                val size = scopes.Z
                                for (index in 0 until size) {
                                    val scope = content[index] as f3.u_2
                                    val valueSet = scope.g
                                    val onChanged = scope.a
                                    val keys = valueSet.b
                                    val metadata = valueSet.a
                                    // lastGroup is metadata.size - 2, so metadata with fewer than
                                    // two words skips the scan.
                                    val lastGroup = metadata.size - 2
                                    // Walks the metadata words eight slots at a time and notifies every occupied slot.
                                    if (lastGroup >= 0) {
                                        var group = 0
                                        while (true) {
                                            var word = metadata[group]
                                            // The test fails only when every byte has its high bit
                                            // set and its lowest bit clear, and such words are
                                            // skipped.
                                            if ((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                                                // slots is 8 for groups before the last and 7 for
                                                // the last. Example: group below lastGroup makes the
                                                // inverse non-negative, so ushr 31 gives 0; group
                                                // equal gives 0.inv() = -1, so ushr 31 gives 1.
                                                val slots = 8 - ((group - lastGroup).inv() ushr 31)
                                                for (slot in 0 until slots) {
                                                    // Bytes below 128 have the high bit clear and are
                                                    // the ones reported. The key index is group * 8 +
                                                    // slot.
                                                    if ((word and 0xffL) < 128L) {
                                                        onChanged.invoke(keys[(group shl 3) + slot])
                                                    }
                                                    word = word shr 8
                                                }
                                                // Fewer than 8 slots happens only on the last group,
                                                // so the scan ends there.
                                                if (slots != 8) {
                                                    break
                                                }
                                            }
                                            if (group == lastGroup) {
                                                break
                                            }
                                            group++
                                        }
                                    }
                                    // valueSet.b() runs after its keys are reported, once for each
                                    // scope.
                                    valueSet.b()
                                }
                            } finally {
                                observer.c = false
                            }
                        }
                    }
                } while (observer.c())

                return Unit
            }

            27 -> {
                val splashScreenLoader = source as qb.j
                // Inflates with the SplashActivity in Y as context and no parent, so the returned
                // ViewGroup is not attached to anything.
                val view = View.inflate(splashScreenLoader.Y as SplashActivity, R.layout.splash_screen_view, null)
                return view as ViewGroup
            }

            28 -> {
                val fontLoader = source as f5.c_2
                val widthMultiplier: Int = 125
                return fontLoader.V(widthMultiplier)
            }

            else -> {
                // Reached for caseIndex 29 and for any unlisted value, including negatives. A
                // result that is not g1.f2_2 throws ClassCastException.
                val pausedClockBuilder = source as q10.n_2
                return q10.r_2.a(pausedClockBuilder.g()) as g1.f2_2
            }

        }
    }
}
