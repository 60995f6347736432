/*
 * Wraps the repository's albums-by-artist fetch in PaginatedFlowCreator by giving it a lambda that
 * loads one artist's albums from a given end cursor.
 */
package de.elletec.plus.functionality.music

import de.elletec.plus.functionality.music.abstractions.MusicArtistRepository
import de.elletec.plus.functionality.music.utils.PaginatedFlowCreator
import javax.inject.Inject

class GetAlbumsByArtistUseCase @Inject constructor(
    private val repository: MusicArtistRepository,
    private val paginatedFlowCreator: PaginatedFlowCreator
) {

    fun getAlbumsByArtist(artistId: String) =
        paginatedFlowCreator.create { endCursor ->
            repository.fetchAlbumsByArtist(artistId, endCursor)
        }
}
