/*
 * Reconciles stored offline playlists and albums with their current online versions. Playlists are
 * handled first, then albums, one item at a time. Before each item the music permissions are read
 * again: if they are known and streaming is not allowed, the item is deleted; otherwise it is
 * fetched online and compared. Changed metadata is saved, added tracks are fetched and downloaded
 * when storage allows, dropped tracks are deleted, and stored tracks not in the DOWNLOADED state
 * are finally passed to deleteTracks.
 */
package de.elletec.plus.functionality.music.offline

import de.elletec.plus.entities.common.dataFlow
import de.elletec.plus.entities.common.result
import de.elletec.plus.functionality.music.abstractions.MusicAlbumRepository
import de.elletec.plus.functionality.music.abstractions.MusicOfflineRepository
import de.elletec.plus.functionality.music.abstractions.MusicPlaylistRepository
import de.elletec.plus.functionality.music.abstractions.MusicTrackRepository
import de.elletec.plus.functionality.music.entities.Album
import de.elletec.plus.functionality.music.entities.Playlist
import de.elletec.plus.functionality.music.entities.RawTrack
import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.functionality.music.entities.TrackIds
import de.elletec.plus.functionality.music.entities.TrackOfflineState
import de.elletec.plus.functionality.shared.mediapermissions.GetMusicPermissionsUseCase
import de.elletec.plus.functionality.shared.podcast.download.IsStorageSpaceSufficientUseCase
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.CoreError
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull
import javax.inject.Inject

