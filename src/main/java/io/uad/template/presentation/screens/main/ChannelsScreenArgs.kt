/*
 * The channelId may be null, so these arguments can be built without naming a channel.
 */
package io.uad.template.presentation.screens.main

import kotlinx.serialization.Serializable

@Serializable
data class ChannelsScreenArgs(val channelId: String?)
