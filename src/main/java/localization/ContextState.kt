package localization

/** LocaleHelper's holder of context state; LocaleHelper keeps a reference and reads nothing from it. */
object ContextState
