/*
 * Turns a ContentItem into a ContentItemRecord, keeping the id as it is and converting the type
 * through a replaceable mapper that defaults to ItemTypeMapper.
 */
package com.garlemex.sdk.internal.core.mapping

import com.garlemex.sdk.internal.logging.content.ContentItem
import com.garlemex.sdk.internal.logging.content.ItemType
import com.garlemex.sdk.internal.core.records.ContentItemInfo.ContentItemRecord
import com.garlemex.sdk.internal.core.records.ContentItemInfo.ContentType2

internal class ItemDetailsMapper(
    private val typeMapper: (ItemType) -> ContentType2 = ItemTypeMapper()
) : (ContentItem) -> ContentItemRecord {
    override fun invoke(item: ContentItem): ContentItemRecord {
        return ContentItemRecord(
            id = item.id,
            type = typeMapper(item.type)
        )
    }
}
