/*
 * Holds many unrelated one-argument callbacks in one class, picked by kind in invoke: float
 * halving, input filters, character tests, a scroll spec chosen by device type, dependency
 * registrations, browser state restoration and a fallback for corrupted stored session configs.
 * Each branch casts arg to the type its caller passes, so a wrong argument type fails with a cast
 * exception; many branches do nothing beyond that cast and return Unit or a constant.
 */
package app.anim

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.webkit.WebView
import app.common.Chain
import app.common.LogMessage
import app.config.ConfigBuilder
import app.di.definition.Definition
import app.di.definition.DefinitionKind
import app.di.instance.FactoryProvider
import app.di.module.DiModule
import app.di.registry.ScopeQualifiers
import app.draw.DrawArea
import app.input.InputEvent
import app.json.JsonSettings
import app.logging.Tracer
import app.mapper.EntityMapper
import app.modules.DefinitionLambda
import app.motion.DisposeAction
import app.platform.AndroidLocals
import app.repository.LocalRepository
import app.repository.RemoteRepository
import app.runtime.EffectScope
import app.runtime.LocalScope
import app.runtime.Locals
import app.service.SyncService
import app.sessions.SessionConfigs
import app.source.CacheSource
import app.source.NetworkSource
import app.storage.CorruptionError
import app.usecase.GetUseCase
import app.usecase.ObserveUseCase
import app.usecase.UpdateUseCase
import app.web.BrowserState
import app.web.NavigatorContent
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User

// Small callbacks sharing one class; [kind] selects the behaviour.
class ConfigLambda(@JvmField val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    public override operator fun invoke(arg: Any?): Any? {
        return when (kind) {
            // Halves the value: 10.0 gives 5.0.
            0 -> (arg as Float) / 2.0f
            1 -> {
                arg as InputEvent?
                true
            }
            2 -> {
                arg as Int
                Float.NaN
            }
            3 -> true
            4 -> {
                val scope = arg as LocalScope
                val context = Locals.current(scope, AndroidLocals.CONTEXT) as Context
                // Devices reporting the leanback feature, as Android TV devices do, get the TV
                // scroll spec; all others get the default.
                if (!context.packageManager.hasSystemFeature("android.software.leanback")) {
                    ScrollSpecDefaults.DEFAULT
                } else {
                    TvScrollSpec.INSTANCE
                }
            }
            5 -> {
                arg as DrawArea?
                val offset = defaultOffset
                Unit
            }
            6 -> {
                arg as InputEvent?
                true
            }
            7 -> {
                // False only for a non-null event of type 2; a null event passes.
                val event = arg as InputEvent?
                !(event != null && event.type == 2)
            }
            8 -> {
                arg as Float
                Unit
            }
            9 -> (arg as Chain).iterator()
            // True only when arg is null.
            10 -> arg == null
            11 -> {
                arg as User?
                Unit
            }
            12 -> {
                val settings = arg as JsonSettings
                settings.relaxed = true
                Unit
            }
            13 -> {
                val module = arg as DiModule
                val kind = DefinitionKind.Factory
                val root = ScopeQualifiers.ROOT
                // Registers nine factories at the root scope, one per type, each built by
                // DefinitionLambda with indexes 8 to 16 in this order.
                module.register(FactoryProvider(Definition(root, GetUseCase::class, null, DefinitionLambda(8, 0), kind)))
                module.register(FactoryProvider(Definition(root, UpdateUseCase::class, null, DefinitionLambda(9, 0), kind)))
                module.register(FactoryProvider(Definition(root, LocalRepository::class, null, DefinitionLambda(10, 0), kind)))
                module.register(FactoryProvider(Definition(root, RemoteRepository::class, null, DefinitionLambda(11, 0), kind)))
                module.register(FactoryProvider(Definition(root, EntityMapper::class, null, DefinitionLambda(12, 0), kind)))
                module.register(FactoryProvider(Definition(root, ObserveUseCase::class, null, DefinitionLambda(13, 0), kind)))
                module.register(FactoryProvider(Definition(root, CacheSource::class, null, DefinitionLambda(14, 0), kind)))
                module.register(FactoryProvider(Definition(root, SyncService::class, null, DefinitionLambda(15, 0), kind)))
                module.register(FactoryProvider(Definition(root, NetworkSource::class, null, DefinitionLambda(16, 0), kind)))
                Unit
            }
            // Kinds 14 to 19 are single-character tests: hyphen, T in either case, colon and ASCII
            // digit; 14 and 15 are identical, as are 17 and 18.
            14 -> (arg as Char) == '-'
            15 -> (arg as Char) == '-'
            16 -> {
                val c = arg as Char
                c == 'T' || c == 't'
            }
            17 -> (arg as Char) == ':'
            18 -> (arg as Char) == ':'
            19 -> {
                val c = arg as Char
                c in '0'..'9'
            }
            20 -> {
                arg as WebView
                Unit
            }
            21 -> {
                arg as WebView
                Unit
            }
            22 -> {
                arg as EffectScope
                // Effect setup returns DisposeAction 1 as its cleanup.
                DisposeAction(1)
            }
            23 -> {
                // Rebuilds browser state from a saved map: pagetitle and lastloaded become the
                // title and last URL, and a non-null bundle replaces the view state; a missing
                // scrollOffset defaults to (0, 0).
                val map = arg as Map<String, Any?>
                val zero = 0
                // The whole map is logged before anything is read from it.
                Tracer.shared.log(LogMessage(9, map))
                val scrollOffset = map["scrollOffset"] as Pair<*, *>? ?: Pair(zero, zero)
                val bundle = map["bundle"] as Bundle?
                val state = BrowserState(NavigatorContent.INSTANCE)
                state.pageTitle.value = map["pagetitle"] as String?
                state.lastLoadedUrl.value = map["lastloaded"] as String?
                if (bundle != null) {
                    state.viewState = bundle
                }
                if (scrollOffset.first == zero) {
                    scrollOffset.second == zero
                }
                state
            }
            24 -> {
                arg as ConfigBuilder
                Unit
            }
            25 -> {
                arg as Message
                Unit
            }
            26 -> {
                arg as Message
                Unit
            }
            27 -> {
                val error = arg as CorruptionError
                // A corrupted session configs store is logged as a warning and answered with the
                // defaults, so reading continues instead of failing.
                Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", error)
                SessionConfigs.DEFAULT
            }
            28 -> {
                arg as DrawArea?
                Unit
            }
            else -> {
                arg as Boolean
                Unit
            }
        }
    }
}
