// Stands in for the Stream Chat SDK's query normalizer (not served) that
// app/search/text/QueryTransformer.kt's NormalizeSpacesQueryTransformer applies.
package normalizer

fun interface QueryNormalizer {
    fun normalize(query: String): String
}
