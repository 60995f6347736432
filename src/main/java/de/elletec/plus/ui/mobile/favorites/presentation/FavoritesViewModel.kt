/*
 * Keeps the latest state each row reported and combines it with sign-in, connectivity and the
 * library download toggle into one FavoritesUiState. Online, UiStateAggregator decides the state.
 * Offline, only the download rows count, numbered from 0, and sign-in and the toggle are ignored.
 * The state starts as Loading and is computed eagerly in viewModelScope, even with no collector.
 * The fragment supplies the two sets of row types through Factory and assisted injection.
 */
package de.elletec.plus.ui.mobile.favorites.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase
import de.elletec.plus.functionality.core.auth.LogInUseCase
import de.elletec.plus.functionality.core.auth.entities.AppAuthState
import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase
import de.elletec.plus.functionality.shared.core.feature.download.GetDownloadFeatureToggleForLibraryUseCase
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase
import de.elletec.plus.functionality.tracking.analytics.entities.AnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.MultiPurposeTrackableContent
import de.elletec.plus.ui.common.favorites.FavoriteRowType
import de.elletec.plus.ui.common.utils.BottomNavigationUtils
import de.elletec.plus.ui.mobile.downloads.DownloadRowState
import de.elletec.plus.ui.mobile.downloads.DownloadRowType
import de.elletec.plus.ui.mobile.favorites.FavoritesViewModelAssistedFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * The library hub: gathers what each favourites and download row reports into one page state.
 * Offline only the download rows count.
 */
class FavoritesViewModel @AssistedInject constructor(
    getAuthStateUseCase: GetAuthStateUseCase,
    getDownloadFeatureToggleForLibraryUseCase: GetDownloadFeatureToggleForLibraryUseCase,
    getConnectivityStateUseCase: GetConnectivityStateUseCase,
    private val logInUseCase: LogInUseCase,
    private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    private val uiStateAggregator: UiStateAggregator,
    private val downloadsUiStateAggregator: DownloadsUiStateAggregator,
    bottomNavigationUtils: BottomNavigationUtils,
    @Assisted private val availableRowTypes: MutableSet<FavoriteRowType>,
    @Assisted private val availableDownloadRowTypes: MutableSet<DownloadRowType>,
) : ViewModel() {

    /**
     * Starts empty. As long as any available type is missing from it, the aggregators return null
     * and the page stays Loading.
     */
    private val rowStates = MutableStateFlow<Map<FavoriteRowType, FavoriteRowState>>(emptyMap())
    private val downloadRowStates = MutableStateFlow<Map<DownloadRowType, DownloadRowState>>(emptyMap())

    /**
     * combine waits until all five flows have emitted once, and until then the initial Loading
     * stands. A change in any one of them recomputes the whole page. A null download toggle counts
     * as disabled.
     */
    val uiState: StateFlow<FavoritesUiState> = combine(
        getAuthStateUseCase.getAuthState().map { it is AppAuthState.SignedIn },
        getConnectivityStateUseCase.observeConnectivityState(),
        getDownloadFeatureToggleForLibraryUseCase.getLibraryDownloadsAvailability().map { it?.isEnabled == true },
        rowStates,
        downloadRowStates,
    ) { isSignedIn, isConnected, downloadsEnabled, rows, downloadRows ->
        if (isConnected) {
            // Online, the favourites rows are used only when signed in, and the download rows only
            // when the toggle is on.
            uiStateAggregator.aggregate(
                isSignedIn, downloadsEnabled,
                availableRowTypes, rows, availableDownloadRowTypes, downloadRows,
            )
        } else {
            // Offline, sign-in and the download toggle are ignored.
            offlineState(downloadRows)
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, FavoritesUiState.Loading)

    /** Emits when the library tab is tapped again while shown. */
    val scrollToTopEvents: Flow<BottomNavigationUtils.Item> = bottomNavigationUtils.reselectedFlow
        .filter { it == BottomNavigationUtils.Item.Favorites }

    /**
     * Writes a new map with this type's entry replaced. A state equal to the stored one does not
     * count as a change, because StateFlow skips equal values.
     */
    fun onRowStateChanged(rowType: FavoriteRowType, rowState: FavoriteRowState) {
        rowStates.update { it + (rowType to rowState) }
    }

    /**
     * Same replace-by-type update, for the download rows.
     */
    fun onDownloadRowStateChanged(rowType: DownloadRowType, rowState: DownloadRowState) {
        downloadRowStates.update { it + (rowType to rowState) }
    }

    fun onLogInClicked() {
        // Nothing here changes the page directly; the auth state flow decides what follows.
        logInUseCase.logIn()
    }

    fun trackPageView() {
        trackAnalyticsEventUseCase(AnalyticsEvent.PageView(MultiPurposeTrackableContent.Library))
    }

    /**
     * Null positions, meaning some row has not reported or not finished, give Loading. No row with
     * data gives Empty. Otherwise the result is Content with download rows only, numbered from 0,
     * and no chips.
     */
    private fun offlineState(downloadRows: Map<DownloadRowType, DownloadRowState>): FavoritesUiState {
        val positions = downloadsUiStateAggregator.rowPositions(availableDownloadRowTypes, downloadRows, 0)
            ?: return FavoritesUiState.Loading
        return if (positions.isEmpty()) FavoritesUiState.Empty else FavoritesUiState.Content(emptyMap(), positions, emptyMap())
    }

    /**
     * The cast to T is unchecked: create does not look at modelClass.
     */
    @Suppress("UNCHECKED_CAST")
    class Factory(
        private val assistedFactory: FavoritesViewModelAssistedFactory,
        private val availableRowTypes: MutableSet<FavoriteRowType>,
        private val availableDownloadRowTypes: MutableSet<DownloadRowType>,
    ) : ViewModelProvider.Factory {
        /**
         * Whatever class is asked for, this returns the view model built by the assisted factory
         * from the fragment's two sets.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            assistedFactory.create(availableRowTypes, availableDownloadRowTypes) as T
    }
}
