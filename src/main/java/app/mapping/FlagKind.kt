package app.mapping

/**
 * A kind of flag. EnumSwitchMappings' switch map maps four constants and names only SECONDARY,
 * the second; the others are named by their place.
 */
enum class FlagKind { KIND_0, SECONDARY, KIND_2, KIND_3 }
