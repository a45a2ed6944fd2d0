/*
 * Implements a one-argument function with many behaviours chosen by opcode, each casting captured
 * to the value it needs. The branches include equality and membership predicates, an Oklab colour
 * conversion with clamped components, and graphics layer property writers. Others draw paths,
 * canvases and recorded layers, collect alignment lines up a coordinator chain, and bridge future
 * and coroutine cancellation. There are also branches that publish insets and cutout rulers, tear
 * down input sessions and walk drag-and-drop children, and opcode 21 creates fresh instances of
 * itself to recurse.
 */
package animation.transition

import android.content.res.Resources
import android.graphics.Rect
import android.os.CancellationSignal
import android.view.MotionEvent

import animation.core.ColorVector
import animation.core.TransitionTarget

import channels.SignalChannel
import codeview.CodeDrawNode
import collections.IdSet
import colorspace.ColorSpace
import colorspace.ColorSpaces
import concurrent.FutureAdapter
import coroutines.CoroutineLauncher
import disposables.DisposeAction
import draganddrop.DragAndDropNode
import drawing.DrawContext
import drawscope.DrawScope
import drawstate.CanvasState
import effects.ShadowParameters
import events.DropEvent
import focus.FocusDirectionHolder
import focus.FocusTargetNode
import futures.ResolvableFuture
import geometry.Bounds
import geometry.Size
import graphics.Color
import graphics.ColorFactory
import graphics.LayerParameters
import graphics.LayerScope
import graphics.Path
import input.PointerAwaiter
import input.TouchEventHandler
import input.TouchInteropFilter
import interop.FocusedViewNode
import layer.RecordedLayer
import layout.AlignmentLine
import layout.InsetsRulerPair
import layout.InsetsRulers
import layout.InsetsValues
import layout.RectRulers
import layoutactions.LayoutBlock
import modifier.ModifierElement
import modifier.ModifierNode
import node.AlignmentLines
import node.AlignmentLinesOwner
import node.LayoutBuilderScope
import node.LayoutNode
import node.NodeTraversal
import node.RulerScope
import node.SessionEntry
import node.TraversalAction
import platform.HostNode
import platform.InputSessionRegistry
import platform.LayerDrawOwner
import platform.SemanticsText
import platform.SessionHolder
import platform.SnapshotNotifier
import providers.FloatSupplier
import runtime.MutableState
import runtime.State
import semantics.PropertyReceiver
import semantics.RoleValue
import semantics.SemanticsNode
import semantics.SemanticsSetters
import tasks.ScopedSuspendLambda
import textinput.InputSessionHandle
import unit.Density
import wrappers.DrawTransform

import java.util.concurrent.CancellationException

/**
 * Any opcode outside 0 to 28 falls through to the recorded-layer drawing branch.
 */
