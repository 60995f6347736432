/*
 * Looks up one artist by id, handing the call to the repository's fetchArtist and returning its
 * result.
 */
package de.elletec.plus.functionality.music

import de.elletec.plus.functionality.music.abstractions.MusicArtistRepository
import javax.inject.Inject

class GetArtistUseCase @Inject constructor(
    private val repository: MusicArtistRepository
) {

    fun getArtist(artistId: String) = repository.fetchArtist(artistId)
}
