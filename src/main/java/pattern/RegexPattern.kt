package pattern

class RegexPattern(val groupCount: Int, val pattern: String) {
    // Wrapping the raw expression in parentheses adds one capturing group.
    constructor(groupCount: Int, regexRaw: String, wrap: Boolean) :
            this(if (wrap) groupCount + 1 else groupCount, (if (wrap) "($regexRaw)" else regexRaw))

    /**
     * Never wraps, so ("a(b)", 1) keeps groupCount 1.
     */
    constructor(regexRaw: String, groupCount: Int = 0) : this(groupCount, regexRaw, false)
}
