/*
 * Holds a URL with an integer width and height; as a data class, its equality and copy cover all
 * three fields.
 */
package app.chat.ui7

public data class GiphyInfo(
    val url: String,
    val width: Int,
    val height: Int,
)
