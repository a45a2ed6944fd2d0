/*
 * Packs many small closures into one callable class: invoke switches on caseId and casts first and
 * second to the types that branch expects, so each caseId must be paired with values of exactly
 * those types or a ClassCastException follows. Branches either run side effects and return Unit,
 * hand work to TaskLauncher with a task bound to the captured object, build serialization
 * descriptors, or compute a value such as a Boolean, map, float or item provider. Any caseId
 * outside 0 to 28, negative ones included, falls into the final navigation branch.
 */
package app.dispatch2

import android.app.Activity
import android.content.Context
import app.anim.FilterBlock
import app.anim.ResumableTask
import ui.book.UiBook
import app.builders.BuilderBlock
import app.calls.CallAdapters
import app.chat.ChannelRow
import app.chat.ChannelSession
import app.collections.ListOps
import app.collections.MapOps
import app.context.ContextUtils
import app.coroutines.ChangeSource
import app.descriptors.DescriptorFactory
import app.effects.LaunchBlock
import app.content.EventSink
import app.flows.ValueSource
import app.geometry.PackedDelta
import app.geometry.PackedOffset
import app.grid.GridContent
import app.grid.GridItemProvider
import app.grid.GridState
import app.items.OptionItem
import app.json.JsonAliases
import app.json.JsonFormat
import app.jsonsupport.NamingRules
import app.keys.EntryKey
import app.lazy.KeyIndexMap
import app.lists.ListScrollTask
import app.lists.ScrollListState
import app.lists.VisibleItem
import app.motion.SettleTask
import app.navigation.NavOptionsBlock
import app.navigation.NavOptionsFactory
import app.navigation.Navigator
import app.notices.NoticeAction
import app.options.OptionSelector
import app.pages.PageEntry
import app.ranges.IndexRange
import app.refresh.RefreshController
import app.refresh.RefreshTask
import app.reorder.ReorderHandle
import app.reorder.ReorderState
import app.reorder.ScrollerTask
import app.serialinternal.EnumValuesDescriptor
import app.serialinternal.EnumValuesSerializer
import app.serialinternal.GeneratedDescriptor
import app.serialinternal.ObjectValueSerializer
import app.serialization.PolymorphicValueSerializer
import app.serialization.SerializationError
import app.serialization.SerializerDescriptorBlock
import app.serialkinds.PolymorphicKinds
import app.serialkinds.SerialKinds
import app.serialkinds.StructureKinds
import app.settings.SettingsScreens
import app.sheet.SheetController
import app.sheet.SheetEntry
import app.sheet.SheetHost
import app.sheet.SheetPosition
import app.sheet.SheetTask
import app.staggered.StaggeredContent
import app.staggered.StaggeredGridState
import app.staggered.StaggeredItemProvider
import app.state.DerivedValue
import app.state.ReadableState
import app.state.WritableState
import app.tasks.RootScope
import app.tasks.TaskLauncher
import app.tasks.TaskScope
import app.text.StyledText
import app.text.TextStyleSpec
import app.textstate.ObservedValue
import app.textstate.TextModel
import app.topics.TopicAction
import app.types.TypeRef
import io.ktor.utils.io.p0_2
import io.uad.template.data.model.home.AliasNames
import io.uad.template.presentation.screens.signin.SignInScreenArgs
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Zero-argument callback whose behaviour is selected by [caseId]; [first] and [second] are the captured values.
 */
class RunnableThunk(val caseId: Int, val first: Any?, val second: Any?) : () -> Any? {

