/*
 * Wraps one Function1 so it can be passed where differently typed inputs arrive, with caseIndex,
 * fixed at construction, choosing how invoke casts or converts its argument before forwarding it.
 * Most branches forward a cast value and return Unit. Some build a new value (a map, a form event,
 * a Locale or a one-element list), drop null or unsuccessful inputs, or return what the callback
 * returns. Any caseIndex outside 0 to 22 treats the input as a UiAction, and an argument of the
 * wrong type fails at its cast.
 */
package app.animation

import action.UiAction
import android.content.Context
import android.net.Uri
import android.webkit.WebView
import androidx.activity.result.ActivityResult
import client.plugins.RequestBuilderHolder
import form.NameEntered
import form.ToggledOff
import form.ToggledOn
import gesture.DragMath
import io.getstream.chat.android.models.Channel
import option.SelectionItem
import snapshot.SnapshotIds
import snapshot.SnapshotRegistry
import snapshot.StateSnapshot
import util.HashUtils
import app.webview2.WebViewFactoryParam
import java.io.File
import java.util.Locale

// Adapts a single callback for many call sites; caseIndex selects the conversion.
class CallbackAdapter(
    val caseIndex: Int,
    val callback: Function1<Any?, Any?>
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Case 0 unboxes the argument and returns the callback's own result, not Unit.
                val value = p1 as Long
                val longValue = value.toLong()
                return callback.invoke(value)
            }
            1 -> {
                // Turns a flat [key, value, key, value, ...] list into a map.
                val list = p1 as List<*>
                // LinkedHashMap keeps keys in list order, and a repeated key keeps its last value,
                // so ["a", 1, "a", 2] gives {a=2}.
                val map = LinkedHashMap<String, Any?>()

                // An odd-length list would leave its last key without a value, so it is rejected
                // before any pair is read.
                if (list.size % 2 != 0) {
                    throw IllegalStateException("non-zero remainder")
                }

                var index = 0
                val size = list.size
                while (index < size) {
                    // Keys must be Strings or the cast fails, while values may be anything,
                    // including null.
                    val key = list[index] as String
                    val nextIndex = index + 1
                    val value = list[nextIndex]

                    map[key] = value

                    // Steps two slots per pair: for ["a", 1, "b", 2] index goes 0, then 2, and 4
                    // ends the loop.
                    index = nextIndex + 1
                }

                return callback.invoke(map)
            }
            2 -> {
                // The callback must return a StateSnapshot, whose id is then recorded in the
                // registry.
                val result = callback.invoke(p1 as SnapshotIds) as StateSnapshot

                // Reading openIds and writing back the derived set under the shared lock stops
                // another holder of the lock from replacing it between the two steps.
                synchronized(SnapshotRegistry.lock) {
                    val newValue = SnapshotRegistry.openIds.withId(result.snapshotId())
                    SnapshotRegistry.openIds = newValue
                }

                return result
            }
            3 -> {
                val text = p1 as String
                callback.invoke(NameEntered(text))
                return Unit
            }
            4 -> {
                if (p1 as Boolean) {
                    callback.invoke(ToggledOn)
                } else {
                    callback.invoke(ToggledOff)
                }

                return Unit
            }
            5 -> {
                val value = p1 as List<*>
                callback.invoke(value)
                return Unit
            }
            6 -> {
                // A null Uri skips the callback, and a present one is forwarded as a one-element
                // list.
                val uri = p1 as Uri?
                if (uri != null) {
                    callback.invoke(listOf(uri))
                }

                return Unit
            }
            7 -> {
                val activityResult = p1 as ActivityResult

                // -1 is Activity.RESULT_OK, so a cancelled result or one without a data Uri never
                // reaches the callback.
                if (activityResult.resultCode == -1) {
                    val uri = activityResult.data?.getData()
                    if (uri != null) {
                        callback.invoke(uri)
                    }
                }

                return Unit
            }
            8 -> {
                val file = p1 as File?
                if (file != null) {
                    callback.invoke(file)
                }

                return Unit
            }
            9 -> {
                val webView = p1 as WebView
                callback.invoke(webView)
                return Unit
            }
            10 -> {
                val context = p1 as Context
                // Returns the WebView the callback builds from the Context wrapped in
                // WebViewFactoryParam.
                return callback.invoke(WebViewFactoryParam(context)) as WebView
            }
            11 -> {
                val channel = p1 as Channel
                // Forwards only the channel's id, whereas case 15 forwards its cid.
                callback.invoke(channel.getId())
                return Unit
            }
            12 -> {
                // Never calls the callback and throws whatever HashUtils.unexpected builds from
                // the argument.
                throw HashUtils.unexpected(p1)
            }
            13 -> {
                val id = p1 as List<*>
                callback.invoke(id)
                return Unit
            }
            14 -> {
                val state = p1 as RequestBuilderHolder
                callback.invoke(state)
                return Unit
            }
            15 -> {
                val channel = p1 as Channel
                callback.invoke(channel.getCid())
                return Unit
            }
            16 -> {
                val cid = p1 as String
                callback.invoke(cid)
                return Unit
            }
            17 -> {
                val cid = p1 as String
                callback.invoke(cid)
                // Same as case 16, except that it returns Boolean TRUE instead of Unit.
                return java.lang.Boolean.TRUE
            }
            18 -> {
                val math = p1 as DragMath
                callback.invoke(math)
                return Unit
            }
            19 -> {
                val reaction = p1 as DragMath
                callback.invoke(reaction)
                return Unit
            }
            20 -> {
                callback.invoke(p1)
                return Unit
            }
            21 -> {
                val tag = p1 as String
                // Only the exact tag "FR" gives Locale fr-BE, and any other string, such as "NL"
                // or "fr", gives nl-BE.
                callback.invoke(if (tag == "FR") Locale("fr", "BE") else Locale("nl", "BE"))
                return Unit
            }
            22 -> {
                val activityResult = p1 as SelectionItem
                callback.invoke(activityResult.value)
                return Unit
            }
            else -> {
                // Every caseIndex not listed above lands here.
                callback.invoke(p1 as UiAction)
                return Unit
            }
        }
    }
}
