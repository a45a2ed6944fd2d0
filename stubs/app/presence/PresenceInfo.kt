// Stands in for the Stream Chat Compose UI kit's user-presence display options (not served), the
// type of app/presence/UserPresence.kt's two fields; nothing reads a member of it.
package app.presence

class PresenceInfo
