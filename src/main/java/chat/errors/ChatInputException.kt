/*
 * Exception type that carries its own message on top of MalformedInputException, with an input
 * length of zero.
 */
package chat.errors

import java.nio.charset.MalformedInputException

class ChatInputException(override val message: String) : MalformedInputException(0)
