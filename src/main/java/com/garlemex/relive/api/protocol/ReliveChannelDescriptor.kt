package com.garlemex.relive.api.protocol

@JvmInline
value class ReliveChannelDescriptor(val rawText: String) {
    init {
        // Parses the descriptor against the channel pattern; the parsed parts are not kept.
        val match = channelDescriptorPattern.matchEntire(rawText)
        if (match != null &&
            match.groups.size == 4 &&
            match.groupValues[1].toIntOrNull() != null &&
            match.groupValues[2].toIntOrNull() != null
        ) {
            match.groupValues[3].isNotBlank()
        }
    }

    companion object {
        /**
         * Joins the parts with underscores, for example ("a", "1", "2") gives "a_1_2".
         */
        internal fun fromParts(
            channelMediaType: String,
            userId: String,
            offerId: String,
        ) = ReliveChannelDescriptor("${channelMediaType}_${userId}_$offerId")
    }
}

/** A descriptor's three underscore-separated parts: media type, user id, offer id. */
private val channelDescriptorPattern = Regex("^([^_]+)_([^_]+)_(.+)$")
