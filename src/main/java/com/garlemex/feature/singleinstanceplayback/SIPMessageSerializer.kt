/*
 * Converts SIPMessage to and from a structure with the keys APP, ACTION and VALUE, and hands VALUE
 * to SIPMessageValue's own serializer. Decoding loops over the element indices the decoder
 * reports, so fields may arrive in any order or be missing. Only VALUE is required.
 */
package com.garlemex.feature.singleinstanceplayback

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object SIPMessageSerializer : KSerializer<SIPMessage> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "SIPMessageSerializer"
    ) {
        // The order of declaration fixes the indices 0, 1 and 2 that both deserialize and
        // serialize use for these keys.
        element<String>("APP")
        element<String>("ACTION")
        element<SIPMessageValue>("VALUE")
    }

    override fun deserialize(decoder: Decoder): SIPMessage {
        val input = decoder.beginStructure(descriptor)
        var app: String? = null
        var action: String? = null
        var value: SIPMessageValue? = null

        while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                DECODE_DONE -> break
                0 -> app = input.decodeStringElement(descriptor, index)
                1 -> action = input.decodeStringElement(descriptor, index)
                2 -> value =
                    input.decodeSerializableElement(descriptor, index, SIPMessageValue.serializer())
                else -> error("Unexpected index: $index")
            }
        }

        // A missing VALUE makes requireNotNull throw IllegalArgumentException, while a missing APP
        // or ACTION stays null.
        return SIPMessage(app, action, requireNotNull(value)).also {
            input.endStructure(descriptor)
        }

    }

    override fun serialize(encoder: Encoder, value: SIPMessage) {
        val output = encoder.beginStructure(descriptor)
        // The descriptor declares non-null strings, so a null app or action is written as an empty
        // string and decodes back as an empty string, not null.
        output.encodeStringElement(descriptor, 0, value.app.orEmpty())
        output.encodeStringElement(descriptor, 1, value.action.orEmpty())
        output.encodeSerializableElement(descriptor, 2, SIPMessageValue.serializer(), value.value)
        output.endStructure(descriptor)
    }
}
