package ui.book

import androidx.compose.ui.graphics.Color as u_2

/**
 * Three title variants are passed separately to the section header.
 */
data class UIBook(
    val title: String,
    val frTitle: String,
    val nlTitle: String,
    val description: String,
    val color: u_2,
    val url: String,
    val analyticsName: String
)
