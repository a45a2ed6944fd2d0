package app.chat.support

import keys.RouteKey

object SupportKeys {
    /** A new, distinct route key. */
    @JvmStatic
    fun create(): RouteKey = RouteKey()
}
