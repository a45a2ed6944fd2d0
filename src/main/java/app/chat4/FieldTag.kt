package app.chat4

/** The innermost part of a descriptor chain: the field's tag number. */
data class FieldTag(val tag: Int)
