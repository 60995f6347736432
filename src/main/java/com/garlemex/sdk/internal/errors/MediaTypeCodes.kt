/*
 * Converts content types to short string codes and back. Any type or code outside the mapped set
 * makes it throw a RuntimeException.
 */
package com.garlemex.sdk.internal.errors

import com.garlemex.sdk.internal.ca.model.ContentType2
import com.garlemex.sdk.internal.ca.model.ContentType2.AUDIOBOOK_CHAPTER
import com.garlemex.sdk.internal.ca.model.ContentType2.PODCAST_EPISODE
import com.garlemex.sdk.internal.ca.model.ContentType2.TRACK

object MediaTypeCodes {

    fun toCode(type: ContentType2): String = when (type) {
        TRACK -> TRACK_CODE
        PODCAST_EPISODE -> PODCAST_EPISODE_CODE
        AUDIOBOOK_CHAPTER -> AUDIOBOOK_CHAPTER_CODE
        else -> throw RuntimeException("Type not handled yet: $type")
    }

    fun fromCode(code: String): ContentType2 = when (code) {
        TRACK_CODE -> TRACK
        PODCAST_EPISODE_CODE -> PODCAST_EPISODE
        else -> throw RuntimeException("Type not handled yet: $code")
    }

    private const val TRACK_CODE = "0"
    private const val PODCAST_EPISODE_CODE = "3"
    /**
     * This shares the track code, so fromCode("0") returns TRACK. An AUDIOBOOK_CHAPTER therefore
     * comes back as TRACK after a round trip through toCode and fromCode.
     */
    private const val AUDIOBOOK_CHAPTER_CODE = TRACK_CODE
}
