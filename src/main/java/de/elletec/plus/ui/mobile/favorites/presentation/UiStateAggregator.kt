/*
 * Merges the favourites and download aggregators into one page state. If either part that is
 * included still waits for a row, the result is Loading.
 */
package de.elletec.plus.ui.mobile.favorites.presentation

import de.elletec.plus.ui.common.favorites.FavoriteRowType
import de.elletec.plus.ui.mobile.downloads.DownloadRowState
import de.elletec.plus.ui.mobile.downloads.DownloadRowType
import javax.inject.Inject

class UiStateAggregator @Inject constructor(
    private val favoritesUiStateAggregator: FavoritesUiStateAggregator,
    private val downloadsUiStateAggregator: DownloadsUiStateAggregator,
) {

    /**
     * The page from the rows' reports: favourites rows (signed in only) above the download rows
     * (only when [downloadsEnabled]).
     */
    fun aggregate(
        isSignedIn: Boolean,
        downloadsEnabled: Boolean,
        rowTypes: Set<FavoriteRowType>,
        rowStates: Map<FavoriteRowType, FavoriteRowState>,
        downloadRowTypes: Set<DownloadRowType>,
        downloadRowStates: Map<DownloadRowType, DownloadRowState>,
    ): FavoritesUiState {
        // Signed out, the favourites rows are left out entirely, even if they reported.
        val rows = if (isSignedIn) {
            favoritesUiStateAggregator.rowPositions(rowTypes, rowStates) ?: return FavoritesUiState.Loading
        } else {
            emptyMap()
        }
        val downloadRows = if (downloadsEnabled) {
            // rows.size as the offset numbers the download rows after the favourites. With two
            // favourites rows, downloads count from 2.
            downloadsUiStateAggregator.rowPositions(downloadRowTypes, downloadRowStates, rows.size)
                ?: return FavoritesUiState.Loading
        } else {
            emptyMap()
        }
        return when {
            // With nothing to show, a guest gets LoggedOut, even if downloads are off or empty; a
            // signed-in user gets Empty.
            rows.isEmpty() && downloadRows.isEmpty() ->
                if (isSignedIn) FavoritesUiState.Empty else FavoritesUiState.LoggedOut
            else -> FavoritesUiState.Content(rows, downloadRows, favoritesUiStateAggregator.chips(rows, rowStates))
        }
    }
}
