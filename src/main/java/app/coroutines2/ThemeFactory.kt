package app.coroutines2

/** A theme factory known by its id (app/io/LogConstants registers the one with id 29). */
class ThemeFactory(val id: Int)
