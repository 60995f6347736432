package de.elletec.plus.functionality.music

import de.elletec.plus.functionality.music.abstractions.MusicArtistRepository

internal class GetAlbumsByArtistPreviewUseCase(
    private val repository: MusicArtistRepository
) {

    /**
     * Requests a single batch with limit 11 and passes no cursor, so it never pages.
     */
    fun getAlbumsByArtistPreview(artistId: String) =
        repository.fetchAlbumsByArtist(artistId, limit = 11)
}
