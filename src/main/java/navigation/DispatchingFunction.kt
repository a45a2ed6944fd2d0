/*
 * Acts as a two-argument function whose behaviour is fixed by caseId. Each invoke casts its
 * untyped arguments to the types that case expects and returns the case's result, or Unit where
 * the case runs only for its effect. The cases cover calls keyed by an integer and a string
 * resource, saving a navigation controller's back stack into a Bundle, bundling an Option,
 * character lookups, an integer maximum, and calls gated by bits of an Int. An argument of the
 * wrong type throws ClassCastException.
 */
package navigation

import android.os.Bundle
import be.facq.pro.R
import com.google.firebase.analytics.FirebaseAnalytics
import f5.f_2
import app.chat4.l1_2
import app.chat4.xc_2
import app.chat.support.d9_2
import app.chat.support.r8_2
import io.getstream.chat.android.models.Option
import io.uad.template.presentation.activity.main.MainActivity
import app.navigation.g_2
import t2.h_2
import t2.q_2
import u9.j0_2
import u9.y_2
import wt.t_2
import app.analytics.d_2

public class DispatchingFunction(public val caseId: Int): (Any?, Any?) -> Any? {
	override fun invoke(p1: Any?, p2: Any?): Any? {
		// Any caseId not listed, including a negative one, reaches the else branch, which does the
		// same as case 21.
		return when(caseId) {
			0 -> {
				r8_2.b(h_2.L(1), p1 as q_2)
				Unit
			}
			1 -> {
				r8_2.c(h_2.L(1), p1 as q_2)
				Unit
			}
			2 -> {
				val composer = p1 as q_2
				// Cases 2, 3, 8, 11 and 18 differ only in the integer key and the string resource
				// they pass, and each returns whatever xd.c_2.b returns.
				xd.c_2.b(composer, 667658447, R.string.FacqPRO_NEW_NAV_SEARCH_ARTICLES, composer, false)
			}
			3 -> {
				val composer = p1 as q_2
				xd.c_2.b(composer, 1599624408, R.string.FacqPRO_NEW_NAV_SEARCH_ARTICLES, composer, false)
			}
			4 -> {
				(p2 as f_2).X
			}
			5 -> {
				// Saves the navigation controller's state into a bundle.
				val controller = p2 as y_2
				val impl = controller.b
				val backStackMap = impl.m
				val backQueue = impl.f
				val backStackIdMap = impl.l
				// The result bundle is created by whichever section below first has data, so a
				// controller with no entries, no ids, no saved states and no handled flag returns
				// null.
				var bundle: Bundle? = null
				val navigatorNames = ArrayList<String>()
				val navigatorState = xc_2.a()
				// Navigators keep no saved state here, so no names are collected.
				for (entry in impl.s.a.toMap().entries) {
				}
				if (navigatorNames.isNotEmpty()) {
					bundle = xc_2.a()
					l1_2.m(navigatorState, "android-support-nav:controller:navigatorState:names", navigatorNames)
					l1_2.j(bundle, "android-support-nav:controller:navigatorState", navigatorState)
				}
				if (backQueue.isNotEmpty()) {
					if (bundle == null) {
						bundle = xc_2.a()
					}
					// Each entry becomes a bundle of its id, destination id, arguments and saved
					// state; missing arguments are replaced by the bundle from xc_2.a(), so the
					// args key is always present.
					val backStack = ArrayList<Bundle>()
					for (entry in backQueue) {
						val destinationId = entry.Y.Y.a
						val entryId = entry.t0
						val entryImpl = entry.v0
						var args = entryImpl.a()
						val savedState = xc_2.a()
						entryImpl.h.D0(savedState)
						val entryState = xc_2.a()
						l1_2.k("nav-entry-state:id", entryId, entryState)
						entryState.putInt("nav-entry-state:destination-id", destinationId)
						if (args == null) {
							args = xc_2.a()
						}
						l1_2.j(entryState, "nav-entry-state:args", args)
						l1_2.j(entryState, "nav-entry-state:saved-state", savedState)
						backStack.add(entryState)
					}
					bundle.putParcelableArrayList("android-support-nav:controller:backStack", backStack)
				}
				if (backStackIdMap.isNotEmpty()) {
					if (bundle == null) {
						bundle = xc_2.a()
					}
					// Destination ids and string ids are written at the same index, so element i
					// of one pairs with element i of the other; a null id is replaced so that
					// pairing still holds.
					val destinationIds = IntArray(backStackIdMap.size)
					val ids = ArrayList<String>()
					var index = 0
					for ((destinationId, id) in backStackIdMap) {
						destinationIds[index] = destinationId
						ids.add(id ?: "")
						index++
					}
					bundle.putIntArray("android-support-nav:controller:backStackDestIds", destinationIds)
					l1_2.m(bundle, "android-support-nav:controller:backStackIds", ids)
				}
				if (backStackMap.isNotEmpty()) {
					if (bundle == null) {
						bundle = xc_2.a()
					}
					val backStackIds = ArrayList<String>()
					// Each id's states are stored under a key ending in that id, so id "x" gives
					// "android-support-nav:controller:backStackStates:x", and the id list written
					// after the loop names every such key.
					for ((id, states) in backStackMap) {
						backStackIds.add(id)
						val stateBundles = ArrayList<Bundle>()
						for (state in states) {
							val stateImpl = state.a
							val stateBundle = xc_2.a()
							l1_2.k("nav-entry-state:id", stateImpl.b as String, stateBundle)
							stateBundle.putInt("nav-entry-state:destination-id", stateImpl.a)
							var args = stateImpl.c as Bundle?
							if (args == null) {
								args = xc_2.a()
							}
							l1_2.j(stateBundle, "nav-entry-state:args", args)
							l1_2.j(stateBundle, "nav-entry-state:saved-state", stateImpl.d as Bundle)
							stateBundles.add(stateBundle)
						}
						bundle.putParcelableArrayList("android-support-nav:controller:backStackStates:$id", stateBundles)
					}
					l1_2.m(bundle, "android-support-nav:controller:backStackStates", backStackIds)
				}
				// The flag is written only when it is true, so false adds no key and creates no
				// bundle.
				if (controller.e) {
					if (bundle == null) {
						bundle = xc_2.a()
					}
					bundle.putBoolean("android-support-nav:controller:deepLinkHandled", controller.e)
				}
				bundle
			}
			6 -> {
				(p2 as Option).id
			}
			7 -> {
				val option = p2 as Option?
				var saved: Bundle? = null
				// A null option yields null rather than an empty bundle; otherwise only the id and
				// the text are kept.
				if (option != null) {
					saved = Bundle()
					saved.putString("id", option.id)
					saved.putString("text", option.text)
				}
				saved
			}
			8 -> {
				val composer = p1 as q_2
				xd.c_2.b(composer, 335580198, R.string.FacqPRO_NEW_NAV_SERVICES, composer, false)
			}
			9 -> {
				val composer = p1 as q_2
				val changed = p2 as Int
				// For changed = 2 the call gets 0 and false; for changed = 3 it gets 1 and true.
				if (composer.S(changed and 1, (changed and 3) != 2)) {
					g_2.c(null, composer, 0)
				} else {
					composer.V()
				}
				Unit
			}
			10 -> {
				val composer = p1 as q_2
				val changed = p2 as Int
				if (composer.S(changed and 1, (changed and 3) != 2)) {
					// The remembered navigation controller is not kept.
					d9_2.b(arrayOf<j0_2>(), composer)
					zx.b_2.a(false, null, ww.a_2.a, composer, 3072)
				} else {
					composer.V()
				}
				Unit
			}
			11 -> {
				val composer = p1 as q_2
				xd.c_2.b(composer, -1971044911, R.string.FacqPRO_NEW_NAV_SETTINGS, composer, false)
			}
			12 -> {
				// Throws StringIndexOutOfBoundsException when p2 is outside the first string.
				val t = p1 as Pair<*, *>
				(t.first as String)[p2 as Int]
			}
			13 -> {
				false
			}
			14 -> {
				(p1 as Char) == ' '
			}
			15 -> {
				eh.a_2.a()
			}
			16 -> {
				val scope = p1 as a40.a_2
				d_2(scope.a(FirebaseAnalytics::class, null) as FirebaseAnalytics)
			}
			17 -> {
				// A null p1 counts as 0, so p1 = null with p2 = -3 returns 0, and p1 = 5 with p2 =
				// 7 returns 7.
				val current = (p1 as Int?) ?: 0
				val other = p2 as Int
				if (current > other) current else other
			}
			18 -> {
				val composer = p1 as q_2
				xd.c_2.b(composer, 870367359, R.string.FacqPRO_NEW_FORM_LOGIN, composer, false)
			}
			19 -> {
				val it = p1 as CharSequence
				val index = p2 as Int
				it[index]
			}
			20 -> {
				val it = p1 as t_2
				it.a[p2 as Int]
			}
			21 -> {
				val composer = p1 as q_2
				val changed = p2 as Int
				// Unlike case 9, a passing test does nothing here; only a failing test calls
				// composer.V().
				if (!composer.S(changed and 1, (changed and 3) != 2)) {
					composer.V()
				}
				Unit
			}
			else -> {
				val composer = p1 as q_2
				val changed = p2 as Int
				if (!composer.S(changed and 1, (changed and 3) != 2)) {
					composer.V()
				}
				Unit
			}
		}
	}
	/**
	 * The arity is not used, so caseId alone decides what invoke does.
	 */
	public constructor(caseId: Int, arity: Int): this(caseId) {
	}
	/**
	 * The activity is not used, and this function always runs case 10.
	 */
	public constructor(activity: MainActivity): this(10) {
	}
}
