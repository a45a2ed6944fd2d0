package time.format

/**
 * The companion object of [TimeSource], held in its Companion field; the tree calls no member of
 * its own.
 */
object TimeSourceCompanion
