/*
 * Asks the repository for albums by one artist, always with a fixed batch size of 11 and no
 * cursor.
 */
package de.elletec.plus.functionality.music

import de.elletec.plus.functionality.music.abstractions.MusicArtistRepository
import javax.inject.Inject

class GetAlbumsByArtistPreviewUseCase @Inject constructor(
    private val repository: MusicArtistRepository
) {

    fun getAlbumsByArtistPreview(artistId: String) =
        repository.fetchAlbumsByArtist(artistId, batchSize = 11)
}
