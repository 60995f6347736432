/*
 * Converts a ContentItem into an OfflineRecord, copying the id unchanged and translating the type
 * through the injected itemTypeMapper, which defaults to ItemTypeMapper.
 */
package com.garlemex.sdk.internal.convert.media

import com.garlemex.sdk.internal.logging.content.ContentItem
import com.garlemex.sdk.internal.logging.content.ItemType
import com.garlemex.sdk.internal.core.model.Offline

internal class ItemMapper(
    private val itemTypeMapper: (ItemType) -> Offline.OfflineContentType = ItemTypeMapper()
) : (ContentItem) -> Offline.OfflineRecord {

    /**
     * For example, a CHAPTER item with id "a1" yields a record holding "a1" and
     * OfflineContentType.Chapter.
     */
    fun convert(contentItem: ContentItem) =
        Offline.OfflineRecord(
            contentItem.id,
            itemTypeMapper.invoke(contentItem.type)
        )

    override fun invoke(contentItem: ContentItem) =
        convert(contentItem)
}
