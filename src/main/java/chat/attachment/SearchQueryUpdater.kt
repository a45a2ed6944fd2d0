/*
 * Applies text to a shared state holder in one of two ways chosen by kind. Kind 0 builds a media
 * item from text and hands it to the player held in state, followed by two more player calls. Kind
 * 1 and every other kind replace the held x_2 value with one that contains text. invoke copies the
 * instance through create and runs invokeSuspend directly, which never suspends and always returns
 * Unit.
 */
package chat.attachment

import kotlin.coroutines.Continuation
import o10.b0_2
import o7.n0_2
import o7.z_2
import s4.e0_2
import t2.w0_2
import v7.y_2
import wg.s0_2
import x4.x_2

class SearchQueryUpdater(
    val text: String?,
    val state: w0_2,
    private val completion: Continuation<*>?,
    val kind: Int
) : Function2<b0_2, Continuation<Unit>, Any?> {
    /**
     * value is ignored; kinds 0 and 1 are kept and any other kind becomes 2, which invokeSuspend
     * handles the same way as 1.
     */
    fun create(
        completion: Continuation<*>,
        value: Any?
    ): SearchQueryUpdater {
        val state = state
        return when (kind) {
            0 -> SearchQueryUpdater(text, state, completion, 0)
            1 -> SearchQueryUpdater(text, state, completion, 1)
            else -> SearchQueryUpdater(text, state, completion, 2)
        }
    }

    override fun invoke(
        scope: b0_2,
        continuation: Continuation<Unit>
    ): Any? {
        // All branches are identical: the copy gets continuation as its completion, but the result
        // of invokeSuspend is discarded and Unit is returned.
        return when (kind) {
            0 -> {
                create(continuation, scope).invokeSuspend(Unit)
                Unit
            }
            1 -> {
                create(continuation, scope).invokeSuspend(Unit)
                Unit
            }
            else -> {
                create(continuation, scope).invokeSuspend(Unit)
                Unit
            }
        }
    }

    fun invokeSuspend(result: Any?): Any {
        val text = text
        val state = state
        return when (kind) {
            0 -> {
                // Nothing happens when state holds null or text is null; each later step re-reads
                // state.value and checks it for null again before using it.
                if ((state.value as n0_2?) != null && text != null) {
                    // Set the text as the player's media item
                    val player = state.value as n0_2?
                    if (player != null) {
                        val mediaItem = z_2.a(text)
                        val basePlayer = player as o7.f_2
                        val mediaItems: s0_2 = wg.c0_2.z(mediaItem)
                        val exoPlayer = basePlayer as y_2
                        exoPlayer.Y()
                        val list = exoPlayer.m(mediaItems)
                        exoPlayer.Y()
                        exoPlayer.N(list, -1, -9223372036854775807L, true)
                    }
                    val preparedPlayer = state.value as n0_2?
                    if (preparedPlayer != null) {
                        (preparedPlayer as y_2).H()
                    }
                    val startedPlayer = state.value as n0_2?
                    if (startedPlayer != null) {
                        val exoPlayer = startedPlayer as y_2
                        exoPlayer.Y()
                        exoPlayer.V(1, true)
                    }
                }
                Unit
            }

            1 -> {
                // Replace the field's text and move the cursor to its end
                if (text != null && (state.value as x_2).a.Y != text) {
                    val value = state.value as x_2
                    // text is non-null here.
                    val length = text!!.length
                    // For text "hello", both arguments to e0_2.b are 5.
                    state.value = x_2.a(value, text, e0_2.b(length, length), 4)
                }
                Unit
            }

            else -> {
                if (text != null && (state.value as x_2).a.Y != text) {
                    val value = state.value as x_2
                    val length = text!!.length
                    state.value = x_2.a(value, text, e0_2.b(length, length), 4)
                }
                Unit
            }
        }
    }
}
