/*
 * Decodes status, message and optional card details from capitalized JSON field names.
 */
package io.uad.template.data.model.user

import api.Status
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Card fields are nullable but lack defaults, so their keys must still be present.
 */
@Serializable
data class GetPurchasedCardResponseModel(
    @SerialName("Status")
    val status: Status,
    @SerialName("Message")
    val message: String,
    @SerialName("PurchaseCardId")
    val cardId: String?,
    @SerialName("PurchaseCardName")
    val cardName: String?,
    @SerialName("IsPurchaseCard")
    val isPurchaseCard: Boolean?
)
