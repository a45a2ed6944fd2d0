package app.mapping

/**
 * A source of flags. EnumSwitchMappings' switch map maps three constants and names only SECONDARY,
 * the second; the others are named by their place.
 */
enum class FlagSource { SOURCE_0, SECONDARY, SOURCE_2 }
