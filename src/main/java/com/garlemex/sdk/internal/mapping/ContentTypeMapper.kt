/*
 * Translates each ContentType2 value into the MediaType value of the same name, including
 * Undefined, for use by ContentItemMapper.
 */
package com.garlemex.sdk.internal.mapping

import com.garlemex.sdk.internal.mediaerrors.MediaRequestErrors.Media.MediaType
import com.garlemex.sdk.internal.core.records.ContentItemInfo.ContentType2

internal class ContentTypeMapper : (ContentType2) -> MediaType {
    override fun invoke(type: ContentType2): MediaType =
        when (type) {
            ContentType2.Chapter -> MediaType.chapter
            ContentType2.External -> MediaType.external
            ContentType2.Live -> MediaType.live
            ContentType2.Livestream -> MediaType.livestream
            ContentType2.Song -> MediaType.song
            ContentType2.Talk -> MediaType.talk
            ContentType2.Undefined -> MediaType.undefined
        }
}
