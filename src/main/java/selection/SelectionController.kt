package selection

/** What controls a selection, handed to [SelectionContainer]; nothing reads it, so it holds nothing. */
class SelectionController
