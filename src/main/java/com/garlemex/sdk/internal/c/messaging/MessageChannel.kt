package com.garlemex.sdk.internal.c.messaging

import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.JsonElement

/** One channel of the live socket: the bodies of its messages, and sending to it. */
internal interface MessageChannel {
    fun messages(): Flow<JsonElement>

    fun send(content: JsonElement)
}
