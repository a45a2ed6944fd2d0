// Stands in for the Stream Chat SDK's socket connection (not served), under the name the tree's socket holders
// (chat/connection/ConnectionHolder.java, SocketHolder.java) keep it by; they read none of its members.
package chat.connection

class ConnectionFlow
