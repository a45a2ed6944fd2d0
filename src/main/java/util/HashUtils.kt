package util

/** Failures the app's encoders throw (app/chat4's ClassChain encoders: their values are never encoded). */
object HashUtils {
    @JvmStatic
    fun failure(value: Any?): RuntimeException =
        UnsupportedOperationException("No encoding for ${value?.javaClass?.name}")
}
