package checks

/** Failed precondition checks, as Kotlin's checkNotNull reports them. */
object Preconditions {
    /** Throws an IllegalStateException with the message. */
    @JvmStatic
    fun report(message: String) {
        throw IllegalStateException(message)
    }
}
