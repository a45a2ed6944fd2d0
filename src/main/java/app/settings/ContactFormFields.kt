package app.settings

import app.ui.components.ButtonInteraction
import app.ui.components2.TextFieldInteraction
import settingsscreen.ContactField

// How the contact form reads its interactions: each field's getValue gives a ContactField (text
// and error), and the save button's state answers whether a save is running.

internal val TextFieldInteraction.value: String
    get() = (getValue() as ContactField).text

internal val TextFieldInteraction.error: String?
    get() = (getValue() as ContactField).error

internal val TextFieldInteraction.onValueChange: (String) -> Unit
    get() = { onChanged(it) }

internal val ButtonInteraction.isLoading: Boolean
    get() = isEnabled()
