package de.elletec.plus.ui.mobile.favorites.presentation

import de.elletec.plus.ui.common.favorites.ChoiceChipConfig
import de.elletec.plus.ui.common.favorites.FavoriteRowType
import de.elletec.plus.ui.mobile.downloads.DownloadRowType

sealed interface FavoritesUiState {
    /** Some row has not finished its first load: the skeleton shows. */
    data object Loading : FavoritesUiState

    /** A guest has no favourites: the page asks to log in. */
    data object LoggedOut : FavoritesUiState

    /** No row holds anything. */
    data object Empty : FavoritesUiState

    /**
     * The rows with data and their position on the page (favourites first, then downloads), and
     * the chips of the favourites rows.
     */
    data class Content(
        val rows: Map<FavoriteRowType, Int>,
        val downloadRows: Map<DownloadRowType, Int>,
        val chips: Map<FavoriteRowType, ChoiceChipConfig>,
    ) : FavoritesUiState
}
