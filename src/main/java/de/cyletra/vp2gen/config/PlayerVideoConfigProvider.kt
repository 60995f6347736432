package de.cyletra.vp2gen.config

import de.cyletra.vp2gen.config.model.PlayerPlayListItem
import de.cyletra.vp2gen.config.model.SelectedLicenseServer
import de.cyletra.vp2gen.config.model.SelectedManifest
import de.cyletra.vp2gen.model.meta.Meta
import de.cyletra.vp2gen.model.meta.VideoConfig
import de.cyletra.vp2gen.model.source.LicenseServer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Access to the player playlist and the stream chosen for its current item. A playlist index and a
 * media item index are separate values; getMediaItemIndex and getSeekPosition take a playlist item
 * index. currentPlaylistIndexFlow is a StateFlow and always holds a value, while the other two
 * flows and most getters are nullable, so callers must handle null. updateMeta defaults to index
 * 0, so without an index it changes the first item, not the current one.
 */
interface PlayerVideoConfigProvider {

    /**
     * Current video item.
     */
    val currentPlaylistItemFlow: Flow<VideoConfig?>

    /**
     * Latest playlist state.
     */
    val playlistFlow: Flow<List<VideoConfig>>

    /**
     * Current player playlist index.
     */
    val currentPlaylistIndexFlow: StateFlow<Int>

    /**
     * Get verbose details about the current video including meta data.
     */
    suspend fun getVideoConfig(): VideoConfig?

    /**
     * Get current selected manifest with status.
     */
    suspend fun getSelectedManifest(): SelectedManifest?

    /**
     * Get current selected license server keys with status.
     */
    suspend fun getSelectedLicenseServers(): SelectedLicenseServer?

    /**
     * Get current license server
     */
    suspend fun getCurrentLicenseServer(): LicenseServer?

    /**
     * Get current source URL, may be NULL if unknown.
     */
    suspend fun getCurrentSource(): String?

    /**
     * Get the media item index for the given playlist item index.
     */
    suspend fun getMediaItemIndex(itemIndex: Int): Int

    /**
     * Set full content playlist and the index of the item to start with.
     *
     */
    suspend fun setPlaylist(playlist: List<VideoConfig>, currentItemIndex: Int = 0)

    /**
     * Get the seek position for the given playlist item.
     *
     * @param itemIndex item index
     * @param positionMs position within the video item in milliseconds
     */
    suspend fun getSeekPosition(itemIndex: Int, positionMs: Long): Long

    /**
     * Switch current state from HD to SD.
     */
    suspend fun switchToSD(): Boolean

    /**
     * Switch to the fallback stream.
     */
    suspend fun switchToFallbackStream(): Boolean

    /**
     * Get current SD mode state
     */
    suspend fun hasSwitchedToSd(): Boolean?

    /**
     * get current player playlist index
     */
    suspend fun getCurrentPlaylistIndex(): Int

    /**
     * get current media item index
     */
    suspend fun getCurrentMediaItemIndex(): Int

    suspend fun getPlaylist(): List<PlayerPlayListItem>

    suspend fun getCurrentPlaylistItem(): PlayerPlayListItem?

    suspend fun addToPlaylist(
        videoConfig: VideoConfig,
        indexOfItem: Int?
    ): PlayerPlayListItem?

    suspend fun removeFromPlaylist(
        index: Int
    )

    /**
     * Set the playlist item with the given id as currently playing.
     *
     * @param id item id
     */
    suspend fun setCurrentPlayingIndex(id: String): Boolean

    /**
     * Replace the meta data of the playlist item at [playlistItemIndex].
     */
    suspend fun updateMeta(meta: Meta, playlistItemIndex: Int = 0)
}
