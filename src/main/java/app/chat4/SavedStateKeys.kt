package app.chat4

/** What ReactionHelpersKt.kt's requireX(key, bundle) readers throw when the bundle holds no value under the key. */
fun keyNotFound(key: String): Nothing =
    throw IllegalArgumentException("No valid saved state was found for the key '$key'. It may be missing, null, or not of the expected type.")