internal class ViewActionLambda(val opcode: Int, val captured: Any?) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? = when (opcode) {
        // Uses equals against captured, so a null input matches only a null capture.
        0 -> p0 == captured
        1 -> {
            val vector = p0 as ColorVector
            val lightness = vector.lightness
            // Lightness and alpha are clamped to 0..1 and both axes to -0.5..0.5; for example,
            // lightness 1.3 becomes 1.0 and axisA -0.7 becomes -0.5. NaN fails both comparisons
            // and passes through unchanged.
            val lightnessFloor = if (lightness < 0.0f) 0.0f else lightness
            val clampedLightness = if (lightnessFloor > 1.0f) 1.0f else lightnessFloor
            val axisA = vector.axisA
            val axisAFloor = if (axisA < -0.5f) -0.5f else axisA
            val clampedAxisA = if (axisAFloor > 0.5f) 0.5f else axisAFloor
            val axisB = vector.axisB
            val axisBFloor = if (axisB < -0.5f) -0.5f else axisB
            val clampedAxisB = if (axisBFloor > 0.5f) 0.5f else axisBFloor
            val alpha = vector.alpha
            val alphaFloor = if (alpha < 0.0f) 0.0f else alpha
            val clampedAlpha = if (alphaFloor > 1.0f) 1.0f else alphaFloor
            // The clamped values build an Oklab colour, which is converted into the captured
            // colour space and wrapped as a Color.
            val converted = Color.convert(ColorFactory.create(clampedLightness, clampedAxisA, clampedAxisB, clampedAlpha, ColorSpaces.Oklab), captured as ColorSpace)
            Color(converted)
        }
        // True when the input differs from the target's current state value.
        2 -> p0 != (captured as TransitionTarget).currentState.value
        3 -> {
            (p0 as LayerScope).alpha = ((captured as State<*>).value as Number).toFloat()
            Unit
        }
        4 -> {
            val event = p0 as MotionEvent
            ((captured as TouchInteropFilter).onTouchEvent as TouchEventHandler).invoke(event)
            Unit
        }
        5 -> {
            // Cancels any pending continuation with the given cause and then clears the field, so
            // a repeat call finds null and only reassigns it.
            val cause = p0 as Throwable?
            val awaiter = captured as PointerAwaiter
            val continuation = awaiter.continuation
            if (continuation != null) {
                continuation.cancel(cause)
            }
            awaiter.continuation = null
            Unit
        }
        6 -> {
            val scope = p0 as DrawScope
            val node = captured as CodeDrawNode
            val pathCache = node.pathCache
            val size = scope.size()
            val code = node.code
            // The path comes from the cache's factory for the current draw size and the node's
            // boolean code array, and is drawn with the node's brush.
            val path = (pathCache.pathFactory.value as (Size, BooleanArray) -> Path).invoke(Size(size), code)
            scope.drawPath(path, node.brush)
            Unit
        }
        7 -> {
            val owner = p0 as AlignmentLinesOwner
            val lines = captured as AlignmentLines

            // An owner whose placeOrder is Int.MAX_VALUE contributes no lines.
            if (owner.placeOrder() != Int.MAX_VALUE) {
                // Dirty alignment lines are recomputed by laying out children before the map is
                // read.
                if (owner.alignmentLines().dirty) {
                    owner.layoutChildren()
                }

                val map = owner.alignmentLines().lineMap
                val iter = map.entries.iterator()

                while (iter.hasNext()) {
                    val entry = iter.next()
                    // Each of the owner's lines is added at its value in the owner's inner
                    // coordinator.
                    AlignmentLines.addLine(lines, entry.key as AlignmentLine, (entry.value as Number).toInt(), owner.innerCoordinator())
                }

                // Walks outward through wrappedBy, starting just outside the owner's inner
                // coordinator and stopping before the inner coordinator of the lines' owner. At
                // each step it re-adds every line that coordinator holds at its position there;
                // the !! throws if the chain ends before the stop point.
                var coordinator = owner.innerCoordinator().wrappedBy!!

                while (coordinator != (lines.owner as AlignmentLinesOwner).innerCoordinator()) {
                    val iterator2 = lines.linesOf(coordinator).keys.iterator()

                    while (iterator2.hasNext()) {
                        val key = iterator2.next() as AlignmentLine
                        AlignmentLines.addLine(lines, key, lines.positionOf(coordinator, key), coordinator)
                    }

                    coordinator = coordinator.wrappedBy!!
                }
            }

            Unit
        }
        8 -> {
            // Collects each element into the captured vector and always returns true.
            val elements = captured as MutableVector
            val element = p0 as ModifierElement
            elements.add(element)
            true
        }
        9 -> {
            val error = p0 as Throwable?
            val adapter = captured as FutureAdapter

            // A null error means normal completion and requires the future to be done already,
            // otherwise it throws. Cancellation cancels the future with interruption allowed. Any
            // other error is reported through its cause when it has one; for example, a wrapper
            // around an IOException sets the IOException.
            if (error == null) {
                if (!adapter.future.isDone) {
                    throw IllegalArgumentException("Failed requirement.")
                }
            } else if (error is CancellationException) {
                adapter.future.cancel(true)
            } else {
                val future = adapter.future
                val cause = error.cause
                future.setException(if (cause != null) cause else error)
            }

            Unit
        }
        // Cancels the captured future without interrupting a running task.
        10 -> {
            (captured as ResolvableFuture<*>).cancel(false)
            Unit
        }
        // Returns whatever requestFocus yields for the captured direction.
        11 -> (p0 as FocusTargetNode).requestFocus((captured as FocusDirectionHolder).direction)
        12 -> {
            val scope = p0 as RulerScope

            val hostView = (captured as HostNode).hostView

            // Rulers are provided only while the insets listener has active rulers.
            if (hostView.getInsetsListener().activeRulers.size() > 0) {
                val rulerSet = InsetsRulers.rulerSet
                // Example of the packed size: 0x0000012C000000C8 unpacks to width 300 and height
                // 200.
                val size = scope.coordinates().size()
                val insetsValues = hostView.getInsetsListener().insetsValues
                // The packed size holds the width in the high and the height in the low 32 bits.
                val width = (size shr 32).toInt()
                val height = (size and 0xffffffffL).toInt()

                // For every ruler key, the current and maximum rulers are always provided, and
                // source and target rulers only while that inset animates; the !! throws if a key
                // has no values.
                for (key in InsetsRulers.rulerKeys) {
                    val values = insetsValues.get(key)!! as InsetsValues
                    val pair = key as InsetsRulerPair
                    InsetsRulers.provideRuler(scope, pair.currentRuler, values.currentValue, width, height)

                    if (values.animating.value as Boolean) {
                        InsetsRulers.provideRuler(scope, values.sourceRuler, values.sourceValue, width, height)
                        InsetsRulers.provideRuler(scope, values.targetRuler, values.targetValue, width, height)
                    }

                    InsetsRulers.provideRuler(scope, pair.maximumRuler, values.maximumValue, width, height)
                }

                // Each cutout rect state is paired by index with a ruler set, so cutoutRulers
                // needs at least as many entries as cutoutRects; all four edges of the rect are
                // provided.
                val cutoutRects = hostView.getInsetsListener().cutoutRects
                if (cutoutRects.isNotEmpty()) {
                    val cutoutRulers = hostView.getInsetsListener().cutoutRulers
                    val array = cutoutRects.content

                    var idx = 0
                    val count = cutoutRects.size

                    while (true) {
                        if (idx >= count) {
                            break
                        }

                        val rectState: State<*> = array[idx] as MutableState<*>
                        val rulers = cutoutRulers.get(idx) as RectRulers
                        val rect = rectState.value as Rect

                        scope.provides(rulers.left(), rect.left)
                        scope.provides(rulers.top(), rect.top)
                        scope.provides(rulers.right(), rect.right)
                        scope.provides(rulers.bottom(), rect.bottom)

                        ++idx
                    }
                }
            }

            Unit
        }
        // True when the node's id is in the captured set.
        13 -> (captured as IdSet).contains((p0 as SemanticsNode).id)
        14 -> SemanticsText.describe(p0 as SemanticsNode, captured as Resources)
        // Ignores p0 and builds a kind 3 DisposeAction around the captured holder.
        15 -> DisposeAction(3, captured as SessionHolder)
        16 -> {
            // compareAndSet lets only the caller that flips scheduled from false send a signal;
            // while it stays true, later calls send nothing.
            val shown = SnapshotNotifier.scheduled.compareAndSet(false, true)

            if (shown) {
                (captured as SignalChannel).trySend(Unit)
            }

            Unit
        }
        17 -> {
            val scope = p0 as DrawScope
            val owner = captured as LayerDrawOwner
            val canvas = scope.drawContext().canvas()

            val drawBlock = owner.drawBlock

            // Without a draw block nothing is drawn; otherwise it gets the canvas and the
            // context's layer as a RecordedLayer.
            if (drawBlock != null) {
                drawBlock.invoke(canvas, scope.drawContext().layer as RecordedLayer)
            }

            Unit
        }
        18 -> {
            val handle = p0 as InputSessionHandle

            // The active request is released and cleared first, then the first session entry equal
            // to the handle is removed.
            val request = handle.activeRequest
            if (request != null) {
                handle.release(request)
                handle.activeRequest = null
            }

            val registry = captured as InputSessionRegistry
            val sessions = registry.sessions
            val content = sessions.content
            val count = sessions.size
            var index = 0

            while (true) {
                if (index >= count) {
                    // -1 marks not found, leaving sessions unchanged.
                    index = -1
                    break
                }
                if ((content[index] as SessionEntry) == handle) {
                    break
                }
                index++
            }

            if (index >= 0) {
                sessions.removeAt(index)
            }

            // onEmpty runs whenever the list is empty afterwards, even if the handle was not
            // found.
            if (sessions.size == 0) {
                registry.onEmpty.invoke()
            }

            Unit
        }
        19 -> {
            (captured as LayoutNode).setDensity(p0 as Density)
            Unit
        }
        20 -> {
            val bounds = p0 as Bounds
            val node: ModifierNode = captured as FocusedViewNode

            // A detached node launches nothing; an attached one launches a ScopedSuspendLambda
            // carrying the node and bounds in the node's coroutine scope.
            if (node.isAttached) {
                CoroutineLauncher.launch(node.coroutineScope(), null, null, ScopedSuspendLambda(node, bounds, null, 6), 3)
            }

            Unit
        }
        21 -> {
            val dropNode = p0 as DragAndDropNode

            // A detached node skips its subtree. For an attached node, the recorded lastChild is
            // visited with a fresh opcode 21 lambda, and its descendants too if that visit returns
            // ContinueTraversal. Then lastChild and lastTarget are cleared and traversal
            // continues.
            if (!dropNode.node.isAttached) {
                TraversalAction.SkipSubtreeAndContinueTraversal
            } else {
                val next = dropNode.lastChild

                if (next != null) {
                    val event = captured as DropEvent
                    val act = ViewActionLambda(21, event)
                    val result = act.invoke(next)

                    if (result == TraversalAction.ContinueTraversal) {
                        NodeTraversal.traverseDescendants(next, act)
                    }
                }

                dropNode.lastChild = null
                dropNode.lastTarget = null
                TraversalAction.ContinueTraversal
            }
        }
        22 -> {
            // finish is called only after the block returns, so a throwing block leaves the scope
            // unfinished.
            val scope = p0 as LayoutBuilderScope
            (captured as LayoutBlock).invoke(scope)
            scope.finish()
            Unit
        }
        23 -> {
            val scope = p0 as LayerScope
            val shadow = captured as ShadowParameters
            val elevation = shadow.elevation
            // Elevation is scaled by the scope density; for example, 4 at density 2.5 gives 10.
            scope.shadowElevation = scope.density * elevation
            scope.shape = shadow.shape
            scope.clip = shadow.clip
            scope.ambientShadowColor = shadow.ambientColor
            scope.spotShadowColor = shadow.spotColor
            Unit
        }
        24 -> {
            val scope = p0 as LayerScope
            val layerParameters = captured as LayerParameters

            scope.scaleX = layerParameters.scaleX
            scope.scaleY = layerParameters.scaleY
            scope.alpha = layerParameters.alpha
            // Translation is always reset to zero and renderEffect to null, whatever the
            // parameters hold.
            scope.translationX = 0.0f
            scope.translationY = 0.0f
            scope.shadowElevation = layerParameters.shadowElevation
            // Changed fields are recorded in the mutation bit mask.
            val cameraDistance = layerParameters.cameraDistance
            if (scope.cameraDistanceValue != cameraDistance) {
                scope.mutatedFields = scope.mutatedFields or 0x800
                scope.cameraDistanceValue = cameraDistance
            }
            scope.transformOrigin = layerParameters.transformOrigin
            scope.shape = layerParameters.shape
            scope.clip = layerParameters.clip
            scope.renderEffect = null
            scope.ambientShadowColor = layerParameters.ambientShadowColor
            scope.spotShadowColor = layerParameters.spotShadowColor
            val compositingStrategy = layerParameters.compositingStrategy
            // Same pattern as camera distance: only a changed strategy sets bit 0x80000 and stores
            // the new value.
            if (scope.compositingStrategyValue != compositingStrategy) {
                scope.mutatedFields = scope.mutatedFields or 0x80000
                scope.compositingStrategyValue = compositingStrategy
            }

            Unit
        }
        25 -> {
            // The signal is cancelled only for a non-null cause; a null cause does nothing.
            val cause = p0 as Throwable?

            if (cause != null) {
                (captured as CancellationSignal).cancel()
            }

            Unit
        }
        26 -> {
            SemanticsSetters.applyRole(p0 as PropertyReceiver, (captured as RoleValue).value)
            Unit
        }
        27 -> {
            SemanticsSetters.applyText(p0 as PropertyReceiver, captured as String)
            Unit
        }
        // Adds the supplier's current value as a Float and always returns true.
        28 -> {
            (p0 as MutableList<Any?>).add((captured as FloatSupplier).invoke() as Float)
            true
        }
        else -> {
            val scope = p0 as DrawScope
            val layer = captured as RecordedLayer
            val clipPath = layer.clipPath

            // The path clip is applied only when clipping is enabled, a path clip is required and
            // a clip path exists; otherwise the layer draws directly.
            if (layer.clipEnabled && layer.pathClipRequired && clipPath != null) {
                val context = scope.drawContext()
                val previousSize = context.size()

                // The save comes before the clip, and the finally block calls CanvasState.restore
                // with the saved size even when drawInto throws.
                context.canvas().save()

                try {
                    ((context.transform as DrawTransform).context as DrawContext).canvas().clipPath(clipPath)
                    layer.drawInto(scope)
                } finally {
                    CanvasState.restore(context, previousSize)
                }
            } else {
                layer.drawInto(scope)
            }

            Unit
        }
    }
}
