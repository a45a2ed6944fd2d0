package app.body

/**
 * HTTP header values by header name, each name with all of its values in order.
 */
data class HeadersMap(val data: Map<String, List<String>>)
