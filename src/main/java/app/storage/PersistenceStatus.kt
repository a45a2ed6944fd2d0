package app.storage

/**
 * Whether a PersistedValue reads and writes its store (Enabled) or only keeps its value in memory
 * (Disabled).
 */
sealed class PersistenceStatus

object Enabled : PersistenceStatus()

object Disabled : PersistenceStatus()
