package com.garlemex.sdk.internal.convert.media

import com.garlemex.sdk.internal.convert.content.ContentItem
import com.garlemex.sdk.internal.convert.content.ItemType
import com.garlemex.sdk.internal.convert.event.OfflineContent

/**
 * Maps a ContentItem to an OfflineRecord. The id is passed through unchanged and only the type is
 * translated.
 */
internal class ItemMapper(
    private val itemTypeMapper: (ItemType) -> OfflineContent.OfflineContentType = ItemTypeMapper()
) : (ContentItem) -> OfflineContent.OfflineRecord {

    /**
     * Constructor arguments are positional: id first, then the mapped type.
     */
    fun convert(contentItem: ContentItem) =
        OfflineContent.OfflineRecord(
            contentItem.id,
            itemTypeMapper.invoke(contentItem.type)
        )

    override fun invoke(contentItem: ContentItem) =
        convert(contentItem)
}
