package attachments

/** How much of the device's media the app may read: all of it, the photos the user picked, or none. */
enum class MediaPermission { FULL, PARTIAL, DENIED }
