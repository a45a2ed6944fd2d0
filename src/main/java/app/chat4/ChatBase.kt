package app.chat4

/** The base that messages/MessageBase.java extends; it declares no members. */
abstract class ChatBase
