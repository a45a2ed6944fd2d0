package codes

/** The common type of the close codes (closing.CloseCode). */
interface CodeEntry
