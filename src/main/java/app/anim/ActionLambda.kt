/*
 * Implements four callbacks in one function class, chosen by kind: 0 steps a float animation
 * toward zero each frame and reports the change, 1 places a layout item horizontally, 2 feeds an
 * animated scroll into a scroll target, and any other kind draws a rotated figure over the
 * content. Constructor values are stored untyped in amount, target and extra, and invoke casts
 * them back for its kind, so the secondary constructors keep them matched.
 */
package app.anim

import app.drawing.ContentScope
import app.layout.LayoutItem
import app.layout.PlaceScope
import app.motion.AnimationFrame
import app.motion.Vector1
import app.paint.DrawHelpers
import app.scroll.ScrollTarget
import app.shapes.Figure
import app.shapes.FigureStyle
import app.slide.SlideNode
import app.transform.CanvasTransform
import kotlin.jvm.internal.Ref
import kotlin.math.roundToLong

// Frame, layout, scroll and draw callbacks sharing one class; [kind] selects the behaviour.
class ActionLambda(
    @JvmField val amount: Float,
    @JvmField val target: Any?,
    @JvmField val extra: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Unit {

    /**
     * Layout placement callback (kind 1): fallback becomes amount, the x position used when the
     * node has no offset animation.
     */
    constructor(item: LayoutItem, node: SlideNode, fallback: Float) : this(fallback, item, node, 1)

    /**
     * Per-frame callback (kind 0): durationScale divides the elapsed frame time, and zero makes
     * every frame jump to the end of the spec.
     */
    constructor(animation: FloatAnimation, durationScale: Float, onDelta: (Float) -> Unit) :
        this(durationScale, animation, onDelta, 0)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val animation = target as FloatAnimation
                val onDelta = extra as (Float) -> Unit
                val frameTime = arg as Long
                // The first frame only records its time, so its elapsed time is zero.
                if (animation.lastFrameTime == Long.MIN_VALUE) {
                    animation.lastFrameTime = frameTime
                }
                val current = animation.value
                val currentVector = Vector1(current)
                val zero = FloatAnimation.ZERO
                // The spec is restarted from the current value and velocity on every frame, so
                // playTime covers only the time since the last frame; for example 16,000,000 ns
                // elapsed at scale 2 gives 8,000,000.
                val playTime = if (amount == 0f) {
                    animation.spec.durationNanos(Vector1(current), zero, animation.velocity)
                } else {
                    ((frameTime - animation.lastFrameTime) / amount).roundToLong()
                }
                val newValue =
                    (animation.spec.valueAt(playTime, currentVector, zero, animation.velocity) as Vector1).value
                animation.velocity =
                    animation.spec.velocityAt(playTime, currentVector, zero, animation.velocity) as Vector1
                animation.lastFrameTime = frameTime
                // Delta is the old value minus the new one: moving from 100 to 60 reports 40.
                val delta = animation.value - newValue
                animation.value = newValue
                onDelta(delta)
            }

            1 -> {
                val item = target as LayoutItem
                val node = extra as SlideNode
                val scope = arg as PlaceScope
                val animated = node.offsetAnimation
                PlaceScope.place(
                    scope,
                    item,
                    (if (animated != null) (animated.value as Number).toFloat() else amount).toInt(),
                    0,
                )
            }

            2 -> {
                val consumed = target as Ref.FloatRef
                val scrollTarget = extra as ScrollTarget
                val frame = arg as AnimationFrame
                var limit = amount
                var clamped = 0f
                if (limit > 0f) {
                    val current = (frame.valueState.value as Number).toFloat()
                    if (!(current > limit)) {
                        limit = current
                    }
                    clamped = limit
                } else if (limit < 0f) {
                    val current = (frame.valueState.value as Number).toFloat()
                    if (!(current < limit)) {
                        limit = current
                    }
                    clamped = limit
                }
                // Amount is the target distance, and the frame value is clamped so it never passes
                // it: amount 100 with frame 120 gives 100, and amount 0 gives 0. Consumed holds
                // what was already sent, so only the difference is scrolled.
                val delta = clamped - consumed.element
                // Cancels when the target takes less than asked or the frame value overshot the
                // target; consumed still advances by the full delta.
                if (delta != scrollTarget.scrollBy(delta) || clamped != (frame.valueState.value as Number).toFloat()) {
                    frame.cancel()
                }
                consumed.element += delta
            }

            else -> {
                val offset = amount
                val figure = target as Figure
                val style = extra as FigureStyle
                val scope = arg as ContentScope
                scope.drawContent()
                val host = scope.host
                val context = host.context
                val size = context.size()
                // Restore runs in finally, so the translation and rotation do not leak into later
                // drawing if drawing the figure throws.
                context.canvas().save()
                try {
                    val transform = context.transform as CanvasTransform
                    transform.translate(offset, 0f)
                    transform.rotate(45f, 0L)
                    host.draw(figure, style)
                } finally {
                    DrawHelpers.restore(context, size)
                }
            }
        }
    }
}
