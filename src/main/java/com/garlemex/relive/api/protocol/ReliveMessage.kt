/*
 * Holds one protocol frame of command, channel and raw JSON body, read and written through
 * ReliveMessageSerializer as a three-element array.
 */
package com.garlemex.relive.api.protocol

import androidx.annotation.Keep
import com.garlemex.relive.api.json.ReliveMessageSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable(with = ReliveMessageSerializer::class)
@Keep
data class ReliveMessage(
    val command: ReliveCommand,
    val channelDescriptor: ReliveChannelDescriptor,
    val body: JsonElement,
)
