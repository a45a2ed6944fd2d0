package closing

import codes.CodeEntry

/**
 * A connection's close code. Only HANDLED, the ninth, is named by code (app/network/CloseReasonMappings'
 * switch map); the eight before it are named by their place.
 */
enum class CloseCode : CodeEntry { CODE_0, CODE_1, CODE_2, CODE_3, CODE_4, CODE_5, CODE_6, CODE_7, HANDLED }
