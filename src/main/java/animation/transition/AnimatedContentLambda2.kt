/*
 * Holds the arguments of one of two composable bodies in a single Lambda, and kind picks which
 * body invoke runs. Kind 1, set by the seven-argument constructor, hands its stored transition,
 * modifier, enter, exit, label and content straight to u1_2.b. Kind 0, set by the six-argument
 * constructor, builds a transform, an exit spec, a TargetStateElement, a layout lambda, a
 * visibility lambda and an exit lambda for one target. It then passes them to u1_2.a with
 * AnimatedVisibilityContent as the content. Each of these values is read back with composer.N()
 * and is rebuilt and written with m0 only when it equals the empty marker or its input is reported
 * changed.
 */
package animation.transition

import app.animation.v1_2
import app.chat4.u1_2
import kotlin.jvm.internal.Lambda

/**
 * Composable body with two variants: [kind] 0 shows one target of an animated content
 * transition, [kind] 1 forwards its arguments to the animated visibility composable.
 */
class AnimatedContentLambda2 private constructor(
    @JvmField val kind: Int,
    @JvmField val transition: Any?,
    @JvmField val target: Any?,
    @JvmField val transform: Any?,
    @JvmField val state: Any?,
    @JvmField val label: Any?,
    @JvmField val content: b3.f_2,
) : Lambda<Unit>(2), (t2.q_2, Int) -> Unit {

    /**
     * The changed parameter is not stored, so it never reaches invoke.
     */
    constructor(
        transition: c1.l0_2,
        modifier: h3.q_2,
        enter: EnterSpec,
        exit: ExitSpec,
        label: String,
        content: b3.f_2,
        changed: Int
    ) : this(1, transition, modifier, enter, exit, label, content)

    /**
     * The transform factory is stored in transform and the scope in label. Kind 0 casts the fields
     * back to these types, so the field order must match those casts.
     */
    constructor(
        transition: v1_2,
        target: Any?,
        transformFactory: (ContentTransitionState) -> ContentTransformSpec,
        state: ContentTransitionState,
        scope: f3.r_2,
        content: b3.f_2
    ) : this(0, transition, target, transformFactory, state, scope, content)

    override fun invoke(composer: t2.q_2, changed: Int) {
        when (kind) {
            0 -> {
                val transformFactory = transform as (ContentTransitionState) -> ContentTransformSpec
                val contentState = state as ContentTransitionState
                val contentTransition = transition as v1_2
                // When S returns false, the else branch only calls V, and none of the values below
                // are read or rebuilt.
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // The transform is made once from contentState and kept. No changed check
                    // guards this slot, so later changes to the factory or state do not rebuild
                    // it.
                    var rememberedTransform = composer.N()
                    val empty = t2.m_2.a
                    if (rememberedTransform === empty) {
                        rememberedTransform = transformFactory(contentState)
                        composer.m0(rememberedTransform)
                    }
                    val contentTransform = rememberedTransform as ContentTransformSpec
                    val segment = contentTransition.f()
                    val currentState = contentTransition.d
                    val segmentState = segment.c()
                    // When the segment's state equals target, or no exit is stored yet, the exit
                    // spec below is computed again.
                    val atTarget = composer.g(segmentState == target)
                    var rememberedExit = composer.N()
                    if (atTarget || rememberedExit === empty) {
                        // no exit animation while the transition's segment already points at this target
                        rememberedExit = if (contentTransition.f().c() == target) {
                            ExitSpec.NONE
                        } else {
                            // A fresh transform is built from the factory here just to take its
                            // exit; the exit of the kept transform is not used.
                            transformFactory(contentState).exit
                        }
                        composer.m0(rememberedExit)
                    }
                    val exit = rememberedExit as ExitSpec
                    var rememberedElement = composer.N()
                    if (rememberedElement === empty) {
                        // The element is created once. Its isTarget is overwritten further down on
                        // every pass, so this first value only matters until that write.
                        rememberedElement = TargetStateElement(target == currentState.value)
                        composer.m0(rememberedElement)
                    }
                    val element = rememberedElement as TargetStateElement
                    val enter = contentTransform.enter
                    // The layout lambda is rebuilt whenever composer.h reports the transform
                    // changed, so it always wraps the transform now in use.
                    val transformChanged = composer.h(contentTransform)
                    var rememberedLayout = composer.N()
                    if (transformChanged || rememberedLayout === empty) {
                        rememberedLayout = TransformLayoutLambda(contentTransform)
                        composer.m0(rememberedLayout)
                    }
                    val layoutModifier = f4.e0_2.l(h3.n_2.X, rememberedLayout as (Any?, Any?, Any?) -> Any?)
                    // This compares against currentState.value and not the segment state used for
                    // the exit choice. For example, during a change from A to B, with target A and
                    // current value A, isTarget stays true.
                    val isTarget = target == currentState.value
                    element.isTarget.value = isTarget
                    val modifier = layoutModifier.d(element)
                    val visibleTransition = transition as v1_2
                    val targetChanged = composer.h(target)
                    var rememberedVisible = composer.N()
                    if (targetChanged || rememberedVisible === empty) {
                        // The visibility lambda is rebuilt only when the target changes.
                        rememberedVisible = TargetMatchLambda(0, target)
                        composer.m0(rememberedVisible)
                    }
                    val visible = rememberedVisible as (Any?) -> Any?
                    val exitChanged = composer.f(exit)
                    var rememberedExitLambda = composer.N()
                    // A changed exit spec yields a new ExitSpecLambda, so u1_2.a never gets a
                    // lambda built around an older exit.
                    if (exitChanged || rememberedExitLambda === empty) {
                        rememberedExitLambda = ExitSpecLambda(0, exit)
                        composer.m0(rememberedExitLambda)
                    }
                    // The content lambda gets the scope kept in label, the target, the state and
                    // the content; AnimatedVisibilityContent uses them to register this target's
                    // transition in the state.
                    u1_2.a(
                        visibleTransition,
                        visible,
                        modifier,
                        enter,
                        exit,
                        rememberedExitLambda as (Any?, Any?) -> Any?,
                        b3.l_2.d(
                            -143346359,
                            AnimatedVisibilityContent(label as f3.r_2, target, contentState, content),
                            composer
                        ),
                        composer,
                        12582912
                    )
                } else {
                    composer.V()
                }
            }

            else -> {
                val visibilityTransition = transition as c1.l0_2
                val modifier = target as h3.q_2
                val enter = transform as EnterSpec
                val exit = state as ExitSpec
                val text = label as String
                // The flags come from a fixed constant, not from the changed argument of invoke.
                val flags = t2.h_2.L(224641)
                u1_2.b(visibilityTransition, modifier, enter, exit, text, content, composer, flags)
            }
        }
    }
}
