/*
 * Dagger assisted factory that creates FavoritesMusicLibraryViewModel, with isTvDevice supplied by
 * the caller.
 */
package de.elletec.plus.ui.common.music.favorites

import dagger.assisted.AssistedFactory

@AssistedFactory
interface FavoritesMusicLibraryViewModelAssistedFactory {
    fun create(isTvDevice: Boolean): FavoritesMusicLibraryViewModel
}
