package app.defaults

/**
 * The one DefaultValues object; ServiceFactory case 14 hands it out as is. No caller reads a
 * member of it.
 */
object DefaultValues
