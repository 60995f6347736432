/*
 * Maps a ReliveMessage to and from a three-element JSON array of command value, channel descriptor
 * text and body, such as ["sub","type_user_offer",{}]. Reading decodes the whole array as a
 * JsonElement list, then decodes the first two entries as strings into ReliveCommand and
 * ReliveChannelDescriptor and keeps the third as is. Writing builds the same list and passes it
 * through the same list serializer.
 */
package com.garlemex.relive.api.json

import androidx.annotation.Keep
import com.garlemex.relive.api.protocol.ReliveChannelDescriptor
import com.garlemex.relive.api.protocol.ReliveCommand
import com.garlemex.relive.api.protocol.ReliveMessage
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.decodeFromJsonElement

@Keep
object ReliveMessageSerializer : KSerializer<ReliveMessage> {
    private const val indexCommand = 0
    private const val indexChannel = 1
    private const val indexBody = 2

    /**
     * One list serializer handles both directions, so the wire form is a JSON array rather than an
     * object, and the descriptor below declares no elements.
     */
    private val serializer: KSerializer<List<JsonElement>> = ListSerializer(JsonElement.serializer())

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ReliveMessageSerializer")

    override fun deserialize(decoder: Decoder): ReliveMessage {
        // A list with fewer than three entries throws IndexOutOfBoundsException at the lookups
        // below. Entries after the third are ignored.
        val deserializableValue = decoder.decodeSerializableValue(serializer)
        val command = deserializableValue[indexCommand]
            .let { Json.decodeFromJsonElement<String>(it) }
            .let(ReliveCommand::fromValue)
        val channelDescriptor = deserializableValue[indexChannel]
            .let { Json.decodeFromJsonElement<String>(it) }
            .let { ReliveChannelDescriptor(it) }
        // The body is passed through as a JsonElement without being inspected.
        val body = deserializableValue[indexBody]
        return ReliveMessage(
            command = command,
            channelDescriptor = channelDescriptor,
            body = body,
        )
    }

    /**
     * Writes entries in the order of the index constants above, so anything written here reads
     * back through deserialize.
     */
    override fun serialize(encoder: Encoder, value: ReliveMessage) =
        encoder.encodeSerializableValue(
            serializer = serializer,
            value = listOf(
                JsonPrimitive(value.command.value),
                JsonPrimitive(value.channelDescriptor.rawText),
                value.body,
            ),
        )
}
