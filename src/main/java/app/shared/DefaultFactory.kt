package app.shared

/**
 * The default factory ServiceFactory case 18 hands out; create() returns the one instance.
 */
object DefaultFactory {
    @JvmStatic
    fun create(): DefaultFactory = this
}
