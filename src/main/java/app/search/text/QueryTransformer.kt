/*
 * Three text transformers form a sealed hierarchy whose single transform method dispatches on the
 * subclass. The combining one passes the query through its transformers in array order, each
 * getting the previous output. The diacritical one strips combining marks after NFD decomposition,
 * and the spaces one delegates to a QueryNormalizer; both return empty input unchanged.
 */
package app.search.text

import java.text.Normalizer
import normalizer.QueryNormalizer

sealed class QueryTransformer : TextTransformer {
    override fun transform(query: String): String {
        return when (this) {
            is CombiningQueryTransformer -> {
                // With an empty array the query comes back untouched.
                var result = query
                for (transformer in transformers) {
                    result = transformer.transform(result)
                }
                result
            }
            is DiacriticalMarkQueryTransformer -> {
                if (query.isNotEmpty()) {
                    // For example, "é" decomposes to "e" plus U+0301, the regex removes U+0301,
                    // and "e" remains.
                    regex.replace(Normalizer.normalize(query, Normalizer.Form.NFD), "")
                } else query
            }
            is NormalizeSpacesQueryTransformer -> {
                if (query.isNotEmpty()) {
                    pattern.normalize(query)
                } else query
            }
        }
    }
}

class CombiningQueryTransformer(
    val transformers: Array<TextTransformer>
) : QueryTransformer()

class DiacriticalMarkQueryTransformer : QueryTransformer() {
    val regex = Regex("\\p{InCombiningDiacriticalMarks}+")
}

class NormalizeSpacesQueryTransformer(
    val pattern: QueryNormalizer
) : QueryTransformer()
