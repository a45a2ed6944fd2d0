package options

/** The options of a message item (app.chat.support.MessageItem); nothing reads them, so it holds nothing. */
class MessageOptions
