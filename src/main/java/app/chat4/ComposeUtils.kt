/*
 * Provides grid-surface composables and two small helpers. SurfaceContentDefault fills in default
 * padding, spacing, scope and colors, creates remembered content handlers and forwards to
 * SurfaceContent. SurfaceContent builds a remembered slot provider from the state and horizontal
 * spacing, then hands everything to SurfaceBody. The helpers turn a field or method key into a
 * member id and reject null entries in an array prefix.
 */
package app.chat4

import app.animation.SurfaceDefaults
import app.compose.runtime.Composable
import app.compose.runtime.remember
import app.compose.ui.Alignment2
import app.compose.ui.Modifier2
import app.foundation.ContentHandlers
import app.foundation.rememberContentHandlers
import app.functions.GridSlotsFunction
import app.gestures.ContentColors
import app.gestures.DefaultContentColors
import app.grid.ContentState
import app.grid.GridContentScope
import app.grid.SlotsProvider
import app.grid.SurfaceScope
import app.grid.rememberSurfaceScope
import app.layout.ContentPadding
import app.layout.FixedPadding
import app.layout.HorizontalSpacing
import app.layout.SpacingDefaults
import app.layout.VerticalSpacing
import app.members.FieldKey
import app.members.MethodKey
import app.signature.MemberId

@Composable
public fun SurfaceContent(
    state: ContentState,
    modifier: Modifier2,
    scope: SurfaceScope,
    padding: ContentPadding,
    scroll: VerticalSpacing,
    shape: HorizontalSpacing,
    colors: ContentColors,
    enabled: Boolean,
    handlers: ContentHandlers,
    content: GridContentScope.() -> Unit,
) {
  // The slot layout only depends on the state and the horizontal spacing.
  val slots = remember(state, shape) { SlotsProvider(GridSlotsFunction(24, state, shape)) }
  // SurfaceBody receives the computed slots alongside every caller argument; shape is passed both
  // here and into the slot function.
  SurfaceBody(handlers = handlers,
      modifier = modifier,
      slots = slots,
      scope = scope,
      colors = colors,
      padding = padding,
      scroll = scroll,
      content = content,
      enabled = enabled,
      shape = shape)
}

/**
 * The default colors are remembered keyed on the value of SurfaceDefaults.colors(), so the
 * DefaultContentColors wrapper is rebuilt only when that value changes.
 */
@Composable
public fun SurfaceContentDefault(
    state: ContentState,
    modifier: Modifier2 = Alignment2.Companion,
    scope: SurfaceScope = rememberSurfaceScope(),
    padding: ContentPadding = FixedPadding(0.0f, 0.0f, 0.0f, 0.0f),
    scroll: VerticalSpacing = SpacingDefaults.top,
    shape: HorizontalSpacing = SpacingDefaults.start,
    colors: ContentColors = SurfaceDefaults.colors().let { decay -> remember(decay) { DefaultContentColors(decay) } },
    enabled: Boolean = true,
    content: GridContentScope.() -> Unit,
) {
  // Handlers are not a parameter here; they always come from rememberContentHandlers().
  SurfaceContent(scroll = scroll,
      shape = shape,
      scope = scope,
      state = state,
      padding = padding,
      colors = colors,
      enabled = enabled,
      content = content,
      handlers = rememberContentHandlers(),
      modifier = modifier)
}

/**
 * Fields join name and descriptor directly, while methods put a '#' between them; for example,
 * field "count" with "I" gives "countI" and method "run" with "()V" gives "run#()V". The when has
 * no else branch, so the compiler requires these two cases to cover every key.
 */
internal fun MemberKey.toMemberKey(): MemberId {
  return when (this) {
    is FieldKey -> MemberId("$name$descriptor")
    is MethodKey -> MemberId("$name#$descriptor")
  }
}

/**
 * Only indices 0 until size are checked; a size larger than the array fails with an index
 * exception instead.
 */
internal inline fun checkNotNullElements(
  size: Int,
  elements: Array<out Any?>,
) {
  for (index in 0 until size) {
    // The first null found stops the loop; with [a, null, null] and size 3, the message is "at
    // index 1".
    if (elements[index] == null) {
      throw NullPointerException("at index $index")
    }
  }
}
