// Stands in for Firebase Remote Config's FirebaseRemoteConfigException (firebase-config, not served): the
// failure to make the rollouts state that app/rollout/RolloutsStateListener.java logs.
package app.errors

class SubscriberException : Exception()
