/*
 * Removes the playlist entry at the given index and stores the shortened playlist with a current
 * index adjusted to it. An index outside 0 until size throws before anything changes.
 */
package de.cyletra.vp2gen.config

import de.cyletra.vp2gen.exception.PlayerVideoConfigException

internal class PlaylistItemRemover(
    private val controller: PlayerVideoConfigController,
    private val index: Int,
) {
    suspend operator fun invoke() {
        var currentPlaylistIndex = controller.getCurrentPlaylistIndexLocked()

        val playlist = controller.getPlaylistLocked()
        val newPlaylist = playlist.toMutableList()
        val playlistSize = newPlaylist.size
        if (index !in 0 ..<playlistSize) {
            throw PlayerVideoConfigException.PlayerPlaylistIndexOutOfBoundsException(index, playlistSize)
        }
        newPlaylist.removeAt(index)
        // Removing an item before the current one shifts the current index down (current 3, remove
        // 1 gives 2). Removing the current item resets it to 0, and removing a later item leaves
        // it unchanged.
        when {
            index < currentPlaylistIndex -> currentPlaylistIndex -= 1
            index == currentPlaylistIndex -> currentPlaylistIndex = 0
        }

        controller.setPlaylistLocked(newPlaylist, currentPlaylistIndex)
    }
}
