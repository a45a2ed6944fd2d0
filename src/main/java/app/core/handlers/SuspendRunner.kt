/*
 * Passes value to emitter.c, wrapped in i1.n_2 when id is 0 and unwrapped otherwise.
 */
package app.core.handlers

class SuspendRunner(
    val id: Int,
    val emitter: i1.j,
    val value: i1.m_2,
) : suspend (o10.b0_2) -> Unit {
    override suspend fun invoke(scope: o10.b0_2) {
        if (id != 0) {
            emitter.c(value)
        } else {
            emitter.c(i1.n_2(value))
        }
    }
}
