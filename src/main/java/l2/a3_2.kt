/*
 * Suspending callback that maps s0 to one of four u0 methods; 1 and 3 both call c, 2 and 5 call f,
 * 4 and 6 call b, and any other value calls e.
 */
package l2

// Runs the state operation selected by s0.
class a3_2(@JvmField val u0: o6_2, @JvmField val s0: Int) : suspend (o10.b0_2) -> Unit {

    override suspend fun invoke(scope: o10.b0_2) {
        when (s0) {
            0 -> u0.e()
            1 -> u0.c()
            2 -> u0.f()
            3 -> u0.c()
            4 -> u0.b()
            5 -> u0.f()
            6 -> u0.b()
            else -> u0.e()
        }
    }
}
