/*
 * Holds the settings for a DragNode and applies them to it. `create` builds a node with the shared
 * FACTORY and copies every setting onto it. `update` copies the settings onto an existing node and
 * then calls `updateNode` with a flag that is raised only when stateHolder, source or flag
 * changed. `equals` and `hashCode` both cover all eight constructor values, so two elements with
 * the same settings are interchangeable.
 */
package app.anim

import interaction.InteractionTracker
import nodes.NodeElement
import support.Hashing

class ScrollableNodeElement(
    val stateHolder: DragState,
    val source: Axis,
    val enabled: Boolean,
    val interactionSource: InteractionTracker?,
    val reverse: Boolean,
    onDragStarted: StartCallback,
    val onDragStopped: Function3<*, *, *, *>,
    val flag: Boolean
) : NodeElement<DragNode>() {
    val onDragStarted: Function3<*, *, *, *> = onDragStarted

    /**
     * Only enabled, interactionSource and source go through the constructor; the remaining
     * settings are assigned afterwards in `also`.
     */
    override fun create() = DragNode(
        FACTORY,
        enabled,
        interactionSource,
        source
    ).also {
        it.stateHolder = stateHolder
        it.source = source
        it.reverse = reverse
        it.onDragStarted = onDragStarted
        it.onDragStopped = onDragStopped
        it.flag = flag
    }

    override fun update(
        node: DragNode
    ) {
        // Only stateHolder, source and flag raise this. New callbacks or a new reverse value are
        // written without it.
        var resetHandlers = false

        if (node.stateHolder != stateHolder) {
            node.stateHolder = stateHolder
            resetHandlers = true
        }

        // Compared by identity, as in `equals`, so a distinct but equal Axis instance still counts
        // as a change.
        if (node.source !== source) {
            node.source = source
            resetHandlers = true
        }

        if(node.flag != flag) {
            node.flag = flag
            resetHandlers = true
        }

        // These are overwritten on every update whether or not they differ.
        node.onDragStarted = onDragStarted
        node.onDragStopped = onDragStopped
        node.reverse = reverse
        // `updateNode` runs on every update, including when nothing changed, and receives
        // `resetHandlers` to tell the two cases apart.
        node.updateNode(
            FACTORY,
            enabled,
            interactionSource,
            source,
            resetHandlers
        )
    }

    /**
     * Each value is folded in with a factor of 31. `enabled` and `reverse` go through
     * `mixBoolean`, and a null interactionSource counts as 0.
     */
    override fun hashCode(): Int {
        var result = stateHolder.hashCode() * 31
            result = Hashing.mixBoolean((source.hashCode() + result) * 31, 31, enabled)
            result = Hashing.mixBoolean((result + (interactionSource?.hashCode() ?: 0)) * 31, 31, reverse)
            result = (onDragStarted.hashCode() + result) * 31
            result = (onDragStopped.hashCode() + result) * 31
        return flag.hashCode() + result
    }

    override fun equals(
        other: Any?
    ): Boolean {
        if (this === other) return true
        if (other == null) return false
        // Requires the exact same class, so a subclass instance is never equal to this one.
        if (ScrollableNodeElement::class.java != other.javaClass) return false

        other as ScrollableNodeElement

        if (stateHolder != other.stateHolder) return false
        if (source !== other.source) return false
        if (enabled != other.enabled) return false
        if (interactionSource != other.interactionSource) return false
        if (reverse != other.reverse) return false
        if (onDragStarted != other.onDragStarted) return false
        if (onDragStopped != other.onDragStopped) return false
        return flag == other.flag
    }

    companion object {
        /**
         * One shared instance is used by both `create` and `update`, so every node receives the
         * same factory object.
         */
        val FACTORY = IndexedLambda(6)
    }
}
