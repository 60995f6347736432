/*
 * Fetches one page of a playlist's tracks and forwards the id, cursor and ordering to the
 * repository unchanged.
 */
package de.elletec.plus.functionality.music

import de.elletec.plus.functionality.music.abstractions.MusicPlaylistRepository
import javax.inject.Inject

public class GetPlaylistTracksUseCase @Inject constructor(
    private val repo: MusicPlaylistRepository,
) {
    /**
     * A null endCursor is passed through as is.
     */
    public fun getPlaylistTracks(
        playlistId: String,
        endCursor: String?,
        orderDescending: Boolean,
    ) = repo.fetchPlaylistTrackPage(
        playlistId = playlistId,
        endCursor = endCursor,
        orderDescending = orderDescending,
    )
}