class UpdateMusicOfflineUseCase @Inject constructor(
    private val musicOfflineRepository: MusicOfflineRepository,
    private val musicAlbumRepository: MusicAlbumRepository,
    private val musicPlaylistRepository: MusicPlaylistRepository,
    private val musicTrackRepository: MusicTrackRepository,
    private val downloadAlbumWithTracksUseCase: DownloadAlbumWithTracksUseCase,
    private val deleteOfflineAlbumUseCase: DeleteOfflineAlbumUseCase,
    private val deleteOfflinePlaylistUseCase: DeleteOfflinePlaylistUseCase,
    private val isStorageSpaceSufficientUseCase: IsStorageSpaceSufficientUseCase,
    private val getMusicPermissionsUseCase: GetMusicPermissionsUseCase,
) {

    suspend operator fun invoke() {
        musicOfflineRepository.getAllPlaylists()
            .firstOrNull()
            ?.forEach { offlinePlaylist ->
                val permissions = getMusicPermissionsUseCase().firstOrNull()
                // If the permission flow emits nothing, the value is null and counts as allowed,
                // so the playlist is synced rather than deleted.
                if (permissions != null && !permissions.canStream) {
                    deleteOfflinePlaylistUseCase(offlinePlaylist)
                } else {
                    syncPlaylistFromDeezer(offlinePlaylist)
                }
            }

        musicOfflineRepository.getAllAlbums()
            .firstOrNull()
            ?.forEach { offlineAlbum ->
                val permissions = getMusicPermissionsUseCase().firstOrNull()
                if (permissions != null && !permissions.canStream) {
                    deleteOfflineAlbumUseCase(offlineAlbum)
                } else {
                    syncAlbumFromDeezer(offlineAlbum)
                }
            }
    }

    private suspend fun syncAlbumFromDeezer(offlineAlbum: Album) {
        // Loading events are skipped and only the first Success or Error is used. If the flow
        // completes without either one, the album is left alone.
        val updatedAlbumEvent = musicAlbumRepository.fetchAlbum(albumId = offlineAlbum.id, refreshOnSubscribe = true)
            .filter { it is LoadEvent.Success || it is LoadEvent.Error }
            .firstOrNull() ?: return
        // A parsing error deletes the stored album. Any other error leaves it in place for a later
        // run.
        if (updatedAlbumEvent.errorOrNull is CoreError.Client.Parsing) {
            deleteOfflineAlbumUseCase(offlineAlbum)
            return
        }
        if (updatedAlbumEvent !is LoadEvent.Success) return
        updatedAlbumEvent.data
            .run {
                // If the server returns a different id, for example stored 10 but fetched 12,
                // album 10 is deleted and album 12 is downloaded with its tracks instead.
                if (offlineAlbum.id == id) {
                    updateOfflineAlbumIfNeeded(offlineAlbum, this)
                } else {
                    deleteOfflineAlbumUseCase(offlineAlbum)
                    downloadAlbumWithTracksUseCase(this)
                }
            }
    }

    private suspend fun syncPlaylistFromDeezer(offlinePlaylist: Playlist) {
        // Only an Error caused by parsing deletes the playlist. Other errors and any other event
        // type do nothing.
        when (
            val result = musicPlaylistRepository.fetchPlaylistSummary(offlinePlaylist.id).result()
        ) {
            is LoadEvent.Error -> if (result.error is CoreError.Client.Parsing) {
                deleteOfflinePlaylistUseCase(offlinePlaylist)
            }
            is LoadEvent.Success -> {
                updateOfflinePlaylistIfNeeded(offlinePlaylist, result.data)
            }
        }
    }

    private suspend fun updateOfflineAlbumIfNeeded(offlineAlbum: Album, updatedOnlineAlbum: Album) {
        // Stored track metadata is read before any update, so the later state check covers the
        // tracks that were offline at the start. If no data arrives, the album is not touched.
        val offlineTracks = musicOfflineRepository.getTracksByIds(offlineAlbum.tracks.map { it.id }, null).dataFlow()
            .firstOrNull() ?: return

        // Albums are compared by content, while playlists are compared by checksum below.
        if (!updatedOnlineAlbum.hasSameContentAs(offlineAlbum)) {
            musicOfflineRepository.insertAlbum(updatedOnlineAlbum)
            updateOfflineTracksIfNeeded(oldTracks = offlineAlbum.tracks, newTracks = updatedOnlineAlbum.tracks)
        }

        // This also runs when nothing changed, so tracks in an unfinished state are checked on
        // every sync.
        downloadMissingTracksIfNeeded(downloadedTracksMetadata = offlineTracks)
    }

    private suspend fun updateOfflinePlaylistIfNeeded(offlinePlaylist: Playlist, updatedOnlinePlaylist: Playlist) {
        val offlineTracks = musicOfflineRepository.getTracksByIds(offlinePlaylist.tracks.map { it.id }, null).dataFlow()
            .firstOrNull() ?: return

        // Equal checksums skip the metadata and track-list update, but the state check still runs.
        if (offlinePlaylist.checksum != updatedOnlinePlaylist.checksum) {
            musicOfflineRepository.updatePlaylist(updatedOnlinePlaylist)
            updateOfflineTracksIfNeeded(oldTracks = offlinePlaylist.tracks, newTracks = updatedOnlinePlaylist.tracks)
        }

        downloadMissingTracksIfNeeded(downloadedTracksMetadata = offlineTracks)
    }

    private suspend fun updateOfflineTracksIfNeeded(oldTracks: List<RawTrack>, newTracks: List<RawTrack>) {
        if (oldTracks == newTracks) return

        // Both differences use RawTrack equality. For example, old [A,B,C] and new [B,C,D] give
        // download [D] and remove [A].
        val tracksToDownload = newTracks.toMutableList().apply { removeAll(oldTracks) }
        val tracksToRemove = oldTracks.toMutableList().apply { removeAll(newTracks) }

        if (tracksToDownload.isNotEmpty()) {
            val fetchedTracks = musicTrackRepository.fetchTracks(tracksToDownload.map { it.id }).dataFlow()
                .firstOrNull()
            // Added tracks are inserted only when the fetch returned data and the storage check
            // passes. Removals below still happen either way.
            if (fetchedTracks != null && isStorageSpaceSufficientUseCase.hasSufficientSpace()) {
                musicOfflineRepository.insertAndDownloadTracks(fetchedTracks)
            }
        }
        if (tracksToRemove.isNotEmpty()) {
            musicOfflineRepository.safelyDeleteTracks(tracksToRemove.map { it.id })
        }
    }

    /**
     * Reads the offline state of the given tracks and selects those whose state is anything other
     * than DOWNLOADED. If A is DOWNLOADED and B is in another state, only B is picked.
     */
    private suspend fun downloadMissingTracksIfNeeded(downloadedTracksMetadata: List<Track>) {
        musicOfflineRepository
            .getTracksIdsWithOfflineState(TrackIds.fromTracks(downloadedTracksMetadata))
            .firstOrNull()
            ?.let { tracks ->
                val tracksNotDownloaded = tracks.filter { it.offlineState != TrackOfflineState.DOWNLOADED }
                val tracksToReDownloadTrackIds = tracksNotDownloaded.map { it.id }
                // The ids are mapped back to full Track objects because TrackIds.fromTracks needs
                // Track instances.
                val tracksToReDownload = downloadedTracksMetadata.filter { it.id in tracksToReDownloadTrackIds }

                // Nothing is deleted when the storage check fails or every track is already
                // DOWNLOADED.
                if (tracksToReDownload.isNotEmpty() && isStorageSpaceSufficientUseCase.hasSufficientSpace()) {
                    musicOfflineRepository.deleteTracks(TrackIds.fromTracks(tracksToReDownload))
                }
            }
    }
}
