/*
 * Builds outgoing subscribe and unsubscribe frames as compact JSON text: a two-element array of
 * command value and descriptor raw text, such as ["sub","a_1_b"].
 */
package com.garlemex.relive.api.protocol

import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray

private fun ReliveCommand.buildArray(arg1: String) = buildJsonArray {
    add(this@buildArray.value)
    add(arg1)
}.toString()

internal fun subscribe(channelDescriptor: ReliveChannelDescriptor) = ReliveCommand.SUBSCRIBE.buildArray(channelDescriptor.rawText)

internal fun unsubscribe(channelDescriptor: ReliveChannelDescriptor) = ReliveCommand.UNSUBSCRIBE.buildArray(channelDescriptor.rawText)
