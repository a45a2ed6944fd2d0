/*
 * Runs whichever body `switchOn` selects: 29 numbered cases (0–28) plus a default. Each body casts
 * the captured `payload`, and usually `p1`, to the types it expects, so pairing a `switchOn` value
 * with the wrong payload fails with a ClassCastException. The class keeps no state besides those
 * two values; a body either changes its payload in place or returns a new value. Results differ by
 * case: Unit, null, a Boolean, a new object or a consumed drag amount. Cases 24 and 26 share one
 * drag-consumption algorithm, for a pager and for a list.
 */
package app.anim

import android.app.Dialog
import android.content.Context
import android.util.Log

import be.facq.pro.R

import app.chat4.Descriptors

import io.getstream.chat.android.client.api2.model.response.QueryChannelsResponse
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Location

import io.ktor.network.sockets.m_2

import kotlinx.coroutines.CompletableJob
import kotlinx.serialization.descriptors.SerialDescriptor

import kotlin.jvm.internal.k0_2

import java.util.Collections
import java.util.Objects

import app.coroutines2.ClippedSurfaceNode
import app.coroutines2.ShapeDefaults
import app.coroutines2.ShapeSet
import app.coroutines2.SheetDialog
import app.coroutines2.SlotEntry
import app.coroutines2.SlotOwner

import app.heartbeat.HeartbeatStore
import builtins.TypeNameSerializer
import calls.RequestContext
import chat.ChannelMapper
import checks.Checks
import client.EngineLogs
import closing.CloseOnMatch
import descriptors.DescriptorBuilder
import descriptors.SerialKinds
import disposal.DisposeAction
import draw.CacheScope
import errors.UploadError
import failures.UnmatchedBranchException
import geometry.Bounds
import geometry.DragMath
import graphics.EditablePath
import graphics.LayerScope
import graphics.PathFactory
import graphics.PathOutline
import graphics.RectOutline
import graphics.RoundedOutline
import lazylist.ListItemLookup
import lazylist.ListLayout
import lazylist.ListScrollState
import locals.Locals
import lookup.IndexLookup
import mathutil.Rounding
import members.MemberEntry
import nodes.NodeLocals
import o10.e0_2
import o10.i1_2
import o10.q0_2
import o10.x1_2
import overlay.AnimatedLayer
import pager.PagerLayout
import pager.PagerScrollState
import pager.SlotLookup
import panes.LambdaDispatcher
import panes.PaneRole
import pending.PendingValue
import prefs.MutablePrefs
import prefs.PrefKey
import preview.PreviewSurfaceView
import reflection.TypeArgument
import requests.Request
import semantics.PropertyReceiver
import semantics.StringRes
import semantics.Transform
import semanticsops.SemanticsOps
import serializers.PolymorphicBaseSerializer
import sessions.SessionData
import sessions.SessionStore
import shapes.ShapeKeys
import storage.DataCorruptionException
import streams.StreamHandle
import support.PreviewUseCase
import units.Distance
import values.ValueHolder

