package com.garlemex.sdk.internal.mapper

import com.garlemex.sdk.internal.playback.content.ContentSource
import com.garlemex.sdk.internal.playback.content.ContentType
import com.garlemex.sdk.internal.playback.media.Media.Media100
import com.garlemex.sdk.internal.playback.media.Media.MediaType

/**
 * Maps content source to its logging counterpart.
 *
 * @param typeMapper Mapper for content type.
 */
internal class MediaMapper(
    private val typeMapper: (ContentType) -> MediaType
) : (ContentSource) -> Media100 {

    /**
     * The arguments are positional, so they depend on Media100's parameter order: id, title, then
     * the mapped type.
     */
    override fun invoke(source: ContentSource): Media100 =
        Media100(
            source.id,
            source.title,
            typeMapper(source.type))
}
