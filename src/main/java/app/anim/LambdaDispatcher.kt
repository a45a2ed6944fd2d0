/*
 * Bundles many unrelated callbacks behind one Function1 type. Each instance captures a case number
 * plus a receiver and an argument, and invoke casts those two and the call parameter to the types
 * that case needs before doing its work. Cases cover drag dispatch, the FloatAnimation snap,
 * layout placement, grid measuring, drawing, semantics, insets, lazy lists, stream error
 * forwarding and handler cleanup. A case number paired with values of the wrong types fails with
 * ClassCastException only when invoked, and any number without its own branch takes the final
 * handler branch.
 */
package app.anim

import actions.ActionDispatcher
import animation.AnimatedValue
import boxes.LongBox
import choices.Choice
import common.Packing
import common.Ranges
import composable.ComposableBlock
import draw.ContentDrawScope
import effects.DisposeDispatcher
import entries.EntryWriter
import geometry.Offsets
import graphics.ColorValue
import graphics.LayerScope
import graphics.PathShape
import graphics.SolidFill
import graphics.TransformOrigins
import grid.GridItemFactory
import grid.GridMeasurer
import grid.ItemSpan
import grid.LineProvider
import handlers.HandlerDispatcher
import immutable.ItemCollection
import insets.InsetsHolder
import interaction.RequestNode
import interaction.RequestState
import interaction.StateRegistry
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.User
import io.ktor.client.engine.cio.l_2
import io.ktor.network.sockets.i_2
import io.ktor.utils.io.m0
import io.ktor.utils.io.m_2
import io.ktor.utils.io.p0_2
import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel
import keys.ItemKeyDispatcher
import kotlin.jvm.internal.c0_2
import layout.CombinedInsets
import layout.Insets
import layout.LambdaOffsetNode
import layout.OffsetNode
import layout.PositionNode
import layout.ViewRegistry
import layouts.PlacementDispatcher
import lazylist.LazyListBuilder
import numbers.Rounding
import paint.DrawHelpers
import pairs.ValuePair
import placement.Placeable
import placement.PlacementScope
import positioning.PlacementTrackerNode
import positioning.PositionDefaults
import records.Record
import rows.RowItem
import rows.RowItemContent
import saveable.StateHolder
import saveable.StateStore
import selection.SelectionHandler
import semantics.ActionEntry
import semantics.SemanticsActions
import semantics.SemanticsConfig
import semantics.SemanticsKeys
import semantics.SemanticsSetters
import state.FloatState
import state.MutableValue
import tasks.ScheduledTask
import tls.TlsSettings
import units.Bounds
import units.PackedConstraints
import units.PackedPosition
import userlist.UserItemContent
import widgets.HighlightNode
import widgets.IndicatorState
import widgets.ScaleMath
import wrappers.Wrapper

