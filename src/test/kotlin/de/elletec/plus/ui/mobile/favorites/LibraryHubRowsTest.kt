/*
 * Checks UiStateAggregator, built from the favourites and downloads aggregators, as a plain
 * function from row states to FavoritesUiState with no Android runtime. The aggregate helper
 * always passes true as the second argument and uses the maps' keys as the row types to place.
 */
package de.elletec.plus.ui.mobile.favorites

import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.ui.common.favorites.ChoiceChipConfig
import de.elletec.plus.ui.common.favorites.FavoriteRowType
import de.elletec.plus.ui.mobile.downloads.DownloadRowState
import de.elletec.plus.ui.mobile.downloads.DownloadRowType
import de.elletec.plus.ui.mobile.favorites.presentation.DownloadsUiStateAggregator
import de.elletec.plus.ui.mobile.favorites.presentation.FavoriteRowState
import de.elletec.plus.ui.mobile.favorites.presentation.FavoritesUiState
import de.elletec.plus.ui.mobile.favorites.presentation.FavoritesUiStateAggregator
import de.elletec.plus.ui.mobile.favorites.presentation.UiStateAggregator
import org.junit.Assert.assertEquals
import org.junit.Test

/** Job L1: which rows the library hub shows and at which position (favourites first, then downloads). */
class LibraryHubRowsTest {

    private val aggregator = UiStateAggregator(FavoritesUiStateAggregator(), DownloadsUiStateAggregator())
    private val watchChip = ChoiceChipConfig("Watch", NavigationTarget.Mobile.FavoritesWatch())
    private val podcastChip = ChoiceChipConfig("Podcast", NavigationTarget.Mobile.FavoritesPodcast())
    private val musicChip = ChoiceChipConfig("Music", NavigationTarget.Mobile.FavoritesMusic)

    /**
     * Enabled and loaded default to true, so each test varies only whether the row has data.
     */
    private fun row(config: ChoiceChipConfig, hasData: Boolean, enabled: Boolean = true, loaded: Boolean = true) =
        FavoriteRowState(config, hasData, enabled, loaded)

    private fun aggregate(
        signedIn: Boolean,
        rows: Map<FavoriteRowType, FavoriteRowState>,
        downloads: Map<DownloadRowType, DownloadRowState> = emptyMap(),
    ) = aggregator.aggregate(signedIn, true, rows.keys, rows, downloads.keys, downloads)

    @Test
    fun rowsWithDataArePlacedInRowOrderAndDownloadsCountOnFromThem() {
        // The rows are given in podcast, music, watch order, yet the result places WATCH at 0 and
        // PODCAST at 1. MUSIC is dropped for having no data, and the podcast download continues at
        // 2.
        val rows = mapOf(
            FavoriteRowType.PODCAST to row(podcastChip, hasData = true),
            FavoriteRowType.MUSIC to row(musicChip, hasData = false),
            FavoriteRowType.WATCH to row(watchChip, hasData = true),
        )
        val downloads = mapOf(DownloadRowType.PODCAST to DownloadRowState(podcastChip, true, true, true))

        val state = aggregate(signedIn = true, rows, downloads)

        // Only rows with data get a chip; the download row has a position but no chip entry.
        assertEquals(
            FavoritesUiState.Content(
                rows = mapOf(FavoriteRowType.WATCH to 0, FavoriteRowType.PODCAST to 1),
                downloadRows = mapOf(DownloadRowType.PODCAST to 2),
                chips = mapOf(FavoriteRowType.WATCH to watchChip, FavoriteRowType.PODCAST to podcastChip),
            ),
            state,
        )
    }

    @Test
    fun aGuestSeesNoFavouritesButItsDownloads() {
        val rows = mapOf(FavoriteRowType.WATCH to row(watchChip, hasData = true))
        // Signed out with no downloads, the favourite rows are ignored and the state is LoggedOut.
        assertEquals(FavoritesUiState.LoggedOut, aggregate(signedIn = false, rows))

        val downloads = mapOf(DownloadRowType.WATCH to DownloadRowState(watchChip, true, true, true))
        // Once a download exists, a guest gets Content with no favourite rows or chips and the
        // download at position 0.
        assertEquals(
            FavoritesUiState.Content(emptyMap(), mapOf(DownloadRowType.WATCH to 0), emptyMap()),
            aggregate(signedIn = false, rows, downloads),
        )
    }
}
