/*
 * Translates the core content type into the media type of the logging model, one constant to one
 * constant.
 */
package com.garlemex.sdk.internal.mapper

import com.garlemex.sdk.internal.core.content.ContentType2 as ContentType
import com.garlemex.sdk.internal.media2.Media2.MediaType2 as MediaType

/**
 * Content type mapper.
 */
internal class MediaTypeMapper : (ContentType) -> MediaType {

    /**
     * The when has no else branch, so a ContentType added later won't compile until a branch is
     * added here.
     */
    override fun invoke(type: ContentType): MediaType =
        when (type) {
            ContentType.TALK -> MediaType.TALK
            ContentType.SONG -> MediaType.SONG
            ContentType.EXTERNAL -> MediaType.EXTERNAL
            ContentType.LIVE_STREAM -> MediaType.LIVE_STREAM
        }
}
