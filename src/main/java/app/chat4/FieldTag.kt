package app.chat4

/** The innermost part of a descriptor chain: the field's tag number. */
class FieldTag(val tag: Int)
