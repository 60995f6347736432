package com.garlemex.sdk.internal.mapper

import com.garlemex.sdk.internal.core.content.ContentSource2 as ContentSource
import com.garlemex.sdk.internal.core.content.ContentType2 as ContentType
import com.garlemex.sdk.internal.media2.Media2.Media100
import com.garlemex.sdk.internal.media2.Media2.MediaType2 as MediaType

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
