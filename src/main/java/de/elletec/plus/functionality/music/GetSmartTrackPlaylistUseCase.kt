/*
 * Looks up a playlist through the repository's fetchPlaylistOwner call, passing the id and
 * returning its result unchanged.
 */
package de.elletec.plus.functionality.music

import de.elletec.plus.functionality.music.abstractions.MusicPlaylistRepository
import javax.inject.Inject

/**
 * Fetches the metadata of a smart track playlist.
 */
public class GetSmartTrackPlaylistUseCase @Inject constructor(
    private val repo: MusicPlaylistRepository,
) {

    public fun getSmartTrackPlaylist(
        playlistId: String,
    ) = repo.fetchPlaylistOwner(
        playlistId = playlistId,
    )
}
