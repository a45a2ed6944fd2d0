/*
 * Wraps one item of a reorderable list and provides view and throwable helpers. ReorderableItem
 * reads the orientation and whether this key is dragged from the ReorderState. It raises and
 * transforms the item while it is dragged or while its key matches the state's animating key, then
 * passes the result to ReorderableItemBody. The Throwable helpers attach suppressed exceptions
 * across API levels and capture a stack trace as a string.
 */
package app.chat4

import android.view.View
import app.compose.runtime.Composable
import app.compose.runtime.derivedOf
import app.compose.runtime.remember
import app.compose.ui.Alignment2
import app.compose.ui.Modifier2
import app.compose.ui.drawOrder
import app.content.ItemContent
import app.functions.KeyStateFunction
import app.graphics.layerTransform
import app.list.ItemScope
import app.list.placementModifier
import app.platform.ApiLevel
import app.reflect.SuppressedReflection
import app.reorder.ReorderLayerFunction
import app.reorder.ReorderState
import app.reorder.ReorderStateFunction
import java.io.PrintWriter
import java.io.StringWriter

@Composable
public fun ItemScope.ReorderableItem(
    state: ReorderState,
    key: Any,
    modifier: Modifier2 = Alignment2.Companion,
    enabled: Boolean = true,
    itemModifier: Modifier2 = placementModifier(),
    content: ItemContent,
) {
  // This is remembered per state, so the same function object backs the orientation across
  // recompositions.
  val orientationOf = remember(state) { ReorderStateFunction(state, 4) }
  val orientation = derivedOf(orientationOf)
  // Whether this item is dragged is computed from both its key and the shared state.
  val isDragged = derivedOf(KeyStateFunction(18, key, state))
  // The dragged item and the item still settling after a drop are drawn above the others.
  val layerModifier = if (isDragged.value) {
    val raised = Alignment2.Companion.drawOrder(1.0f)
    // Orientation ordinals 0 and 1 each select their own layer transform variant; any other
    // ordinal throws.
    val layer = when (orientation.value.ordinal) {
      0 -> Alignment2.Companion.layerTransform(remember(state) { ReorderLayerFunction(state, 1) })
      1 -> Alignment2.Companion.layerTransform(remember(state) { ReorderLayerFunction(state, 2) })
      else -> throw NoWhenBranchMatchedException()
    }
    raised.then(layer)
  } else if (key == state.animatingKey.value) {
    val raised = Alignment2.Companion.drawOrder(1.0f)
    val layer = when (orientation.value.ordinal) {
      0 -> Alignment2.Companion.layerTransform(remember(state) { ReorderLayerFunction(state, 3) })
      1 -> Alignment2.Companion.layerTransform(remember(state) { ReorderLayerFunction(state, 4) })
      else -> throw NoWhenBranchMatchedException()
    }
    raised.then(layer)
  } else {
    // Only items that are not raised get itemModifier; raised items replace it with the draw-order
    // and layer modifiers.
    itemModifier
  }
  ReorderableItemBody(state, key, modifier.then(layerModifier), enabled, isDragged.value, content)
}

/**
 * Lookups may return null, and hasView reports whether a view is currently available.
 */
public abstract class ViewHost {
  public abstract fun findView(id: Int): View?

  public abstract fun hasView(): Boolean
}

internal fun Throwable.addSuppressedSafely(exception: Throwable) {
  // This guard is needed because Throwable.addSuppressed rejects adding a throwable to itself.
  if (this === exception) return
  val sdkInt = ApiLevel.ANDROID_SDK_INT
  // Platforms below API 19 lack addSuppressed, so it is invoked reflectively there.
  if (sdkInt != null && sdkInt < 19) {
    // If the reflective method is unavailable, the safe call makes this a no-op and the exception
    // is not attached.
    SuppressedReflection.addSuppressedMethod?.invoke(this, exception)
  } else {
    addSuppressed(exception)
  }
}

internal fun Throwable.stackTraceToString(): String {
  val writer = StringWriter()
  val printWriter = PrintWriter(writer)
  printStackTrace(printWriter)
  // Flushing moves any buffered output into the StringWriter before its text is read.
  printWriter.flush()
  return writer.toString()
}
