package descriptor

/**
 * A field descriptor built once when an encoder class loads (app/chat4's ClassChain and
 * SingleClassCheck encoders): [wrap] puts a level of the given type around the inner part (a tag
 * or a deeper chain), [index] gives that level its position, [build] gives the finished chain.
 */
class DescriptorChain private constructor(val type: Class<*>, val inner: Any, val position: Int) {
    companion object {
        @JvmStatic
        fun wrap(type: Class<*>, inner: Any): DescriptorChain = DescriptorChain(type, inner, 1)

        @JvmStatic
        fun index(chain: DescriptorChain, position: Int): DescriptorChain =
            DescriptorChain(chain.type, chain.inner, position)

        @JvmStatic
        fun build(chain: DescriptorChain): DescriptorChain = chain
    }
}
