package app.updates

/** The rollouts state delivered to a RolloutsSubscriber. */
class RolloutsUpdate
