/*
 * Packs many unrelated two-argument functions into one Function2, and the caseIndex fixed at
 * construction picks the branch that invoke runs. Cases 0 to 2 and 23 turn a size spec, a route or
 * a ParamsMap into saveable values. Cases 3 to 20 are factories: they fetch collaborators with
 * scope.get and build one object. The remaining cases format or render through a TaggedHolder,
 * handle ChangeEvents, or hit-test dragged items. Every branch casts both arguments, so an index
 * paired with the wrong argument types makes the cast throw, and no state is kept between calls.
 */
package app.ui

import be.facq.pro.R
import app.user.UserCardSyncer
import app.changes.ChangeEvent
import app.changes.ChangeSource
import app.chat4.RootContent
import app.chat4.SerializationUtils
import app.chat7.ChangeFlags
import app.chat7.TaggedHolder
import app.chattoken.ChatTokenService
import app.config.AppConfiguration
import net.valsarex.ConnectionHolder
import app.content.ContentService
import app.drag.DragMath
import app.drag.DraggingItem
import app.factory.InstanceFactory
import app.inject.InjectionScope
import app.network.ApiClient
import app.parameters.InjectionParameters
import app.qualifier.NamedQualifier
import app.request.RequestService
import app.saveable.Savers
import app.saveable.ScopeContext
import messagelist.MessageListLambda
import app.settings3.AppSettings2
import app.settings4.ThemeSettings
import app.storage.PreferenceStore
import app.util.Support
import app.sync.SyncService
import app.synchandler.SyncHandler
import app.ui2.ParamsMap
import app.usercard.UserCardService
import app.chat.ui.RequestBuilder
import app.session.SignedRequestSigner
import app.chat8.ChatTokenSync
import app.onboarding.OnBoardingViewModel

