/*
 * Adapts the values of one upstream flow for a downstream collector. Each value goes to emit,
 * which picks a branch by mode, casts the value to the type that branch expects, and then either
 * forwards a derived value to delegate or drops it. The branches reshape channel and chat state,
 * validate the composer, check capability sets, build tab lists, unwrap DataStore state and map
 * layout sizes to image sizes. A value of the wrong type for the chosen mode fails at its cast,
 * and any mode outside 0 to 19 is handled as a typing event.
 */
package app.chat.flow2

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Constraints
import androidx.datastore.core.Data
import androidx.datastore.core.Final
import androidx.datastore.core.ReadException
import androidx.datastore.core.State
import androidx.datastore.core.UnInitialized
import app.chat2.ChatComparator
import app.navigation.FacqNavigationItem
import be.facq.pro.R
import chat.state.ChatState
import chat.state.MessageItem
import chat.ui.ComposerState
import chat.ui.ComposerStateViewModel
import coil.size.Dimension
import coil.size.Size as ImageSize
import io.getstream.chat.android.client.channel.state.ChannelState
import io.getstream.chat.android.models.ChannelData
import io.getstream.chat.android.models.InitializationState
import io.getstream.chat.android.models.TypingEvent
import io.getstream.chat.android.models.User
import io.getstream.chat.android.ui.common.state.messages.Edit
import io.getstream.chat.android.ui.common.state.messages.MessageAction
import io.getstream.chat.android.ui.common.state.messages.Reply
import io.uad.template.presentation.screens.main.AddressesTabArgs
import io.uad.template.presentation.screens.main.AskTabArgs
import io.uad.template.presentation.screens.main.CatalogTabArgs
import io.uad.template.presentation.screens.main.DeliveriesTabArgs
import io.uad.template.presentation.screens.main.FacqTabArgs
import io.uad.template.presentation.screens.main.HomeTabArgs
import io.uad.template.presentation.screens.main.SearchTabArgs
import io.uad.template.presentation.screens.main.ServicesTabArgs
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.FlowCollector
import responses.ResponseItems
import responses.Success

/**
 * Collector that transforms or filters each value before passing it on to [delegate];
 * [mode] selects which transformation is applied.
 */
