package chat.connection

/** The chat connection's flow that ConnectionHolder and SocketHolder keep. */
class ConnectionFlow
