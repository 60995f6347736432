/*
 * Fetches a single playlist's summary from the playlist repository by id and does not transform
 * the result.
 */
package de.elletec.plus.functionality.music

import de.elletec.plus.functionality.music.abstractions.MusicPlaylistRepository
import javax.inject.Inject

public class GetPlaylistUseCase @Inject constructor(
    private val repo: MusicPlaylistRepository,
) {

    /**
     * Get the data of a specific playlist.
     */
    public fun getPlaylist(
        playlistId: String,
    ) = repo.fetchPlaylistSummary(
        playlistId = playlistId,
    )
}
