package app.strings

/** The downloaded translations, per language, keyed by the string resource's entry name. */
data class StringsEntity(val fr: Map<String, String>, val nl: Map<String, String>)
