package descriptor

/**
 * A field descriptor built once when an encoder class loads (app/chat4's ClassChain and
 * SingleClassCheck encoders): [wrap] puts a level of the given type around the inner part (a tag
 * or a deeper chain), [index] gives that level its position, [build] freezes the chain.
 */
class DescriptorChain private constructor(val type: Class<*>, val inner: Any, val position: Int) {
    companion object {
        @JvmStatic
        fun wrap(type: Class<*>, inner: Any): DescriptorChain = DescriptorChain(type, inner, 1)

        @JvmStatic
        fun index(chain: DescriptorChain, position: Int): DescriptorChain =
            DescriptorChain(chain.type, chain.inner, position)

        /** The levels from the outermost inward, then the innermost tag. */
        @JvmStatic
        fun build(chain: DescriptorChain): List<Any> {
            val parts = mutableListOf<Any>()
            var part: Any = chain
            while (part is DescriptorChain) {
                parts += part.type to part.position
                part = part.inner
            }
            parts += part
            return parts.toList()
        }
    }
}
