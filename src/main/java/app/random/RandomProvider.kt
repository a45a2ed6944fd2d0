/*
 * Gives each thread its own java.util.Random, created on that thread's first call.
 */
package app.random

import java.util.Random

class RandomProvider : RandomSourceBase() {
    private val randomHolder = object : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }
    override fun random(): Random = randomHolder.get()
}
