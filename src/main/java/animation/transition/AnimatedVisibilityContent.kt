package animation.transition

import kotlin.jvm.internal.Lambda

/**
 * Content shown for one target of an animated content transition: registers the visibility
 * transition of [target] in [state] and renders [content] for it.
 */
class AnimatedVisibilityContent(
    @JvmField val scope: f3.r_2,
    @JvmField val target: Any?,
    @JvmField val state: ContentTransitionState,
    @JvmField val content: b3.f_2,
) : Lambda<Unit>(3), (VisibilityScope, t2.q_2, Int) -> Unit {

    /**
     * The changed bits are copied into flags so the receiver check below can add bit 2 or bit 4
     * without touching the caller's value.
     */
    override fun invoke(receiver: VisibilityScope, composer: t2.q_2, changed: Int) {
        var flags = changed
        // bits 1-2 record whether the receiver changed since the last composition
        if ((flags and 6) == 0) {
            val receiverChanged = if ((flags and 8) == 0) composer.f(receiver) else composer.h(receiver)
            flags = flags or (if (receiverChanged) 4 else 2)
        }
        // The body runs unless bits 0x13 equal exactly 18 (bit 16 set, bit 1 set, bit 0 clear); in
        // that one case composer.V() skips it.
        if (composer.S(flags and 1, (flags and 0x13) != 18)) {
            val inputsChanged = composer.f(scope) or composer.h(target) or composer.h(state)
            var effect = composer.N()
            val empty = t2.m_2.a
            // The effect is rebuilt when scope, target or state changes, or when the slot still
            // holds the empty marker on first composition.
            if (inputsChanged || effect === empty) {
                effect = VisibilityEffect(scope, target, state, 0)
                composer.m0(effect)
            }
            t2.h_2.d(receiver, effect as (Any?) -> Any?, composer)
            val transitions = state.targetTransitions
            // Stores this target's visibility transition under target. The cast throws unless
            // receiver is an AnimatedVisibilityScopeImpl.
            transitions.m(target, (receiver as AnimatedVisibilityScopeImpl).transition)
            var contentScope = composer.N()
            // The content scope is created only once per slot and then kept, even if a later call
            // passes a different receiver.
            if (contentScope === empty) {
                contentScope = ContentScopeImpl(receiver)
                composer.m0(contentScope)
            }
            content.invoke(contentScope as ContentScopeImpl, target, composer, 0)
        } else {
            composer.V()
        }
    }
}
