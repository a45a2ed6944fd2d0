/*
 * Packs many two-argument callbacks into one class. invoke switches on kind and casts captured and
 * both arguments to the types that body expects, so a mismatched argument fails at the cast. Most
 * bodies forward to a composable with updateChangedFlags(1). Others consume pointer drags, copy
 * headers, compute retry delays, queue snapshot changes, build sheet anchors and reorder list
 * items. Any kind outside 0 to 28 renames a channel.
 */
package app.chat.ui2

import android.content.Context

import app.animation.ContentSlot
import app.animation.HeaderValuesBuilder

import app.chat4.AttachmentStateViews
import app.chat4.MathUtils
import app.chat4.Offsets
import app.chat4.OrientationMath
import app.chat4.Rects
import app.chat4.Sizes

import app.anim.AxisOrientation
import app.anim.TransformAnimation
import app.anim.TransformController

import io.getstream.chat.android.compose.ui.attachments.preview.MediaGalleryPreviewActivity
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.ReactionSorting
import io.getstream.chat.android.models.User

import java.util.concurrent.atomic.AtomicReference

import app.coroutines2.SheetContent
import app.coroutines2.SheetPosition
import app.coroutines2.SheetStateModel
import app.coroutines2.ToggleDefaults

import app.ui.ColorRole
import app.ui.ItemFilter
import app.ui.ItemScope
import app.ui.ThemeColors

import app.bindings.FlagBinding
import app.calls.ChannelCalls
import app.cards.CardState
import app.channels.messaging.ChannelNavigation
import app.channels.messaging.ChannelRenamer
import app.dragging.AnchorMap
import app.errors.UnexpectedStateException
import app.flags.ToggleGroup
import app.geometry.DragMath
import app.geometry.SizeMath
import app.headers.HttpHeaderNames
import app.http.RequestHeaders
import app.input.PointerChange
import app.interaction.InteractionState
import app.lazymeasure.MeasureSnapshot
import app.modifiers.BoxAlignment
import app.modifiers.HorizontalAlignment
import app.modifiers.VerticalAlignment
import app.navigation.NavigationController
import app.network.ApiError
import app.nodes.LayoutSlot
import app.panels.PanelViews
import app.panelstate.PanelState
import app.preview.MessageTextFormatter
import app.profile.UserViews
import app.reorder.DragHandler
import app.reorder.MoveItem
import app.reorder.PaddingPair
import app.reorder.ScrollDirection
import app.reorder.ScrollLimit
import app.reorder.ScrollStep
import app.reorder.StopScroll
import app.retry.RetryDelay
import app.snapshots.ChangeObserver
import app.snapshots.SnapshotHandle
import app.tabs.Tab
import app.tasks.ObserverCallback
import app.unit.LayoutDir
import app.unit.PackedConstraints
import app.unit.PackedIntOffset
import app.unit.PackedIntSize
import app.userstate.UserScreenState
import app.values.Composables
import app.values.Composer
import app.values.MutableState
import app.values.RuntimeErrors
import app.values.ValueState

import kotlinx.coroutines.launch

import kotlin.math.max

// Two-argument callbacks merged into one class; [kind] selects the body and [captured] holds its captured value.
class ComposeCallbacks(val kind: Int, val captured: Any?) : Function2<Any?, Any?, Any?> {

