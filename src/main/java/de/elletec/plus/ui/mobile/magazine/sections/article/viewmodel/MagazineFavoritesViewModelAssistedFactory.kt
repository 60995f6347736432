/*
 * Dagger assisted factory that creates MagazineFavoritesViewModel for one content item and
 * favourites type.
 */
package de.elletec.plus.ui.mobile.magazine.sections.article.viewmodel

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import de.elletec.plus.functionality.magazine.entities.MagazineFavoritesType

@AssistedFactory
interface MagazineFavoritesViewModelAssistedFactory {
    /**
     * The contentId and the type are given at runtime, and Dagger supplies every other dependency.
     */
    fun create(@Assisted("contentId") contentId: String, @Assisted("FavoritesType") favoritesType: MagazineFavoritesType): MagazineFavoritesViewModel
}
