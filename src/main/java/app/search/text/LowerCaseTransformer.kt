/*
 * Lowercases a query with locale-independent ROOT rules, returning an empty query unchanged.
 */
package app.search.text

import java.util.Locale

class LowerCaseTransformer : TextTransformer {
    override fun transform(query: String): String {
        return if (query.isEmpty()) query else query.lowercase(Locale.ROOT)
    }
}
