package selectiondata

/** The data of a selection, handed to selection.SelectionContainer; nothing reads it, so it holds nothing. */
class SelectionData
