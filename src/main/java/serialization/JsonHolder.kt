package serialization

import kotlinx.serialization.json.Json

/**
 * The Json that the persisted values (app.storage) are written and read with, built on first
 * use from the default settings, lenient.
 */
object JsonHolder {
    @JvmField
    val json: Lazy<Json> = lazy { Json(Json.Default) { isLenient = true } }
}
