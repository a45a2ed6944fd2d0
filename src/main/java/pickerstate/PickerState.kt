package pickerstate

/** The state of a picker, handed to pickers.PickerSection; nothing reads it, so it holds nothing. */
class PickerState
