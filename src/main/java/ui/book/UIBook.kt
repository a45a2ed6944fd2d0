/*
 * Immutable book entry: three title variants, description, colour, URL and analytics name.
 */
package ui.book

import androidx.compose.ui.graphics.Color

data class UIBook(
    val title: String,
    val frTitle: String,
    val nlTitle: String,
    val description: String,
    val color: Color,
    val url: String,
    val analyticsName: String
)
