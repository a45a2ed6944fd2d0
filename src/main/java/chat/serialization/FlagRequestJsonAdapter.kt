package chat.serialization

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import io.getstream.chat.android.client.api2.model.requests.FlagMessageRequest
import io.getstream.chat.android.client.api2.model.requests.FlagRequest
import io.getstream.chat.android.client.api2.model.requests.FlagUserRequest
import chat.serialization.g0_2
import chat.serialization.z_2

class FlagRequestJsonAdapter(
    adapterProvider: g0_2
) : JsonAdapter<FlagRequest?>() {
    /**
     * Supplies the adapters for the concrete [FlagRequest] subtypes ([FlagMessageRequest] and [FlagUserRequest]),
     * which [toJson] delegates to.
     */
    private val adapterProvider: g0_2

    override fun fromJson(reader: JsonReader): FlagRequest? {
        // Flag requests are never deserialized; null is returned.
        reader.a0()
        return null
    }

    /**
     * Values that are neither FlagMessageRequest nor FlagUserRequest, including null, write
     * nothing.
     */
    override fun toJson(writer: z_2, value: FlagRequest?) {
        if (value is FlagMessageRequest) {
            // Each subtype is sent to its own adapter, so the JSON carries that subtype's fields.
            adapterProvider.a(FlagMessageRequest::class.java).toJson(writer, value)
        } else if (value is FlagUserRequest) {
            adapterProvider.a(FlagUserRequest::class.java).toJson(writer, value)
        }
    }

    init {
        this.adapterProvider = adapterProvider
    }
}
