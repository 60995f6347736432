/*
 * Drives the podcast favourites library screen by loading continue-listening widgets, favourite
 * podcasts, favourite episodes and downloaded episodes through four refreshable sources, then
 * combining them with feature toggles, notification and favourite toggles, connectivity and five
 * chip check states into one view state flow. The chip setters write MutableStateFlows that feed
 * choiceChipState, which both the chip UI and the online and offline view state builders read. All
 * four sources reload whenever login state or connectivity emits, and on each trackPageView call.
 * An item click becomes either a navigation event, delivered through a channel-backed flow, or a
 * continue-playing request whose NO_ACCESS result sends an upsell URL through playRequestsFlow.
 * The nested Factory passes the two image sizes into the assisted-injected constructor.
 */
package de.elletec.plus.ui.mobile.favorites.podcasts.library

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import de.elletec.plus.entities.common.InViewModel
import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.core.auth.IsUserLoggedInUseCase
import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.podcast.abstractions.usecases.ContinuePlayingPodcastEpisodeUseCase
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetFavoriteEpisodesForPodcastLibraryUseCase
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetFavoritesForPodcastLibraryUseCase
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetWidgetsForContinuedPodcastsUseCase
import de.elletec.plus.functionality.podcast.abstractions.usecases.PodcastEpisodePlayingResult.ALREADY_PLAYING
import de.elletec.plus.functionality.podcast.abstractions.usecases.PodcastEpisodePlayingResult.ERROR_LOADING
import de.elletec.plus.functionality.podcast.abstractions.usecases.PodcastEpisodePlayingResult.NO_ACCESS
import de.elletec.plus.functionality.podcast.abstractions.usecases.PodcastEpisodePlayingResult.SUCCESSFUL
import de.elletec.plus.functionality.podcast.download.GetAllDownloadedPodcastEpisodesUseCase
import de.elletec.plus.functionality.podcast.entities.PodcastEpisodeWithDownloadStateAndPodcastTitle
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.functionality.shared.core.feature.favorite.GetFavoriteToggleForPodcastEpisodeUseCase
import de.elletec.plus.functionality.shared.core.feature.notification.GetNotificationToggleForPodcastUseCase
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetListenWithMetaInfo
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase
import de.elletec.plus.functionality.tracking.analytics.entities.AnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.tracking.analytics.entities.PodcastTrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.ui.common.adapter.AbsBindableTeaserItem
import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import de.elletec.plus.ui.common.general.loading.refresh.createRefreshable2
import de.elletec.plus.ui.common.general.loading.refresh.dataFlow
import de.elletec.plus.ui.common.general.loading.refresh.filterResultOrError
import de.elletec.plus.ui.common.general.loading.refresh.flow
import de.elletec.plus.ui.common.general.loading.refresh.isLoading
import de.elletec.plus.ui.common.general.loading.refresh.success
import de.elletec.plus.ui.common.general.loading.refresh.validStatesFlow
import de.elletec.plus.functionality.podcast.entities.PodcastEpisodeWithDownloadStateAndPodcastTitleTeaserWidget
import de.elletec.plus.functionality.shared.download.entities.DownloadState
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetPodcast
import de.elletec.plus.ui.common.podcasts.model.PodcastLibraryContentToggle
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.ui.mobile.podcastscommon.adapter.item.PodcastEpisodeDownloadTeaserItem
import de.elletec.plus.ui.mobile.podcastscommon.adapter.item.PodcastTeaserContinueListeningItem
import de.elletec.plus.ui.mobile.podcastscommon.adapter.item.PodcastTeaserGridItem
import de.elletec.plus.ui.mobile.podcastscommon.adapter.item.PodcastTeaserItem
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.produceIn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

/**
 * Only the two image sizes are assisted values, supplied by Factory; everything else is injected.
 * The class also implements OnTrackableTeaserEventListener by handing both events on to the
 * injected listener.
 */