class FlowStepper(
    val delegate: FlowCollector<Any?>,
    val mode: Int
) : FlowCollector<Any?> {

    /**
     * Fixes mode to 4, so this collector only runs the composer branch.
     */
    constructor(delegate: FlowCollector<Any?>, viewModel: ComposerStateViewModel) : this(delegate, 4)

    override suspend fun emit(value: Any?) {
        when (mode) {
            // Mode 0 emits the channel built from the channel state.
            0 -> delegate.emit((value as ChannelState).toChannel())
            1 -> {
                val state = value as ChatState
                // Mode 1 reverses the message order, so [a, b, c] arrives downstream as [c, b, a].
                // All other fields of the copied state keep their values.
                delegate.emit(state.copy(messages = state.messages.reversed()))
            }
            // Mode 2 drops the keys and passes on only the map's values.
            2 -> delegate.emit((value as Map<*, *>).values)
            // Mode 3 emits a new sorted list built with the comparator made from 8, and leaves the
            // incoming collection as it is.
            3 -> delegate.emit((value as Collection<Any?>).sortedWith(ChatComparator(8)))
            4 -> {
                val state = value as ComposerState
                val attachments = state.attachments
                val text = state.text
                val initialAttachments = state.initialAttachments
                // Compares the current attachments with the initial ones. The same check is
                // negated below for canSubmit.
                val isUnchanged = ComposerStateViewModel.isUnchanged(attachments, initialAttachments)
                // canSubmit needs all three conditions: non-blank text, at least one attachment
                // with a non-blank name, and attachments that differ from the initial ones. For
                // example, text "hi" with no attachments gives false.
                val canSubmit = !text.isBlank() &&
                    attachments.any { !it.name.isBlank() } &&
                    !ComposerStateViewModel.isUnchanged(attachments, initialAttachments)
                // Any non-blank text makes hasContent true. With blank text it depends on a named
                // attachment, so blank text plus an attachment named "a.pdf" gives true.
                val hasContent = if (text.isBlank()) {
                    attachments.any { !it.name.isBlank() }
                } else {
                    true
                }
                delegate.emit(
                    state.copy(isUnchanged = isUnchanged, canSubmit = canSubmit, hasContent = hasContent)
                )
            }
            5 -> {
                // Mode 5 suppresses empty collections and passes non-empty ones through unchanged.
                if ((value as Collection<*>).isNotEmpty()) {
                    delegate.emit(value)
                }
            }
            // Mode 6 keeps only the Success entries of the response items. The emitted list may be
            // empty.
            6 -> delegate.emit(((value as ResponseItems<*>).items as Iterable<*>).filterIsInstance<Success<*>>())
            7 -> {
                // Mode 7 filters by type instead of casting, so null or any value that is not a
                // MessageItem is dropped without an error.
                if (value is MessageItem) {
                    delegate.emit(value)
                }
            }
            8 -> {
                val capabilities = value as Set<*>
                // Either capability name counts, so a set holding only "send-typing-events" still
                // yields true.
                delegate.emit(capabilities.contains("typing-events") || capabilities.contains("send-typing-events"))
            }
            9 -> delegate.emit((value as Set<*>).contains("slow-mode"))
            10 -> delegate.emit((value as Set<*>).contains("skip-slow-mode"))
            // Emits the last Edit or Reply in the set's iteration order, or null when the set
            // holds neither.
            11 -> delegate.emit((value as Set<MessageAction>).lastOrNull { it is Edit || it is Reply })
            12 -> {
                // True selects home, deliveries, request, search and services. False selects home,
                // addresses, catalogues, a website tab and services. Both lists hold five tabs,
                // starting with home and ending with services.
                val tabs = if (value as Boolean) {
                    listOf(
                        FacqNavigationItem(R.drawable.ic_tab_home, R.string.FacqPRO_NEW_NAV_HOME, HomeTabArgs),
                        FacqNavigationItem(R.drawable.ic_tab_deliveries, R.string.FacqPRO_NEW_NAV_DELIVERIES, DeliveriesTabArgs),
                        FacqNavigationItem(R.drawable.ic_tab_chat, R.string.FacqPRO_NEW_NAV_REQUEST, AskTabArgs),
                        FacqNavigationItem(R.drawable.ic_tab_search, R.string.FacqPRO_NEW_NAV_SEARCH, SearchTabArgs),
                        FacqNavigationItem(R.drawable.ic_tab_services, R.string.FacqPRO_NEW_NAV_SERVICES, ServicesTabArgs)
                    )
                } else {
                    listOf(
                        FacqNavigationItem(R.drawable.ic_tab_home, R.string.FacqPRO_NEW_NAV_HOME, HomeTabArgs),
                        FacqNavigationItem(R.drawable.ic_tab_addresses, R.string.FacqPRO_NEW_NAV_ADDRESSES, AddressesTabArgs),
                        FacqNavigationItem(R.drawable.ic_tab_catalogs, R.string.FacqPRO_NEW_NAV_CATALOGUES, CatalogTabArgs),
                        FacqNavigationItem(R.drawable.ic_tab_facq_be, R.string.FacqPRO_NEW_NAV_FACQ_BE, FacqTabArgs),
                        FacqNavigationItem(R.drawable.ic_tab_services, R.string.FacqPRO_NEW_NAV_SERVICES, ServicesTabArgs)
                    )
                }
                delegate.emit(tabs)
            }
            13 -> {
                // Mode 13 drops nulls and passes every other value unchanged.
                if (value != null) {
                    delegate.emit(value)
                }
            }
            // Emits the user's id, or null when the user itself is null.
            14 -> delegate.emit((value as User?)?.id)
            15 -> {
                // Only COMPLETE is forwarded; every other initialization state is swallowed.
                if (value as InitializationState == InitializationState.COMPLETE) {
                    delegate.emit(value)
                }
            }
            16 -> {
                // A read failure is rethrown into the collecting coroutine, and Data yields its
                // value. Uninitialized or final states throw IllegalStateException instead of
                // emitting.
                val state = value as State<*>
                val data = when (state) {
                    is ReadException -> throw state.readException
                    is Data -> state.value
                    is UnInitialized, is Final -> throw IllegalStateException(
                        "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                    )
                }
                delegate.emit(data)
            }
            17 -> {
                val size = value as Size
                // Unspecified maps to the original size. If either side is below 0.5, or is NaN,
                // the comparison fails and nothing is emitted, so 0.4 by 100 is skipped.
                val imageSize = if (size == Size.Unspecified) {
                    ImageSize.ORIGINAL
                } else if (size.width >= 0.5 && size.height >= 0.5) {
                    // Non-finite sides stay undefined, finite ones are rounded to whole pixels
                    val width = size.width
                    // Infinity passes the 0.5 check but becomes Undefined here, so 99.6 by
                    // infinity becomes 100 pixels by Undefined.
                    val widthDimension = if (!width.isInfinite() && !width.isNaN()) {
                        Dimension.Pixels(size.width.roundToInt())
                    } else {
                        Dimension.Undefined
                    }
                    val height = size.height
                    val heightDimension = if (!height.isInfinite() && !height.isNaN()) {
                        Dimension.Pixels(size.height.roundToInt())
                    } else {
                        Dimension.Undefined
                    }
                    ImageSize(widthDimension, heightDimension)
                } else {
                    null
                }
                if (imageSize != null) {
                    delegate.emit(imageSize)
                }
            }
            18 -> {
                val constraints = value as Constraints
                // Zero constraints emit nothing. Otherwise each bounded axis takes its max, so
                // maxWidth 300 with unbounded height gives 300 pixels by Undefined.
                val imageSize = if (!constraints.isZero) {
                    val width = if (constraints.hasBoundedWidth) {
                        Dimension.Pixels(constraints.maxWidth)
                    } else {
                        Dimension.Undefined
                    }
                    val height = if (constraints.hasBoundedHeight) {
                        Dimension.Pixels(constraints.maxHeight)
                    } else {
                        Dimension.Undefined
                    }
                    ImageSize(width, height)
                } else {
                    null
                }
                if (imageSize != null) {
                    delegate.emit(imageSize)
                }
            }
            // Mode 19 emits the channel's own capabilities. Any other mode casts the value to a
            // typing event and emits its users.
            19 -> delegate.emit((value as ChannelData).ownCapabilities)
            else -> delegate.emit((value as TypingEvent).users)
        }
    }
}
