package app.navigation

/** The owner of app/gesture/DoubleTapListener.kt; the listener reads no member of it. */
interface NavRoutes
