/*
 * Maps each ItemType to a ContentType2, one to one; ItemDetailsMapper uses it by default to fill a
 * record's type.
 */
package com.garlemex.sdk.internal.core.mapping

import com.garlemex.sdk.internal.logging.content.ItemType
import com.garlemex.sdk.internal.core.records.ContentItemInfo.ContentType2

internal class ItemTypeMapper : (ItemType) -> ContentType2 {
    override fun invoke(itemType: ItemType): ContentType2 {
        return when (itemType) {
            ItemType.CHAPTER -> ContentType2.Chapter
            ItemType.EXTERNAL -> ContentType2.External
            ItemType.LIVE -> ContentType2.Live
            // LIVE and LIVE_STREAM stay distinct: LIVE gives Live, and this one gives Livestream.
            ItemType.LIVE_STREAM -> ContentType2.Livestream
            ItemType.SONG -> ContentType2.Song
            ItemType.TALK -> ContentType2.Talk
            ItemType.UNDEFINED -> ContentType2.Undefined
        }
    }
}
