package app.choices

/** An activated remote config, the result of the task app/rollout/RolloutsStateListener.java listens to. */
class ChoiceData
