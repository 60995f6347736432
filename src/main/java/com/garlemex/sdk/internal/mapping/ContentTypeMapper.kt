package com.garlemex.sdk.internal.mapping

import com.garlemex.sdk.internal.mediaerrors.MediaRequestErrors.Media.MediaType2
import com.garlemex.sdk.internal.core.model.MediaItem2.ContentType2

internal class ContentTypeMapper : (ContentType2) -> MediaType2 {
    /**
     * The when has no else branch, so adding a ContentType2 value stops compilation here until it
     * is mapped.
     */
    override fun invoke(type: ContentType2): MediaType2 =
        when (type) {
            ContentType2.Chapter -> MediaType2.chapter
            ContentType2.External -> MediaType2.external
            ContentType2.Live -> MediaType2.live
            ContentType2.Livestream -> MediaType2.livestream
            ContentType2.Song -> MediaType2.song
            ContentType2.Talk -> MediaType2.talk
            ContentType2.Undefined -> MediaType2.undefined
        }
}
