package app.chat.ui

/** RequestBuilder's companion object; the app calls nothing on it. */
class RequestBuilderCompanion
