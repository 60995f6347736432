package com.garlemex.sdk.internal.convert.media

import com.garlemex.sdk.internal.convert.content.ItemType
import com.garlemex.sdk.internal.convert.event.OfflineContent

/**
 * Maps ItemType values one to one onto OfflineContentType.
 */
internal class ItemTypeMapper : (ItemType) -> OfflineContent.OfflineContentType {

    /**
     * The when is used as an expression, so it must be exhaustive. Adding an ItemType value breaks
     * compilation until it is mapped here.
     */
    fun convert(itemType: ItemType) = when (itemType) {
        ItemType.CHAPTER -> OfflineContent.OfflineContentType.Chapter
        ItemType.EXTERNAL -> OfflineContent.OfflineContentType.External
        ItemType.LIVE -> OfflineContent.OfflineContentType.Live
        ItemType.LIVE_STREAM -> OfflineContent.OfflineContentType.Livestream
        ItemType.SONG -> OfflineContent.OfflineContentType.Song
        ItemType.TALK -> OfflineContent.OfflineContentType.Talk
        ItemType.UNDEFINED -> OfflineContent.OfflineContentType.Undefined
    }

    override fun invoke(itemType: ItemType) =
        convert(itemType)
}
