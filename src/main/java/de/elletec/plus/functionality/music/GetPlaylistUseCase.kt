package de.elletec.plus.functionality.music

import de.elletec.plus.functionality.music.abstractions.MusicPlaylistRepository

/**
 * Returns the repository's playlist summary as is, with no mapping or error handling.
 */
public class GetPlaylistUseCase(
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
