// Stands in for Firebase Remote Config's ConfigContainer (firebase-config, not served): the activated config,
// the result of the task app/rollout/RolloutsStateListener.java listens to.
package app.choices

class ChoiceData
