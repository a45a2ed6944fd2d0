package errors

/**
 * Failures thrown where a collection that must stay empty holds an element.
 */
object Failures {
    /** The failure for the element the iterator yields next (app/vision/ComponentRegistrar). */
    @JvmStatic
    fun unexpectedElement(iterator: Iterator<*>): IllegalStateException =
        IllegalStateException("Unexpected element: ${iterator.next()}")
}
