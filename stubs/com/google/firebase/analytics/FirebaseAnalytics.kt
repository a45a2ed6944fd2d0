// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (Firebase Analytics is not served
// here): keeps the events the app logs in memory, in order, instead of sending them.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {

    /** One logged event: its name and a copy of its parameters. */
    data class Event(val name: String, val params: Bundle?)

    private val logged = mutableListOf<Event>()

    /** The events logged so far, oldest first. */
    val events: List<Event>
        get() = synchronized(logged) { logged.toList() }

    fun logEvent(name: String, params: Bundle?) {
        synchronized(logged) { logged.add(Event(name, params?.let { Bundle(it) })) }
    }

    companion object {
        @Volatile
        private var instance: FirebaseAnalytics? = null

        /** Like the library, one instance per process, whatever context is passed. */
        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = shared()

        internal fun shared(): FirebaseAnalytics =
            instance ?: synchronized(this) { instance ?: FirebaseAnalytics().also { instance = it } }
    }
}
