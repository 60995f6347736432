/*
 * Passes an album id straight to the repository and returns what fetchAlbum yields, unchanged.
 */
package de.elletec.plus.functionality.music

import de.elletec.plus.functionality.music.abstractions.MusicAlbumRepository
import javax.inject.Inject

class GetAlbumUseCase @Inject constructor(
    private val repository: MusicAlbumRepository
) {

    fun getAlbum(albumId: String) = repository.fetchAlbum(albumId)
}
