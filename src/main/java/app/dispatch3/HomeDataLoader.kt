/*
 * Fetches a named home model as JSON, choosing the connected or visitor file, and animates a scale
 * to 1 or 0.8.
 */
package app.dispatch3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.accept
import io.ktor.client.plugins.expectSuccess
import io.ktor.client.request.get
import io.ktor.http.ContentType
import io.uad.template.data.model.home.HomeModel

class HomeDataLoader(
    private val name: String,
    private val connected: Boolean
) {

    suspend fun load(client: HttpClient): HomeModel {
        val status = if (connected) "connected" else "visitor"
        // With name "shop" and connected true, the path is
        // mobile-application/shop/home-connected.json.
        return client.get("mobile-application/$name/home-$status.json") {
            accept(ContentType.Application.Json)
            // A refused or failing answer throws with its status instead of failing to decode.
            expectSuccess = true
        }.body()
    }

    suspend fun animate(
        controller: Animatable<Float, AnimationVector1D>,
        connected: Boolean,
        spec: AnimationSpec<Float>
    ) {
        // Reads the connected parameter, not the constructor field, so passing false gives 0.8
        // whatever the loader was built with.
        val scale = when {
            connected -> 1f
            else -> 0.8f
        }
        controller.animateTo(scale, spec)
    }
}