// Runs one of several unrelated lambda bodies, chosen by switchOn, against the captured payload.
class SwitchFunction1 (
    val switchOn: Int,
    val payload: Any?
) : Function1<Any?, Any?> {
    /**
     * Unchecked casts are needed for the generic lists in cases 2 and 7 and for the mapping
     * function in case 27.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when(switchOn) {
            0 -> {
                val obj = payload as ScrollLogic
                val dragMath = p1 as DragMath
                // The packed drag value is scrolled using the ScrollLogic's own scope and source,
                // and the raw result is wrapped back into a DragMath.
                val rawScroll = obj.performScroll(obj.scrollScope, dragMath.packed, obj.scrollSource)
                DragMath(rawScroll)
            }
            1 -> {
                val continuation = payload as LambdaDispatcher
                continuation.invoke(p1)
                // The argument goes to the dispatcher for its side effect and is then returned
                // unchanged.
                p1
            }
            2 -> {
                val lambda = payload as CloseOnMatch
                // A null or empty list does nothing. Members whose owner id is null are dropped,
                // and `target` is closed once for each id the matcher accepts, so it can be closed
                // more than once.
                val memberships = p1 as List<MemberEntry>?
                if (!memberships.isNullOrEmpty()) {
                    val memberIds: List<String> = memberships.mapNotNull { it.owner.idOrNull() }
                    memberIds.forEach { id ->
                        val isBanned = lambda.matcher.invoke(id) as Boolean
                        if (isBanned) {
                            val state = lambda.target
                            state.close()
                        }
                    }
                }
                Unit
            }
            3 -> {
                val request = payload as Request
                // Does no work now; it returns a DisposeAction tagged 2 that holds the request.
                DisposeAction(2, request)
            }
            4 -> {
                payload as PreviewUseCase
                val context = p1 as Context
                // Builds a preview view in the given context, connects the use case's surface
                // provider to it and returns the view.
                val previewView = PreviewSurfaceView(context)
                payload.attachSurfaceProvider(previewView.surfaceProvider)
                previewView
            }
            5 -> {
                val storage = payload as HeartbeatStore
                val params = p1 as MutablePrefs
                val countKey = HeartbeatStore.countKey

                // Counts the Set-valued preferences kept for today. Each Set that contains today's
                // date string is reduced to just that one string, and every other Set is removed.
                // For example, with three Set entries of which two contain today's date, two
                // become single-element sets, one is removed and the count becomes 2.
                var activeStates = 0L
                for (entry in params.asMap().entries) {
                    if (entry.value is Set<*>) {
                        val key = entry.key as PrefKey
                        val value = entry.value as Set<*>
                        // The date string is recomputed for each entry from the current time, not
                        // once before the loop.
                        val now = storage.dateString(System.currentTimeMillis())
                        if (value.contains(now)) {
                            val single = HashSet<Any>(1)
                            val element = Objects.requireNonNull(now)
                            if (!single.add(element)) {
                                throw IllegalArgumentException("duplicate element: $element")
                            }
                            // The kept set is unmodifiable, so later code cannot add to it in
                            // place.
                            params.set(key, Collections.unmodifiableSet(single))
                            activeStates += 1L
                            continue
                        }
                        params.remove(key)
                    }
                }

                // Entries that are not Sets, including the count key's own value, are left alone.
                // The count key is removed when nothing was kept, and otherwise stores the number
                // of kept entries.
                if (activeStates == 0L) {
                    params.remove(countKey)
                } else {
                    params.set(countKey, activeStates)
                }

                null
            }
            6 -> {
                val transformer = payload as ChannelMapper
                val response = p1 as QueryChannelsResponse
                // Each channel in the response is converted in order, and the result is a list of
                // the same length.
                response.channels.map {
                    transformer.mapChannel(it)
                }
            }
            7 -> {
                val locations = payload as List<Location>
                val location = p1 as Location
                // True when any location in the captured list has the same messageId as the given
                // one.
                locations.any {
                    it.messageId == location.messageId
                }
            }
            8 -> {
                val pending = payload as PendingValue
                // Throws a NullPointerException before offering when `holder` is null, so nothing
                // is offered in that case.
                Objects.requireNonNull(pending.holder)
                pending.offer(p1)
                Unit
            }
            9 -> {
                val lookup = payload as IndexLookup
                val index = p1 as Int
                lookup.itemAt(index)
            }
            10 -> {
                val result = payload as m_2
                result.x()
                Unit
            }
            11 -> {
                val sessionSettings = payload as SessionStore
                val exception = p1 as DataCorruptionException
                // The corruption is logged rather than rethrown, and a fresh SessionData takes its
                // place: its first field comes from `generate(null)` and its other two fields are
                // null.
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", exception)
                SessionData(sessionSettings.generator.generate(null), null, null)
            }
            12 -> {
                val stream = payload as StreamHandle
                stream.close()
                Unit
            }
            13 -> {
                val serializer = payload as PolymorphicBaseSerializer
                val builder = p1 as DescriptorBuilder
                // The descriptor gets two elements: "type", described by the type-name serializer,
                // then "value". The serial name of "value" embeds the base class's simple name, so
                // a base class Shape gives "kotlinx.serialization.Polymorphic<Shape>".
                builder.addElement("type", TypeNameSerializer.descriptor)

                val serialName = "kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName + ">"
                builder.addElement("value", Descriptors.build(serialName, SerialKinds.valueKind, emptyArray<SerialDescriptor>()))
                builder.annotations = emptyList()
                Unit
            }
            14 -> {
                val attachment = payload as Attachment
                val error = p1 as UploadError
                // Returns a copy whose upload state is Failed and carries the error; the captured
                // attachment is left as it was.
                attachment.copy(uploadState = Attachment.UploadState.Failed(error))
            }
            15 -> {
                payload as k0_2
                val argument = p1 as TypeArgument
                val projection = argument.variance
                val type = argument.type

                // A null variance renders as a star. Otherwise the variance's ordinal picks the
                // prefix: 0 gives none, 1 gives "in " and 2 gives "out ", so ordinal 2 with
                // typeName T gives "out T".
                if (projection == null) {
                    "*"
                } else {
                    val typeName = (type as? k0_2)?.a(true) ?: type.toString()
                    when (projection.ordinal) {
                        0 -> typeName
                        1 -> "in $typeName"
                        2 -> "out $typeName"
                        else -> throw UnmatchedBranchException(0)
                    }
                }
            }
            16 -> {
                val scope = payload as ClippedSurfaceNode
                val cacheKey = p1 as CacheScope
                // The cut height is multiplied by the density to get a strip height; a cut height
                // of 8 at density 2.5 gives 20.
                val fraction = (scope.cutHeight.current() as Distance).value
                val scaledRow = cacheKey.density() * fraction

                val saved = PathFactory.create()

                // A shape set on the node takes priority. Without one, the surface shape is looked
                // up from the local shape set.
                val cacheState = scope.shape ?: ShapeDefaults.resolve(
                    NodeLocals.read(scope, ShapeDefaults.localShapes) as ShapeSet,
                    ShapeKeys.surface
                )

                // The shape's outline for the current size and direction is added to `saved`. Any
                // outline kind other than rect, rounded rect or path throws.
                when (val calculations = cacheState.outlineFor(cacheKey.drawScope.size(), cacheKey.drawScope.layoutDirection, cacheKey)) {
                    is RectOutline -> EditablePath.addRect(saved, calculations.rect)
                    is RoundedOutline -> EditablePath.addRoundRect(saved, calculations.roundRect)
                    is PathOutline -> EditablePath.addPath(saved, calculations.path)
                    else -> throw UnmatchedBranchException(0)
                }

                // The size is packed: width in the high 32 bits, height in the low 32 bits.
                val maxSize = PathFactory.create()
                // The rectangle is the bottom strip of the draw area, spanning the full width and
                // `scaledRow` tall. With a size of 300 by 200 and scaledRow 20, it runs from 0,180
                // to 300,200.
                EditablePath.addRect(maxSize, Bounds(
                    0f,
                    Float.fromBits((cacheKey.drawScope.size() and 0xffffffffL).toInt()) - scaledRow,
                    Float.fromBits((cacheKey.drawScope.size() shr 32).toInt()),
                    Float.fromBits((cacheKey.drawScope.size() and 0xffffffffL).toInt())
                ))
                val cutArea = PathFactory.create()
                // The strip and the shape path are combined into `cutArea` with operation 1. That
                // path and the node are then handed to the content-drawing callback.
                cutArea.combine(maxSize, saved, 1)
                cacheKey.onDrawContent(PairSwitchFunction(16, cutArea, scope))
            }
            17 -> {
                val dialog: Dialog = payload as SheetDialog
                // The dialog is shown at once, and the returned DisposeAction tagged 6 holds on to
                // it.
                dialog.show()
                DisposeAction(6, dialog)
            }
            18 -> {
                val coroutineSlot = payload as SlotOwner
                val job = p1 as SlotEntry
                // True only when the entry's owner equals the captured slot owner.
                job.owner == coroutineSlot
            }
            19 -> {
                val job = payload as i1_2
                job.i()
                Unit
            }
            20 -> {
                val requestJob: i1_2 = payload as x1_2
                val cause = p1 as Throwable?
                val logger = EngineLogs.LOGGER
                // The branch taken depends only on whether the engine job ended with a cause. The
                // failure path passes that cause on along with the "Engine failed" message.
                if (cause != null) {
                    logger.trace("Cancelling request because engine Job failed with error: $cause")
                    e0_2.k(requestJob, "Engine failed", cause)
                } else {
                    logger.trace("Cancelling request because engine Job completed")
                    requestJob.i()
                }
                Unit
            }
            21 -> {
                val processingJob = payload as q0_2
                processingJob.a()
                Unit
            }
            22 -> {
                val lockConfig = payload as RequestContext
                val cause = p1 as Throwable?
                val job = lockConfig.job as CompletableJob
                // Completes the context's job the same way the watched job ended: normally when
                // there is no cause, or exceptionally with that same cause.
                if (cause == null) {
                    job.complete()
                } else {
                    job.completeExceptionally(cause)
                }
                Unit
            }
            23 -> {
                val lookup = payload as SlotLookup
                val index = p1 as Int

                // The lookup's own fallback is always passed along with the index.
                lookup.resolve(index, lookup.fallback)
            }
            24 -> {
                val scrollState = payload as PagerScrollState

                // The drag is negated here and negated again on return. A drag toward an edge the
                // pager cannot scroll past consumes 0, and the rest is skipped.
                var dragAmount = -(p1 as Float)
                when {
                    dragAmount < 0f && !scrollState.canScrollForward() -> dragAmount = 0f
                    dragAmount > 0f && !scrollState.canScrollBackward() -> dragAmount = 0f
                    else -> {
                        // On entry, any leftover pending scroll must be within half a pixel;
                        // otherwise `Checks.fail` is called.
                        if (!(Math.abs(scrollState.pendingScroll) <= 0.5f)) {
                            Checks.fail("entered drag with non-zero pending scroll")
                        }

                        // Only the pager variant sets a dragging flag before adding the drag to
                        // the pending scroll.
                        scrollState.dragging = true
                        scrollState.pendingScroll += dragAmount

                        // Layout changes only once more than half a pixel is pending, and the
                        // amount is rounded to whole pixels: 0.3 pending plus 2.4 of drag gives
                        // 2.7, which is applied as 3.
                        if (Math.abs(scrollState.pendingScroll) > 0.5f) {
                            val old = scrollState.pendingScroll
                            val delta = Math.round(old)
                            val state = scrollState.layoutState.value as PagerLayout

                            // The quick path shifts the current layout by the rounded delta. If a
                            // pending layout exists, it must also shift, or the quick path is
                            // dropped and a remeasure is requested instead.
                            var currentRoute = state.shiftedBy(delta, !scrollState.reverseLayout)
                            if (currentRoute != null) {
                                val pendingLayout = scrollState.pendingLayout
                                if (pendingLayout != null) {
                                    val shifted = pendingLayout.shiftedBy(delta, true)
                                    if (shifted != null) {
                                        scrollState.pendingLayout = shifted
                                    } else {
                                        currentRoute = null
                                    }
                                }
                            }

                            if (currentRoute != null) {
                                scrollState.applyLayout(currentRoute, scrollState.reverseLayout, true)
                                scrollState.changeSignal.setValue(Unit)
                                // The amount reported as scrolled is the pending value before the
                                // shift minus whatever `pendingScroll` holds afterwards.
                                scrollState.notifyScrolled(old - scrollState.pendingScroll, currentRoute)
                            } else {
                                scrollState.remeasurement?.requestRemeasure()
                                scrollState.notifyScrolled(old - scrollState.pendingScroll, scrollState.currentLayout())
                            }
                        }

                        // Any pending amount still above half a pixel is treated as not consumed:
                        // it is taken off the drag and cleared. A drag of -10 with -4 left over
                        // becomes -6, so 6 is returned.
                        if (!(Math.abs(scrollState.pendingScroll) <= 0.5f)) {
                            dragAmount -= scrollState.pendingScroll
                            scrollState.pendingScroll = 0f
                        }
                    }
                }

                -dragAmount
            }
            25 -> {
                val adapter = payload as ListItemLookup
                val requestId = p1 as Int
                adapter.itemAt(requestId)
            }
            26 -> {
                val listState = payload as ListScrollState

                // Same consumption steps as case 24, for a list state: there is no dragging flag,
                // and rounding goes through `Rounding.nearest`. Blocked directions consume 0.
                var dragAmount = -(p1 as Float)
                when {
                    dragAmount < 0f && !listState.canScrollForward() -> dragAmount = 0f
                    dragAmount > 0f && !listState.canScrollBackward() -> dragAmount = 0f
                    else -> {
                        if (!(Math.abs(listState.pendingScroll) <= 0.5f)) {
                            Checks.fail("entered drag with non-zero pending scroll")
                        }

                        listState.pendingScroll += dragAmount
                        if (Math.abs(listState.pendingScroll) > 0.5f) {
                            val old = listState.pendingScroll
                            // A pending scroll of 2.7 rounds to a shift of 3. The layouts shift
                            // only once more than half a pixel is pending.
                            val askedIndex = Rounding.nearest(old)
                            val state = listState.layoutState.value as ListLayout

                            // The shifted layout is used only if the pending layout, when there is
                            // one, shifts as well; otherwise a remeasure is requested.
                            var currentNotification = state.shiftedBy(askedIndex, !listState.reverseLayout)
                            if (currentNotification != null) {
                                val pendingLayout = listState.pendingLayout
                                if (pendingLayout != null) {
                                    val updatedConversation = pendingLayout.shiftedBy(askedIndex, true)
                                    if (updatedConversation != null) {
                                        listState.pendingLayout = updatedConversation
                                    } else {
                                        currentNotification = null
                                    }
                                }
                            }

                            if (currentNotification != null) {
                                listState.applyLayout(currentNotification, listState.reverseLayout, true)
                                listState.changeSignal.setValue(Unit)
                                listState.notifyScrolled(old - listState.pendingScroll, currentNotification)
                            } else {
                                listState.remeasurement?.requestRemeasure()
                                listState.notifyScrolled(old - listState.pendingScroll, listState.currentLayout())
                            }
                        }

                        // The unapplied remainder is taken off the returned amount and the pending
                        // scroll is reset to 0.
                        if (!(Math.abs(listState.pendingScroll) <= 0.5f)) {
                            dragAmount -= listState.pendingScroll
                            listState.pendingScroll = 0f
                        }
                    }
                }

                -dragAmount
            }
            27 -> {
                val transform = payload as Transform
                val result = p1 as Float
                ((transform.mapping as Function1<Any?, Any?>).invoke(result) as Number).toFloat()
            }
            28 -> {
                val surface = payload as PaneRole
                val receiver = p1 as PropertyReceiver

                // The node is always marked as a pane. A title is set only for the primary,
                // secondary and tertiary roles; any other role gets none.
                SemanticsOps.markAsPane(receiver)
                val rid = when (surface) {
                    PaneRole.PRIMARY -> StringRes(
                        R.string.m3_adaptive_default_pane_title_primary
                    )

                    PaneRole.SECONDARY -> StringRes(
                        R.string.m3_adaptive_default_pane_title_secondary
                    )

                    PaneRole.TERTIARY -> StringRes(
                        R.string.m3_adaptive_default_pane_title_tertiary
                    )

                    else -> null
                }

                if (rid != null) {
                    val resId = rid.resId
                    NodeLocals.read(
                        receiver,
                        Locals.configuration
                    )
                    val host = NodeLocals.read(
                        receiver,
                        Locals.context
                    ) as Context

                    // The title string is read from the resources of the local context and set as
                    // the pane title.
                    val paneTitle = host.resources.getString(resId)
                    SemanticsOps.setPaneTitle(receiver, paneTitle)
                }

                Unit
            }
            else -> {
                val layer = payload as AnimatedLayer
                val scope = p1 as LayerScope
                // Any `switchOn` outside 0–28, negatives included, lands here. The current
                // progress value is used for both scale axes, so scaling is always uniform, and
                // the layer's origin is then applied.
                val floatValue = ((layer.progress as ValueHolder)
                    .current() as Number).toFloat()

                scope.setScaleX(floatValue)
                scope.setScaleY(floatValue)
                scope.applyOrigin(layer.origin)
                Unit
            }
        }
    }
}
