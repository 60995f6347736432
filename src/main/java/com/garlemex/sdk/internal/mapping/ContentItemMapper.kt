/*
 * Converts a content item record into a Media200, with the content type translated by an injected
 * function that defaults to ContentTypeMapper.
 */
package com.garlemex.sdk.internal.mapping

import com.garlemex.sdk.internal.mediaerrors.MediaRequestErrors.Media.Media200
import com.garlemex.sdk.internal.mediaerrors.MediaRequestErrors.Media.MediaType
import com.garlemex.sdk.internal.core.records.ContentItemInfo.ContentItemRecord
import com.garlemex.sdk.internal.core.records.ContentItemInfo.ContentType2

internal class ContentItemMapper(
    private val typeMapper: (ContentType2) -> MediaType = ContentTypeMapper()
) : (ContentItemRecord) -> Media200 {
    /**
     * Id, token and token expiry pass through unchanged, so replacing typeMapper changes only the
     * type field.
     */
    override fun invoke(record: ContentItemRecord): Media200 =
        Media200(
            record.id,
            typeMapper(record.type),
            record.token,
            record.tokenExpire
        )
}