    override fun invoke(): Any? {
        return when (caseId) {
            // Hands the root scope, the change source and a ResumableTask wrapping the event sink
            // to p0_2.H, and returns that result's a field.
            0 -> p0_2.H(RootScope.INSTANCE, first as ChangeSource, ResumableTask(second as EventSink, null, 17), 2).a
            1 -> {
                val session = first as ChannelSession;
                // The session is dismissed before the dialog state is cleared to null, and the
                // branch returns Unit.
                val dialogState = second as WritableState; session.dismiss(); dialogState.value = null
                Unit
            }

            2 -> {
                val session = first as ChannelSession;
                // The channel is read from the row and the session dismissed before the call is
                // built from the session's client for that channel's cid; the branch returns Unit
                // without looking at any result of the call.
                val channel = (second as ChannelRow).channel(); session.dismiss(); CallAdapters.wrap(session.client.channelClient(channel.cid).buildCall())
                    .enqueue()
                Unit
            }

            // The descriptor takes its serial name from first, uses the polymorphic kind and has
            // no type-parameter descriptors.
            3 -> DescriptorFactory.build(
                first as String,
                PolymorphicKinds.KIND,
                emptyArray<SerialDescriptor>(),
                SerializerDescriptorBlock(second as PolymorphicValueSerializer, 0)
            )

            4 -> {
                val callback = first as Function2<Any?, Any?, Any?>;
                // The book's primary and secondary values are passed to the callback in that
                // order.
                val book = second as UiBook; callback.invoke(book.primary, book.secondary)
                Unit
            }

            5 -> {
                val sheet = first as SheetController;
                val scope = second as TaskScope
                // The swipe state's confirmChange decides whether moving to PartiallyExpanded is
                // allowed; the sheet task is launched only when it is, yet the branch returns true
                // in both cases.
                val allowed = (sheet.swipeState.confirmChange as Function1<Any?, Boolean>).invoke(SheetPosition.PartiallyExpanded)
                if (allowed) TaskLauncher.launch(
                    scope,
                    null,
                    null,
                    SheetTask(sheet, null, 7),
                    3
                ); true
            }

            6 -> {
                val entry = first as SheetEntry;
                val host = second as SheetHost
                // When the entry is the host's current one nothing happens; otherwise matching
                // entries are removed from the host's list and the refresher, if one is set, is
                // told to refresh.
                if (entry != host.current) {
                    ListOps.removeMatching(
                        host.entries,
                        FilterBlock(18, entry)
                    ); val refresher = host.refresher; if (refresher != null) refresher.refresh()
                }
                Unit
            }

            7 -> {
                val key = first as EntryKey
                val type = second as TypeRef
                // Yields a one-entry map from the key to the type.
                return Pair(key, type).let { MapOps.mapOfPair(it) }
            }

            // Applies the function to whatever value the source holds at the moment of the call.
            8 -> return (first as Function1<Any?, Any?>).invoke((second as ValueSource).value)
            9 -> {
                val scope = first as TaskScope;
                val listState = second as ScrollListState
                TaskLauncher.launch(scope, null, null, ListScrollTask(listState, null, 2), 3)
                Unit
            }

            10 -> {
                val list = first as List<*>;
                // Uses the list state's current index to pick an item from the list; the cast
                // allows a null lookup result to pass through.
                return ListOps.getOrNullAt(
                    (second as ScrollListState).position.indexHolder.get(),
                    list
                ) as SettingsScreens?
            }

            11 -> {
                val scope = first as TaskScope;
                val activity = second as Activity
                TaskLauncher.launch(scope, null, null, LaunchBlock(activity, null, 13), 3)
                Unit
            }

            12 -> {
                val scope = first as TaskScope;
                val navigator = second as Navigator
                TaskLauncher.launch(scope, null, null, LaunchBlock(navigator, null, 14), 3)
                Unit
            }

            13 -> {
                val contentState = first as DerivedValue;
                val gridState = second as GridState
                val value = contentState.value as GridContent
                val range = gridState.rangeTracker.range.value as IndexRange
                // Both the content and the tracked index range are read at call time, and the
                // key-to-index map is built only for that range before being combined into the
                // provider.
                val keyIndexMap = KeyIndexMap(range, value)
                GridItemProvider(gridState, value, keyIndexMap)
            }

            14 -> TextModel(first as StyledText, emptyMap(), second as TextStyleSpec)
            15 -> {
                val serializer = first as EnumValuesSerializer;
                val serialName = second as String;
                val values = serializer.values;
                val length = values.size;
                // The descriptor is sized to the number of enum values, and each value's name is
                // added in array order with false, so three values give three elements, indices 0
                // to 2.
                val descriptor: GeneratedDescriptor = EnumValuesDescriptor(serialName, length)
                for (value in values) {
                    descriptor.addElement(value.name, false)
                }
                descriptor
            }

            16 -> DescriptorFactory.build(
                first as String,
                StructureKinds.OBJECT,
                emptyArray<SerialDescriptor>(),
                BuilderBlock(4, second as ObjectValueSerializer)
            )

            17 -> {
                val handle = first as ReorderHandle;
                val onFinished = second as Function0<Any?>
                val state = handle.state
                val item = state.draggedItem()
                val dragging = state.draggingKey
                // The dragged item's offset is captured first, while the drag state is still
                // intact, since the steps below reset it.
                val offset = if (item != null) {
                    val packed = item.offset()
                    PackedOffset(packed)
                } else {
                    null
                }; val current = state.draggedItem(); if ((if (current != null) current.index() else null) != null) {
                    val value = dragging.value
                    state.releasedKey.setValue(value); val startOffset = state.currentOffset()
                    TaskLauncher.launch(state.scope, null, null, SettleTask(state, startOffset, null, 4), 3)
                }
                state.dragDelta.setValue(PackedDelta(0L))
                dragging.setValue(null)
                // Falls back to offset 0 when no item was being dragged at the start of this
                // branch.
                val restored = if (offset != null) offset.packed else 0L
                state.lastOffset.setValue(PackedOffset(restored)); val scroller = state.scroller
                TaskLauncher.launch(scroller.scope, null, null, ScrollerTask(scroller, null, 1), 3)
                // The pending target and offset are cleared before onFinished runs, so the
                // callback sees the fully reset drag state.
                state.pendingTarget.setValue(null); state.pendingOffset.setValue(null); onFinished.invoke()
                Unit
            }

            // True when first equals the current dragging key; when nothing is being dragged and
            // first is null, this also gives true.
            18 -> first == (second as ReorderState).draggingKey.getValue()
            19 -> {
                val providerState: ReadableState = first as WritableState;
                val divisorState: ReadableState = second as WritableState;
                // Divides the provider's result by the divisor expressed in thousandths: a result
                // of 500 with a divisor of 2000 gives 500 / 2.0 = 250.0, and a divisor of 0 gives
                // Infinity or NaN under float division.
                return ((providerState.getValue() as Function0<Any?>).invoke() as Number).toFloat() / ((divisorState.getValue() as Number).toFloat() / 1000.0f)
            }

            20 -> OptionSelector.select(first as OptionSelector, second as OptionItem)
            21 -> {
                val contentState = first as DerivedValue;
                val gridState = second as StaggeredGridState
                val value = contentState.value as StaggeredContent
                val range = (gridState.rangeTracker.range as ObservedValue).value as IndexRange
                // Same construction as case 13, except that the staggered grid's range is read
                // through an ObservedValue.
                val keyIndexMap = KeyIndexMap(range, value)
                StaggeredItemProvider(gridState, value, keyIndexMap)
            }

            22 -> {
                val listState = first as ScrollListState;
                val threshold = second as Function0<Any?>
                val layoutInfo = listState.layoutInfo();
                val total = layoutInfo.totalCount;
                val last = ListOps.lastOrNullOf(layoutInfo.visibleItems as List<*>) as VisibleItem?
                val lastIndex = last?.index ?: -1;
                val intValue = (threshold.invoke() as Number).toInt()
                // True once the last visible index falls within the final threshold items: with 20
                // items and a threshold of 5, only indices 15 to 19 qualify; with no visible items
                // the index is -1, so the result is false.
                total > 0 && total > intValue && lastIndex > total - intValue - 1
            }

            23 -> {
                (first as Function1<Any?, Any?>).invoke(second as NoticeAction?)
                Unit
            }

            24 -> {
                (first as Function1<Any?, Any?>).invoke(second as TopicAction?)
                Unit
            }

            25 -> {
                (first as Function1<Any?, Any?>).invoke((second as PageEntry).payload)
                Unit
            }

            26 -> {
                val context = first as Context;
                val navigator = second as Navigator
                // The activity is recreated only when the context resolves to one, but navigation
                // to the sign-in screen happens either way.
                val activity = ContextUtils.findActivity(context)
                activity?.recreate()
                Navigator.navigateTo(navigator, SignInScreenArgs(2, true))
                Unit
            }

            27 -> {
                val descriptor = first as SerialDescriptor;
                val json = second as JsonFormat
                val map: MutableMap<String, Int> = LinkedHashMap()
                val configuration = json.configuration
                // The naming rules are checked before any aliases are collected.
                NamingRules.verify(descriptor, json)
                val count = descriptor.elementsCount
                for (index in 0 until count) {
                    val list = ArrayList<Any?>()
                    for (annotation in descriptor.getElementAnnotations(index)) {
                        if (annotation is JsonAliases) {
                            list.add(annotation)
                        }
                    }
                    // Only an element that yields a single JsonAliases annotation here contributes
                    // aliases.
                    val aliases = ListOps.singleOrNullOf(list) as JsonAliases?
                    if (aliases != null) {
                        for (alias in (aliases as AliasNames).names) {
                            val entity = if (descriptor.kind == SerialKinds.ENUM) "enum value" else "property"
                            // Aliases are checked only against aliases already recorded, not
                            // against element names: if element 0 and element 2 both list "id",
                            // the error names elements 2 and 0. An alias repeated within one
                            // element also throws.
                            if (map.containsKey(alias)) {
                                throw SerializationError(
                                    "The suggested name '" + alias + "' for " + entity + " " + descriptor.getElementName(index) +
                                        " is already one of the names for " + entity + " " +
                                        descriptor.getElementName(map.getValue(alias)) + " in " + descriptor
                                )
                            }
                            map[alias] = index
                        }
                    }
                }
                // An empty result is replaced by emptyMap() rather than returning the empty
                // LinkedHashMap.
                if (map.isEmpty()) emptyMap() else map
            }

            28 -> {
                val scope = first as TaskScope;
                val refresh = second as RefreshController
                // Launches the refresh task in the captured scope and returns Unit.
                TaskLauncher.launch(scope, null, null, RefreshTask(refresh, null, 2), 3)
                Unit
            }

            else -> {
                val navigator = first as Navigator;
                val route = second as String
                // The navigation options are built from a block bound to this navigator, and the
                // controller then navigates to the route string with them.
                val optionsBlock = NavOptionsBlock(navigator, 1)
                val controller = navigator.controller
                controller.navigate(route, NavOptionsFactory.create(optionsBlock))
                Unit
            }
        }
    }
}