// Runs one of several small callbacks, chosen by caseIndex, on the captured receiver and argument.
class LambdaDispatcher(val caseIndex: Int, val receiver: Any, val argument: Any) : Function1<Any?, Any?> {
    /**
     * Most branches return Unit; case 2 returns null, while cases 3, 12, 20, 21, 22, 25 and 26
     * return a computed value.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                receiver as ScrollDispatcher
                argument as ScrollConfig
                p1 as DragDelta
                // A reversed delta flips the sign, so an offset with reversed set is multiplied by
                // -1 before it reaches dispatch.
                val direction = if (p1.reversed) -1f else 1f
                val targetPosition = p1.offset
                // Orientation only changes the second argument given to copyWith; the scaled
                // offset is always dispatched with a first argument of 1.
                receiver.dispatch(
                    1,
                    Offsets.times(
                        direction,
                        if (argument.orientation == Orientation.Horizontal)
                            Offsets.copyWith(0f, 1, targetPosition)
                        else Offsets.copyWith(0f, 2, targetPosition)
                    )
                )
                return Unit
            }
            1 -> {
                receiver as FloatAnimation
                argument as Function1<Float, Unit>
                // FloatAnimation's final snap lands here: the leftover is read before zeroing so
                // the callback still gets it, e.g. 0.004 is passed on while currentValue becomes
                // 0.
                val value = receiver.currentValue
                receiver.currentValue = 0f
                argument.invoke(value)
                return Unit
            }
            2 -> {
                receiver as EntryWriter
                argument as String
                p1 as Record
                // The string is put into the record under the writer's fixed key before the write,
                // so write sees it already set.
                val key = EntryWriter.KEY
                p1.put(key, argument)
                receiver.write(p1, argument)
                return null
            }
            3 -> {
                receiver as Function2<Any?, Any?, Any?>
                argument as Wrapper
                // The wrapped value becomes the first argument and the call parameter the second;
                // the function's result is returned unchanged.
                return receiver.invoke(argument.value, p1)
            }
            4 -> {
                receiver as l_2
                argument as i_2
                p1 as TlsSettings
                // Entries from the other settings are appended to those already in p1, options are
                // overwritten, and the server name falls back to the host name from argument when
                // the other settings have none.
                val other = receiver.s0.b
                p1.entries.addAll(other.entries)
                p1.options = other.options
                p1.serverName = other.serverName ?: argument.a.hostName
                return Unit
            }
            5 -> {
                receiver as c0_2
                argument as ReadableByteChannel
                p1 as ByteBuffer
                // The count returned by read is stored on the receiver; under NIO rules it is -1
                // at end of stream and can be 0.
                receiver.X = argument.read(p1)
                return Unit
            }
            6 -> {
                receiver as Function2<Channel, String, Unit>
                argument as Channel
                p1 as String
                receiver.invoke(argument, p1)
                return Unit
            }
            7 -> {
                receiver as Function2<Any?, Any?, Unit>
                argument as ValuePair
                // The pair is spread into two arguments, first then second.
                receiver.invoke(argument.first, argument.second)
                return Unit
            }
            8 -> {
                receiver as SelectionHandler
                argument as MutableValue<Any?>
                p1 as Choice
                // The held value is reset to null before select runs, so it is already cleared
                // when the choice is handled.
                argument.setValue(null)
                receiver.select(p1)
                return Unit
            }
            9 -> {
                receiver as OffsetNode
                argument as Placeable
                p1 as PlacementScope
                // x and y are rounded to whole pixels by the scope; rtlAware chooses placeRelative
                // over a plain place call.
                if (receiver.rtlAware) {
                    PlacementScope.placeRelative(p1, argument, p1.roundToPx(receiver.x), p1.roundToPx(receiver.y))
                } else {
                    p1.place(argument, p1.roundToPx(receiver.x), p1.roundToPx(receiver.y), 0f)
                }
                return Unit
            }
            10 -> {
                receiver as LambdaOffsetNode
                argument as Placeable
                p1 as PlacementScope
                // x is packed in the high 32 bits, y in the low 32 bits
                val position = receiver.offset.invoke(p1) as PackedPosition
                if (receiver.rtlAware) {
                    // For example, packed 0x0000000A00000014 places the child at x 10, y 20; both
                    // branches use the same split and differ only in placeRelativeWithLayer versus
                    // placeWithLayer.
                    PlacementScope.placeRelativeWithLayer(p1, argument, (position.packed shr 32).toInt(), (position.packed and 0xffffffffL).toInt(), null, 12)
                } else {
                    PlacementScope.placeWithLayer(p1, argument, (position.packed shr 32).toInt(), (position.packed and 0xffffffffL).toInt(), null, 12)
                }
                return Unit
            }
            11 -> {
                receiver as PositionNode
                argument as Placeable
                p1 as PlacementScope
                // Same placement as case 9, with the coordinates read from a PositionNode instead
                // of an OffsetNode.
                if (receiver.rtlAware) {
                    PlacementScope.placeRelative(p1, argument, p1.roundToPx(receiver.x), p1.roundToPx(receiver.y))
                } else {
                    p1.place(argument, p1.roundToPx(receiver.x), p1.roundToPx(receiver.y), 0f)
                }
                return Unit
            }
            12 -> {
                receiver as ViewRegistry
                argument as android.view.View
                receiver.register(argument)
                // After the view is registered, the returned DisposeDispatcher holds the same
                // registry and view.
                return DisposeDispatcher(9, receiver, argument)
            }
            13 -> {
                receiver as m0
                argument as m_2
                p1 as Throwable?
                if (p1 != null) {
                    p0_2.e(receiver, p1)
                    p0_2.e(argument, p1)
                }
                return Unit
            }
            14 -> {
                receiver as m_2
                argument as m_2
                p1 as Throwable?
                if (p1 != null) {
                    // Same rule as case 13, but both sides share one type and each takes the error
                    // through its own method.
                    receiver.a(p1)
                    argument.a(p1)
                }
                return Unit
            }
            15 -> {
                receiver as ItemCollection<*>
                argument as Function2<Any?, Any?, Unit>
                p1 as LazyListBuilder
                // Each item is added at its own index, with content capturing the item, the row
                // callback, that index and the whole collection; an item that is not a RowItem
                // fails the cast.
                receiver.forEachIndexed { index, item ->
                    val content = RowItemContent(item as RowItem, argument, index, receiver)
                    LazyListBuilder.addItem(p1, index, ComposableBlock(content, true, -2144958528), 2)
                }
                return Unit
            }
            16 -> {
                receiver as PathShape
                argument as HighlightNode
                p1 as ContentDrawScope
                // Content is drawn first so the path fill lands on top of it; the fill color comes
                // from the highlight's color animation, which must be set or the !! throws.
                p1.drawContent()
                val color = (argument.colorAnimation!!.current() as ColorValue).packed
                DrawHelpers.fillPath(p1, receiver, SolidFill(color), 0f, null, 60)
                return Unit
            }
            17 -> {
                receiver as String
                argument as Function0<Unit>
                p1 as SemanticsConfig
                // Sets the order, uses the receiver string as the description, and wires the click
                // action to argument through an ActionDispatcher.
                p1.set(SemanticsKeys.order, 1.0f)
                SemanticsSetters.setDescription(p1, receiver)
                p1.set(SemanticsActions.click, ActionEntry(null, ActionDispatcher(13, argument)))
                return Unit
            }
            18 -> {
                receiver as IndicatorState
                argument as AnimatedValue
                p1 as LayerScope
                val indicatorOffset = (receiver.indicator.offset as FloatState).floatValue()
                // the height sits in the low 32 bits of the packed size
                val height = Float.fromBits((p1.size and 0xFFFFFFFFL).toInt())

                // NaN inputs or a zero height leave the layer unchanged, which also keeps the
                // origin division below from dividing by zero.
                if (indicatorOffset.isNaN() || height.isNaN() || height == 0f) {
                    return Unit
                }
                val scale = (argument.current() as Number).toFloat()
                p1.setScaleX(ScaleMath.scaleX(p1, scale))
                p1.setScaleY(ScaleMath.scaleY(p1, scale))
                // Both scales use the animated value, and the vertical origin is (offset + height)
                // / height, e.g. offset 20 and height 40 give 1.5.
                p1.setTransformOrigin(TransformOrigins.of(0.5f, (indicatorOffset + height) / height))
                return Unit
            }
            19 -> {
                receiver as InsetsHolder
                argument as Insets
                p1 as Insets
                // Both insets are combined and published through the holder's state in a single
                // write.
                val combined = CombinedInsets(argument, p1)
                receiver.state.setValue(combined)
                return Unit
            }
            20 -> {
                receiver as AnimatedValue
                argument as FloatState
                val limit = Rounding.roundToInt(argument.floatValue())
                // The rounded animated value minus the limit is clamped to plus or minus the
                // limit, e.g. with limit 10, 25.4 gives 15 and then 10, while 3 gives -7; only x
                // is set and y stays 0.
                val clamped = Ranges.clamp(Rounding.roundToInt((receiver.current() as Number).toFloat()) - limit, -limit, limit)
                return PackedPosition(Packing.packInts(clamped, 0))
            }
            21 -> {
                receiver as LineProvider
                argument as GridMeasurer
                p1 as Int
                val line = receiver.lineAt(p1)
                var itemIndex = line.firstIndex
                val spans = line.spans
                // Items are numbered consecutively from the line's first index while offset sums
                // the spans, e.g. spans 2 and 1 from index 5 give (5, constraints at 0 spanning 2)
                // and (6, constraints at 2 spanning 1).
                val list = ArrayList<Pair<Int, PackedConstraints>>(spans.size)
                var offset = 0
                for (i in 0 until spans.size) {
                    val span = (spans[i] as ItemSpan).packed.toInt()
                    list.add(Pair(itemIndex, PackedConstraints(argument.constraintsFor(offset, span))))
                    itemIndex++
                    offset += span
                }
                return list
            }
            22 -> {
                receiver as GridMeasurer
                argument as GridItemFactory
                p1 as Int
                // A single item is measured as if it starts at offset 0, using the span the
                // provider reports for that index.
                val span = receiver.lineProvider.spanOf(p1)
                val constraints = receiver.constraintsFor(0, span)
                val item =
                    argument.createItem(
                        p1,
                        0,
                        span,
                        argument.itemContent,
                        constraints
                    )
                return item
            }
            23 -> {
                receiver as PlacementTrackerNode
                argument as Placeable
                p1 as PlacementScope
                // Without coordinates, the child is not placed at all in this pass.
                if (p1.coordinates() != null) {
                    val p1Coordinates = receiver.mapper.rootOf(p1)
                    val position = receiver.mapper.offsetBetween(p1Coordinates, p1.coordinates()!!)
                    val rounded = Packing.roundPosition(position)
                    val coroutineNode = receiver.tracker
                    // The stored positions change only when the rounded position differs from the
                    // one in the r0 box; the Z box then takes the bounds' top-left, or the rounded
                    // position when the bounds are unspecified.
                    if (!PackedPosition.isSame((coroutineNode.r0 as LongBox).value, rounded)) {
                        (coroutineNode.Z as LongBox).value = if ((coroutineNode.s0 as Bounds) != PositionDefaults.unspecified) {
                            (coroutineNode.s0 as Bounds).topLeft()
                        } else {
                            rounded
                        }
                        (coroutineNode.r0 as LongBox).value = rounded
                    }
                    // Unsettled nodes call a0 with 1.0 before the child is placed at 0, 0.
                    if (!receiver.settled) {
                        receiver.tracker.a0(1.0f)
                    }
                    p1.place(argument, 0, 0, 0f)
                }

                return Unit
            }
            24 -> {
                receiver as RequestNode
                argument as RequestState
                // The pending request is cancelled and the waiter is resumed once; both fields are
                // nulled so a repeat run finds nothing to cancel or resume.
                receiver.pendingRequest?.cancel()
                receiver.pendingRequest = null
                argument.waiter?.resume(Unit)
                argument.waiter = null
                return Unit
            }
            25 -> {
                receiver as StateRegistry
                // The captured argument is added as a key, and the returned DisposeDispatcher
                // holds the same registry and key.
                receiver.keys.add(argument)

                return DisposeDispatcher(10, receiver, argument)
            }
            26 -> {
                receiver as StateStore
                argument as StateHolder
                // p1 must be a Map; the registry is built from the store, that map and the holder.
                return StateRegistry(
                    receiver,
                    p1 as Map<*, *>,
                    argument
                )
            }
            27 -> {
                receiver as List<*>
                argument as User
                p1 as LazyListBuilder
                val size = receiver.size
                // All users are added in one addItems call sized to the list, with keys from an
                // ItemKeyDispatcher over the list and content capturing the list and the user.
                val keyFactory = ItemKeyDispatcher(receiver, 12, false)
                val content = UserItemContent(1, receiver, argument)
                p1.addItems(size, null, keyFactory, ComposableBlock(content, true, -632812321))
                return Unit
            }
            28 -> {
                receiver as MutableValue<*>
                argument as ArrayList<*>
                p1 as PlacementScope
                val placement = PlacementDispatcher(2, argument)

                // placingChildren is true only while the child placement runs; the receiver's
                // value is read afterwards.
                p1.placingChildren = true
                placement.invoke(p1)
                p1.placingChildren = false
                receiver.getValue()
                return Unit
            }
            else -> {
                // Every caseIndex without its own branch lands here and removes the scheduled task
                // from the handler.
                receiver as HandlerDispatcher
                argument as ScheduledTask
                with(receiver.handler) {
                    removeCallbacks(argument)
                }
                return Unit
            }
        }
    }
}
