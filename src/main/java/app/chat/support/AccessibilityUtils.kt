/*
 * Provides accessibility helpers for Compose semantics nodes and a navigation controller factory.
 * setCollectionItemInfo gives a node collection item info in one of two ways. It copies the node's
 * own item info, or it derives a row or column index from selectable siblings inside a selectable
 * group. In the second case it calls isStackedHorizontally to decide whether the index goes in the
 * row or the column. createAppNavigator builds a NavHostController that supports nested graphs,
 * composable destinations and dialogs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat.support

import android.content.Context
import android.view.accessibility.AccessibilityNodeInfo
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavGraphNavigator
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import kotlin.math.abs

// Sums the distances between neighbouring item centers and compares both axes
fun isStackedHorizontally(items: ArrayList<SemanticsNode>): Boolean {
    // With fewer than two items there is no distance to compare, so the layout counts as
    // horizontal.
    if (items.size < 2) {
        return true
    }
    val sizeOffsets = items.zipWithNext { previous, current ->
        Offset(
            abs(previous.boundsInRoot.center.x - current.boundsInRoot.center.x),
            abs(previous.boundsInRoot.center.y - current.boundsInRoot.center.y)
        )
    }
    val total = if (sizeOffsets.size == 1) {
        sizeOffsets.first()
    } else {
        sizeOffsets.reduce { sum, offset -> sum + offset }
    }
    // Example: centers at (0,0), (100,5) and (200,0) give offsets (100,5) twice and a total of
    // (200,10), which is horizontal. Equal totals count as vertical.
    return total.y < total.x
}

/**
 * Registers the Compose graph, composable and dialog navigators, so graphs that use those
 * destination types can be navigated.
 */
fun createAppNavigator(context: Context): NavHostController =
    NavHostController(context).apply {
        navigatorProvider.addNavigator(ComposeNavGraphNavigator(navigatorProvider))
        navigatorProvider.addNavigator(ComposeNavigator())
        navigatorProvider.addNavigator(DialogNavigator())
    }

/**
 * Check if a [SemanticsNode] is part of a collection, and set [AccessibilityNodeInfo] collection item info accordingly.
 */
fun setCollectionItemInfo(info: AccessibilityNodeInfoCompat, node: SemanticsNode) {
    // A node that already carries its own collection item info has that info set as is.
    val ownItemInfo = node.config.getOrNull(SemanticsProperties.CollectionItemInfo)
    // The heading flag is always false, and the selected flag is false when the node has no
    // Selected property.
    if (ownItemInfo != null) {
        info.unwrap().setCollectionItemInfo(
            AccessibilityNodeInfo.CollectionItemInfo.obtain(
                ownItemInfo.rowIndex,
                ownItemInfo.rowSpan,
                ownItemInfo.columnIndex,
                ownItemInfo.columnSpan,
                false,
                node.config.getOrElse(SemanticsProperties.Selected) { false }
            )
        )
        return
    }
    // Derived info needs a parent that is a selectable group, whose collection counts are not
    // negative, and a node that has the Selected property.
    val parent = node.parent ?: return
    if (parent.config.getOrNull(SemanticsProperties.SelectableGroup) == null) {
        return
    }
    val collectionInfo = parent.config.getOrNull(SemanticsProperties.CollectionInfo)
    if (collectionInfo != null && (collectionInfo.rowCount < 0 || collectionInfo.columnCount < 0)) {
        return
    }
    if (!node.config.contains(SemanticsProperties.Selected)) {
        return
    }

    // Selected siblings form the collection; the index counts those placed before this node
    val siblings = ArrayList<SemanticsNode>()
    var index = 0
    for (sibling in parent.children) {
        if (sibling.config.contains(SemanticsProperties.Selected)) {
            siblings.add(sibling)
            // Example: selectable siblings placed in order 0, 1 and 2 give the node placed third
            // an index of 2.
            if (sibling.layoutNode.placeOrder < node.layoutNode.placeOrder) {
                index++
            }
        }
    }
    if (siblings.isNotEmpty()) {
        // A horizontal stack puts every item in row 0 and uses the index as the column. A vertical
        // stack does the reverse. Each item spans one row and one column.
        val horizontal = isStackedHorizontally(siblings)
        val rowIndex = if (horizontal) 0 else index
        val columnIndex = if (horizontal) index else 0
        val itemInfo = AccessibilityNodeInfo.CollectionItemInfo.obtain(
            rowIndex,
            1,
            columnIndex,
            1,
            false,
            node.config.getOrElse(SemanticsProperties.Selected) { false }
        )
        info.unwrap().setCollectionItemInfo(itemInfo)
    }
}
