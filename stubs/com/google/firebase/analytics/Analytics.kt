// Stand-in for the `Firebase.analytics` extension of Firebase Analytics (not served here);
// com.google.firebase.Firebase itself comes from firebase-common.
package com.google.firebase.analytics

import com.google.firebase.Firebase

/** The process's FirebaseAnalytics instance, the one FirebaseAnalytics.getInstance returns. */
val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.shared()
