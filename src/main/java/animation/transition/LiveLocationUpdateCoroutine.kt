/*
 * Runs one of six suspend bodies chosen by kind; value holds the number each body needs, and first
 * and second hold its objects. The secondary constructors set kinds 0 to 3. Kind 0 animates a
 * SizeAnimation's animatable toward the packed target size, and kind 1 calls o10.e0_2.p with the
 * delay and then runs the stored block. Kind 2 forwards the packed position to the gesture's Z0
 * handler, and kind 3 returns the result of the connection's t0.i call. Kinds 4 and 5 come only
 * from the primary constructor. Kind 4 reports a timed-out request, and kind 5 logs and marks a
 * live location message as ended.
 */
package animation.transition

import app.chat.u1_2
import io.getstream.chat.android.models.Location
import java.util.Date

/**
 * Coroutine bodies that share one class; [kind] selects the body and [value] holds its numeric
 * argument (a delay, a packed size or a packed position).
 */
class LiveLocationUpdateCoroutine(
    @JvmField val kind: Int,
    @JvmField val value: Long,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : suspend (o10.b0_2) -> Any? {

    /**
     * Kind 1 keeps the block in second and leaves first null.
     */
    constructor(delayMillis: Long, block: suspend (o10.b0_2) -> Any?) : this(1, delayMillis, null, block)

    constructor(animation: SizeAnimation, targetSize: Long, node: ChangeSizeNode) :
        this(0, targetSize, animation, node)

    constructor(gesture: g1.n1_2, position: Long) : this(2, position, null, gesture)

    constructor(
        connection: io.ktor.client.engine.cio.l_2,
        address: io.ktor.network.sockets.i_2,
        timeout: Long
    ) : this(3, timeout, connection, address)

    override suspend fun invoke(scope: o10.b0_2): Any? {
        when (kind) {
            0 -> {
                val node = second as ChangeSizeNode
                val animation = first as SizeAnimation
                // node.animationSpec is read when this body runs, not when the coroutine object is
                // built, so a spec set on the node later through an update is the one used.
                val result = c1.d_2.c(animation.animatable, f5.l_2(value), node.animationSpec, null, 12)
                val endReason = (result as c1.i_2).b
                val boundReached = c1.h_2.BoundReached
                return Unit
            }

            1 -> {
                o10.e0_2.p(value)
                (second as suspend (o10.b0_2) -> Any?).invoke(scope)
                return Unit
            }

            2 -> {
                (second as g1.n1_2).Z0.invoke(scope, n3.c_2(value))
                return Unit
            }

            3 -> {
                val connection = first as io.ktor.client.engine.cio.l_2
                // Unlike the other kinds, this body returns the call's result instead of Unit. The
                // timeout passes through eu.d_2 with 2 before it reaches t0.i.
                return connection.t0.i(second as io.ktor.network.sockets.i_2, eu.d_2(value, 2))
            }

            4 -> {
                o10.e0_2.p(value)
                val request = second as uh.c_2
                // The cast allows null. If the request holds no lt.d1_2 for lt.c1_2.a, timeout?.a
                // passes null into lt.t0_2.
                val timeout = request.b(lt.c1_2.a) as lt.d1_2?
                o10.e0_2.k(
                    o10.e0_2.u(first as gy.h_2),
                    "Request is timed out",
                    lt.t0_2((request.Y as wt.h0_2).u0, timeout?.a, null)
                )
                return Unit
            }

            else -> {
                val location = second as Location
                val manager = first as kr.b0_2
                o10.e0_2.p(value)
                val logger = manager.f()
                val validator = logger.c
                val tag = logger.a
                val verbose = vs.e_2.VERBOSE
                // The message string is built only when the validator accepts VERBOSE for this
                // tag.
                if (validator.p(verbose, tag)) {
                    val output = logger.b
                    val endAt: Date? = location.endAt
                    val messageId = location.messageId
                    output.a(
                        verbose,
                        tag,
                        "[scheduleLiveLocationMessageUpdates] live location sharing ended at " + endAt +
                            ", messageId: " + messageId,
                        null
                    )
                }
                val client = manager.b
                val messageId = location.messageId
                // The update sets live_location_sharing_ended to true on the message with the
                // location's messageId, and the body waits for the outcome through await.
                val call = u1_2.y(client, messageId, dy.b0_2.c(cy.l_2("live_location_sharing_ended", true)))
                val outcome = call.await() as ws.g_2
                // An outcome of ws.f_2 ends quietly, and ws.e_2 logs its error only when ERROR is
                // enabled for the tag. Any other outcome throws a20.a_2.
                if (outcome !is ws.f_2) {
                    if (outcome !is ws.e_2) {
                        throw a20.a_2(0)
                    }
                    val error = outcome.a
                    val errorLogger = manager.f()
                    val errorValidator = errorLogger.c
                    val errorTag = errorLogger.a
                    val level = vs.e_2.ERROR
                    if (errorValidator.p(level, errorTag)) {
                        errorLogger.b.a(
                            level,
                            errorTag,
                            "[scheduleLiveLocationMessageUpdates] failed to update message: " +
                                location.messageId + ", error: " + error,
                            null
                        )
                    }
                }
                return Unit
            }
        }
    }
}
