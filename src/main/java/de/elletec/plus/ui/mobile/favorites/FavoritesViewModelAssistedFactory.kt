/*
 * Declares a Dagger assisted factory that builds FavoritesViewModel, so callers supply the allowed
 * favorite and download row types when it is created.
 */
package de.elletec.plus.ui.mobile.favorites

import dagger.assisted.AssistedFactory
import de.elletec.plus.ui.common.favorites.FavoriteRowType
import de.elletec.plus.ui.mobile.downloads.DownloadRowType
import de.elletec.plus.ui.mobile.favorites.presentation.FavoritesViewModel

@AssistedFactory
interface FavoritesViewModelAssistedFactory {
    fun create(
        availableRowTypes: MutableSet<FavoriteRowType>,
        availableDownloadRowTypes: MutableSet<DownloadRowType>
    ): FavoritesViewModel
}
