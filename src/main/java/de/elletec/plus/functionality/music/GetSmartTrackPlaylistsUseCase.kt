/*
 * Requests the first batch of smart track playlists, with the batch size fixed at 12.
 */
package de.elletec.plus.functionality.music

import de.elletec.plus.functionality.music.abstractions.MusicPlaylistRepository
import javax.inject.Inject

/**
 * Fetches the smart track playlists.
 */
public class GetSmartTrackPlaylistsUseCase @Inject constructor(
    private val repo: MusicPlaylistRepository,
) {

    private companion object {
        /**
         * Passed as the repository's first argument on every call.
         */
        const val SMART_TRACK_PLAYLISTS_BATCH_SIZE = 12
    }

    public fun getSmartTrackPlaylists() = repo.fetchSmartTrackPlaylists(
        first = SMART_TRACK_PLAYLISTS_BATCH_SIZE,
    )
}
