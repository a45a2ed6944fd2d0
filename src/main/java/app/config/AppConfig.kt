package app.config

/** The app's configuration, handed to the view models that take it (none reads a value from it yet). */
class AppConfig
