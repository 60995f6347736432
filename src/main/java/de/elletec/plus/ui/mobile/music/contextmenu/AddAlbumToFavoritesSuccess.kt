/*
 * Marks an album as a favorite by building a music identifier of album type from the album's id
 * and running the favorite use case with it.
 */
package de.elletec.plus.ui.mobile.music.contextmenu

import de.elletec.plus.functionality.music.entities.Album
import de.elletec.plus.functionality.music.entities.MusicRrnContent
import de.elletec.plus.functionality.music.entities.MusicRrnType
import de.elletec.plus.functionality.music.entities.createRrn
import de.elletec.plus.interactor.usecases.favorites.AddFavoriteUseCase
import kotlinx.coroutines.flow.collect

internal suspend fun AddFavoriteUseCase.addAlbumToFavoritesSuccess(album: Album) {
    // The empty collect() runs the use case's flow to completion and discards its values, so this
    // call returns only after the flow finishes.
    execute(createRrn(MusicRrnContent.DEEZER, MusicRrnType.ALBUM, album.id).value).collect()
}
