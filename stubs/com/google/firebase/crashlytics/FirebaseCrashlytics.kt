// Stand-in for Firebase Crashlytics (not served here): the one instance keeps the exceptions the
// app records, in memory, instead of sending them.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {
    private val recorded = mutableListOf<Throwable>()

    /** The exceptions recorded so far, oldest first. */
    val exceptions: List<Throwable> get() = synchronized(recorded) { recorded.toList() }

    fun recordException(throwable: Throwable) {
        synchronized(recorded) { recorded += throwable }
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
