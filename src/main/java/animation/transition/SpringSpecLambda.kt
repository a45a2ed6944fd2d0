package animation.transition

import kotlin.jvm.internal.Lambda

/** Two-argument lambdas used by the transitions; [kind] selects the body. */
class SpringSpecLambda(arity: Int, @JvmField val kind: Int) : Lambda<Any>(arity), (Any?, Any?) -> Any {

    override fun invoke(initial: Any?, target: Any?): Any {
        when (kind) {
            0 -> {
                val one = 1L
                // the threshold packs (1, 1) into a single size value
                return c1.e_2.r(0.0f, 400.0f, f5.l_2((one and 0xffffffffL) or (one shl 32)), 1)
            }

            else -> {
                val from = initial as VisibilityPhase
                val to = target as VisibilityPhase
                // Returns true only when both phases are PostExit.
                return from == to && to == VisibilityPhase.PostExit
            }
        }
    }

    /**
     * Each instance holds no state besides kind, so one shared instance serves every call.
     */
    companion object {
        @JvmField
        val SIZE_SPRING = SpringSpecLambda(2, 0)

        @JvmField
        val POST_EXIT_CHECK = SpringSpecLambda(2, 1)
    }
}
