package ui.book

import androidx.annotation.StringRes

/** The colour of a catalogue's book. */
enum class ItemColor { GREEN, RED }

/** One catalogue: its name and description (string resources), colour and the page it opens. */
data class CatalogueItem(
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int,
    val color: ItemColor,
    val link: String,
)
