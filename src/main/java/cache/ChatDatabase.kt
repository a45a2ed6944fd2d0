package cache

/** The chat's local database as the chat repository receives it (di/DefinitionFactory); it reads nothing of it yet. */
class ChatDatabase
