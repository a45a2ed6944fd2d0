package app.webview2

public class LoadUrl(
    public val url: String,
) : WebViewCommand {
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        // Requires an exact class match, so only another LoadUrl can be equal.
        if (o == null || this::class != o::class) return false

        o as LoadUrl

        if (url != o.url) return false

        return true
    }

    /**
     * Hashes only url, matching equals, so equal commands hash alike.
     */
    override fun hashCode(): Int = 31 * url.hashCode()

    // No additional headers are carried, so they always print as an empty map.
    override fun toString(): String = "LoadUrl(url=$url, additionalHttpHeaders=${emptyMap<String, String>()})"
}