/** Shared body of several two-argument functions; [caseIndex] selects which one runs. */
class DispatchingLambda(val caseIndex: Int, marker: Byte) :
        Function2<Any?, Any?, Any?> {

    // Always selects the last case; the argument is not read.
    constructor(ignored: Int) : this(29, 0)

    /**
     * Any index outside 0 to 28, including the 29 set by the one-argument constructor, falls
     * through to the else branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseIndex) {
            // Yields a five-element list of the three values, the spec kind (0 when sizeSpec() is
            // null), then the size value, which is null unless the spec is a FixedSize or
            // WeightedSize; sizeSpec() is read twice.
            0 -> {
                val scope = p1 as ScopeContext
                val holder = p2 as ParamsHolder
                val spec = holder.sizeSpec()
                val kind = spec?.kind() ?: 0
                listOf(
                        holder.first.value(),
                        holder.second.value(),
                        holder.third.value(),
                        kind,
                        when (val current = holder.sizeSpec()) {
                            is FixedSize -> {
                                current.value
                            }
                            is WeightedSize -> {
                                current.value
                            }
                            else -> null
                        }
                )
            }
            // A plain Route gives [0, null] and a ChangeRoute gives [1, x], where x is what the
            // case 2 function returns for it.
            1 -> {
                val scope = p1 as ScopeContext
                val route = p2 as Route
                val isChange = if (route is ChangeRoute) 1 else 0
                val saved = if (isChange == 0) {
                    null
                } else {
                    // A new saver pairing case 2 with MessageListLambda(18) is built on every
                    // call, and only its primary function runs; the cast to ChangeRoute holds
                    // because isChange is 1 here.
                    val saver = Savers.saverOf(DispatchingLambda(2, 0), MessageListLambda(18))
                    (saver.primary as Function2<Any?, Any?, Any?>).invoke(scope, route as ChangeRoute)
                }
                listOf(isChange, saved)
            }
            // Saves a ChangeRoute as the two-element list [first, second].
            2 -> {
                val scope = p1 as ScopeContext
                val item = p2 as ChangeRoute
                listOf(item.first, item.second)
            }
            // In every factory case from here to 20 the InjectionParameters argument is only
            // type-checked. Cases 3, 4 and 20 differ only in the last InstanceFactory argument, 0,
            // 1 or 2, and return the factory's instance rather than the factory.
            3 -> {
                val scope = p1 as InjectionScope
                p2 as InjectionParameters
                val store = scope.get(PreferenceStore::class, null) as PreferenceStore
                val config = scope.get(AppConfiguration::class, null) as AppConfiguration
                InstanceFactory(store, config, 0).instance
            }
            4 -> {
                val scope = p1 as InjectionScope
                p2 as InjectionParameters
                val store = scope.get(PreferenceStore::class, null) as PreferenceStore
                val config = scope.get(AppConfiguration::class, null) as AppConfiguration
                InstanceFactory(store, config, 1).instance
            }
            5 -> {
                val scope = p1 as InjectionScope
                p2 as InjectionParameters
                val connection = scope.get(ConnectionHolder::class, null) as ConnectionHolder
                AppSettings2(connection)
            }
            6 -> {
                val scope = p1 as InjectionScope
                p2 as InjectionParameters
                val service = scope.get(RequestService::class, null) as RequestService
                val settings = scope.get(AppSettings2::class, null) as AppSettings2
                SignedRequestSigner(service, settings)
            }
            7 -> {
                val scope = p1 as InjectionScope
                p2 as InjectionParameters
                val config = scope.get(AppConfiguration::class, null) as AppConfiguration
                RequestBuilder()
            }
            8 -> {
                val scope = p1 as InjectionScope
                p2 as InjectionParameters
                ThemeSettings()
            }
            9 -> {
                val scope = p1 as InjectionScope
                p2 as InjectionParameters
                val service = scope.get(ContentService::class, null) as ContentService
                val config = scope.get(AppConfiguration::class, null) as AppConfiguration
                OnBoardingViewModel(
                        service,
                        config
                )
            }
            10 -> {
                val scope = p1 as InjectionScope
                p2 as InjectionParameters
                val service = scope.get(UserCardService::class, null) as UserCardService
                UserCardSyncer(service)
            }
            11 -> {
                val scope = p1 as InjectionScope
                p2 as InjectionParameters
                val service = scope.get(SyncService::class, null) as SyncService
                val signer = scope.get(SignedRequestSigner::class, null) as SignedRequestSigner
                SyncHandler()
            }
            12 -> {
                val scope = p1 as InjectionScope
                p2 as InjectionParameters
                val service = scope.get(ChatTokenService::class, null) as ChatTokenService
                ChatTokenSync(service)
            }
            13 -> {
                val scope = p1 as InjectionScope
                p2 as InjectionParameters
                // No dependency is read from the scope; only MessageListLambda(24) is passed to
                // createJson.
                SerializationUtils.createJson(MessageListLambda(24))
            }
            14 -> {
                val scope = p1 as InjectionScope
                p2 as InjectionParameters
                // Cases 14 to 19 fetch an ApiClient by name: 14, 15, 17 and 18 share "extranet",
                // 16 uses "cms" and 19 uses "corpo", so each service depends on which client the
                // scope binds to that name.
                val client = scope.get(ApiClient::class, NamedQualifier("extranet")) as ApiClient
                ConnectionHolder(client)
            }
            15 -> {
                val scope = p1 as InjectionScope
                p2 as InjectionParameters
                val client = scope.get(ApiClient::class, NamedQualifier("extranet")) as ApiClient
                RequestService(client)
            }
            16 -> {
                val scope = p1 as InjectionScope
                p2 as InjectionParameters
                val client = scope.get(ApiClient::class, NamedQualifier("cms")) as ApiClient
                ContentService(client)
            }
            17 -> {
                val scope = p1 as InjectionScope
                p2 as InjectionParameters
                val client = scope.get(ApiClient::class, NamedQualifier("extranet")) as ApiClient
                SyncService(client)
            }
            18 -> {
                val scope = p1 as InjectionScope
                p2 as InjectionParameters
                val client = scope.get(ApiClient::class, NamedQualifier("extranet")) as ApiClient
                UserCardService(client)
            }
            19 -> {
                val scope = p1 as InjectionScope
                p2 as InjectionParameters
                val client = scope.get(ApiClient::class, NamedQualifier("corpo")) as ApiClient
                ChatTokenService(client)
            }
            20 -> {
                val scope = p1 as InjectionScope
                p2 as InjectionParameters
                val store = scope.get(PreferenceStore::class, null) as PreferenceStore
                val config = scope.get(AppConfiguration::class, null) as AppConfiguration
                InstanceFactory(store, config, 2).instance
            }
            // Cases 21 and 22 make the same formatField call and differ only in the numeric key;
            // the holder is passed as both the first and the fourth argument, and the Int is only
            // type-checked.
            21 -> {
                val composer = p1 as TaggedHolder
                p2 as Int
                Support.formatField(composer, 194811462, R.string.FacqPRO_NEW_NAV_FACQ_BE, composer, false)
            }
            22 -> {
                val composer = p1 as TaggedHolder
                p2 as Int
                Support.formatField(composer, 1491470735, R.string.FacqPRO_NEW_NAV_FACQ_BE, composer, false)
            }
            // An empty collection of saved values becomes null rather than an empty result.
            23 -> {
                val scope = p1 as ScopeContext
                val values = (p2 as ParamsMap).savedValues()
                values.takeIf { it.isNotEmpty() }
            }
            // Returns the Boolean unchanged and ignores the event.
            24 -> {
                val result = p1 as Boolean
                p2 as ChangeEvent
                result
            }
            // Cases 25 and 26 are identical and return what combine gives for the event.
            25 -> {
                val source = p1 as ChangeSource
                source.combine(p2 as ChangeEvent)
            }
            26 -> {
                val source = p1 as ChangeSource
                source.combine(p2 as ChangeEvent)
            }
            // True when the centre of the second item lies in the first item's vertical span, with
            // top inclusive and bottom exclusive; for top 100 and bottom 200, y 100 matches and y
            // 200 does not, so two stacked items never both claim the shared edge.
            27 -> {
                val draggingItem = p1 as DraggingItem
                p2 as DraggingItem
                p2.center().let {
                    val y = DragMath.y(it)
                    draggingItem.top <= y && y < draggingItem.bottom
                }
            }
            // The same half-open test on the horizontal axis, from left to right.
            28 -> {
                val draggingItem = p1 as DraggingItem
                p2 as DraggingItem
                p2.center().let {
                    val x = DragMath.x(it)
                    draggingItem.left <= x && x < draggingItem.right
                }
            }
            else -> {
                // Renders RootContent with ChangeFlags.update(1) and returns Unit so that invoke
                // still has a value.
                val composer = p1 as TaggedHolder
                p2 as Int
                RootContent.render(ChangeFlags.update(1), composer)
                Unit
            }
        }
    }
}
