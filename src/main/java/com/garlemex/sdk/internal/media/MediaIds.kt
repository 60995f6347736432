package com.garlemex.sdk.internal.media

import com.garlemex.sdk.internal.core.ids.ReliveSocketUtils

/**
 * Class to manage different kind of media Id syntax.
 * @param mediaId media Id used by player to handle Tracks.
 * @param originId origin Id (Track Id).
 * @param uniqueOriginId unique origin Id.
 */
internal data class MediaIds(
    val mediaId: String,
    val originId: String,
    val uniqueOriginId: String
) {
    companion object Factory2 {
        fun create(originId: String, mediaId: String?, uniqueOriginId: String): MediaIds {
            val newMediaId = ReliveSocketUtils.buildMediaId(originId, mediaId)
            val trackInfo = ReliveSocketUtils.buildUniqueOriginId(uniqueOriginId, originId)
            return MediaIds(newMediaId, originId, trackInfo)
        }

        /**
         * Lists are matched by index against originIds, so uniqueOriginIds and a non-null mediaIds
         * must be at least as long or get throws. A null mediaIds passes null for every entry.
         */
        fun createList(
            originIds: List<String>,
            mediaIds: List<String>?,
            uniqueOriginIds: List<String>
        ): List<MediaIds> {
            // Presized because exactly one entry is added per origin id.
            val result = ArrayList<MediaIds>(originIds.size)
            for ((index, originId) in originIds.withIndex()) {
                val newMediaId = ReliveSocketUtils.buildMediaId(originId, mediaIds?.get(index))
                val trackInfo = ReliveSocketUtils.buildUniqueOriginId(uniqueOriginIds[index], originId)
                result.add(MediaIds(newMediaId, originId, trackInfo))
            }
            return result
        }
    }
}
