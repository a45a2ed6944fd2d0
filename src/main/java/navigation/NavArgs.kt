package navigation

/** A navigation destination's arguments: the @Serializable class is the destination's route. */
interface NavArgs

/** The arguments of a destination that is reached by its own name, such as a bottom-bar tab. */
interface NamedNavArgs : NavArgs
