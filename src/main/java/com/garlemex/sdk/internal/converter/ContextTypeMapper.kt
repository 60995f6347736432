/*
 * Derives the public content type for a context type and uses TRACK for any context that has no
 * content type of its own.
 */
package com.garlemex.sdk.internal.converter

import com.garlemex.sdk.internal.ca.model.ContentType2
import com.garlemex.sdk.player.model.context.DeezerContextType

/**
 * Converter class that converts [DeezerContextType] into [ContentType2].
 */
internal class ContextTypeMapper : Function1<DeezerContextType, ContentType2> {
    override fun invoke(p1: DeezerContextType): ContentType2 {
        return toTrackType(p1)
    }

    /**
     * TALK becomes a podcast episode and AUDIOBOOK an audiobook chapter. Every type other than
     * those and LIVESTREAM, such as PLAYLIST or ALBUM, falls to else and is reported as TRACK.
     */
    fun toTrackType(contextType: DeezerContextType) = when (contextType) {
        DeezerContextType.TALK -> ContentType2.PODCAST_EPISODE
        DeezerContextType.AUDIOBOOK -> ContentType2.AUDIOBOOK_CHAPTER
        DeezerContextType.LIVESTREAM -> ContentType2.LIVESTREAM
        DeezerContextType.TRACK -> ContentType2.TRACK
        else -> ContentType2.TRACK
    }
}
