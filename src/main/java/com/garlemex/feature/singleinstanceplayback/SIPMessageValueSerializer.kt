/*
 * Converts a SIPMessageValue to and from a structure of three string fields, USER_ID, UNIQID and
 * SNG_ID, without a generated serializer. The descriptor sets the field order. Both directions
 * find fields by their position in it: serialize writes indices 0 to 2, and deserialize maps each
 * index it reads back to the matching property.
 */
package com.garlemex.feature.singleinstanceplayback

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

internal object SIPMessageValueSerializer : KSerializer<SIPMessageValue> {
    /**
     * Element order defines the indices 0, 1 and 2 used below. Reordering these lines without
     * changing both methods would swap values between fields.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("SIPMessageValueSerializer") {
        element<String>("USER_ID")
        element<String>("UNIQID")
        element<String>("SNG_ID")
    }

    override fun deserialize(decoder: Decoder): SIPMessageValue =
        decoder.decodeStructure(descriptor) {
            var userId: String? = null
            var uniqId: String? = null
            var songId: String? = null
            // Fields may arrive in any order. A repeated field keeps its last value, and an index
            // outside 0 to 2 throws IllegalStateException.
            loop@while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    DECODE_DONE -> break@loop
                    0 -> userId = decodeStringElement(descriptor, 0)
                    1 -> uniqId = decodeStringElement(descriptor, 1)
                    2 -> songId = decodeStringElement(descriptor, 2)
                    else -> error("Unexpected index: $index")
                }
            }
            // requireNotNull throws IllegalArgumentException when any of the three fields was
            // absent from the input.
            SIPMessageValue(
                userId = requireNotNull(userId),
                uniqId = requireNotNull(uniqId),
                songId = requireNotNull(songId),
            )
        }

    override fun serialize(encoder: Encoder, value: SIPMessageValue) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.userId)
            encodeStringElement(descriptor, 1, value.uniqId)
            encodeStringElement(descriptor, 2, value.songId)
        }
    }
}
