/*
 * Implements a one-argument function whose meaning depends on kind, with first, second and third
 * holding captured values. Its branches create a kind 0 CleanupAction for a transition's snapshot
 * list, write alpha, scale and transform origin into a graphics layer from optional states, and
 * pick a transform origin for a transition phase. Others draw an embedded Android view, find a
 * drag-and-drop target under a drop position during traversal, and filter focus search candidates.
 * Depending on the branch, the result is Unit, a new object, a TraversalAction or a Boolean.
 */
package animation.transition

import android.view.View

import draganddrop.DragAndDropManager
import draganddrop.DragAndDropNode
import dragevents.DragEventPositions
import drawscope.DrawScope
import events.DropEvent
import focus.FocusOwner
import focus.FocusTargetNode
import graphics.CanvasInterop
import graphics.LayerScope
import graphics.TransformOrigin
import hittest.DropHitTest
import interop.AndroidViewHolder
import interop.ViewFactoryHolder
import kotlin.jvm.internal.Ref
import node.LayoutNode
import node.NodeTraversal
import node.TraversableNode
import node.TraversalAction
import platform.HostView
import runtime.State
import snapshots.SnapshotList

internal class ScopedActionLambda(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : (Any?) -> Any? {

    /**
     * Focus-search form: kind 5 reaches the else branch, which reads target, focusOwner and
     * onFound from first, second and third.
     */
    constructor(target: FocusTargetNode, focusOwner: FocusOwner, onFound: (FocusTargetNode) -> Boolean) : this(target, focusOwner, onFound, 5)

    override fun invoke(p0: Any?): Any? = when (kind) {
        0 -> {
            val list = first as SnapshotList

            val state = third as ContentTransitionState

            // The arguments are reshuffled so the list becomes owner, second becomes key and the
            // state becomes target, which is the layout CleanupAction kind 0 reads.
            CleanupAction(list, second, state, 0)
        }
        1 -> {
            val scope = p0 as LayerScope

            // A missing state leaves its property at a default: alpha and both scales at 1.0, and
            // the origin at TransformOrigin.Center.
            val scaleState = second as State<*>?
            val alphaState = first as State<*>?
            scope.alpha = if (alphaState != null) (alphaState.value as Number).toFloat() else 1.0f
            // scaleX and scaleY both come from the single scale state, so scaling here is uniform.
            scope.scaleX = if (scaleState != null) (scaleState.value as Number).toFloat() else 1.0f
            scope.scaleY = if (scaleState != null) (scaleState.value as Number).toFloat() else 1.0f
            val originState = third as State<*>?
            scope.transformOrigin = if (originState != null) (originState.value as TransformOrigin).packedValue else TransformOrigin.Center

            Unit
        }
        2 -> {
            val phase = p0 as TransitionPhase
            val enter = second as EnterTransition
            val exit = third as ExitTransition

            // Ordinal 0 prefers the enter scale's origin and falls back to the exit one, ordinal 2
            // does the reverse, and ordinal 1 uses the captured first origin; for example, ordinal
            // 2 with no exit scale but an enter scale yields the enter scale's origin.
            val packedOrigin = when (phase.ordinal) {
                0 -> {
                    val scale = enter.data.scale

                    if (scale != null) {
                        TransformOrigin(scale.origin)
                    } else {
                        val fallbackScale = exit.data.scale
                        if (fallbackScale != null) TransformOrigin(fallbackScale.origin) else null
                    }
                }

                1 -> (first as TransformOrigin?)
                2 -> {
                    val scale = exit.data.scale

                    if (scale != null) {
                        TransformOrigin(scale.origin)
                    } else {
                        val fallbackScale = enter.data.scale
                        if (fallbackScale != null) TransformOrigin(fallbackScale.origin) else null
                    }
                }

                else -> throw NoWhenBranchMatchedException()
            }?.packedValue

            // When no origin is found the result is TransformOrigin.Center, so this branch never
            // returns null.
            TransformOrigin(
                if (packedOrigin != null) {
                    packedOrigin
                } else {
                    TransformOrigin.Center
                }
            )
        }
        3 -> {
            val scope = p0 as DrawScope

            val holder: AndroidViewHolder = first as ViewFactoryHolder

            val layoutNode = second as LayoutNode

            val view: View = third as ViewFactoryHolder

            val canvas = scope.drawContext().canvas()
            // 8 is View.GONE; a gone view is not drawn and isDrawing is left unchanged.
            if (holder.getView().visibility != 8) {
                // isDrawing is true only while this branch draws and is reset to false afterwards.
                holder.isDrawing = true

                val owner = layoutNode.owner
                val hostView: HostView? = if (owner is HostView) owner else null

                // Drawing happens only when the layout node's owner is a HostView; the !! on the
                // views handler throws if that handler is null.
                if (hostView != null) {
                    val nativeCanvas = CanvasInterop.nativeCanvas(canvas)
                    hostView.`getAndroidViewsHandler$ui`()!!
                    view.draw(nativeCanvas)
                }
                holder.isDrawing = false
            }
            Unit
        }
        4 -> {
            val child = p0 as TraversableNode
            val node = child as DragAndDropNode
            val manager = (NodeTraversal.requireOwner(second as DragAndDropNode) as HostView).getDragAndDropManager() as DragAndDropManager

            // A node matches when the manager lists it as interested and the drop position hits
            // it. The match is stored in first's ObjectRef and traversal is cancelled, so the
            // first match in traversal order wins.
            if (manager.interestedNodes.contains(node)
                && DropHitTest.contains(node, DragEventPositions.positionOf(third as DropEvent))) {
                (first as Ref.ObjectRef<Any?>).element = child
                TraversalAction.CancelTraversal
            } else {
                TraversalAction.ContinueTraversal
            }
        }
        else -> {
            val target = p0 as FocusTargetNode

            // The starting target itself is rejected with false, reaching the focus owner's root
            // throws, and any other node is decided by onFound.
            if (target == first as FocusTargetNode) {
                false
            } else {
                if (target == (second as FocusOwner).rootNode) {
                    throw IllegalStateException("Focus search landed at the root.")
                }
                (third as (FocusTargetNode) -> Boolean).invoke(target)
            }
        }
    }
}
