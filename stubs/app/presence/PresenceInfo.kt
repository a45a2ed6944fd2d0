// Stands in for the Stream Chat Compose UI kit's user-presence display options (not served), the
// type of app/presence/UserPresence.kt's two fields: whether a user's online indicator is shown.
package app.presence

class PresenceInfo(val showOnlineIndicator: Boolean = true)
