/*
 * Declares suspending playlist edits and reads, plus flows reporting the playlist, current index
 * and current item.
 */
package de.cyletra.vp2gen

import de.cyletra.vp2gen.model.meta.VideoConfig

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface PlaylistApi {
    /**
     * The index defaults to null, so callers may omit a position entirely.
     */
    suspend fun addToPlaylist(videoConfig: VideoConfig, index: Int? = null)
    suspend fun removeFromPlaylist(index: Int)
    suspend fun getPlaylist(): List<VideoConfig>
    val playlistFlow: Flow<List<VideoConfig>>
    val currentPlaylistIndexFlow: StateFlow<Int>
    val currentPlaylistItemFlow: Flow<VideoConfig?>
}
