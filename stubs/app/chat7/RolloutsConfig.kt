// Stands in for Firebase Remote Config's RolloutsStateSubscriptionsHandler (firebase-config, not served):
// the rollouts state factory (a RolloutsMapper) and the executor that app/rollout/RolloutsStateListener.java
// reads from it.
package app.chat7

class RolloutsConfig(@JvmField val mapper: Any, @JvmField val executor: Any)
