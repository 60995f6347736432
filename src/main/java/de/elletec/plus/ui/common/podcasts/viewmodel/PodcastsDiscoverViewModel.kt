/*
 * Drives the podcast discover screen: it builds paged teaser rows and a hero banner, and merges
 * the separately refreshable continue-listening, saved-favorites and hero widgets into them
 * according to feature toggles. The login state picks between the full content flow and a reduced
 * one without personal rows. Failures of the refreshable loads are logged and sent on
 * pageEventFlow, while clicks become NavigationCommand values on navigationCommandFlow. The
 * instance must be registered as a lifecycle observer, because onResume reloads the widgets,
 * tracks the page view and marks the screen as resumed for reselection handling.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.map

import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.core.auth.IsUserLoggedInUseCase
import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase
import de.elletec.plus.functionality.player.mediaplayer.GetCurrentPlayingMediaInfoUseCase
import de.elletec.plus.functionality.player.mediaplayer.GetMediaPlayerStateUseCase
import de.elletec.plus.functionality.player.mediaplayer.PodcastPlayingMediaInfo
import de.elletec.plus.functionality.podcast.ContinuePlayingPodcastEpisodeUseCaseImpl
import de.elletec.plus.functionality.podcast.GetPodcastEpisodeProgressUseCaseImpl
import de.elletec.plus.functionality.podcast.GetPodcastWidgetsUseCaseImpl
import de.elletec.plus.functionality.podcast.GetWidgetsForContinuedPodcastsUseCaseImpl
import de.elletec.plus.functionality.podcast.GetWidgetsForPodcastsHeroCarouselUseCase
import de.elletec.plus.functionality.podcast.GetWidgetsForPodcastsUseCase
import de.elletec.plus.functionality.podcast.GetWidgetsForSavedFavoritesPodcastUseCaseImpl
import de.elletec.plus.functionality.podcast.abstractions.usecases.PodcastEpisodePlayingResult
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import de.elletec.plus.functionality.shared.mediapermissions.HasAccessToMediaTierUseCase
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerDefault
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerWithAccessInfoContent
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRow
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRowType
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetListenWithMetaInfo
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase
import de.elletec.plus.functionality.tracking.analytics.entities.AnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.tracking.analytics.entities.PodcastTrackableContent
import de.elletec.plus.ui.common.general.loading.refresh.Refreshable2
import de.elletec.plus.ui.common.general.loading.refresh.dataOrNull
import de.elletec.plus.ui.common.general.loading.refresh.errors
import de.elletec.plus.ui.common.general.loading.refresh.filterNotLoading
import de.elletec.plus.ui.common.general.loading.refresh.refreshable
import de.elletec.plus.ui.common.podcasts.model.PodcastContentToggle
import de.elletec.plus.ui.common.utils.BottomNavigationUtils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

open class PodcastsDiscoverViewModel @AssistedInject constructor(
    getMediaPlayerStateUseCase: GetMediaPlayerStateUseCase,
    getWidgetsForContinuedPodcastsUseCase: GetWidgetsForContinuedPodcastsUseCaseImpl,
    getWidgetsForSavedFavoritesPodcastUseCase: GetWidgetsForSavedFavoritesPodcastUseCaseImpl,
    getWidgetsForPodcastsHeroCarouselUseCase: GetWidgetsForPodcastsHeroCarouselUseCase,
    getFeatureToggleUseCase: GetFeatureToggleUseCase,
    trackableTeaserEventListener: OnTrackableTeaserEventListener,
    isUserLoggedInUseCase: IsUserLoggedInUseCase,
    getCurrentPlayingMediaInfoUseCase: GetCurrentPlayingMediaInfoUseCase,
    private val getPodcastEpisodeProgressUseCase: GetPodcastEpisodeProgressUseCaseImpl,
    @Assisted("heroBannersImageSizePx") private val heroBannersImageSizePx: ImageSizePx,
    @Assisted("widgetsImageSizePx") private val widgetsImageSizePx: ImageSizePx,
    @Assisted private val staticTeaserHeadlines: List<String>,
    @Assisted private val isTvDevice: Boolean,
    private val getPodcastWidgetsUseCase: GetPodcastWidgetsUseCaseImpl,
    private val getWidgetsForPodcastsUseCase: GetWidgetsForPodcastsUseCase,
    private val hasAccessToMediaTierUseCase: HasAccessToMediaTierUseCase,
    private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    private val continuePlayingPodcastEpisodeUseCase: ContinuePlayingPodcastEpisodeUseCaseImpl,
    getConnectivityStateUseCase: GetConnectivityStateUseCase,
    bottomNavigationUtils: BottomNavigationUtils,
    sendErrorLogUseCase: SendErrorLogUseCase
) : ViewModel(), OnTrackableTeaserEventListener by trackableTeaserEventListener, DefaultLifecycleObserver {

    // Identifies which refreshable load failed; the error itself goes to the error log, not into
    // the event.
    interface ErrorEvent {
        object HeroWidgetsLoadingError : ErrorEvent
        object ContinueListeningWidgetsLoadingError : ErrorEvent
        object SavedFavoritesWidgetsLoadingError : ErrorEvent
    }

    // One-shot navigation requests that the screen performs after collecting them from
    // navigationCommandFlow.
    sealed interface NavigationCommand {
        data class PodcastDetails(val podcastId: String) : NavigationCommand
        data class UpsellDialog(val upsellUrl: String) : NavigationCommand
        data class PodcastFavorites(val deeplink: List<String>) : NavigationCommand
    }

    // One screen state: the filtered paged rows plus the hero banner, which is null when the hero
    // load yielded no data.
    data class PodcastDiscoverContent(
        val teaserRowPage: PagingData<TeaserRow>,
        val heroBannerContent: HeroBannerWithAccessInfoContent?
    )

    private var resumed: Boolean = false
    private var lastPodcastPosition = 0

    // Has no replay, so an event emitted while nobody collects pageEventFlow is not delivered
    // later.
    private val pageEvents = MutableSharedFlow<ErrorEvent>()
    val pageEventFlow: Flow<ErrorEvent> = pageEvents

    private val navigationCommands = MutableSharedFlow<NavigationCommand>()
    val navigationCommandFlow: Flow<NavigationCommand> = navigationCommands

    // Only the change of value matters. reloadWidgets flips it, because a StateFlow does not
    // re-emit a value equal to its current one.
    private val reloadState = MutableStateFlow(false)
    val reloadStateFlow: StateFlow<Boolean> = reloadState

    // Each refreshable re-runs its use case when refresh() is called and exposes the result
    // through loadingState().
    protected val continueListeningWidgets: Refreshable2<List<TeaserWidgetListenWithMetaInfo>> = refreshable {
        getWidgetsForContinuedPodcastsUseCase(widgetsImageSizePx)
    }

    protected val savedFavoritesWidgets: Refreshable2<List<TeaserWidgetListenWithMetaInfo>> = refreshable {
        getWidgetsForSavedFavoritesPodcastUseCase(widgetsImageSizePx)
    }

    protected val heroCarouselWidgets: Refreshable2<HeroBannerWithAccessInfoContent> = refreshable {
        getWidgetsForPodcastsHeroCarouselUseCase(heroBannersImageSizePx)
    }

    private val heroCarouselEnabled = getFeatureToggleUseCase(FeatureToggleSpecification.PodcastHeroCarousel)
    private val editorialRowsEnabled = getFeatureToggleUseCase(FeatureToggleSpecification.PodcastEditorialRows)
    private val continueListeningEnabled = getFeatureToggleUseCase(FeatureToggleSpecification.PodcastContinueListeningRow)
    private val savedFavoritesEnabled = getFeatureToggleUseCase(FeatureToggleSpecification.PodcastSavedFavoritesRow)
    val connectivityState: Flow<Boolean> = getConnectivityStateUseCase()

    // Emits once all four toggles have a value, then again only when the combined toggle set
    // differs from the last one, so equal toggles do not make discoverContent rebuild its rows.
    val podcastContentToggles: Flow<PodcastContentToggle> = combine(
        heroCarouselEnabled, editorialRowsEnabled, continueListeningEnabled, savedFavoritesEnabled
    ) { heroCarouselEnabledToggle, editorialRowsEnabledToggle, continueListeningToggle, savedFavoritesToggle ->
        PodcastContentToggle(heroCarouselEnabledToggle, editorialRowsEnabledToggle, continueListeningToggle, savedFavoritesToggle)
    }.distinctUntilChanged()

    private val currentPlayingMediaInfo = getCurrentPlayingMediaInfoUseCase()
        .filterIsInstance<PodcastPlayingMediaInfo>()
        .map { it }
        .distinctUntilChanged()

    // combine waits until each of the five flows has emitted once, then rebuilds the content
    // whenever any of them emits. The hero and saved-favorites states skip loading states, but the
    // continue-listening state does not, so while it loads dataOrNull is null and the row keeps
    // the widgets delivered by the paged flow. Example: with continue listening toggled off, that
    // row is dropped before any replacement; with it on and 3 loaded widgets, the row's widgets
    // become those 3.
    private val discoverContent = combine(
        createWidgetsFlow(),
        heroCarouselWidgets.loadingState().filterNotLoading(),
        podcastContentToggles,
        continueListeningWidgets.loadingState(),
        savedFavoritesWidgets.loadingState().filterNotLoading().distinctUntilChanged()
    ) { pagingData, heroWidgetsLoadingState, podcastContentToggle, continueListeningWidgetsLoadingState, savedFavoritesPodcastWidgetsLoadingState ->
        PodcastDiscoverContent(
            teaserRowPage = pagingData
                .filter { teaserRow ->
                    // Drops the rows whose feature toggle is switched off
                    when (teaserRow.type) {
                        TeaserRowType.CONTINUE_LISTENING -> podcastContentToggle.isContinueListeningRowEnabled
                        TeaserRowType.SAVED_FAVORITE -> podcastContentToggle.isSavedFavoritesRowEnabled
                        else -> podcastContentToggle.isEditorialRowsEnabled
                    }
                }
                .let { pagingDataStart ->
                    continueListeningWidgetsLoadingState.dataOrNull()?.let { continueListeningRowWidgets ->
                        pagingDataStart.replaceRow(TeaserRowType.CONTINUE_LISTENING, continueListeningRowWidgets)
                    } ?: pagingDataStart
                }.let { pagingDataStart ->
                    savedFavoritesPodcastWidgetsLoadingState.dataOrNull()?.let { savedFavoritesRowWidgets ->
                        pagingDataStart.replaceRow(TeaserRowType.SAVED_FAVORITE, savedFavoritesRowWidgets)
                    } ?: pagingDataStart
                }.filter { shouldDisplayRow(it) },
            heroBannerContent = heroWidgetsLoadingState.dataOrNull()?.withHeadlines()
        )
    }

    // Used for logged-out users: no toggles and no personal widget replacement, only the empty-row
    // filter and the hero banner.
    private val unauthenticatedContent = combine(
        createWidgetsFlow(),
        heroCarouselWidgets.loadingState().filterNotLoading()
    ) { pagingData, heroWidgetsLoadingState ->
        PodcastDiscoverContent(
            teaserRowPage = pagingData.filter { shouldDisplayRow(it) },
            heroBannerContent = heroWidgetsLoadingState.dataOrNull()?.withHeadlines()
        )
    }

    // Reselections of the bottom navigation item are only passed on while the screen is resumed
    val navigationFlow = bottomNavigationUtils.reselectedItemFlow()
        .filter { it }
        .filter { resumed }
        .map { }

    // flatMapLatest cancels collection of the previous content flow whenever the login state
    // changes, so only one of the two combined flows is active at a time.
    val loginFlow: Flow<PodcastDiscoverContent> = isUserLoggedInUseCase().flatMapLatest { isLoggedIn ->
        if (isLoggedIn) discoverContent else unauthenticatedContent
    }

    init {
        viewModelScope.launch {
            // collectLatest cancels the error collection when the login state changes. While
            // logged out nothing is collected, so those errors are neither logged nor emitted.
            isUserLoggedInUseCase().collectLatest { isLoggedIn ->
                if (isLoggedIn) {
                    merge(
                        continueListeningWidgets.loadingState().errors()
                            .map { ErrorEvent.ContinueListeningWidgetsLoadingError to it },
                        savedFavoritesWidgets.loadingState().errors()
                            .map { ErrorEvent.SavedFavoritesWidgetsLoadingError to it }
                    ).collect { (errorEvent, error) ->
                        sendErrorLogUseCase(error)
                        // The log call comes first, so the error is logged whether or not anyone
                        // collects pageEventFlow.
                        pageEvents.emit(errorEvent)
                    }
                }
            }
        }

        viewModelScope.launch {
            // Every player state emission reloads the continue-listening widgets, so that row
            // follows playback changes.
            getMediaPlayerStateUseCase().collect {
                continueListeningWidgets.refresh()
            }
        }

        viewModelScope.launch {
            // Hero errors are watched regardless of login state, because the hero banner appears
            // in both content flows.
            heroCarouselWidgets.loadingState().errors().collectLatest { error ->
                sendErrorLogUseCase(error)
                pageEvents.emit(ErrorEvent.HeroWidgetsLoadingError)
            }
        }
    }

    // Reloads the personal rows and the hero banner each time the screen resumes. resumed is set
    // last and cleared in onPause, and it gates navigationFlow.
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        invalidateWidgets()
        heroCarouselWidgets.refresh(true)
        trackExplorePageView()
        resumed = true
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        resumed = false
    }

    // Each call builds a new paged flow, so discoverContent and unauthenticatedContent each hold
    // their own. viewModelScope is handed to the use case, so any work it launches in that scope
    // ends when the ViewModel is cleared.
    protected fun createWidgetsFlow(): Flow<PagingData<TeaserRow>> = getWidgetsForPodcastsUseCase(
        viewModelScope,
        GetWidgetsForPodcastsUseCase.Query(1, 20),
        getPodcastWidgetsUseCase,
        hasAccessToMediaTierUseCase,
        widgetsImageSizePx,
        isTvDevice
    )

    fun onContinueListeningItemClicked(podcastId: String, podcastEpisodeId: String) {
        viewModelScope.launch {
            // Reads a single connectivity value; when offline, the click does nothing.
            connectivityState.first().let { isConnected ->
                if (!isConnected) return@launch
                // Navigates only when the result is NO_ACCESS and the second element carries a
                // non-null upsellUrl. Any other result leaves the screen as it is.
                continuePlayingPodcastEpisodeUseCase(podcastId, podcastEpisodeId, heroBannersImageSizePx).takeIf {
                    it.first == PodcastEpisodePlayingResult.NO_ACCESS
                }?.second?.upsellUrl?.let { upsellUrl ->
                    navigateTo(NavigationCommand.UpsellDialog(upsellUrl))
                }
            }
        }
    }

    fun onTeaserPodcastItemClicked(podcastId: String, position: Int = 0) {
        lastPodcastPosition = position
        navigateTo(NavigationCommand.PodcastDetails(podcastId))
    }

    fun openPodcastFavorites(deeplink: List<String>) {
        navigateTo(NavigationCommand.PodcastFavorites(deeplink))
    }

    // Performs the same reloads as onResume, without tracking, and flips reloadState to tell the
    // screen that a reload was requested.
    fun reloadWidgets() {
        invalidateWidgets()
        heroCarouselWidgets.refresh(true)
        viewModelScope.launch { reloadState.emit(!reloadState.value) }
    }

    // PagingData is transformed lazily, so the replacement applies to each row as pages load.
    // Every row of rowType gets the given widgets, and all other rows pass through unchanged.
    protected fun PagingData<TeaserRow>.replaceRow(
        rowType: TeaserRowType,
        rowWidgets: List<TeaserWidgetListenWithMetaInfo>
    ): PagingData<TeaserRow> = map {
        if (it.type == rowType) {
            it.copy(widgets = rowWidgets)
        } else {
            it
        }
    }

    // Headlines cycle through staticTeaserHeadlines by index: with 3 headlines, the banner at
    // index 4 gets headline 1. The list must be non-empty, because the index is taken modulo its
    // size. Every series item's content must be a HeroBannerDefault for the cast to succeed.
    private fun HeroBannerWithAccessInfoContent.withHeadlines(): HeroBannerWithAccessInfoContent = copy(
        heroBannerSeries = heroBannerSeries.mapIndexed { index, mediaWithResolvedPermission ->
            (mediaWithResolvedPermission.content as HeroBannerDefault).headline =
                staticTeaserHeadlines[index % staticTeaserHeadlines.size]
            mediaWithResolvedPermission
        }
    )

    private fun trackExplorePageView() {
        trackAnalyticsEventUseCase(
            AnalyticsEvent.PageView(PodcastTrackableContent.Explore)
        )
    }

    // Emission happens in a new coroutine, so callers need not suspend. With no replay, a command
    // emitted while the screen isn't collecting is not delivered later.
    private fun navigateTo(navigationCommand: NavigationCommand) {
        viewModelScope.launch { navigationCommands.emit(navigationCommand) }
    }

    private fun invalidateWidgets() {
        continueListeningWidgets.refresh()
        savedFavoritesWidgets.refresh()
    }

    // Only continue-listening and saved-favorites rows can be hidden, and only when they have no
    // widgets. A saved-favorites row with 0 widgets is dropped, while an editorial row with 0
    // widgets is kept.
    private fun TeaserRow.shouldDisplayRow(): Boolean =
        (type != TeaserRowType.CONTINUE_LISTENING || widgets.isNotEmpty()) &&
            (type != TeaserRowType.SAVED_FAVORITE || widgets.isNotEmpty())

    private fun shouldDisplayRow(teaserRow: TeaserRow): Boolean = teaserRow.shouldDisplayRow()

    // Hands the screen-supplied values to the assisted factory. The cast is unchecked because the
    // created instance is returned as whatever T the provider asked for.
    class Factory(
        private val assistedFactory: PodcastsDiscoverViewModelAssistedFactory,
        private val heroBannersImageSizePx: ImageSizePx,
        private val widgetsImageSizePx: ImageSizePx,
        private val staticTeaserHeadlines: List<String>,
        private val isTvDevice: Boolean
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            assistedFactory.create(
                heroBannersImageSizePx,
                widgetsImageSizePx,
                staticTeaserHeadlines,
                isTvDevice
            ) as T
    }
}
