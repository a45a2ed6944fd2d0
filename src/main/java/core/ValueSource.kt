package core

/** A source of a value, handed to app.chat.compose.ChatComposableInvoker; nothing reads it. */
interface ValueSource
