/*
 * Dispatches on the kind number set at construction, casting the two captured values and the
 * invoke argument to the types that branch expects, so one class can stand in for many unrelated
 * callbacks. Branches range from effect setup that returns release or dispose objects, drawing,
 * placement and link-styling callbacks, and navigation option builders, to edit-distance search
 * scoring and typeface resolution backed by a two-level cache. Some branches build further
 * instances of this class, such as kind 3 wrapping a kind-4 instance as its draw step. A kind
 * whose captured values have other types fails with a ClassCastException at the first cast, and
 * every kind above 28 or below 0 lands in the geolocation branch.
 */
package app.lambda

import app.result.ActionLambda
import activity.ActivityLauncher
import activity.DisposeAction
import app.analytics.AnalyticsTracker
import android.graphics.Typeface
import android.os.Build
import android.webkit.GeolocationPermissions
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.v_2
import chat.attachment.AttachmentItemRenderer
import app.ui.components.ButtonInteraction
import channels.ChannelController
import composables.ComposableBlock
import app.navigation2.ComposableNavigator
import containers.CacheMap
import containers.PermanentMap
import containers.TrackedSet
import app.coroutines3.ContinuationLambda
import coroutines.ComposeScope
import coroutines.CoroutineLauncher
import coroutines.DetachedContext
import coroutines.StartMode
import disposal.EmptyDisposeResult
import drawcache.DrawCacheScope
import drawing.ContentDrawer
import drawscope.CanvasScope
import app.chat.flow.ReleaseTask
import fonts.AsyncFontLoad
import fonts.AsyncTypefaceResult
import fonts.DefaultFontFamily
import fonts.FontCacheEntry
import fonts.FontCacheKey
import fonts.FontListFamily
import fonts.FontResolverCore
import fonts.ImmediateTypefaceResult
import fonts.LoadedFontFamily
import fonts.NamedFontFamily
import fonts.PlatformTypefaceResolver
import fonts.ResourceFont
import fonts.TypefaceRequest
import fonts.TypefaceResult
import fonts.VariationApplier
import fonts.Weight
import gestures.GestureInput
import graphics.LayerScope
import graphics.OutlineShape
import graphics.PaintBrush
import graphics.ShapeOutline
import graphics.ShapePath
import app.chat.ActionHandler
import io.getstream.chat.android.models.Poll
import io.uad.template.presentation.screens.signin.SignInScreenArgs
import java.util.concurrent.CancellationException
import keyboard.DefaultKeyboardController
import keyboard.KeyboardController
import kotlin.jvm.internal.a0_2
import lazygrid.GridScope
import locks.CacheLock
import logging.LogLevel
import logging.TaggedLogger
import material.ColorSource
import material.ModalState
import app.measure.MeasuredItem
import constraints.FetchMentionSuggestions
import navigation.Destination
import navigation.GraphDestination
import navigation.NavHostState
import navigation.NavOptionsSpec
import navigation.PopUpOptions
import pager.DefaultPagerState
import permission.PermissionRequestState
import placement.PlaceableItem
import placement.PlacementReceiver
import app.search.text.QueryTransformer
import resources.FontResources
import richtext.LabelExtractor
import richtext.LayoutResult
import richtext.LinkItem
import richtext.TextRangeItem
import runtime.CompositionRunner
import runtime.MutableIntValue
import runtime.RememberedHost
import runtime.RuntimeState
import runtime.SnapshotSubscriber
import runtime.ValueRecorder
import app.scaffold.MainScaffoldScope
import search.SearchScorer
import sequences.SequenceOps
import app.settings2.SettingsInteraction
import snapshots.SubscriptionTarget
import stringmatch.StringMatching
import support.DestinationHierarchy
import app.chat.support.TypefaceSupport
import textinput.CommitTextEdit
import textinput.ComposingRegionEdit
import textinput.DeleteAllEdit
import textinput.DeleteCodePointsEdit
import textinput.DeleteSurroundingEdit
import textinput.EditorValue
import textinput.FinishComposingEdit
import textinput.SelectionEdit
import textinput.SetComposingTextEdit
import textinput.TextEditCommand
import textui.InlineMeasureInput
import textui.InteractionHighlight
import textui.LinkInteraction
import textui.LinkTextLayout
import textui.PathShape
import textui.PlaceholderMeasurer
import textui.SelectionLambda
import textui.StyleScope
import throwables.ThrowableUtil
import tracking.ScreenTracking
import typefacecache.TypefaceResultCache
import units.IntOffsetBox
import viewlambdas.IndexKeyLambda
import animation.transition.ViewActionLambda

/**
 * Branches keep no state of their own: each reads only kind, first and second plus the argument,
 * so the same instance can be invoked many times and gives the same treatment each time.
 */
class MultiActionLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : (Any?) -> Any? {

