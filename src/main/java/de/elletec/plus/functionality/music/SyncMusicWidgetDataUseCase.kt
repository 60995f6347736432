package de.elletec.plus.functionality.music

import de.elletec.plus.entities.common.resultOrNull
import de.elletec.plus.functionality.music.entities.Playlist
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.AppError
import de.elletec.plus.utils.core.loading.error.CoreError
import javax.inject.Inject

/**
 * Use case that syncs a playlist shown in the music widget.
 */
class SyncMusicWidgetDataUseCase @Inject constructor(
    private val getPlaylistUseCase: GetPlaylistUseCase,
) {
    /**
     * Syncs the [playlist] with the widget data.
     *
     * If no result is available, the [PlaylistSyncResult.Unknown] status will be returned with the given playlist.
     * A parsing error is treated as a deleted playlist.
     */
    suspend fun sync(playlist: Playlist): PlaylistSyncResult {
        val response = getPlaylistUseCase.getPlaylist(playlist.id).resultOrNull()

        return if (response == null) {
            // With no result at all the status is unknown, so the playlist passed in is returned
            // unchanged.
            PlaylistSyncResult.Unknown(playlist)
        } else {
            when (response) {
                is LoadEvent.Success -> PlaylistSyncResult.Synced(response.data!!)
                is LoadEvent.Error -> {
                    // A parsing error is read as a removed playlist, so the result carries no
                    // playlist. Any other error keeps the caller's playlist together with the
                    // reason.
                    if (response.error == CoreError.Client.Parsing)
                        PlaylistSyncResult.Deleted
                    else
                        PlaylistSyncResult.NotSynced(playlist, response.error)
                }
            }
        }
    }

    /**
     * The result of a playlist sync operation.
     */
    sealed interface PlaylistSyncResult {
        /**
         * The playlist associated with the result.
         */
        val playlist: Playlist?

        /**
         * The playlist with the given id was not found.
         */
        data object Deleted : PlaylistSyncResult {
            // Always null, so callers reading playlist from any result must handle a missing one.
            override val playlist: Playlist? = null
        }

        /**
         * The playlist could not be synced because of [reason].
         */
        data class NotSynced(
            override val playlist: Playlist?,
            val reason: AppError,
        ) : PlaylistSyncResult

        /**
         * The playlist was found and synced.
         */
        data class Synced(
            override val playlist: Playlist,
        ) : PlaylistSyncResult

        /**
         * The playlist status could not be determined.
         */
        data class Unknown(
            override val playlist: Playlist?,
        ) : PlaylistSyncResult
    }
}
