/*
 * Runs one of several unrelated actions behind a single Function1 call, chosen once by the
 * constructor's kind: a permission check, audio data for a File, a release task, navigator
 * restoration from a saved Bundle, or a language label. Each call casts its argument to the type
 * its branch expects, so a caller that passes the wrong type for its kind gets a
 * ClassCastException. The Context is the only state the calls share, and no call depends on an
 * earlier one.
 */
package attachments

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import app.chat.flow.ReleaseTask
import app.chat.support.createAppNavigator
import app.chat4.AudioFiles
import app.chat4.missingKey
import app.chat4.requireBundle
import app.chat4.requireParcelableList
import be.facq.pro.R
import java.io.File

// Function shared by several call sites; [kind] selects the behaviour.
class MultiplexedFunction(private val context: Context, private val kind: Int) :
    Function1<Any?, Any?> {

    /**
     * Kinds 0 to 5 have their own branches; any other value, negatives included, falls through to
     * the language label.
     */
    override fun invoke(p0: Any?): Any? = when (kind) {
        // permission check — returns Boolean (granted or not)
        0 -> {
            val permission = p0 as String
            // Any result other than PERMISSION_GRANTED, such as a denied code, gives false.
            v5.c_2.a(context, permission) == PackageManager.PERMISSION_GRANTED
        }
        // Kinds 1, 2 and 3 run the same code, so each returns the same AudioFiles result for the
        // same file.
        1 -> {
            val file = p0 as File
            AudioFiles.forFile(context, file)
        }
        2 -> {
            val file = p0 as File
            AudioFiles.forFile(context, file)
        }
        3 -> {
            val file = p0 as File
            AudioFiles.forFile(context, file)
        }
        // disposable effect; the argument is not used
        4 -> {
            ReleaseTask(13, context)
        }
        // Bundle → navigator restoration
        5 -> {
            // A null bundle skips all restoration, and the caller gets a freshly created
            // navigator.
            val bundle = p0 as Bundle?
            val navNavigator = createAppNavigator(context)
            if (bundle != null) {
                // The class loader is set before any list is read, so the Bundles inside can be
                // unparcelled with the navigator's classes.
                bundle.classLoader = navNavigator.a.classLoader
            }
            val navigatorState = navNavigator.b
            val backStackEntries = navigatorState.m
            if (bundle != null) {
                val navigatorStateBundle = if (bundle.containsKey("android-support-nav:controller:navigatorState"))
                    requireBundle("android-support-nav:controller:navigatorState", bundle) else null
                navigatorState.d = navigatorStateBundle
                val backStackStatesBundle = if (bundle.containsKey("android-support-nav:controller:backStack"))
                    requireParcelableList<Bundle>("android-support-nav:controller:backStack", bundle)
                        .toTypedArray() else null
                navigatorState.e = backStackStatesBundle
                // Clearing first means a restored state never mixes with entries already held by
                // the navigator.
                backStackEntries.clear()
                // Ids are restored only when both arrays are present; if just one exists, nothing
                // is mapped.
                if (bundle.containsKey("android-support-nav:controller:backStackDestIds") &&
                    bundle.containsKey("android-support-nav:controller:backStackIds")
                ) {
                    val ids = bundle.getIntArray("android-support-nav:controller:backStackDestIds")
                        ?: missingKey("android-support-nav:controller:backStackDestIds")
                    val entryIds = bundle.getStringArrayList("android-support-nav:controller:backStackIds")
                        ?: missingKey("android-support-nav:controller:backStackIds")
                    var i = 0
                    // i walks entryIds in step with ids, so the id at position n pairs with the
                    // string at position n.
                    for (idVal in ids) {
                        val key = entryIds[i]
                        // An empty string is stored as null.
                        val entry = if (key != "") key else null
                        navigatorState.l.put(idVal, entry)
                        i++
                    }
                }
                if (bundle.containsKey("android-support-nav:controller:backStackStates")) {
                    val entryKeys = bundle.getStringArrayList("android-support-nav:controller:backStackStates")
                        ?: missingKey("android-support-nav:controller:backStackStates")
                    for (key in entryKeys) {
                        // A key listed in backStackStates with no saved list of its own is
                        // skipped.
                        if (bundle.containsKey("android-support-nav:controller:backStackStates:$key")) {
                            val ps = requireParcelableList<Bundle>(
                                "android-support-nav:controller:backStackStates:$key", bundle
                            )
                            val deque = ArrayDeque<u9.k>(ps.size)
                            for (obj in ps) {
                                deque.addLast(u9.k(obj))
                            }
                            backStackEntries.put(key, deque)
                        }
                    }
                }
            }
            if (bundle != null) {
                val deepLinkHandled = bundle.getBoolean("android-support-nav:controller:deepLinkHandled", false)
                // A missing key counts as not handled
                val handled: Boolean? =
                    if (!deepLinkHandled && bundle.getBoolean("android-support-nav:controller:deepLinkHandled", true)) {
                        null
                    } else {
                        deepLinkHandled
                    }
                navNavigator.e = handled ?: false
            }
            navNavigator
        }
        // language label — French for "FR", otherwise Dutch
        else -> {
            val locale = p0 as String
            // The match is exact and case-sensitive, so "fr" or "Fr" gets the Dutch label.
            if (locale == "FR") {
                context.getString(R.string.FacqPRO_NEW_SETTINGS_FRENCH)
            } else {
                context.getString(R.string.FacqPRO_NEW_SETTINGS_DUTCH)
            }
        }
    }
}
