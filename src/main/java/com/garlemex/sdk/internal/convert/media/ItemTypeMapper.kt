/*
 * Maps each ItemType to an OfflineContentType and serves as ItemMapper's default type translator.
 */
package com.garlemex.sdk.internal.convert.media

import com.garlemex.sdk.internal.logging.content.ItemType
import com.garlemex.sdk.internal.core.model.Offline

internal class ItemTypeMapper : (ItemType) -> Offline.OfflineContentType {

    /**
     * This when has no else branch, so it must cover every ItemType. LIVE and LIVE_STREAM stay
     * distinct, going to Live and Livestream respectively.
     */
    fun convert(itemType: ItemType) = when (itemType) {
        ItemType.CHAPTER -> Offline.OfflineContentType.Chapter
        ItemType.EXTERNAL -> Offline.OfflineContentType.External
        ItemType.LIVE -> Offline.OfflineContentType.Live
        ItemType.LIVE_STREAM -> Offline.OfflineContentType.Livestream
        ItemType.SONG -> Offline.OfflineContentType.Song
        ItemType.TALK -> Offline.OfflineContentType.Talk
        ItemType.UNDEFINED -> Offline.OfflineContentType.Undefined
    }

    override fun invoke(itemType: ItemType) =
        convert(itemType)
}
