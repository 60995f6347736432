/*
 * Checks the requested current index against the new playlist. It then lets the controller's
 * prepare use case produce a playlist and index and stores that pair.
 */
package de.cyletra.vp2gen.config

import de.cyletra.vp2gen.exception.PlayerVideoConfigException
import de.cyletra.vp2gen.model.meta.VideoConfig

internal class PlaylistSetter(
    private val currentItemIndex:Int,
    private val playlist: List<VideoConfig>,
    private val controller: PlayerVideoConfigController,

) {
    suspend operator fun invoke() {
        if (currentItemIndex >= playlist.size) {
            throw PlayerVideoConfigException.PlayerPlaylistIndexOutOfBoundsException(currentItemIndex, playlist.size)
        }
        // The stored index comes from the prepared pair, not directly from currentItemIndex.
        val prepared = controller.preparePlaylistUseCase.preparePlaylist(playlist, currentItemIndex)
        controller.setPlaylistLocked(prepared.first, prepared.second)
    }
}
