package encoding

/** An encoder of one value type into the given encoder context (app/chat4's ClassChain encoders). */
fun interface ValueEncoderFn {
    fun accept(value: Any?, context: Any?)
}
