/*
 * Replaces the meta data of one playlist item. It copies the item and its video config with the
 * new meta, swaps the copy into a new list, then stores that list in memory and preferences and
 * refreshes the flows.
 */
package de.cyletra.vp2gen.config

import de.cyletra.vp2gen.config.model.PlayerPlayListItem
import de.cyletra.vp2gen.exception.PlayerVideoConfigException
import de.cyletra.vp2gen.model.meta.Meta

@Throws(PlayerVideoConfigException::class)
internal suspend fun PlayerVideoConfigController.updateMetaItem(playlistItemIndex: Int, meta: Meta) {
    
    val playlist: List<PlayerPlayListItem> = getPlaylistLocked()

    // An index at or past the size, such as 3 for a three-item list, throws before any state
    // changes.
    if (playlistItemIndex >= playlist.size) {
        throw PlayerVideoConfigException.PlayerPlaylistIndexOutOfBoundsException(playlistItemIndex, playlist.size)
    }

    val currentItem = playlist[playlistItemIndex]
    val newItem = currentItem.copy(
        videoConfig = currentItem.videoConfig.copy(meta = meta)
    )

    // The list from getPlaylistLocked is copied, so only the new list holds the updated item.
    val newPlaylist = playlist.toMutableList().apply { this[playlistItemIndex] = newItem }
    
    currentPlaylist = newPlaylist
    preferences.setPlaylist(newPlaylist)
    updateFlowLocked()
}
