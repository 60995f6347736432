/*
 * Models the favorites music library screen as one of five states: an initial state with no data,
 * then grid, row, empty-online and offline states, each of which carries its own filter list.
 */
package de.elletec.plus.ui.common.music.favorites

import de.elletec.plus.functionality.shared.teaser.entities.TeaserRowMusic

sealed interface FavoritesMusicLibraryUiState {
    /**
     * Has no fields, so it holds no content or filters.
     */
    object Initial : FavoritesMusicLibraryUiState

    /**
     * Holds a single TeaserRowMusic, while TeaserRows holds a list of them.
     */
    data class GridView(
        val isRefreshing: Boolean,
        val data: TeaserRowMusic,
        val musicFilter: List<FavoritesMusicFilter>,
    ) : FavoritesMusicLibraryUiState

    data class TeaserRows(
        val isRefreshing: Boolean,
        val data: List<TeaserRowMusic>,
        val musicFilter: List<FavoritesMusicFilter>,
        val isTuneMyMusicBannerVisible: Boolean,
        val showGeoBlockingMessage: Boolean,
    ) : FavoritesMusicLibraryUiState

    /**
     * Carries no music data, only flags and filters.
     */
    data class EmptyOnline(
        val showGeoBlockingMessage: Boolean,
        val isPreferenceCenterEnabled: Boolean,
        val isTuneMyMusicEnabled: Boolean,
        val hasMusicPermission: Boolean,
        val musicFilter: List<FavoritesMusicFilter>
    ) : FavoritesMusicLibraryUiState

    data class Offline(
        val musicFilter: List<FavoritesMusicFilter>,
    ) : FavoritesMusicLibraryUiState
}
