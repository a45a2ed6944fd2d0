/*
 * Builds Json instances that start from the default configuration. It also checks whether a
 * selection handle lies inside the visible bounds of its node's layout.
 */
package app.chat4

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import selection.SelectionManager

internal fun createJson(builderAction: JsonBuilder.() -> Unit): Json {
    return Json(Json.Default, builderAction)
}

public fun isOffsetInBounds(node: SelectionManager, isStart: Boolean): Boolean {
    // Returns false when the node has no state or no layout coordinates yet.
    val nodeBounds = node.state?.layoutCoordinates?.let { visibleBounds(it) } ?: return false
    val pointerPosition = node.handlePosition(isStart)
    val x = pointerPosition.x
    val y = pointerPosition.y
    // Both ranges are inclusive, so a handle exactly on an edge counts as in bounds.
    return x in nodeBounds.left..nodeBounds.right && y in nodeBounds.top..nodeBounds.bottom
}
