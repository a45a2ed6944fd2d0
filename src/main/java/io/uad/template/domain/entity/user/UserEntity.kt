/*
 * Serializable user record in which every field has a default, so missing keys still decode;
 * isPurchaseCard defaults to true.
 */
package io.uad.template.domain.entity.user

import kotlinx.serialization.Serializable

@Serializable
data class UserEntity(
    val cardNumber: String = "",
    val phoneNumber: String = "",
    val email: String = "",
    val fullName: String = "",
    val isPurchaseCard: Boolean = true
)
