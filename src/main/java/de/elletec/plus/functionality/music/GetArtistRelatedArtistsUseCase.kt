/*
 * Fetches artists for one artist id as a single batch without a cursor.
 */
package de.elletec.plus.functionality.music

import de.elletec.plus.functionality.music.abstractions.MusicArtistRepository
import javax.inject.Inject

class GetArtistRelatedArtistsUseCase @Inject constructor(
    private val repository: MusicArtistRepository
) {

    /**
     * The batch size defaults to 50 and is passed to the repository unchecked.
     */
    fun getRelatedArtists(artistId: String, batchSize: Int = 50) =
        repository.fetchArtistBatch(artistId, batchSize)
}
