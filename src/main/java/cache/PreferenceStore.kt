package cache

/** The app's preferences as the chat repository receives them (di/DefinitionFactory); it reads nothing of them yet. */
class PreferenceStore
