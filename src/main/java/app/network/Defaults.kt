package app.network

/** Shared starting values; a new HeaderList's parts start as the empty PARTS. */
object Defaults {
    @JvmField
    val PARTS: List<Any?> = emptyList()
}
