// Stands in for the Stream Chat SDK's query text transformer interface (not served), which the
// tree's app/search/text transformers implement.
package app.search.text

interface TextTransformer {
    fun transform(query: String): String
}