    // The middle argument is not stored.
    constructor(captured: Any?, tag: Int, kind: Int) : this(kind, captured)

    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val activity = captured as MediaGalleryPreviewActivity
            val composer = p1 as Composer
            // p2 is cast only as a type check; the flags passed on are always
            // updateChangedFlags(1), never the incoming value.
            p2 as Int
            MediaGalleryPreviewActivity.T0
            activity.A(Composables.updateChangedFlags(1), composer)
            Unit
        }
        1 -> {
            val block = captured as ContentSlot
            val interactionSource = p1 as Composer
            p2 as Int
            block.render(Composables.updateChangedFlags(1), interactionSource)
            Unit
        }
        2 -> {
            // Each binding stores whether the new value differs from its current flag for the key.
            val self = captured as ToggleGroup
            val value = p2 as Boolean
            for (radio in self.listeners as Set<FlagBinding>) {
                // Only an explicit true counts as selected. So a stored true with value true
                // becomes false, and a missing flag with value true becomes true.
                val isSelected = radio.state.values.get(p1) == true
                radio.state.set(p1, value != isSelected)
            }
            Unit
        }
        3 -> {
            val context = captured as Context
            val message = p1 as Message
            val channel = p2 as Channel
            // Both !! throw NullPointerException when the package manager, or the launch intent
            // for this app's own package, is null; the intent itself is the result.
            val pm = context.packageManager!!
            pm.getLaunchIntentForPackage(context.packageName)!!
        }
        4 -> {
            val formatter = captured as MessageTextFormatter
            val user = p1 as User?
            val message = p2 as Message
            // The result is the raw text of the message.
            message.text
        }
        5 -> {
            val state = captured as CardState
            val scope = p1 as Composer
            p2 as Int
            AttachmentStateViews.content(state, scope, Composables.updateChangedFlags(1))
            Unit
        }
        6 -> {
            val pickerMenuSelector = captured as MutableState<Any?>
            p1 as Int
            val menu = p2 as Tab
            // Stores the tapped tab's key as the current selection.
            pickerMenuSelector.value = menu.key
            Unit
        }
        7 -> {
            val state = captured as kotlin.jvm.internal.d0_2
            val consume = p1 as PointerChange
            val drag = p2 as DragMath
            // The change is consumed first; then only the latest packed drag value is kept,
            // overwriting the previous one.
            consume.consume()
            state.X = drag.packed
            Unit
        }
        8 -> {
            // Adds the changed set to the pending changes without locking.
            val element = captured as ChangeObserver
            val value = p1 as Set<*>?
            val version = p2 as SnapshotHandle?
            val pending: AtomicReference<Any?> = element.pendingChanges
            // Worked case: with pending null the set itself is stored, a second set turns it into
            // a two-element list, and a third set is appended. The inner loop retries
            // compareAndSet while pending still holds old; the outer loop recomputes after another
            // thread has swapped the value.
            retry@ while (true) {
                val old = pending.get()
                val updated: Collection<*>? = when (old) {
                    null -> value
                    is Set<*> -> listOf(old, value)
                    is List<*> -> old + listOf(value)
                    else -> {
                        // Any other stored type is reported through RuntimeErrors.fail and then
                        // rejected with an exception.
                        RuntimeErrors.fail("Unexpected notification")
                        throw UnexpectedStateException(0)
                    }
                }
                do {
                    if (pending.compareAndSet(old, updated)) {
                        // The executor gets a callback only after a successful swap, and only when
                        // hasPendingChanges reports work.
                        if (element.hasPendingChanges()) {
                            element.onChangedExecutor.invoke(ObserverCallback(26, element))
                        }
                        break@retry
                    }
                } while (pending.get() === old)
            }
            Unit
        }
        9 -> {
            val state = captured as UserScreenState
            val composer = p1 as Composer
            p2 as Int
            UserViews.stateContent(state, composer, Composables.updateChangedFlags(1))
            Unit
        }
        10 -> {
            val user = captured as User
            val composer = p1 as Composer
            p2 as Int
            UserViews.userContent(user, composer, Composables.updateChangedFlags(1))
            Unit
        }
        11 -> {
            val state = captured as kotlin.jvm.internal.b0_2
            val change = p1 as PointerChange
            val amount = p2 as Float
            change.consume()
            state.X = amount
            Unit
        }
        12 -> {
            val self = captured as TransformController
            val dY = p1 as Float
            val progress = p2 as Float
            // launch does not wait for the animation, so true is returned at once.
            self.scope().launch(block = TransformAnimation(self, dY, progress, null))
            true
        }
        13 -> {
            val chars = captured as CharArray
            val charSequence = p1 as CharSequence
            val i = p2 as Int
            // Matches one character from position i onward, case-sensitively. For chars ',' and
            // ';' and text "a,b" searched from 0, the result is (1, 1); the result is null when no
            // such character follows.
            val index = charSequence.indexOfAny(chars, i, false)
            if (index < 0) null else Pair(index, 1)
        }
        14 -> {
            // Content-Length and Expect are not copied.
            val parameters = captured as RequestHeaders
            val name = p1 as String
            val value = p2 as String
            HttpHeaderNames.unsafeHeaders
            if (name != "Content-Length" && name != "Expect") {
                // Every other name and value is passed to add unchanged.
                parameters.add(name, value)
            }
            Unit
        }
        15 -> {
            val nav = captured as NavigationController
            val composer = p1 as Composer
            p2 as Int
            ChannelNavigation.content(nav, composer, Composables.updateChangedFlags(1))
            Unit
        }
        16 -> {
            val interactionSource = captured as InteractionState
            val composer = p1 as Composer
            val changed = p2 as Int
            // shouldCompose receives bit 0 of changed and whether the low two bits differ from 2;
            // when it returns false, the group is skipped and the earlier output stays.
            if (composer.shouldCompose(changed and 1, (changed and 3) != 2)) {
                // Draws the indicator tied to the captured interaction state, using colors from
                // ToggleDefaults.colors(6, composer).
                ToggleDefaults.shared.indicator(
                    true,
                    false,
                    interactionSource,
                    null,
                    ToggleDefaults.colors(6, composer),
                    null,
                    0.0f,
                    0.0f,
                    composer,
                    100663734,
                    232
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        17 -> {
            // The aligned x goes into the high 32 bits.
            val layout = captured as HorizontalAlignment
            val offset = p1 as PackedIntSize
            val max = p2 as LayoutDir
            // Example: a packed size whose high half is 200 is aligned within a width of 200 for
            // the given direction; y is always 0.
            val v = layout.align(0, (offset.packed shr 32).toInt(), max)
            PackedIntOffset((v.toLong() shl 32) or (0L and 0xFFFFFFFFL))
        }
        18 -> {
            // The aligned y goes into the low 32 bits.
            val layout = captured as VerticalAlignment
            val offset = p1 as PackedIntSize
            val max = p2 as LayoutDir?
            val v = layout.align(0, (offset.packed and 0xFFFFFFFFL).toInt())
            PackedIntOffset((0L shl 32) or (v.toLong() and 0xFFFFFFFFL))
        }
        19 -> {
            val layout = captured as BoxAlignment
            val offset = p1 as PackedIntSize
            val max = p2 as LayoutDir
            // Box alignment takes the whole packed size and returns an already packed offset.
            val v = layout.align(0L, offset.packed, max)
            PackedIntOffset(v)
        }
        20 -> {
            val state = captured as PanelState
            val composer = p1 as Composer
            p2 as Int
            PanelViews.panel(state, composer, Composables.updateChangedFlags(1))
            Unit
        }
        21 -> {
            (captured as HeaderValuesBuilder).appendAll(p1 as String, p2 as List<String>)
            Unit
        }
        22 -> {
            val content = captured as SheetContent
            val composer = p1 as Composer
            p2 as Int
            content.render(Composables.updateChangedFlags(1), composer)
            Unit
        }
        23 -> {
            // Builds the sheet anchors for the measured content; the current value is kept
            // when it is still anchored, otherwise the next available anchor is chosen.
            val state = captured as SheetStateModel
            val currentValue = p1 as PackedIntSize
            val height = PackedConstraints.maxHeight((p2 as PackedConstraints).packed)
            val anchors = LinkedHashMap<SheetPosition, Float>()

            var target = SheetPosition.Hidden
            anchors[target] = height
            // Worked case: max height 1000 with content 800 gives Hidden 1000, PartiallyExpanded
            // 500 and Expanded 200. Content 300 gives only Hidden 1000 and Expanded 700, and
            // skipPartiallyExpanded always drops the half anchor.
            if ((currentValue.packed and 0xFFFFFFFFL).toInt() > height / 2 && !state.skipPartiallyExpanded) {
                anchors[SheetPosition.PartiallyExpanded] = height / 2.0f
            }
            val contentHeight = (currentValue.packed and 0xFFFFFFFFL).toInt()
            // Zero content height adds no Expanded anchor. Content taller than the max height is
            // capped, giving Expanded 0.
            if (contentHeight != 0) {
                anchors[SheetPosition.Expanded] = max(0.0f, height - contentHeight)
            }
            val draggableAnchors = AnchorMap(anchors)

            val initialValue = (state.anchoredState.currentState as ValueState<*>).value as SheetPosition
            // Ordinal 0 keeps Hidden. Ordinal 1 needs an Expanded anchor. Ordinal 2 prefers
            // PartiallyExpanded, then Expanded. When the needed anchor is missing, Hidden is kept,
            // and any other ordinal throws.
            when (initialValue.ordinal) {
                0 -> {}
                1 -> if (anchors.containsKey(SheetPosition.Expanded)) target = SheetPosition.Expanded
                2 -> if (anchors.containsKey(SheetPosition.PartiallyExpanded)) {
                    target = SheetPosition.PartiallyExpanded
                } else if (anchors.containsKey(SheetPosition.Expanded)) {
                    target = SheetPosition.Expanded
                }
                else -> throw UnexpectedStateException(0)
            }
            Pair(draggableAnchors, target)
        }
        24 -> {
            // The larger of the computed delay and the Retry-After header in milliseconds.
            val base = captured as RetryDelay
            val error = p1 as ApiError
            val retryAttempt = p2 as Int
            HttpHeaderNames.unsafeHeaders
            // Retry-After is read as whole seconds and scaled to milliseconds; a missing or
            // non-numeric value counts as 0. Example: a base of 2000 and a header of 5 give 5000.
            val retryAfterHeader = error.response?.headers()?.get("Retry-After")
                ?.toLongOrNull()
                ?.times(1000)
            max((base.invoke(error, retryAttempt) as Number).toLong(), retryAfterHeader ?: 0L)
        }
        25 -> {
            // Only the second element of each pair is compared; the first elements play no part in
            // the ordering.
            val comparator = captured as ReactionSorting as Comparator<Any?>
            val selector = p1 as Pair<*, *>
            val eq2Result = p2 as Pair<*, *>
            comparator.compare(
                selector.second, eq2Result.second
            )
        }
        26 -> {
            val slot = captured as LayoutSlot
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldCompose(changed and 1, (changed and 3) != 2)) {
                // A null content leaves an empty group; otherwise the slot's content is called
                // with its scope and flags 0.
                val callback = slot.content as Function3<Any?, Any?, Any?, Any?>?
                if (callback == null) {
                    composer.startReplaceGroup(1117801240)
                } else {
                    composer.startReplaceGroup(590247433)
                    callback.invoke(slot.scope as ItemScope?, composer, 0)
                }
                composer.endGroup(false)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        27 -> {
            val colors = captured as ThemeColors
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldCompose(changed and 1, (changed and 3) != 2)) {
                val inverseAccent = ColorRole.Primary
                val normalAccent = colors.palette

                // When composing, only an empty group is opened and closed.
                composer.startReplaceGroup(-1569812260)
                composer.endGroup(false)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        28 -> {
            // Moves the dragged item, scrolls near the viewport edges and looks for an item to move to.
            val handler = captured as DragHandler
            val change = p1 as PointerChange
            val drag = p2 as DragMath
            change.consume()
            val state = handler.state
            val dragAmount = drag.packed
            val scrollLock = state.scrollLock
            val scroller = state.scroller
            val listState = state.listState
            val offsetState = state.draggingOffset
            // Adds this event's drag to the accumulated dragging offset before anything reads it.
            val totalOffset = DragMath.plus((offsetState.value as DragMath).packed, dragAmount)
            offsetState.value = DragMath(totalOffset)
            val draggingItem = state.draggingItem()
            if (draggingItem != null) {
                // The rest runs only while an item is dragged. The adjusted main-axis offset is
                // recorded as the last offset.
                val itemMainAxisOffset = state.adjustOffset(state.draggingItemOffset())
                state.updateLastOffset(itemMainAxisOffset)
                val itemOffset = draggingItem.offset()
                // startCross is the item's corner after the drag offset. endCross is the opposite
                // corner, found by adding the item's width and height.
                val startCross = DragMath.plus(
                    Offsets.pack((itemOffset shr 32).toInt(), (itemOffset and 0xFFFFFFFFL).toInt()),
                    itemMainAxisOffset
                )
                val itemSize = Sizes.toSize(draggingItem.size())
                val startX = DragMath.x(startCross)
                val endX = SizeMath.width(itemSize) + startX
                val startY = DragMath.y(startCross)
                val endCross = Offsets.pack(endX, SizeMath.height(itemSize) + startY)
                val layoutInfo = listState.layoutInfo()
                val padding = state.scrollPadding
                val orientation = layoutInfo.orientation()
                val reversed = (layoutInfo.measureResult as MeasureSnapshot).reverseLayout
                // Orientation ordinal 0 uses top and bottom padding, ordinal 1 uses start and end.
                // Reverse layout swaps the pair.
                var paddingPair = when (orientation.ordinal) {
                    0 -> PaddingPair(padding.top, padding.bottom)
                    1 -> PaddingPair(padding.start, padding.end)
                    else -> throw UnexpectedStateException(0)
                }
                if (reversed) {
                    paddingPair = PaddingPair(paddingPair.trailing, paddingPair.leading)
                } else if (reversed) {
                    throw UnexpectedStateException(0)
                }
                val viewport = layoutInfo.viewportBounds(paddingPair)
                val viewportStart = viewport.start
                val viewportEnd = viewport.end
                // Mode 1 covers reverse layouts and right-to-left horizontal lists: the drag point
                // is measured from endCross minus dragStartOffset. Otherwise it is measured from
                // startCross plus dragStartOffset.
                val mode = if (!(listState.layoutInfo().measureResult as MeasureSnapshot).reverseLayout &&
                    (state.layoutDirection != LayoutDir.Rtl || state.orientation() != AxisOrientation.Horizontal)
                ) 0 else 1
                val dragStartTwoDOffsetInScroll = if (mode == 1) {
                    DragMath.minus(endCross, state.dragStartOffset)
                } else {
                    if (mode != 0) throw UnexpectedStateException(0)
                    DragMath.plus(startCross, state.dragStartOffset)
                }
                // Subtracts beforeContentPadding along the orientation axis from the drag point.
                val contentOffset = OrientationMath.offsetAlong(
                    state.orientation(),
                    -(listState.layoutInfo().measureResult as MeasureSnapshot).beforeContentPadding
                )
                val scrollOffset = DragMath.plus(
                    dragStartTwoDOffsetInScroll,
                    Offsets.pack((contentOffset shr 32).toInt(), (contentOffset and 0xFFFFFFFFL).toInt())
                )
                // Both distances are clamped at 0, so a point past an edge counts as touching it.
                var distanceToStart = OrientationMath.valueAlong(scrollOffset, state.orientation()) - viewportStart
                if (distanceToStart < 0.0f) {
                    distanceToStart = 0.0f
                }
                var distanceToEnd = viewportEnd - OrientationMath.valueAlong(scrollOffset, state.orientation())
                if (distanceToEnd < 0.0f) {
                    distanceToEnd = 0.0f
                }
                val threshold = state.scrollThreshold
                // Speed is (1 - clamp((d + t) / 2t)) * 10. With threshold 100, a distance of 0
                // gives 5, 50 gives 2.5, and distances near 100 approach 0. The start edge is
                // checked before the end edge.
                val scrolling = if (distanceToStart < threshold) {
                    scroller.start(
                        ScrollDirection.BACKWARD,
                        (1 - MathUtils.clamp((distanceToStart + threshold) / (threshold * 2), 0.0f, 1.0f)) * 10,
                        ScrollLimit(state, 2),
                        ScrollStep(state, null, 0)
                    )
                } else if (distanceToEnd < threshold) {
                    scroller.start(
                        ScrollDirection.FORWARD,
                        (1 - MathUtils.clamp((distanceToEnd + threshold) / (threshold * 2), 0.0f, 1.0f)) * 10,
                        ScrollLimit(state, 3),
                        ScrollStep(state, null, 1)
                    )
                } else {
                    // Outside both edge zones, a stop is launched and scrolling counts as false.
                    scroller.scope.launch(block = StopScroll(scroller, null, 1))
                    false
                }
                // If the lock is already held, the target search is skipped for this event instead
                // of waiting.
                if (scrollLock.tryLock()) {
                    val job = scroller.job
                    // Targets are searched only when no scroll job is active and none was just
                    // started. The dragged item's rectangle is matched against the visible items.
                    if ((job == null || !job.isActive) && !scrolling) {
                        val target = state.findTargetItem(
                            Rects.fromCorners(startCross, endCross),
                            listState.layoutInfo().visibleItems(),
                            predicate = ItemFilter(6, draggingItem)
                        )
                        if (target != null) {
                            // The move runs as a coroutine on the state's scope, so the lock is
                            // released without waiting for it.
                            state.scope.launch(block = MoveItem(state, draggingItem, target, null))
                        }
                    }
                    scrollLock.unlock(null)
                }
            }
            Unit
        }
        else -> {
            val renamer = captured as ChannelRenamer
            val channel = p1 as Channel
            val newName = p2 as String

            // The partial update sets only the name field on the channel looked up by cid. enqueue
            // runs it asynchronously, and the result is not observed here.
            ChannelCalls.updatePartial(
                renamer.client.channel(channel.cid),
                mapOf("name" to newName)
            ).enqueue()
            Unit
        }
    }
}