class PodcastFavoritesLibraryViewModel @AssistedInject constructor(
    @Assisted("widgetImageSize") widgetsImageSizePx: ImageSizePx,
    @Assisted("heroBannerImageSize") private val heroBannerImageSizePx: ImageSizePx,
    isUserLoggedInUseCase: IsUserLoggedInUseCase,
    private val trackableTeaserEventListener: OnTrackableTeaserEventListener,
    getWidgetsForContinuedPodcastsUseCase: GetWidgetsForContinuedPodcastsUseCase,
    getFavoritesForPodcastLibraryUseCase: GetFavoritesForPodcastLibraryUseCase,
    getFavoriteEpisodesForPodcastLibraryUseCase: GetFavoriteEpisodesForPodcastLibraryUseCase,
    getFeatureToggleUseCase: GetFeatureToggleUseCase,
    getNotificationToggleForPodcastUseCase: GetNotificationToggleForPodcastUseCase,
    getFavoriteToggleForPodcastEpisodeUseCase: GetFavoriteToggleForPodcastEpisodeUseCase,
    getAllDownloadedPodcastEpisodesUseCase: GetAllDownloadedPodcastEpisodesUseCase,
    connectivityStateUseCase: GetConnectivityStateUseCase,
    private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    private val continuePlayingPodcastEpisodeUseCase: ContinuePlayingPodcastEpisodeUseCase,
    private val sendErrorLogUseCase: SendErrorLogUseCase,
) : ViewModel(), OnTrackableTeaserEventListener {

    /**
     * These feature toggle flows are read through a non-null isEnabled. Each combine below waits
     * until every one of its toggles has emitted once.
     */
    private val continueListeningRowEnabled = getFeatureToggleUseCase.getFeatureToggle(FeatureToggleSpecification.PodcastContinueListeningRow)
    private val savedFavoritesRowEnabled = getFeatureToggleUseCase.getFeatureToggle(FeatureToggleSpecification.PodcastSavedFavoritesRow)
    private val downloadsAvailable = getFeatureToggleUseCase.getFeatureToggle(FeatureToggleSpecification.PodcastDownloadsAvailability)

    /**
     * These toggle flows can emit null, and every reader below treats null as off through
     * `?.isEnabled == true`.
     */
    private val notificationToggles = getNotificationToggleForPodcastUseCase.getPodcastNotificationToggle()
    private val favoriteToggles = getFavoriteToggleForPodcastEpisodeUseCase.getPodcastEpisodeFavoriteToggle()

    /**
     * This flow has no replay and no buffer, so emit suspends until the current collectors receive
     * the URL. If nothing is collecting, the URL is dropped.
     */
    private val playRequests = MutableSharedFlow<String>()

    val playRequestsFlow: Flow<String> = playRequests

    /**
     * This flow emits Booleans, as chipState reads it with &&. True counts as online.
     */
    val connectivityState = connectivityStateUseCase.observeConnectivityState().distinctUntilChanged()

    /**
     * All chips start unchecked. They change only through the set...ChipChecked methods below.
     */
    private val allChipChecked = MutableStateFlow(false)
    private val podcastsChipChecked = MutableStateFlow(false)
    private val episodesChipChecked = MutableStateFlow(false)
    private val savedChipChecked = MutableStateFlow(false)
    private val downloadsChipChecked = MutableStateFlow(false)
    /**
     * combine receives the nine Booleans as an array in this argument order. The indices in the
     * mapping below depend on that order, so reordering or inserting an argument silently rewires
     * the chips. Example: downloads available, online and episode favourites on makes it[0], it[3]
     * and it[2] true, so followEpisodeL2 shows.
     */
    private val chipState = combine(
        downloadsAvailable.map { it.isEnabled },
        notificationToggles.map { it?.isEnabled == true },
        favoriteToggles.map { it?.isEnabled == true },
        connectivityState,
        allChipChecked,
        podcastsChipChecked,
        episodesChipChecked,
        downloadsChipChecked,
        savedChipChecked,
    ) {
        // The fragment binds the chips so: downloads L2 = all, follow L2 = podcasts, notification
        // L3 = episodes, follow episode L2 = downloads, downloads L3 = saved. The L2 chips show
        // while downloads are available (it[0]) and the device is online (it[3]); an L3 chip shows
        // under its checked L2 chip when its function is on.
        PodcastChoiceChipState(
            downloadL2ChoiceChipVisible = it[0] && it[3],
            downloadL2ChoiceChipChecked = it[4],
            followL2ChoiceChipVisible = it[0] && it[3],
            followL2ChoiceChipChecked = it[5],
            followEpisodeL2ChoiceChipVisible = it[0] && it[3] && it[2],
            followEpisodeL2ChoiceChipChecked = it[7],
            notificationL3ChoiceChipVisible = it[5] && it[1],
            notificationL3ChoiceChipChecked = it[6],
            downloadL3ChoiceChipVisible = it[7] && it[0],
            downloadL3ChoiceChipChecked = it[8],
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        PodcastChoiceChipState(false, false, false, false, false, false, false, false, false, false),
    )

    /**
     * stateIn starts with all ten flags false, so every chip stays hidden until all nine inputs
     * have emitted. WhileSubscribed stops the upstream combine when nobody collects.
     */
    val choiceChipState: StateFlow<PodcastChoiceChipState> = chipState

    /**
     * First: true only when the episodes, all and saved chips are all checked; second: whether the
     * podcast notification function is on.
     */
    val togglesForEmptyState = combine(
        episodesChipChecked,
        allChipChecked,
        savedChipChecked,
        notificationToggles,
    ) { episodesAreShown, allAreShown, savedAreShown, notificationToggle ->
        (episodesAreShown && allAreShown && savedAreShown) to (notificationToggle?.isEnabled == true)
    }

    /**
     * The lambda ignores its argument and always passes the widget image size. The unchecked cast
     * fixes the element type that podcastContentRows casts back to later.
     */
    @Suppress("UNCHECKED_CAST")
    private val widgetsRefresh = createRefreshable2(
        this,
    ) { _ ->
        getWidgetsForContinuedPodcastsUseCase.getContinuedPodcastWidgets(widgetsImageSizePx) as Flow<LoadEvent<List<TeaserWidgetListenWithMetaInfo>>>
    }

    private val favoritesRefresh = createRefreshable2(
        this,
    ) { _ ->
        getFavoritesForPodcastLibraryUseCase.getFavoritePodcasts(widgetsImageSizePx)
    }

    /**
     * Unlike the other three sources, this one takes no image size.
     */
    private val downloadsRefresh = createRefreshable2(
        this,
    ) { _ ->
        getAllDownloadedPodcastEpisodesUseCase.observeDownloadedEpisodes()
    }

    private val favoriteEpisodesRefresh = createRefreshable2(
        this,
    ) { _ ->
        getFavoriteEpisodesForPodcastLibraryUseCase.getFavoriteEpisodes(widgetsImageSizePx)
    }

    /**
     * Despite the name, this emits true when the latest valid favourite podcast list is empty. The
     * cast to List<*> requires the loaded data to be a list.
     */
    private val favoritesLoadingState = favoritesRefresh.flow.validStatesFlow().dataFlow().map { (it as List<*>).isEmpty() }
    /**
     * This emits true when the latest favourite episode list is empty. favoriteData uses it for
     * the empty-state decision.
     */
    private val favoriteEpisodesLoadingState = favoriteEpisodesRefresh.flow.validStatesFlow().dataFlow().map { (it as List<*>).isEmpty() }

    /**
     * Negated, this reads as "has favourite episodes", which is how followEpisodeChoiceChipState
     * names it.
     */
    private val favoriteEpisodesLoadingStateMapped = favoriteEpisodesLoadingState.map { !it }

    /**
     * The result is true only when the downloads chip is checked, notifications are on and the
     * favourite episode list is empty, since !hasFavoriteEpisodes undoes the negation above.
     * Example: downloads checked, notifications on and three favourite episodes gives false.
     */
    private val followEpisodeChoiceChipState = combine(
        downloadsChipChecked,
        notificationToggles,
        favoriteEpisodesLoadingStateMapped,
    ) { downloadsChecked, notificationToggle, hasFavoriteEpisodes ->
        downloadsChecked && notificationToggle?.isEnabled == true && !hasFavoriteEpisodes
    }.shareIn(viewModelScope, SharingStarted.InViewModel)

    /**
     * This is true while any of the four sources is loading. It emits nothing until each source
     * has produced at least one state.
     */
    val isLoading = combine(
        widgetsRefresh.flow.map { it.isLoading() },
        favoritesRefresh.flow.map { it.isLoading() },
        downloadsRefresh.flow.map { it.isLoading() },
        favoriteEpisodesRefresh.flow.map { it.isLoading() },
    ) { widgetsLoading, favoritesLoading, downloadsLoading, favoriteEpisodesLoading ->
        widgetsLoading || favoritesLoading || downloadsLoading || favoriteEpisodesLoading
    }

    /**
     * Like playRequests, this has no replay. navigateTo's emit reaches only the channel collector
     * set up below.
     */
    private val navigationTargets = MutableSharedFlow<NavigationTarget.Mobile>()

    /**
     * produceIn collects navigationTargets in viewModelScope whether or not the UI is collecting.
     * Events are held in the channel until the UI receives them. receiveAsFlow hands each event to
     * a single collector instead of repeating it to every collector.
     */
    val navigationEvents: Flow<NavigationTarget.Mobile> = navigationTargets.produceIn(viewModelScope).receiveAsFlow()

    /**
     * This emits only after both lists have a valid state. It re-runs on any change in either
     * list, so the derived notified and downloaded lists always match the latest success data.
     * showEmptyState needs both lists empty: for example, 0 favourite podcasts and 2 favourite
     * episodes gives false.
     */
    private val favoriteData = combine(
        favoritesRefresh.flow.validStatesFlow(),
        favoritesLoadingState,
        favoriteEpisodesRefresh.flow.validStatesFlow(),
        favoriteEpisodesLoadingState,
    ) { teaserRefreshState, noFavorites, episodeRefreshState, noFavoriteEpisodes ->
        @Suppress("UNCHECKED_CAST")
        val favorites = teaserRefreshState as RefreshLoadingState<List<TeaserWidgetListenWithMetaInfo>>
        @Suppress("UNCHECKED_CAST")
        val episodes = episodeRefreshState as RefreshLoadingState<List<PodcastEpisodeWithDownloadStateAndPodcastTitle>>
        // The notified podcasts are the favourites that get notifications; the downloaded
        // favourite episodes are those whose download has finished.
        PodcastFavoritesData(
            savedFavoritesPodcast = favorites,
            notificationFavoritesPodcast = favorites.success.orEmpty().filter { (it.teaserWidgetListen as? TeaserWidgetPodcast)?.getsNotified == true },
            savedFavoritesEpisode = episodes,
            downloadedFavoritesEpisode = episodes.success.orEmpty().filter { (it as? PodcastEpisodeWithDownloadStateAndPodcastTitleTeaserWidget)?.downloadState == DownloadState.Finished },
            showEmptyState = noFavorites && noFavoriteEpisodes,
        )
    }

    /**
     * The first source contributes only valid states, while downloads pass through
     * filterResultOrError. Both are then cast to the list types that PodcastContentRows expects.
     */
    private val podcastContentRows = combine(
        widgetsRefresh.flow.validStatesFlow(),
        downloadsRefresh.flow.filterResultOrError(),
        favoriteData,
    ) { refreshStateA, refreshStateB, podcastFavoritesRefreshState: PodcastFavoritesData ->
        if (refreshStateA is RefreshLoadingState.Initial.Error || refreshStateB is RefreshLoadingState.Initial.Error) {
            // combine re-runs this block whenever any input emits. While either source stays in
            // Initial.Error, a change in favoriteData logs the error again.
            sendErrorLogUseCase(ErrorCode.G45000_GeneralFavoritesPageError)
        }
        // The casts assume the element types set when the refreshables were created.
        @Suppress("UNCHECKED_CAST")
        PodcastContentRows(
            savedFavoritesData = podcastFavoritesRefreshState.savedFavoritesPodcast,
            continueListeningData = refreshStateA as RefreshLoadingState<List<TeaserWidgetListenWithMetaInfo>>,
            allDownloadedPodcastEpisodesData = refreshStateB as RefreshLoadingState<List<PodcastEpisodeWithDownloadStateAndPodcastTitle>>,
            notificatedFavoritesPodcast = podcastFavoritesRefreshState.notificationFavoritesPodcast,
            allFavoriteEpisodeData = podcastFavoritesRefreshState.savedFavoritesEpisode,
            downloadedFavoritesEpisode = podcastFavoritesRefreshState.downloadedFavoritesEpisode,
            showEmptyState = podcastFavoritesRefreshState.showEmptyState,
        )
    }

    /**
     * Which podcast library sections are enabled. distinctUntilChanged keeps repeated equal
     * results from re-emitting.
     */
    val podcastContentToggles = combine(
        continueListeningRowEnabled,
        savedFavoritesRowEnabled,
        downloadsAvailable,
        notificationToggles,
        favoriteToggles,
    ) { continueListeningRow, savedFavoritesRow, downloads, notifications, favorites ->
        PodcastLibraryContentToggle(
            isDownloadsEnabled = downloads.isEnabled,
            isContinueListeningRowToggleEnabled = continueListeningRow.isEnabled,
            isSavedFavoritesRowToggleEnabled = savedFavoritesRow.isEnabled,
            isNotificationToggleEnabled = notifications?.isEnabled == true,
            isFollowEpisodeToggleEnabled = favorites?.isEnabled == true,
        )
    }.distinctUntilChanged()

    /**
     * buildState may return null, and then nothing is emitted for this branch after filterNotNull.
     * When it returns a state, showEmptyState is overwritten with the value computed in
     * favoriteData.
     */
    private val onlinePodcastFavoritesViewState = combine(
        podcastContentRows,
        choiceChipState,
        connectivityStateUseCase.observeConnectivityState().distinctUntilChanged(),
    ) { contentRows, chipState, connectivityState ->
        OnlinePodcastFavoritesViewStateBuilder().buildState(contentRows, chipState, connectivityState)
            ?.copy(showEmptyState = contentRows.showEmptyState)
    }

    /**
     * This builds the offline state from the downloads source alone, plus connectivity and chip
     * states. Favourites and widgets play no part here.
     */
    private val offlinePodcastFavoritesViewState = combine(
        downloadsRefresh.flow.filterResultOrError(),
        connectivityStateUseCase.observeConnectivityState().distinctUntilChanged(),
        choiceChipState,
    ) { downloads, connectivityState, chipState ->
        @Suppress("UNCHECKED_CAST")
        offlinePodcastFavoritesViewState(
            downloads as RefreshLoadingState<List<PodcastEpisodeWithDownloadStateAndPodcastTitle>>,
            connectivityState,
            chipState,
        )
    }

    /**
     * Each branch yields null for the connectivity state it does not own, so after filterNotNull
     * only the matching branch reaches the UI.
     */
    val podcastFavoritesViewState = merge(
        offlinePodcastFavoritesViewState,
        onlinePodcastFavoritesViewState,
    ).filterNotNull().distinctUntilChanged()

    /**
     * Both collectors call refreshAll on every emission, including the first one delivered when
     * collection starts. Two refreshes can therefore run right after creation.
     */
    init {
        viewModelScope.launch {
            isUserLoggedInUseCase().collect { refreshAll() }
        }
        // This collects observeConnectivityState directly rather than the distinctUntilChanged
        // connectivityState. An equal repeated emission still triggers a reload.
        viewModelScope.launch {
            connectivityStateUseCase.observeConnectivityState().collect { refreshAll() }
        }
    }

    /**
     * The all chip has no child chip to clear, unlike the downloads and podcasts setters.
     */
    fun setAllChipChecked(isChecked: Boolean) {
        allChipChecked.value = isChecked
    }

    fun setSavedChipChecked(isChecked: Boolean) {
        savedChipChecked.value = isChecked
    }

    /**
     * The saved chip is the L3 child of this chip, per the chipState mapping. Clearing it on
     * uncheck stops a hidden chip from staying checked and still counting in togglesForEmptyState.
     */
    fun setDownloadsChipChecked(isChecked: Boolean) {
        downloadsChipChecked.value = isChecked
        if (!isChecked) {
            savedChipChecked.value = false
        }
    }

    /**
     * The episodes chip is the L3 child of this chip. It is cleared for the same reason as saved
     * under downloads.
     */
    fun setPodcastsChipChecked(isChecked: Boolean) {
        podcastsChipChecked.value = isChecked
        if (!isChecked) {
            episodesChipChecked.value = false
        }
    }

    fun setEpisodesChipChecked(isChecked: Boolean) {
        episodesChipChecked.value = isChecked
    }

    fun onBackClicked() {
        navigateTo(NavigationTarget.Back)
    }

    override fun onTeaserClicked(teaser: TrackableTeaser) {
        trackableTeaserEventListener.onTeaserClicked(teaser)
    }

    override fun onTeaserViewed(teaser: TrackableTeaser) {
        trackableTeaserEventListener.onTeaserViewed(teaser)
    }

    /**
     * Grid and list podcast teasers both open podcast details. A continue-listening teaser starts
     * playback instead of navigating. Any other item type throws IllegalArgumentException, so each
     * new teaser item class must be added here.
     */
    fun onTeaserItemClicked(item: AbsBindableTeaserItem<*, *>) {
        when (item) {
            is PodcastTeaserGridItem -> {
                navigateTo(NavigationTarget.Mobile.PodcastDetails(item.id))
            }
            is PodcastTeaserItem -> {
                navigateTo(NavigationTarget.Mobile.PodcastDetails(item.id))
            }
            is PodcastTeaserContinueListeningItem -> {
                // getTeaserId() is passed as the podcastId argument of
                // onContinueListeningItemClicked.
                onContinueListeningItemClicked(item.id, item.getTeaserId())
            }
            is PodcastEpisodeDownloadTeaserItem -> {
                navigateTo(
                    NavigationTarget.Mobile.PodcastEpisodeDetails(item.podcastId, item.id),
                )
            }
            else -> throw IllegalArgumentException("Unsupported item $item")
        }
    }

    /**
     * The call runs in viewModelScope. Its result is a pair: first is the playing result, and
     * second may carry the upsell URL.
     */
    private fun onContinueListeningItemClicked(itemId: String, podcastId: String) {
        viewModelScope.launch {
            val result = continuePlayingPodcastEpisodeUseCase.continuePlayingEpisode(
                itemId,
                podcastId,
                heroBannerImageSizePx,
            )
            when (result.first) {
                SUCCESSFUL, ALREADY_PLAYING -> {
                    // no specific action needed in this case.
                }
                // Only ERROR_LOADING reports to the error log. SUCCESSFUL and ALREADY_PLAYING
                // leave nothing for this view model to do.
                ERROR_LOADING -> {
                    sendErrorLogUseCase(ErrorCode.G45000_GeneralFavoritesPageError)
                }
                NO_ACCESS -> {
                    // Without access, the episode's upsell URL goes to playRequests for the UI to
                    // handle. If the result carries none, nothing happens.
                    result.second?.upsellUrl?.let { playRequests.emit(it) }
                }
            }
        }
    }

    /**
     * emit is a suspending call, so each navigation runs in its own coroutine. Callers return at
     * once, before the event is delivered.
     */
    fun navigateTo(navigationTarget: NavigationTarget.Mobile) {
        viewModelScope.launch {
            navigationTargets.emit(navigationTarget)
        }
    }

    /**
     * Each page view reloads all four sources before the analytics event is sent.
     */
    fun trackPageView() {
        refreshAll()
        trackAnalyticsEventUseCase(AnalyticsEvent.PageView(PodcastTrackableContent.Library))
    }

    /**
     * This triggers all four refreshables in turn. The isLoading flow stays true until none of
     * them is loading.
     */
    fun refreshAll() {
        widgetsRefresh.refresh()
        favoritesRefresh.refresh()
        downloadsRefresh.refresh()
        favoriteEpisodesRefresh.refresh()
    }

    /**
     * The factory keeps the two image sizes so the assisted factory can receive them when the
     * provider asks for an instance.
     */
    class Factory(
        private val assistedFactory: PodcastFavoritesLibraryViewModelAssistedFactory,
        private val widgetImageSizePx: ImageSizePx,
        private val heroBannerImageSizePx: ImageSizePx,
    ) : ViewModelProvider.Factory {

        /**
         * create ignores modelClass and returns this view model through an unchecked cast,
         * whatever class is requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            assistedFactory.create(
                widgetImageSizePx,
                heroBannerImageSizePx,
            ) as T
    }
}
