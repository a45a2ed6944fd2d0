/*
 * Requires a non-null channelId string, so serialized data without that field cannot be decoded.
 */
package io.uad.template.presentation.screens.main

import kotlinx.serialization.Serializable

@Serializable
data class ChannelInfoScreenArgs(val channelId: String)
