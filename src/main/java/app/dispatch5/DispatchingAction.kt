/*
 * Bundles many unrelated no-argument actions into one function object: the integer kind picks a
 * branch in invoke, and target supplies the object that branch casts to and works on. Each branch
 * casts target to its own expected type, so pairing a kind with the wrong target fails with a
 * ClassCastException only when the action is invoked. Some branches run a side effect and return
 * Unit, while others return a computed value, so a caller must know which kind it built before
 * using the result. Any kind not matched explicitly, including negative values, falls to the final
 * else branch.
 */
package app.dispatch5

import android.app.RemoteAction
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Movie
import android.net.Uri
import app.di.LazyFactory
import app.errors.UnexpectedModeException
import app.feature.FeatureEntryPoint
import app.feature.UseCases
import app.feature.usecase.CreateUseCase
import app.feature.usecase.DeleteUseCase
import app.feature.usecase.GetUseCase
import app.feature.usecase.UpdateUseCase
import app.logging.KmLogHolder
import logging.LogLevel
import app.result.ValueBox
import app.search.SearchQuery
import app.settings.SettingsNavigator
import app.state4.HolderState
import app.text.LazyText
import app.ui.ClickHandler
import app.ui.components2.TextFieldInteraction
import app.votes.VotesMode
import app.votes.VotesScreenHost
import java.lang.reflect.Modifier

