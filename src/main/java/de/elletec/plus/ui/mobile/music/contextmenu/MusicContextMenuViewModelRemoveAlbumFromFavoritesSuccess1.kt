/*
 * Deletes an album favorite by turning the album id into an RRN string and handing it to
 * DeleteFavoriteUseCase, suspending until that call's flow emits once.
 */
package de.elletec.plus.ui.mobile.music.contextmenu

import de.elletec.plus.functionality.music.entities.Album
import de.elletec.plus.functionality.music.entities.MusicRrnContent
import de.elletec.plus.functionality.music.entities.MusicRrnType
import de.elletec.plus.functionality.music.entities.createRrn
import de.elletec.plus.interactor.usecases.favorites.DeleteFavoriteUseCase

import kotlinx.coroutines.flow.first

/**
 * Removes the album from the favorites by its Deezer album RRN.
 */
internal class MusicContextMenuViewModelRemoveAlbumFromFavoritesSuccess1 constructor(
    private val deleteFavoriteUseCase: DeleteFavoriteUseCase,
) {
    /**
     * Combines DEEZER content, ALBUM type and the album id into an RRN and returns its string
     * value.
     */
    private fun Album.getRrnString(): String = createRrn(
        MusicRrnContent.DEEZER,
        MusicRrnType.ALBUM,
        id
    ).value



    public suspend operator fun invoke(album: Album) {
        // first() suspends for the delete flow's first emission, then cancels the flow; an empty
        // flow throws NoSuchElementException.
        deleteFavoriteUseCase.deleteFavorite(album.getRrnString()).first()
    }
}
