/*
 * Builds a logging content item from a media session, keeping the content id and translating its
 * content type into an item type.
 */
package com.garlemex.sdk.internal.c.mapping.media

import com.garlemex.sdk.internal.logging.content.ContentItem
import com.garlemex.sdk.internal.logging.content.ItemType
import com.garlemex.sdk.internal.c.mapping.Mapper
import com.garlemex.sdk.internal.ca.model.ContentType2
import com.garlemex.sdk.internal.ca.model.MediaSession

/**
 * Mapper from an internal [MediaSession] to [ContentItem]
 *
 */
internal class MediaTypeMapper : Mapper<MediaSession, ContentItem> {
    override fun map(input: MediaSession): ContentItem {
        val id = input.contentId.id
        // TRACK becomes SONG, AUDIOBOOK_CHAPTER becomes CHAPTER, PODCAST_EPISODE becomes TALK and
        // LIVESTREAM becomes LIVE_STREAM. A new type constant must be mapped here before the when
        // compiles.
        val type = when (input.contentId.type) {
            ContentType2.TRACK -> ItemType.SONG
            ContentType2.AUDIOBOOK_CHAPTER -> ItemType.CHAPTER
            ContentType2.PODCAST_EPISODE -> ItemType.TALK
            ContentType2.LIVESTREAM -> ItemType.LIVE_STREAM
        }
        return ContentItem(id, type)
    }
}
