package app.chat.support

/** Whether [c] is whitespace (a space, a tab, a line break ...), as the header tokenizer skips it. */
fun isWhitespaceOrSpace(c: Char): Boolean = c.isWhitespace()
