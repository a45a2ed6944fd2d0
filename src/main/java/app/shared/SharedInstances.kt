package app.shared

/**
 * Receiver of DefaultFactory.create() in ServiceFactory case 18: read there before the call and
 * its value not used.
 */
object SharedInstances {
    val instance: SharedInstances
        get() = this
}
