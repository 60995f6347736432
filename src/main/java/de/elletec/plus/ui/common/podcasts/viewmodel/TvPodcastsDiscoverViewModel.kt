/*
 * Drives the TV podcast discover screen. It builds paged teaser rows that depend on the login
 * state, along with hero, saved-favorites and continue-listening flows, and publishes them
 * together as one UiState. For logged-in users, the paged rows are recombined whenever the content
 * toggles or either personal row changes: rows that are switched off or loaded empty are hidden,
 * and the rest are filled with the loaded widgets. Item clicks become navigation commands on a
 * shared flow. A resume flag is cleared before navigating and set again in onResume.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.filter
import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.core.auth.IsUserLoggedInUseCase
import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase
import de.elletec.plus.functionality.player.mediaplayer.GetCurrentPlayingMediaInfoUseCase
import de.elletec.plus.functionality.player.mediaplayer.GetMediaPlayerStateUseCase
import de.elletec.plus.functionality.podcast.ContinuePlayingPodcastEpisodeUseCaseImpl
import de.elletec.plus.functionality.podcast.GetPodcastEpisodeProgressUseCaseImpl
import de.elletec.plus.functionality.podcast.GetPodcastWidgetsUseCaseImpl
import de.elletec.plus.functionality.podcast.GetWidgetsForContinuedPodcastsUseCaseImpl
import de.elletec.plus.functionality.podcast.GetWidgetsForPodcastsHeroCarouselUseCase
import de.elletec.plus.functionality.podcast.GetWidgetsForPodcastsUseCase
import de.elletec.plus.functionality.podcast.GetWidgetsForSavedFavoritesPodcastUseCaseImpl
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase
import de.elletec.plus.functionality.shared.mediapermissions.HasAccessToMediaTierUseCase
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRow
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRowType
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetListenWithMetaInfo
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import de.elletec.plus.ui.common.general.loading.refresh.asRefreshLoadingFlow
import de.elletec.plus.ui.common.general.loading.refresh.dataOrNull
import de.elletec.plus.ui.common.general.loading.refresh.refreshLoadingStateChanges
import de.elletec.plus.ui.common.podcasts.model.PodcastContentToggle
import de.elletec.plus.ui.common.podcasts.model.TvDiscoverFocus
import de.elletec.plus.ui.common.podcasts.utils.PodcastTrackableTeaserBuilder
import de.elletec.plus.ui.common.utils.BottomNavigationUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

class TvPodcastsDiscoverViewModel @AssistedInject constructor(
    getMediaPlayerStateUseCase: GetMediaPlayerStateUseCase,
    getWidgetsForContinuedPodcastsUseCase: GetWidgetsForContinuedPodcastsUseCaseImpl,
    getWidgetsForSavedFavoritesPodcastUseCase: GetWidgetsForSavedFavoritesPodcastUseCaseImpl,

    getWidgetsForPodcastsHeroCarouselUseCase: GetWidgetsForPodcastsHeroCarouselUseCase,
    getFeatureToggleUseCase: GetFeatureToggleUseCase,
    trackableTeaserEventListener: OnTrackableTeaserEventListener,
    podcastTrackableTeaserBuilder: PodcastTrackableTeaserBuilder,
    isUserLoggedInUseCase: IsUserLoggedInUseCase,
    getCurrentPlayingMediaInfoUseCase: GetCurrentPlayingMediaInfoUseCase,
    getPodcastEpisodeProgressUseCase: GetPodcastEpisodeProgressUseCaseImpl,

    @Assisted("heroBannersImageSizePx") heroBannersImageSizePx: ImageSizePx,
    @Assisted("widgetsImageSizePx") widgetsImageSizePx: ImageSizePx,
    @Assisted private val staticTeaserHeadlines: List<String?>,

    getPodcastWidgetsUseCase: GetPodcastWidgetsUseCaseImpl,
    getWidgetsForPodcastsUseCase: GetWidgetsForPodcastsUseCase,
    hasAccessToMediaTierUseCase: HasAccessToMediaTierUseCase,
    trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,

    continuePlayingPodcastEpisodeUseCase: ContinuePlayingPodcastEpisodeUseCaseImpl,
    getConnectivityStateUseCase: GetConnectivityStateUseCase,
    bottomNavigationUtils: BottomNavigationUtils,
    sendErrorLogUseCase: SendErrorLogUseCase,
) : PodcastsDiscoverViewModel(
    getMediaPlayerStateUseCase,
    getWidgetsForContinuedPodcastsUseCase,
    getWidgetsForSavedFavoritesPodcastUseCase,
    getWidgetsForPodcastsHeroCarouselUseCase,
    getFeatureToggleUseCase,
    trackableTeaserEventListener,
    isUserLoggedInUseCase,
    getCurrentPlayingMediaInfoUseCase,
    getPodcastEpisodeProgressUseCase,
    heroBannersImageSizePx,
    widgetsImageSizePx,
    staticTeaserHeadlines,
    true,
    getPodcastWidgetsUseCase,
    getWidgetsForPodcastsUseCase,
    hasAccessToMediaTierUseCase,
    trackAnalyticsEventUseCase,
    continuePlayingPodcastEpisodeUseCase,
    getConnectivityStateUseCase,
    bottomNavigationUtils,
    sendErrorLogUseCase
) {
    private val trackableTeaserBuilder = podcastTrackableTeaserBuilder

    // Logged-in users get the filtered and enriched pages, everyone else the plain pages.
    private val authenticatedPages = isUserLoggedInUseCase.execute().flatMapLatest {
        // Runs on every login-state emission, so the hero carousel is marked refreshing before the
        // page flow is switched. flatMapLatest cancels collection of the previous page flow when a
        // new login state arrives.
        getHeroCarouselWidgets().setRefreshing(true)
        if (it) combinedPodcastPages else loggedOutPages
    }

    // Paged rows with no row filtering and no row replacement.
    private val loggedOutPages = getPodcastPages()
    // Built once and handed to the Content state as heroData.
    private val heroBannerData = getHeroCarouselWidgets().flow().asRefreshLoadingFlow()
    // Starts as Error and stays so until the init coroutine replaces it with Content, so
    // collectors may first see Error.
    private val _uiState = MutableStateFlow<UiState>(UiState.Error)
    val uiState: StateFlow<UiState> = _uiState
    // Has no replay or buffer: emit suspends until the current collectors take the command, and a
    // command emitted while nothing collects is not delivered to later collectors.
    private val _navigationCommands = MutableSharedFlow<NavigationCommand>()
    val navigationCommandFlow: Flow<NavigationCommand> = _navigationCommands

    init {
        // Content holds flows rather than values, so it is set only once here and the screen
        // collects each flow on its own.
        viewModelScope.launch {
            _uiState.value = UiState.Content(
                data = getAuthenticatedPages(),
                heroData = heroBannerData,
                savedFavoritesData = getSavedFavoritesWidgets().flow().asRefreshLoadingFlow(),
                continueListeningData = getContinueListeningWidgets().flow().asRefreshLoadingFlow()
            )
        }
    }

    // Cleared when an item is clicked and set to true again in onResume.
    private var refreshOnResume = true
    private var discoverFocus = TvDiscoverFocus(0, 0)

    // combine emits only after each of the four flows has emitted once, then again whenever any of
    // them changes. Each emission filters the rows through shouldShowRow. Then, if
    // continue-listening data is loaded, it is passed to replaceRow for CONTINUE_LISTENING, and
    // saved-favorites data is handled the same way for SAVED_FAVORITE. Data that is not loaded
    // leaves its row unchanged.
    private val combinedPodcastPages = combine(
            getPodcastPages(),
            getPodcastContentToggles(),
            getContinueListeningWidgets().flow(),
            getSavedFavoritesWidgets().flow().refreshLoadingStateChanges()
        ) { data, contentToggle, continueListeningRowWidgets, savedFavoritesRowWidgets ->
            data.filter { row ->
                shouldShowRow(row, contentToggle, continueListeningRowWidgets, savedFavoritesRowWidgets)
            }.let { filteredData ->
                continueListeningRowWidgets.dataOrNull()?.let { rowWidgets ->
                    filteredData.replaceRow(TeaserRowType.CONTINUE_LISTENING, rowWidgets)
                } ?: filteredData
            }.let { filteredData ->
                savedFavoritesRowWidgets.dataOrNull()?.let { rowWidgets ->
                    filteredData.replaceRow(TeaserRowType.SAVED_FAVORITE, rowWidgets)
                } ?: filteredData
            }
        }

    // Hides a continue-listening or saved-favorites row when its toggle is off or its data is
    // loaded and empty. While data is not loaded, dataOrNull gives null, the comparison with true
    // fails and the row stays. Example: a SAVED_FAVORITE row with showSavedFavorites true and a
    // loaded empty list returns false, while the same row still loading returns true. Rows of any
    // other type always return true.
    private fun shouldShowRow(
        teaserRow: TeaserRow,
        contentToggle: PodcastContentToggle,
        continueListeningRowWidgets: RefreshLoadingState<List<TeaserWidgetListenWithMetaInfo>>,
        savedFavoritesRowWidgets: RefreshLoadingState<List<TeaserWidgetListenWithMetaInfo>>,
    ): Boolean {
        if (teaserRow.type == TeaserRowType.CONTINUE_LISTENING && !contentToggle.showContinueListening) return false
        if (teaserRow.type == TeaserRowType.CONTINUE_LISTENING && continueListeningRowWidgets.dataOrNull()?.isEmpty() == true) return false
        if (teaserRow.type == TeaserRowType.SAVED_FAVORITE && !contentToggle.showSavedFavorites) return false
        if (teaserRow.type == TeaserRowType.SAVED_FAVORITE && savedFavoritesRowWidgets.dataOrNull()?.isEmpty() == true) return false
        return true
    }

    // Returns the same flow instance on every call, built once when the view model is constructed.
    fun getAuthenticatedPages() = authenticatedPages

    fun setRefreshOnResume(value: Boolean) {
        refreshOnResume = value
    }

    // The flag is cleared inside the coroutine before the emit, so it is already false when the
    // command reaches a collector.
    fun onPodcastItemClicked(podcastId: String) {
        viewModelScope.launch {
            setRefreshOnResume(false)
            _navigationCommands.emit(NavigationCommand.NavigateToPodcastDetails(podcastId))
        }
    }

    sealed class UiState {
        data object Error : UiState()
        data class Content(
            val data: Flow<PagingData<TeaserRow>>,
            val heroData: Flow<RefreshLoadingState<List<TeaserWidgetListenWithMetaInfo>>>,
            val savedFavoritesData: Flow<RefreshLoadingState<List<TeaserWidgetListenWithMetaInfo>>>,
            val continueListeningData: Flow<RefreshLoadingState<List<TeaserWidgetListenWithMetaInfo>>>
        ) : UiState()
    }

    sealed class NavigationCommand {
        data class NavigateToPodcastDetails(val podcastId: String) : NavigationCommand()
    }

    // Sets the flag back to true after each resume, undoing the clear made in
    // onPodcastItemClicked.
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        refreshOnResume = true
    }

    // Keeps the assisted values so the view model can be created through ViewModelProvider without
    // the caller supplying them again.
    class Factory(
        private val assistedFactory: TvPodcastsDiscoverViewModelAssistedFactory,
        private val heroBannersImageSizePx: ImageSizePx,
        private val widgetsImageSizePx: ImageSizePx,
        private val staticTeaserHeadlines: List<String?>,
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is ignored, so every request gets a TvPodcastsDiscoverViewModel. The cast
         * holds only when this class or one of its supertypes is requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return assistedFactory.create(heroBannersImageSizePx, widgetsImageSizePx, staticTeaserHeadlines) as T
        }
    }
}
