package model

/** A chat message as app/chat/MessageListener.java receives it. */
class ChatMessage
