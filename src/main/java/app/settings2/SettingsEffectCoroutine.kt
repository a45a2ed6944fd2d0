/*
 * Suspending block, launched by AccountStateHandler on focus, that asks the BringIntoViewRequester
 * to scroll its attached content into view. The call suspends until that request finishes, and
 * every kind runs the same request.
 */
@file:OptIn(ExperimentalFoundationApi::class)

package app.settings2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.CoroutineScope

class SettingsEffectCoroutine(
    private val bringIntoViewRequester: BringIntoViewRequester,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        when (kind) {
            0 -> bringIntoViewRequester.bringIntoView()
            1 -> bringIntoViewRequester.bringIntoView()
            2 -> bringIntoViewRequester.bringIntoView()
            3 -> bringIntoViewRequester.bringIntoView()
            else -> bringIntoViewRequester.bringIntoView()
        }
    }
}
