/*
 * Dagger assisted factory that builds the library view model from a runtime isTablet flag.
 */
package de.elletec.plus.ui.mobile.favorites.magazine.library

import dagger.assisted.AssistedFactory

@AssistedFactory
interface MagazineFavoritesLibraryViewModelAssistedFactory {
    fun create(isTablet: Boolean): MagazineFavoritesLibraryViewModel
}
