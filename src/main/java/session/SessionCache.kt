package session

/** The session cache the sign-in flow and dispatch view models receive (di/DefinitionFactory); neither reads it yet. */
class SessionCache
