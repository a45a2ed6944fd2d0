/*
 * Bundles many unrelated one-argument conversions into one function object and picks the branch
 * from the kind fixed at construction. Each branch casts its argument to the type it expects, so
 * passing another type throws ClassCastException. Kinds 4, 5, 9, 11, 12, 27 and 28, and any
 * unknown kind, return Unit and ignore the argument. The branches cover back-stack and destination
 * ids, chat response mapping, query pair formatting, home content conversion and navigation option
 * changes.
 */
package app.navigation2

import android.os.Bundle
import androidx.lifecycle.w0_2
import animation.spec.AnimationSpecs
import animation.transition.Transitions
import app.chat6.ChatChannelEntity
import app.chat6.ChatTokenEntity
import app.errors.Failures
import app.extras.ViewModelExtras
import app.home.HomeEntity
import app.http.ParametersBuilder
import app.http.ParsedUrl
import app.http.UrlBuilder
import app.listing.ListItem
import app.messagetext.MessageTextFactory
import app.messagetext.ReplyTextFactory
import app.navhost.SavedStateViewModel
import app.navigation.BackStackEntry
import app.navigation.NavDestinationBase
import app.navigation.NavOptionsBuilder
import app.semantics.Semantics
import app.semantics.SemanticsReceiver
import com.google.android.gms.internal.measurement.f5_2
import com.google.android.gms.internal.measurement.i4_2
import io.getstream.chat.android.models.Answer
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.Option
import io.getstream.chat.android.models.User
import io.getstream.chat.android.models.Vote
import io.uad.template.data.model.chat.CreateChatChannelResponse
import io.uad.template.data.model.chat.CreateChatTokenResponse
import io.uad.template.data.model.home.HomeModel
import io.uad.template.data.model.home.toEntity
import io.uad.template.domain.entity.home.ComponentEntity

/** Function object whose result depends on [kind]; each kind handles one kind of argument. */
class ConverterFunction(val kind: Int) : Function1<Any?, Any?> {

    /**
     * The second argument is discarded, and the result depends on kind alone.
     */
    constructor(kind: Int, unused: Any?) : this(kind)

    /**
     * No argument is stored; this always builds kind 11, whose invoke returns Unit.
     */
    constructor(factory: MessageTextFactory?, message: Message?, user: User?) : this(11)

    /**
     * Fixes kind 12; the factory, messages and user are discarded.
     */
    constructor(factory: ReplyTextFactory?, message: Message?, repliedMessage: Message?, user: User?) : this(12)

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> Transitions.fromSpec(AnimationSpecs.timed(700, 0, null, 6), 2)
            1 -> (p1 as BackStackEntry).id
            // Integer division truncates toward zero, so 5 gives 2 and -5 gives -2.
            2 -> (p1 as Int) / 2
            3 -> (p1 as Answer).id
            4 -> Unit
            5 -> Unit
            6 -> (p1 as Int) / 2
            7 -> (p1 as Vote).id
            8 -> {
                // Yields an Option only when both id and text are present; a bundle missing either
                // one gives null.
                val bundle = p1 as Bundle
                val id = bundle.getString("id")
                if (id != null) {
                    val text = bundle.getString("text")
                    if (text != null) {
                        return Option(id, text)
                    }
                }
                null
            }
            9 -> Unit
            10 -> (p1 as ListItem).data.id
            11 -> Unit
            12 -> Unit
            13 -> {
                // Copies the token and success flag from the nested payload into a
                // ChatTokenEntity.
                val payload = (p1 as CreateChatTokenResponse).data.payload
                ChatTokenEntity(payload.token, payload.success)
            }
            14 -> {
                val payload = (p1 as CreateChatChannelResponse).data.payload
                ChatChannelEntity(payload.channelId, payload.success)
            }
            // Never returns a value: the failure built from the argument is thrown.
            15 -> throw Failures.forValue(p1)
            16 -> {
                val pair = p1 as Pair<*, *>
                val key = pair.first as String
                val value = pair.second
                // Formats a query-style pair, so ("page", 2) gives "page=2" and ("page", null)
                // gives just "page".
                if (value != null) "$key=$value" else key
            }
            17 -> {
                val content = (p1 as HomeModel).content
                val title = content.title
                val components = content.components.map { component ->
                    val link = component.link
                    var url: ParsedUrl? = if (link != null) i4_2.b(link) else null
                    // Links are rewritten only for the three listed hosts; links on any other host
                    // keep their parsed form.
                    if (url != null && (url.host == "staging.store.example" || url.host == "www.store.example" || url.host == "store.example")) {
                        val segments = url.pathSegments
                        // Inserts the "app" segment after the first path segment
                        if (segments.value.size > 1 && segments.value[1] != "app") {
                            // Protocol, host and path are set on a fresh builder. For example,
                            // segments ["x", "shop"] become ["x", "app", "shop"], and a later pass
                            // sees "app" at index 1 and leaves the link alone.
                            val builder = UrlBuilder()
                            builder.setProtocol(url.protocol)
                            builder.host = url.host
                            builder.setPathSegments(buildList {
                                add(segments.value.first())
                                add("app")
                                addAll(segments.value.drop(1))
                            })
                            f5_2.c(builder.parameters.Y as ParametersBuilder, url.parameters)
                            url = builder.build()
                        }
                    }
                    val entity = component.toEntity()
                    // With no link, url is null and no link is stored.
                    ComponentEntity(entity.title, entity.imageUrl, url?.toString())
                }
                val secondTitle = content.secondTitle
                // Only the first component list gets links rewritten; the second and third lists
                // are converted as they are.
                val secondComponents = content.secondComponents.map { it.toEntity() }
                val thirdTitle = content.thirdTitle
                val thirdComponents = content.thirdComponents.map { it.toEntity() }
                HomeEntity(title, components, secondTitle, secondComponents, thirdTitle, thirdComponents)
            }
            18 -> SavedStateViewModel(w0_2.b(p1 as ViewModelExtras))
            19 -> {
                // Returns the parent graph only when this destination is that graph's start
                // destination, and null otherwise; kinds 19 and 20 behave the same.
                val destination = p1 as NavDestinationBase
                val parent = destination.parent
                if (parent == null || parent.graphCore.startDestinationId != destination.core.id) null else parent
            }
            20 -> {
                val destination = p1 as NavDestinationBase
                val parent = destination.parent
                if (parent == null || parent.graphCore.startDestinationId != destination.core.id) null else parent
            }
            // Changes the builder in place to launch single-top and returns Unit.
            21 -> {
                (p1 as NavOptionsBuilder).launchSingleTop = true
                Unit
            }
            22 -> (p1 as NavDestinationBase).core.id
            // Identity: returns the argument unchanged.
            23 -> p1
            24 -> {
                val receiver = p1 as SemanticsReceiver
                Semantics.setContentDescription(receiver, "")
                Semantics.setRole(receiver, 5)
                Unit
            }
            // Kinds 25 and 26 both return the channel id.
            25 -> (p1 as Channel).id
            26 -> (p1 as Channel).id
            27 -> Unit
            28 -> Unit
            else -> Unit
        }
    }
}