    /**
     * Always builds kind 13 from the range and interaction; the layout argument is taken but not
     * stored, so kind 13 never sees it.
     */
    constructor(layout: LinkTextLayout, range: TextRangeItem, interaction: LinkInteraction) : this(13, range, interaction)

    /**
     * Side-effect branches return Unit, while others return the object their caller needs: a
     * release or dispose object, a MeasuredItem, a log string or a typeface result.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val scaffoldScope = first as MainScaffoldScope
                val target = second as EffectTarget
                // The scaffold is marked inactive right when this runs, and the returned
                // ReleaseTask holds only the target, not the scaffold scope.
                scaffoldScope.mainScaffoldState.active.value = false
                ReleaseTask(10, target)
            }

            1 -> {
                val scope = first as ComposeScope
                val controller = second as ChannelController
                val cid = p1 as String
                // The mention fetch runs as a coroutine in the captured scope with
                // DetachedContext, so invoke returns at once and the fetch outcome is not seen
                // here; p1 must be the channel id String.
                CoroutineLauncher.launch(
                    scope,
                    DetachedContext.INSTANCE, null, FetchMentionSuggestions(
                        controller,
                        cid,
                        null,
                        17
                    ), 2
                )
                Unit
            }

            2 -> {
                val scope = first as ComposeScope
                val modalState = second as ModalState
                val event = p1 as GestureInput
                // Unlike kind 1, no context is given, so the launch uses the scope's own context;
                // the gesture event and modal state are handed to the launched block.
                CoroutineLauncher.launch(scope, null, null, FetchMentionSuggestions(event, modalState, null, 20), 3)
                Unit
            }

            3 -> {
                val shape = first as OutlineShape
                val colorSource = second as ColorSource
                val cacheScope = p1 as DrawCacheScope
                // The outline is built once per cache pass from the current size and layout
                // direction, not on every frame.
                val outline = shape.createOutline(
                    cacheScope.cacheParams.currentSize(),
                    cacheScope.cacheParams.layoutDirection,
                    cacheScope
                )
                // The outline is captured in a kind-4 instance, so each later draw call reuses it;
                // only the color is looked up again per draw.
                val drawOutline = MultiActionLambda(4, outline, colorSource)
                cacheScope.onDraw(ViewActionLambda(22, drawOutline))
            }

            4 -> {
                val outline = first as ShapeOutline
                val colorSource = second as ColorSource
                // colorSource.resolve() is called on every draw, so a color change shows without
                // rebuilding the outline.
                ShapeOutline.draw(
                    p1 as CanvasScope,
                    outline,
                    colorSource.resolve()
                )
                Unit
            }

            5 -> {
                val permissionState = first as PermissionRequestState
                val onResult = second as (Any?) -> Any?
                val granted = p1 as Boolean
                // Status is recomputed and stored before the callback runs, so the callback
                // already observes the updated permission status rather than the old one.
                val status = permissionState.computeStatus()
                permissionState.status.value = status
                // The callback gets the raw granted flag from the system result, not the
                // recomputed status.
                onResult.invoke(granted)
                Unit
            }

            6 -> {
                val permissionState = first as PermissionRequestState
                val launcher = second as ActivityLauncher
                // The launcher must be stored before any permission request is made through this
                // state; the returned ReleaseTask keeps a reference to the same state.
                permissionState.launcher = launcher
                ReleaseTask(12, permissionState)
            }

            7 -> {
                val lifecycle = first as Lifecycle
                val observer = second as v_2
                // The observer is registered at once, and the returned DisposeAction holds both
                // lifecycle and observer so the pair can be handled together later.
                lifecycle.addObserver(observer)
                DisposeAction(11, lifecycle, observer)
            }

            8 -> {
                val onAddOption = first as (Any?, Any?) -> Any?
                val poll = second as Poll
                val newOption = p1 as String
                // Receives the typed option text as p1 and forwards it together with the captured
                // poll as a two-argument call.
                onAddOption.invoke(poll, newOption)
                Unit
            }

            9 -> {
                val current = first as EditorValue
                val onValueChange = second as (Any?) -> Any?
                val newValue = p1 as EditorValue
                // Equal values are not forwarded, so re-sending the current value does not trigger
                // a change callback.
                if (current != newValue) {
                    onValueChange.invoke(newValue)
                }
                Unit
            }

            10 -> {
                val highlight = first as InteractionHighlight
                val brush = second as PaintBrush
                val drawer = p1 as ContentDrawer
                // Content is drawn first so the highlight fill lands on top of it.
                drawer.drawContent()
                // Either state alone is enough for the overlay; with neither set, only the content
                // is drawn.
                if (highlight.focused.value as Boolean || highlight.hovered.value as Boolean) {
                    CanvasScope.fillRect(
                        drawer,
                        brush,
                        0L,
                        0L,
                        0.0f,
                        null,
                        126
                    )
                }
                Unit
            }

            11 -> {
                val measurables = first as List<*>
                val input = second as InlineMeasureInput
                val scope = p1 as PlacementReceiver
                // Measures the inline placeholders against the captured layout result; a null
                // result means nothing is placed.
                val placements = PlaceholderMeasurer.measure(measurables, input.result)
                if (placements != null) {
                    val size = placements.size
                    for (i in 0 until size) {
                        val pair = placements[i] as Pair<*, *>
                        val placeable = pair.first as PlaceableItem
                        // Each entry pairs a placeable with an optional offset supplier; a null
                        // supplier places the item at packed offset 0, i.e. the origin.
                        val offset = pair.second as (() -> Any?)?
                        PlacementReceiver.placeItem(
                            scope,
                            placeable,
                            if (offset != null) (offset.invoke() as IntOffsetBox).packed else 0L
                        )
                    }
                }
                Unit
            }

            12 -> {
                val subscriber = first as SnapshotSubscriber
                val target = second as SubscriptionTarget
                // Builds a dispose object from the subscriber and its target; no subscription work
                // happens in this branch itself.
                DisposeAction(12, subscriber, target)
            }

            13 -> {
                val range = first as TextRangeItem
                val flags = (second as LinkInteraction).flags
                val styleScope = p1 as StyleScope
                // The range's item must be a LinkItem, otherwise this cast throws.
                val link = range.item as LinkItem
                val styles = link.styles()
                val baseStyle = styles?.style
                // Bit 1: focused, bit 2: hovered, bit 4: pressed; each active state's style is merged on top
                var focusedStyle = if ((flags.currentInt() and 1) != 0) link.styles()?.focusedStyle else null
                // Each step merges the next active state's style over the result so far, so with
                // flags 5 (focused and pressed) the base gets the focused style, hovered adds
                // nothing, and pressed is merged last.
                if (baseStyle != null) {
                    focusedStyle = baseStyle.merge(focusedStyle)
                }
                var hoveredStyle = if ((flags.currentInt() and 2) != 0) link.styles()?.hoveredStyle else null
                if (focusedStyle != null) {
                    hoveredStyle = focusedStyle.merge(hoveredStyle)
                }
                val pressedStyle = if ((flags.currentInt() and 4) != 0) link.styles()?.pressedStyle else null
                // When no earlier style exists, the pressed style stands alone, and if no bit is
                // set and there is no base style the merged style is null.
                val mergedStyle = if (hoveredStyle != null) hoveredStyle.merge(pressedStyle) else pressedStyle
                val ref = a0_2()
                // Registers an ActionHandler for this range with the merged style and keeps the
                // returned handle on the style scope.
                styleScope.handle = styleScope.state.register(ActionHandler(ref, range, mergedStyle, 24))
                Unit
            }

            14 -> {
                val layout = first as LinkTextLayout
                val range = second as TextRangeItem
                val layerScope = p1 as LayerScope
                // A clip path is built only when the current layout result was produced from the
                // same text as the layout, so a stale result from older text gives no clip.
                val text = layout.text
                val layoutState = layout.layoutState
                val result = layoutState.value as LayoutResult?
                val layoutText = result?.input?.text
                var path: ShapePath? = null
                if (text == layoutText) {
                    val current = layoutState.value as LayoutResult?
                    if (current != null) {
                        val paragraph = current.paragraph
                        // The range is clipped to the laid-out text; a range that falls outside it
                        // gives null and no path.
                        val clipped = LinkTextLayout.rangeIn(range, current)
                        if (clipped != null) {
                            val end = clipped.end
                            val start = clipped.start
                            path = current.pathForRange(start, end)
                            // The end box is taken at end - 1, the last character inside the
                            // range, since end itself is exclusive.
                            val startBox = current.boundingBox(start)
                            val last = end - 1
                            val endBox = current.boundingBox(last)
                            // When the range sits on one line, the left edge is the smaller of the
                            // two box lefts; across lines it is 0 so the path keeps its full line
                            // width from the left side.
                            val left = if (paragraph.lineOf(start) == paragraph.lineOf(last)) {
                                Math.min(endBox.left, startBox.left)
                            } else {
                                0.0f
                            }
                            val top = startBox.top
                            val leftBits = java.lang.Float.floatToRawIntBits(left).toLong()
                            // Packed (left, top) offset with both sign bits flipped, i.e. the negated offset
                            path.translate(
                                ((java.lang.Float.floatToRawIntBits(top).toLong() and 0xffffffffL) or (leftBits shl 32)) xor
                                    0x8000000080000000UL.toLong()
                            )
                        }
                    }
                }

                // With no path the layer is left unchanged, so a missing or stale layout leaves
                // the link unclipped.
                val shape = if (path != null) PathShape(path) else null

                if (shape != null) {
                    layerScope.setShape(shape)
                    layerScope.setClip(true)
                }

                Unit
            }

            15 -> {
                val placeables = first as List<*>?
                val lazyPlaceables = second as List<*>?
                val scope = p1 as PlacementReceiver

                // Items from the first list carry a fixed packed offset; a null list is skipped.
                if (placeables != null) {
                    val size = placeables.size
                    for (i in 0 until size) {
                        val pair = placeables[i] as Pair<*, *>
                        PlacementReceiver.placeItem(
                            scope,
                            pair.first as PlaceableItem,
                            (pair.second as IntOffsetBox).packed
                        )
                    }
                }

                // Items from the second list compute their offset only at placement time; a null
                // supplier places at the origin.
                if (lazyPlaceables != null) {
                    val size = lazyPlaceables.size
                    for (i in 0 until size) {
                        val pair = lazyPlaceables[i] as Pair<*, *>
                        val placeable = pair.first as PlaceableItem
                        val offset = pair.second as (() -> Any?)?
                        PlacementReceiver.placeItem(
                            scope,
                            placeable,
                            if (offset != null) (offset.invoke() as IntOffsetBox).packed else 0L
                        )
                    }
                }

                Unit
            }

            16 -> {
                val recorder = first as ValueRecorder
                val tracked = second as TrackedSet?
                recorder.record(p1)
                tracked?.add(p1)
                Unit
            }

            17 -> {
                val runner = first as CompositionRunner
                var cause = second as Throwable?
                var error = p1 as Throwable?
                synchronized(runner.stateLock) {
                    if (cause != null) {
                        if (error != null) {
                            // A cancellation error is dropped rather than attached, so an ordinary
                            // cancel does not clutter the real cause.
                            if (error is CancellationException) {
                                error = null
                            }
                            if (error != null) {
                                // Any other error is kept as suppressed on the cause, so both stay
                                // visible in one throwable.
                                ThrowableUtil.addSuppressed(cause, error)
                            }
                        }
                    } else {
                        cause = null
                    }
                    // With no cause the close cause is null and the error argument is discarded;
                    // either way the state ends as ShutDown.
                    runner.closeCause = cause
                    runner.stateFlow.updateState(null, RuntimeState.ShutDown)
                }
                Unit
            }

            18 -> {
                val scorer = first as SearchScorer
                val formattedQuery = second as String
                // The label to compare against is taken from the item via the scorer's extractor.
                val target = (scorer.targetSelector as LabelExtractor).invoke(p1) as String
                val measured: MeasuredItem
                // An empty target or a query longer than the target cannot be a useful match, so
                // the item gets Int.MAX_VALUE and sorts behind any measured item.
                if (target.length == 0 || formattedQuery.length > target.length) {
                    val logger = (scorer.loggerLazy as Lazy<*>).value as TaggedLogger
                    val filter = logger.filter
                    val tag = logger.tag
                    val level = LogLevel.VERBOSE
                    if (filter.isLoggable(level, tag)) {
                        logger.sink.log(
                            level,
                            tag,
                            "[measureDistance] #skip; target: \"$target\", formattedQuery: \"$formattedQuery\"",
                            null
                        )
                    }
                    // The skip is only logged when the filter allows verbose output for the
                    // logger's tag.
                    measured = MeasuredItem(Int.MAX_VALUE, p1)
                } else {
                    // The target is normalized before comparing, while the query is expected to
                    // come in already formatted.
                    var normalized = (scorer.normalizer as QueryTransformer).transform(target)
                    val distance: Int
                    // A match reported by StringMatching counts as distance 0 with no
                    // edit-distance work.
                    if (!StringMatching.matches(normalized, formattedQuery, true)) {
                        // Cut the target down to the query's length before measuring
                        if (normalized.length > formattedQuery.length) {
                            normalized = normalized.substring(0, formattedQuery.length)
                        }
                        // After truncation an equal string also gives 0, so a query that is a
                        // prefix of the normalized target always scores 0.
                        if (formattedQuery != normalized) {
                            // Against an empty string the distance is the other string's length,
                            // all insertions or deletions.
                            if (formattedQuery.length == 0) {
                                distance = normalized.length
                            } else if (normalized.length == 0) {
                                distance = formattedQuery.length
                            } else {
                                // Levenshtein distance, keeping only the previous and current rows
                                val queryLength = formattedQuery.length
                                val columns = queryLength + 1
                                val rows = normalized.length + 1
                                // Row 0 holds 0..queryLength, the cost of building each query
                                // prefix from an empty target.
                                var previous = Array(columns) { 0 }
                                for (i in 0 until columns) {
                                    previous[i] = i
                                }
                                var current = Array(columns) { 0 }
                                for (i in 0 until columns) {
                                    current[i] = 0
                                }
                                var row = 1
                                while (row < rows) {
                                    // Column 0 of each row is the row index, the cost of deleting
                                    // that many target characters.
                                    current[0] = row
                                    for (column in 1 until columns) {
                                        val previousColumn = column - 1
                                        // For query "cat" and target "cart" truncated to "car",
                                        // only the last pair differs, so that cell costs one
                                        // substitution and the final distance is 1.
                                        val cost = if (formattedQuery[previousColumn] == normalized[row - 1]) 0 else 1
                                        val substitution = previous[previousColumn] + cost
                                        // Each cell takes the cheapest of deletion from the row
                                        // above, insertion from the left, and substitution or
                                        // match from the diagonal.
                                        current[column] = Math.min(
                                            Math.min(previous[column] + 1, current[previousColumn] + 1),
                                            substitution
                                        )
                                    }
                                    row++
                                    val swap = current
                                    // Rows are swapped so the finished row becomes previous; that
                                    // is why the result is read from previous after the loop.
                                    current = previous
                                    previous = swap
                                }
                                // The bottom-right cell gives the distance between the whole query
                                // and the truncated target.
                                distance = previous[queryLength]
                            }
                        } else {
                            distance = 0
                        }
                    } else {
                        distance = 0
                    }
                    // The item travels with its distance so callers can sort items by it.
                    measured = MeasuredItem(distance, p1)
                }
                measured
            }

            19 -> {
                val destination = first as Destination
                val controller = (second as NavHostState).controller
                val options = p1 as NavOptionsSpec
                // Enter and exit animations are cleared for this navigation.
                val data = options.data
                data.enterAnim = 0
                data.exitAnim = 0

                // Pop-up options are only considered for graph destinations; other destinations
                // keep just the cleared animations.
                if (destination is GraphDestination) {
                    val iterator = DestinationHierarchy.of(destination).iterator()
                    // Pop up to the start destination unless the hierarchy contains the current destination's parent
                    while (true) {
                        if (!iterator.hasNext()) {
                            // Reached only after the whole hierarchy was checked without finding
                            // the current destination's parent; the id comes from the last element
                            // of the sequence generated from the controller's graph.
                            options.popUpToId = (SequenceOps.last(
                                SequenceOps.generate(controller.graph(), SelectionLambda(20))
                            ) as Destination).identity.id
                            options.inclusive = false
                            // inclusive is copied from a fresh PopUpOptions with only saveState
                            // set, so it takes that object's default.
                            val popUpOptions = PopUpOptions()
                            popUpOptions.saveState = true
                            options.inclusive = popUpOptions.inclusive
                            options.saveState = popUpOptions.saveState
                            break
                        }
                        val entry = iterator.next() as Destination
                        val currentDestination = controller.currentDestination()
                        // Finding the parent ends the loop with no pop-up target set.
                        if (entry == currentDestination?.parent) {
                            break
                        }
                    }
                }
                Unit
            }

            20 -> {
                val host = first as RememberedHost
                val navigator = second as ComposableNavigator
                // Returns a dispose object tying the remembered host to the navigator.
                DisposeAction(15, host, navigator)
            }

            21 -> {
                val resolver = first as FontResolverCore
                val request = second as TypefaceRequest
                val onAsyncCompletion = p1 as (Any?) -> Any?
                val asyncLoader = resolver.asyncLoader
                val platformLoader = resolver.platformLoader
                val fallback = resolver.fallback
                val family = request.family
                var result: Any?
                if (family !is FontListFamily) {
                    result = null
                } else {
                    var fonts: List<*> = family.fonts
                    val weight = request.weight
                    val style = request.style
                    // First pass keeps fonts with both the exact weight and the exact style.
                    var matching = ArrayList<Any?>(fonts.size)
                    for (i in 0 until fonts.size) {
                        val font = fonts[i]
                        if ((font as ResourceFont).weight == weight && font.style == style) {
                            matching.add(font)
                        }
                    }
                    // Without an exact match, the candidates are narrowed to the same style when
                    // any exist, else all fonts stay candidates.
                    if (matching.isEmpty()) {
                        val sameStyle = ArrayList<Any?>(fonts.size)
                        for (i in 0 until fonts.size) {
                            val font = fonts[i]
                            if ((font as ResourceFont).style == style) {
                                sameStyle.add(font)
                            }
                        }
                        if (!sameStyle.isEmpty()) {
                            fonts = sameStyle
                        }
                        // A negative compare means the request is lighter than THRESHOLD_LOW,
                        // which picks the light-request search.
                        val belowLow = weight.compareTo(Weight.THRESHOLD_LOW)
                        val targetWeight = weight.value
                        // For a request of 350 in this branch with candidates 200, 300 and 600,
                        // the loop keeps 300 as lighter and 600 as heavier, and 300 wins.
                        if (belowLow < 0) {
                            // Light request: closest lighter weight, else closest heavier one
                            var lighter: Weight? = null
                            var heavier: Weight? = null
                            for (i in 0 until fonts.size) {
                                val candidate = (fonts[i] as ResourceFont).weight
                                val candidateValue = candidate.value
                                // A candidate below the target replaces lighter only when it is
                                // closer, i.e. heavier than the current lighter.
                                if (candidateValue < targetWeight) {
                                    if (lighter == null || candidateValue > lighter.value) {
                                        lighter = candidate
                                    }
                                } else {
                                    // Inside this branch the candidate is at least the target, so
                                    // this test is true only for an exact weight, which sets both
                                    // picks and stops the search.
                                    if (candidateValue <= targetWeight) {
                                        lighter = candidate
                                        heavier = lighter
                                        break
                                    }
                                    if (heavier == null || candidateValue < heavier.value) {
                                        heavier = candidate
                                    }
                                }
                            }
                            // Falls back to the closest heavier weight only when nothing lighter
                            // exists.
                            if (lighter == null) {
                                lighter = heavier
                            }
                            matching = ArrayList(fonts.size)
                            for (i in 0 until fonts.size) {
                                val font = fonts[i]
                                if ((font as ResourceFont).weight == lighter) {
                                    matching.add(font)
                                }
                            }
                        } else {
                            val upperThreshold = Weight.THRESHOLD_HIGH
                            // For a request of 800 in this branch with candidates 400, 700 and
                            // 900, lighter ends as 700 and heavier as 900, and 900 is used because
                            // a heavier pick wins whenever one exists.
                            if (weight.compareTo(upperThreshold) > 0) {
                                // Heavy request: closest heavier weight, else closest lighter one
                                var lighter: Weight? = null
                                var heavier: Weight? = null
                                for (i in 0 until fonts.size) {
                                    val candidate = (fonts[i] as ResourceFont).weight
                                    val candidateValue = candidate.value
                                    if (candidateValue < targetWeight) {
                                        if (lighter == null || candidateValue > lighter.value) {
                                            lighter = candidate
                                        }
                                    } else {
                                        if (candidateValue <= targetWeight) {
                                            lighter = candidate
                                            heavier = lighter
                                            break
                                        }
                                        if (heavier == null || candidateValue < heavier.value) {
                                            heavier = candidate
                                        }
                                    }
                                }
                                // A heavier pick overrides lighter here, the reverse of the
                                // light-request preference.
                                if (heavier != null) {
                                    lighter = heavier
                                }
                                matching = ArrayList(fonts.size)
                                for (i in 0 until fonts.size) {
                                    val font = fonts[i]
                                    if ((font as ResourceFont).weight == lighter) {
                                        matching.add(font)
                                    }
                                }
                            } else {
                                // In-between request: search up to the upper threshold first, then above it
                                var lighter: Weight? = null
                                var heavier: Weight? = null
                                for (i in 0 until fonts.size) {
                                    val candidate = (fonts[i] as ResourceFont).weight
                                    // Candidates heavier than THRESHOLD_HIGH are ignored in this
                                    // first pass.
                                    if (candidate.value <= upperThreshold.value) {
                                        val candidateValue = candidate.value
                                        if (candidateValue < targetWeight) {
                                            if (lighter == null || candidateValue > lighter.value) {
                                                lighter = candidate
                                            }
                                        } else {
                                            if (candidateValue <= targetWeight) {
                                                lighter = candidate
                                                heavier = lighter
                                                break
                                            }
                                            if (heavier == null || candidateValue < heavier.value) {
                                                heavier = candidate
                                            }
                                        }
                                    }
                                }
                                // As in the heavy case, the closest heavier weight within the
                                // limit wins, and lighter is used only when none is heavier.
                                if (heavier != null) {
                                    lighter = heavier
                                }
                                matching = ArrayList(fonts.size)
                                for (i in 0 until fonts.size) {
                                    val font = fonts[i]
                                    if ((font as ResourceFont).weight == lighter) {
                                        matching.add(font)
                                    }
                                }
                                // Runs only when no font was picked in the first pass, i.e. no
                                // candidate weight is at or below THRESHOLD_HIGH.
                                if (matching.isEmpty()) {
                                    val lowerBound: Weight? = Weight.THRESHOLD_HIGH
                                    var closestLighter: Weight? = null
                                    var closestHeavier: Weight? = null
                                    for (i in 0 until fonts.size) {
                                        val candidate = (fonts[i] as ResourceFont).weight
                                        // lowerBound is always set here, so this pass only
                                        // considers candidates at or above THRESHOLD_HIGH.
                                        if (lowerBound == null || candidate.value >= lowerBound.value) {
                                            val candidateValue = candidate.value
                                            if (candidateValue < targetWeight) {
                                                if (closestLighter == null || candidateValue > closestLighter.value) {
                                                    closestLighter = candidate
                                                }
                                            } else {
                                                if (candidateValue <= targetWeight) {
                                                    closestLighter = candidate
                                                    closestHeavier = closestLighter
                                                    break
                                                }
                                                if (closestHeavier == null || candidateValue < closestHeavier.value) {
                                                    closestHeavier = candidate
                                                }
                                            }
                                        }
                                    }
                                    // The second pass also prefers the closest heavier weight over
                                    // the closest lighter.
                                    if (closestHeavier != null) {
                                        closestLighter = closestHeavier
                                    }
                                    matching = ArrayList(fonts.size)
                                    for (i in 0 until fonts.size) {
                                        val font = fonts[i]
                                        if ((font as ResourceFont).weight == closestLighter) {
                                            matching.add(font)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The first matching font is loaded through the async loader's cache; with no
                    // match the fallback handles the request.
                    val cache = asyncLoader.cache
                    val loadResult: Pair<*, *>
                    if (matching.size > 0) {
                        val font = matching[0] as ResourceFont
                        val lock = cache.lock as CacheLock
                        var loaded: Any? = null
                        // The labelled block lets a cache hit skip loading while still going on to
                        // synthesis below.
                        run load@{
                            synchronized(lock) {
                                val key = FontCacheKey(font)
                                // The result cache is checked first, then the permanent cache; a
                                // hit there may hold a null result, which later triggers the
                                // fallback.
                                var entry = (cache.resultCache as CacheMap).get(key) as FontCacheEntry?
                                if (entry == null) {
                                    entry = (cache.permanentCache as PermanentMap).lookup(key) as FontCacheEntry?
                                }
                                // The lock is held only for the lookup, so the actual load runs
                                // without blocking other cache users.
                                if (entry != null) {
                                    loaded = entry.result
                                    return@load
                                }
                            }
                            // Loads the resource typeface and, on API 26 and up, applies the
                            // font's variation settings; on older versions the plain typeface is
                            // used.
                            try {
                                val context = platformLoader.context
                                if (font is ResourceFont) {
                                    val typeface = FontResources.load(context, font.resId)!!
                                    val settings = font.variationSettings
                                    loaded = if (Build.VERSION.SDK_INT >= 26) {
                                        VariationApplier.apply(typeface, settings, context)
                                    } else {
                                        typeface
                                    }
                                } else {
                                    loaded = null
                                }
                            } catch (e: Exception) {
                                // Any load exception is replaced by the fallback's result for the
                                // whole request, and that result is what gets cached for this
                                // font.
                                loaded = fallback.invoke(request)
                            }
                            // A null load is stored in the permanent cache and a non-null one in
                            // the result cache, so a later request finds either kind of entry on
                            // the lookup above.
                            val key = FontCacheKey(font)
                            synchronized(cache.lock as CacheLock) {
                                if (loaded == null) {
                                    (cache.permanentCache as PermanentMap).store(key, FontCacheEntry(null))
                                } else {
                                    (cache.resultCache as CacheMap).put(key, FontCacheEntry(loaded))
                                }
                            }
                        }
                        // A null loaded value, from a failed load or a cached null, falls back to
                        // the request-wide fallback before synthesis.
                        val typeface = if (loaded == null) fallback.invoke(request) else loaded
                        // Synthesis may adjust the typeface toward the requested weight and style
                        // when the chosen font does not match them exactly.
                        val synthesized = TypefaceSupport.synthesize(
                            request.synthesis,
                            typeface,
                            font,
                            request.weight,
                            request.style
                        )
                        loadResult = Pair(null, synthesized)
                    } else {
                        val typeface = fallback.invoke(request)
                        loadResult = Pair(null, typeface)
                    }
                    // The first element of the pair lists fonts still to be loaded; null means the
                    // typeface is ready now.
                    val pendingFonts = loadResult.first as List<*>?
                    val initial = loadResult.second
                    // A ready typeface is wrapped as an immediate result marked true, as in the
                    // platform path below.
                    if (pendingFonts == null) {
                        result = ImmediateTypefaceResult(initial, true)
                    } else {
                        val loadCache = asyncLoader.cache
                        // The async load starts from the initial typeface and reports through the
                        // completion callback given as p1.
                        val load = AsyncFontLoad(pendingFonts, initial, request, loadCache, onAsyncCompletion, platformLoader)
                        // Started undispatched, so the load begins running before launch returns
                        // and this branch hands back the async result.
                        CoroutineLauncher.launch(
                            asyncLoader.scope,
                            null,
                            StartMode.UNDISPATCHED,
                            ContinuationLambda(load, null, 1),
                            1
                        )
                        result = AsyncTypefaceResult(load)
                    }
                }
                // Families without a font list are resolved through the platform resolver.
                if (result == null) {
                    val platformResolver = resolver.platformHolder.resolver as PlatformTypefaceResolver
                    val requestedFamily = request.family
                    val style = request.style
                    val weight = request.weight
                    var immediate: ImmediateTypefaceResult? = null
                    run resolve@{
                        val typeface: Typeface
                        // A null or default family uses the platform default for the weight and
                        // style; a named family is created by name; a loaded family supplies its
                        // stored typeface.
                        if (requestedFamily != null && requestedFamily !is DefaultFontFamily) {
                            if (requestedFamily is NamedFontFamily) {
                                typeface = platformResolver.createNamed(requestedFamily, weight, style)
                            } else {
                                // Any other family type has no route here and ends in the
                                // exception below.
                                if (requestedFamily !is LoadedFontFamily) {
                                    immediate = null
                                    return@resolve
                                }
                                typeface = requestedFamily.typefaceHolder.typeface as Typeface
                            }
                        } else {
                            typeface = platformResolver.createDefault(weight, style)
                        }
                        immediate = ImmediateTypefaceResult(typeface, true)
                    }
                    if (immediate == null) {
                        // Reached only for a family that is neither default, named, loaded nor a
                        // font list.
                        throw IllegalStateException("Could not load font")
                    }
                    result = immediate
                }
                result
            }

            22 -> {
                val cache = first as TypefaceResultCache
                val request = second as TypefaceRequest
                val typefaceResult = p1 as TypefaceResult
                // Updates are done under the cache lock so readers never see a half-finished
                // update.
                synchronized(cache.lock as CacheLock) {
                    // A cacheable result is stored under its request; any other result removes an
                    // earlier entry so a stale typeface is not served.
                    if (typefaceResult.isCacheable()) {
                        (cache.entries as CacheMap).put(request, typefaceResult)
                    } else {
                        (cache.entries as CacheMap).remove(request)
                    }
                }
                Unit
            }

            23 -> {
                val items = first as ArrayList<*>
                val itemContent = second as Function<*>
                val gridScope = p1 as GridScope
                // The grid gets one item per list element, keyed through the index key lambda over
                // the same list.
                val size = items.size
                val keyFactory = IndexKeyLambda(6, items)
                val renderer = AttachmentItemRenderer(items, itemContent, gridScope, 1)
                gridScope.items(
                    size,
                    keyFactory,
                    ComposableBlock(renderer, true, 699646206)
                )
                Unit
            }

            24 -> {
                val keyboard = first as KeyboardController?
                val interaction = second as SettingsInteraction
                if (keyboard != null) {
                    (keyboard as DefaultKeyboardController).hide()
                }
                // The keyboard is hidden first when one is present, then the done callback runs; a
                // null controller just skips hiding.
                interaction.onDone.invoke()
                Unit
            }

            25 -> {
                val failedCommand = first as TextEditCommand?
                val command = p1 as TextEditCommand
                // Identity comparison marks exactly the failing command with " > ", and every
                // other line is indented by three spaces to align.
                val prefix = if (failedCommand === command) " > " else "   "
                val stringBuilder = StringBuilder().append(prefix)
                // Commit and composing commands report text length instead of the text itself, so
                // the log line does not contain the typed content.
                val description = when (command) {
                    is CommitTextEdit -> "CommitTextCommand(text.length=${command.annotated.content.length}, newCursorPosition=${command.newCursorPosition})"
                    is SetComposingTextEdit -> "SetComposingTextCommand(text.length=${command.annotated.content.length}, newCursorPosition=${command.newCursorPosition})"
                    is SelectionEdit -> command.toString()
                    is DeleteSurroundingEdit -> command.toString()
                    is DeleteCodePointsEdit -> command.toString()
                    is ComposingRegionEdit -> command.toString()
                    is FinishComposingEdit -> "FinishComposingTextCommand()"
                    is DeleteAllEdit -> "DeleteAllCommand()"
                    else -> "Unknown EditCommand: ".plus(command::class.simpleName ?: "{anonymous EditCommand}")
                }
                // Returns one formatted line per command; callers join these lines.
                stringBuilder.append(description).toString()
            }

            26 -> {
                val keyboard = first as KeyboardController?
                val interaction = second as ButtonInteraction
                if (keyboard != null) {
                    (keyboard as DefaultKeyboardController).hide()
                }
                // Same order as kind 24: hide the keyboard if present, then submit.
                interaction.onSubmit.invoke()
                Unit
            }

            27 -> {
                val tracker = first as AnalyticsTracker
                val pagerState = second as DefaultPagerState
                // Page 0 of the pager is tracked as "login" and any other page as "pre-signup".
                ScreenTracking.trackScreen(
                    tracker,
                    if ((pagerState.scrollPosition.currentPageState as MutableIntValue).currentInt() == 0) "login" else "pre-signup"
                )
                // Returns an empty dispose result, so nothing is undone when the effect leaves.
                EmptyDisposeResult(2)
            }

            28 -> {
                val args = first
                val route = second
                val options = p1 as NavOptionsSpec
                // The pop-up is applied only when the arguments are sign-in arguments; other
                // arguments leave the options untouched.
                if (args is SignInScreenArgs) {
                    options.popUpTo(route, ActionLambda(18))
                }
                Unit
            }

            else -> {
                // Serves every kind not matched above, not only one value; p1 must be a Boolean.
                val callback = first as GeolocationPermissions.Callback?
                val origin = second as String?
                if (p1 as Boolean) {
                    // Granting allows the origin and asks to retain the decision; denying passes
                    // false for both, and a null callback makes either branch do nothing.
                    callback?.invoke(origin, true, true)
                } else {
                    callback?.invoke(origin, false, false)
                }
                Unit
            }
        }
    }
}
