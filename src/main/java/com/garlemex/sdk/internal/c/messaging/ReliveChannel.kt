/*
 * Exposes one channel of a shared Connection as a JSON message stream. messages() narrows the
 * connection's events to received messages, decodes each into a ReliveMessage, keeps those whose
 * descriptor matches this channel and emits their bodies. A collector counter sends subscribe and
 * unsubscribe commands over the same connection, while send wraps content in a SEND message.
 */
package com.garlemex.sdk.internal.c.messaging

import com.garlemex.relive.api.json.ReliveMessageSerializer
import com.garlemex.relive.api.protocol.ReliveChannelDescriptor
import com.garlemex.relive.api.protocol.ReliveCommand
import com.garlemex.relive.api.protocol.ReliveMessage
import com.garlemex.relive.api.protocol.subscribe
import com.garlemex.relive.api.protocol.unsubscribe
import com.garlemex.sdk.internal.c.event.Connection
import com.garlemex.sdk.internal.c.event.Event2 as Event
import com.garlemex.sdk.internal.codec.DecodeException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

internal class ReliveChannel(
    private val connection: Connection,
    private val channelDescriptor: ReliveChannelDescriptor
) : MessageChannel {

    // Subscribes when the first collector starts and unsubscribes when the last one completes.
    private var subscriptionCount = 0
        set(value) {
            // Comparing old and new values means only the 0 to 1 and 1 to 0 transitions send a
            // command; for example, going from 1 to 2 collectors sends nothing.
            val old = field
            field = value
            if (old == 0 && value == 1) {
                connection.send(subscribe(channelDescriptor))
            } else if (old == 1 && value == 0) {
                connection.send(unsubscribe(channelDescriptor))
            }
        }

    override fun messages(): Flow<JsonElement> {
        // Each collection raises the count when it starts and lowers it when it completes, whether
        // it ends normally, is cancelled or fails.
        return connection
            .eventFlow
            .messages()
            .decode()
            .forMe()
            .body()
            .onStart { subscriptionCount += 1 }
            .onCompletion { subscriptionCount -= 1 }
    }

    override fun send(content: JsonElement) {
        connection.send(
            Json.encodeToString(
                ReliveMessageSerializer,
                ReliveMessage(
                    ReliveCommand.SEND,
                    channelDescriptor,
                    content
                )
            )
        )
    }

    private fun Flow<Event.OnMessageReceived>.decode(): Flow<ReliveMessage> {
        // Decoding runs before the descriptor filter, so a malformed message meant for any channel
        // still throws here.
        return map { deserialize(it.value) }
    }

    private fun Flow<Event>.messages(): Flow<Event.OnMessageReceived> {
        return filterIsInstance<Event.OnMessageReceived>()
    }

    private fun Flow<ReliveMessage>.forMe(): Flow<ReliveMessage> {
        return filter { it.channelDescriptor == channelDescriptor }
    }

    private fun Flow<ReliveMessage>.body(): Flow<JsonElement> {
        return map { it.body }
    }

    private fun deserialize(value: String): ReliveMessage {
        return try {
            Json.decodeFromString(ReliveMessageSerializer, value)
        } catch (e: Exception) {
            // The DecodeException ends the collecting flow, which runs onCompletion and lowers the
            // subscription count.
            throw DecodeException("Message received can't be deserialized", e)
        }
    }
}
