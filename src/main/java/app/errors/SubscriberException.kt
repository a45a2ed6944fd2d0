package app.errors

/** A failure to make or publish a rollouts update to a subscriber. */
class SubscriberException(message: String?) : Exception(message)