/** Zero-argument action whose behaviour is selected by [kind] and which works on [target]. */
class DispatchingAction(
    val kind: Int,
    val target: Any?,
) : () -> Any? {
    /**
     * Dispatches on kind on every call; the instance holds only its two immutable fields, so it
     * can be invoked repeatedly.
     */
    override fun invoke(): Any? {
        // Reads the property once so the branch below casts and uses a single reference.
        val target = target
        return when (kind) {
            0 -> {
                val viewModel = target as RefreshViewModel
                // Logs at debug level before refreshing, then yields Unit so this kind behaves as
                // a pure side effect.
                KmLogHolder.log.d { "start refresh" }
                viewModel.refresh()
                Unit
            }

            // Kinds 1, 7 and 19 hand back target unchanged, acting as constant suppliers.
            1 -> target
            // Converts to Float and compares exactly, so only 1.0 gives Visible; a value such as
            // 0.99 or 0 gives Hidden.
            2 -> if (((target as q2.m_2).a.d() as Number).toFloat() == 1.0f) q2.n_2.Visible else q2.n_2.Hidden
            3 -> {
                val node = target as r1.h_2
                // Passes the negation of the current flag to the callback, so a true flag leads to
                // a call with false.
                node.c1.invoke(!node.b1)
                Unit
            }

            4 -> {
                val decoder = target as rc.g_2
                val source = decoder.a
                val options = decoder.b
                // use closes the source even when decoding throws, and the Movie is decoded from
                // the stream obtained from it.
                val movie: Movie? = gf.w5.a(source, true).use { Movie.decodeStream(it.k0().p0()) }
                // A null result or a zero or negative width or height counts as a failed decode
                // and throws IllegalStateException.
                if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
                    throw IllegalStateException("Failed to decode GIF.")
                }
                // An opaque movie gets RGB_565 when the options allow it; otherwise ARGB_8888 is
                // used when the check on the options passes, and the config read from the options
                // is used in every other case.
                val drawable = rc.i_2(
                    movie,
                    if (movie.isOpaque && lc.q_2.e(options, dd.i_2.g)) {
                        Bitmap.Config.RGB_565
                    } else if (p7.c_2.h(dd.i_2.a(options))) {
                        Bitmap.Config.ARGB_8888
                    } else {
                        lc.q_2.e(options, dd.i_2.b)
                    },
                    options.c,
                )
                val repeatCountKey = rc.h_2.a
                // -2 leaves the repeat count the movie already has
                if (lc.q_2.e(options, repeatCountKey) != -2) {
                    // Reads the option again after the sentinel check and stores it only if it is
                    // at least -1; for example -5 fails require with IllegalArgumentException.
                    val repeatCount = lc.q_2.e(options, repeatCountKey)
                    require(repeatCount >= -1) { "Invalid repeatCount: $repeatCount" }
                    drawable.E0 = repeatCount
                }
                val onStart = lc.q_2.e(options, rc.h_2.c)
                val onEnd = lc.q_2.e(options, rc.h_2.d)
                // A callback wrapper is registered only when at least one of the start or end
                // callbacks is present.
                if (onStart != null || onEnd != null) {
                    drawable.s0.add(sc.d_2(onStart, onEnd))
                }
                if (lc.q_2.e(options, rc.h_2.b) != null) {
                    throw ClassCastException()
                }
                drawable.F0 = null
                drawable.G0 = rc.j.UNCHANGED
                drawable.H0 = false
                // Requests a redraw once all the fields above have been assigned.
                drawable.invalidateSelf()
                oc.i_2(lc.q_2.c(drawable), false)
            }

            // Returns the holder's current value at the moment of the call.
            5 -> (target as HolderState).value
            6 -> (target as kotlin.jvm.internal.c0_2).X
            7 -> target
            8 -> (target as t1.r0_2).d()
            9 -> t1.j1_2(target as g1.k2_2, 0.0f)
            10 -> f5.j((target as f5.k).d())
            11 -> {
                val navigator = target as SettingsNavigator
                // Opens the system's application-details settings screen for this app, which the
                // package: URI selects by its own package name.
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                val context = navigator.context
                intent.data = Uri.parse("package:" + context.packageName)
                context.startActivity(intent, null)
                Unit
            }

            12 -> {
                val entryState = (target as u9.j).v0
                // The saved-state handle is only reachable between creation and destruction of the
                // entry; both guards throw IllegalStateException outside that window.
                if (!entryState.i) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
                }
                if (entryState.j.d == androidx.lifecycle.q_2.DESTROYED) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
                }
                (sj.b_2.b(entryState.a, entryState.m.value as androidx.lifecycle.f1_2, 4)
                    .a(x9.b_2::class) as x9.b_2).b
            }

            13 -> {
                (target as ClickHandler).onClick.invoke()
                Unit
            }

            14 -> {
                val viewModel = (target as VotesScreenHost).viewModel.value
                val mode = VotesMode
                if (mode != mode) {
                    throw UnexpectedModeException(0)
                }
                // Takes one state snapshot so the three checks below and the later copy all see
                // the same values.
                val state = viewModel.store.state.value
                val isLoadingInitial = state.isLoadingInitial
                // Loading more is refused while the initial load runs, when nothing more is left,
                // or when a load-more is already running; each refusal only logs.
                if (isLoadingInitial) {
                    val logger = viewModel.logger
                    val filter = logger.filter
                    val tag = logger.tag
                    val level = LogLevel.DEBUG
                    // The message is written only if the logger's filter accepts DEBUG for its
                    // tag.
                    if (filter.isLoggable(level, tag)) {
                        logger.writer.write(level, tag, "[loadMore] still loading initial votes, cannot load more", null)
                    }
                } else if (!state.hasMore) {
                    val logger = viewModel.logger
                    val filter = logger.filter
                    val tag = logger.tag
                    val level = LogLevel.DEBUG
                    if (filter.isLoggable(level, tag)) {
                        logger.writer.write(level, tag, "[loadMore] no more votes to load", null)
                    }
                } else if (state.isLoadingMore) {
                    val logger = viewModel.logger
                    val filter = logger.filter
                    val tag = logger.tag
                    val level = LogLevel.DEBUG
                    if (filter.isLoggable(level, tag)) {
                        logger.writer.write(level, tag, "[loadMore] already loading more votes", null)
                    }
                } else {
                    val logger = viewModel.logger
                    val filter = logger.filter
                    val tag = logger.tag
                    val level = LogLevel.DEBUG
                    if (filter.isLoggable(level, tag)) {
                        logger.writer.write(level, tag, "[loadMore] loading more votes", null)
                    }
                    // Marks isLoadingMore before emitting the request, so a second call arriving
                    // in the meantime takes the already-loading branch and does not emit again.
                    viewModel.mutableState.value = state.copy(isLoadingMore = true)
                    viewModel.loadMoreRequests.tryEmit(Unit)
                }
                Unit
            }

            15 -> (target as xb.h_2).F0.value
            16 -> (target as lc.u_2).a.d.value
            // Calls the factory's create function each time this action is invoked.
            17 -> (target as LazyFactory).create.invoke()
            18 -> {
                // Builds all four use cases from one dependency tuple, so they share the same
                // client and dispatcher; only get and update also receive the store, and only
                // create receives the repository.
                val dependencies = (target as FeatureEntryPoint).dependencies
                val client = dependencies.first
                val repository = dependencies.second
                val dispatcher = dependencies.third
                val createUseCase = CreateUseCase(client, repository, dispatcher)
                val store = dependencies.fourth
                val getUseCase = GetUseCase(dispatcher, store, client)
                val updateUseCase = UpdateUseCase(dispatcher, store, client)
                val deleteUseCase = DeleteUseCase(client, dispatcher)
                UseCases(createUseCase, getUseCase, updateUseCase, deleteUseCase)
            }

            19 -> target
            20 -> {
                (target as TextFieldInteraction).onValueChange.invoke("")
                Unit
            }

            21 -> (target as a2.k).L()
            22 -> {
                (target as w1.g_2).close()
                Unit
            }

            23 -> {
                y1.q_2.b(target as RemoteAction)
                Unit
            }

            24 -> {
                val provider = target as lz.d_2
                // Reflectively checks, through the provider's class loader, that
                // getWindowExtensions returns the WindowExtensions type and is public; a missing
                // class or method throws instead of returning false.
                val windowExtensionsProviderClass = provider.a.loadClass("androidx.window.extensions.WindowExtensionsProvider")
                val getWindowExtensionsMethod = windowExtensionsProviderClass.getDeclaredMethod("getWindowExtensions")
                val windowExtensionsClass = provider.a.loadClass("androidx.window.extensions.WindowExtensions")
                getWindowExtensionsMethod.returnType == windowExtensionsClass &&
                    Modifier.isPublic(getWindowExtensionsMethod.modifiers)
            }

            25 -> yb.d_2.a(target as yb.d_2)
            // Returns the text's current value.
            26 -> (target as LazyText).text.value
            27 -> (target as ValueBox).value
            // Returns whatever the query reports as current at call time.
            28 -> (target as SearchQuery).current()
            else -> (target as t2.c1_2).j()
        }
    }
}
