package app.network

/**
 * A read state. Only HANDLED, the fourth, is named by code (ReadStateMappings' switch map);
 * the three before it are named by their place.
 */
enum class ReadState : StateEntry { STATE_0, STATE_1, STATE_2, HANDLED }
