package recording

/**
 * An initialization state. Only UNINITIALIZED, the third, is named by code (FontStyleSwitchMap's
 * switch map); the two before it are named by their place.
 */
enum class InitState { STATE_0, STATE_1, UNINITIALIZED }
