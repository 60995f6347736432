/*
 * Runs a podcast details screen. It resolves the podcast id to an Rrn once, then loads the details
 * and three recommendation lists through refreshables and combines them into loading, play-button
 * and recommendation-row state. Episodes are paged five at a time: the first page is shown until
 * the user asks for more, and then the full list. Both paging flows restart whenever the sort
 * filter changes, and that filter is replaced by the podcast's own default once details first
 * arrive. User actions become one-shot NavigationEvent or DownloadEvent emissions, and onRefresh
 * reloads all four refreshables.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import de.elletec.plus.entities.common.MediaRecommendation
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.entities.common.resultDataOrNull
import de.elletec.plus.entities.imagesize.IMAGE_SIZE_DEFAULT
import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.player.mediaplayer.GetCurrentPlayingMediaInfoUseCase
import de.elletec.plus.functionality.player.mediaplayer.GetMediaPlayerProgressUseCase
import de.elletec.plus.functionality.player.mediaplayer.TogglePlayPauseMediaPlayerUseCase
import de.elletec.plus.functionality.podcast.GetPodcastDetailsUseCase
import de.elletec.plus.functionality.podcast.GetPodcastEpisodeProgressUseCaseImpl
import de.elletec.plus.functionality.podcast.GetPodcastEpisodesPageUseCase
import de.elletec.plus.functionality.podcast.GetPodcastEpisodesUseCaseImpl
import de.elletec.plus.functionality.podcast.GetPodcastRrnUseCase
import de.elletec.plus.functionality.podcast.PlayPausePodcastEpisodeUseCase
import de.elletec.plus.functionality.podcast.abstractions.usecases.BasePlayPodcastEpisodeUseCase
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetFirstFreeEpisodeUseCase
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetPodcastRecommendationForContentUseCase
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetPodcastRecommendationForGenreUseCase
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetPodcastRecommendationMultipurposeUseCase
import de.elletec.plus.functionality.podcast.abstractions.usecases.HasPodcastPremiumAccessUseCase
import de.elletec.plus.functionality.podcast.abstractions.usecases.IsMultiPurposeRecommendationsRowEnabledUseCase
import de.elletec.plus.functionality.podcast.abstractions.usecases.PodcastEpisodePlayingResult
import de.elletec.plus.functionality.podcast.download.CancelDownloadPodcastEpisodeUseCase
import de.elletec.plus.functionality.podcast.download.DeleteDownloadPodcastEpisodeUseCase
import de.elletec.plus.functionality.podcast.download.DownloadPodcastEpisodeUseCase
import de.elletec.plus.functionality.podcast.entities.ContextMenuType
import de.elletec.plus.functionality.podcast.entities.PodcastContextMenuParams
import de.elletec.plus.functionality.podcast.entities.PodcastDetails
import de.elletec.plus.functionality.podcast.entities.PodcastEpisode
import de.elletec.plus.functionality.shared.core.feature.spotlight.GetSpotlightToggleForPodcastUseCase
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import de.elletec.plus.functionality.shared.download.entities.DownloadState
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase
import de.elletec.plus.functionality.tracking.analytics.entities.AnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.tracking.analytics.entities.PodcastTrackableContent
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.ui.common.general.loading.refresh.createRefreshable
import de.elletec.plus.ui.common.general.loading.refresh.flow
import de.elletec.plus.ui.common.general.loading.refresh.isLoading
import de.elletec.plus.ui.common.general.loading.refresh.success
import de.elletec.plus.ui.common.podcasts.model.SortPodcastEpisodesFilter
import de.elletec.plus.ui.common.podcasts.viewmodel.usecase.GetPodcastEpisodeDownloadAllowedUseCase
import de.elletec.plus.ui.common.podcasts.viewmodel.usecase.GetPodcastEpisodeItemPagesUseCase
import de.elletec.plus.functionality.core.auth.entities.MediaWithResolvedPermission
import de.elletec.plus.ui.common.podcasts.viewmodel.state.RecommendationRowsState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

abstract class BasePodcastDetailsViewModel(
    podcastId: String,
    private val imageSizes: ImageSizes,
    isTablet: Boolean,
    getPodcastDetailsUseCase: GetPodcastDetailsUseCase,
    getPodcastRrnUseCase: GetPodcastRrnUseCase,
    getPodcastRecommendationForContentUseCase: GetPodcastRecommendationForContentUseCase,
    getPodcastRecommendationForGenreUseCase: GetPodcastRecommendationForGenreUseCase,
    getPodcastRecommendationMultipurposeUseCase: GetPodcastRecommendationMultipurposeUseCase,
    getSpotlightToggleForPodcastUseCase: GetSpotlightToggleForPodcastUseCase,
    getFeatureToggleUseCase: GetFeatureToggleUseCase,
    isMultiPurposeRecommendationsRowEnabledUseCase: IsMultiPurposeRecommendationsRowEnabledUseCase,
    getPodcastEpisodeItemPagesUseCase: GetPodcastEpisodeItemPagesUseCase,
    trackableTeaserEventListener: OnTrackableTeaserEventListener,
    private val getPodcastEpisodeProgressUseCase: GetPodcastEpisodeProgressUseCaseImpl,
    private val getCurrentPlayingMediaInfoUseCase: GetCurrentPlayingMediaInfoUseCase,
    private val getPodcastEpisodesPageUseCase: GetPodcastEpisodesPageUseCase,
    private val getPodcastEpisodesUseCase: GetPodcastEpisodesUseCaseImpl,
    private val togglePlayPauseMediaPlayerUseCase: TogglePlayPauseMediaPlayerUseCase,
    private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    private val basePlayPodcastEpisodeUseCase: BasePlayPodcastEpisodeUseCase,
    private val playPausePodcastEpisodeUseCase: PlayPausePodcastEpisodeUseCase,
    private val getFirstFreeEpisodeUseCase: GetFirstFreeEpisodeUseCase,
    private val hasPodcastPremiumAccessUseCase: HasPodcastPremiumAccessUseCase,
    private val downloadPodcastEpisodeUseCase: DownloadPodcastEpisodeUseCase,
    private val cancelDownloadPodcastEpisodeUseCase: CancelDownloadPodcastEpisodeUseCase,
    private val deleteDownloadPodcastEpisodeUseCase: DeleteDownloadPodcastEpisodeUseCase,
    private val getPodcastEpisodeDownloadAllowedUseCase: GetPodcastEpisodeDownloadAllowedUseCase,
    private val getMediaPlayerProgressUseCase: GetMediaPlayerProgressUseCase,
    private val logger: Logger,
) : ViewModel(),
    OnTrackableTeaserEventListener by trackableTeaserEventListener,
    PodcastDetailsHeaderItemViewModel,
    PodcastDetailsRecoFooterItemViewModel,
    PodcastDetailsShowMoreFooterItemViewModel {

    // header
    override val spotlightToggle = getSpotlightToggleForPodcastUseCase.getPodcastSpotlightToggle()

    // premium access
    override val premiumAccessState = hasPodcastPremiumAccessUseCase()

    // Satisfies the item view model interfaces' viewModel property by handing out this same
    // instance, so header and footer items can reach the shared screen logic.
    override val viewModel: BasePodcastDetailsViewModel = this

    // navigation actions
    private val mutableNavigationEvents = MutableSharedFlow<NavigationEvent>()
    // Backed by a MutableSharedFlow with no replay, so an event emitted while nothing collects it
    // is dropped rather than delivered later.
    val navigationEvents: Flow<NavigationEvent> = mutableNavigationEvents

    // download events
    private val mutableDownloadEvents = MutableSharedFlow<DownloadEvent>()
    // Same delivery rule as navigationEvents: events are not replayed to a collector that
    // subscribes late.
    val downloadEvents: Flow<DownloadEvent> = mutableDownloadEvents

    // toggled on every refresh
    private val refreshTrigger = MutableStateFlow(false)
    // Holds no meaning of its own; onRefresh flips it so that a StateFlow, which skips equal
    // values, emits on every refresh.
    val refreshTriggerState: StateFlow<Boolean> = refreshTrigger

    // show more footer item
    private val mutableShowMoreVisible = MutableStateFlow(false)
    // Starts false and stays hidden until initializeShowMoreButtonVisibility has seen the first
    // details. onShowMoreEpisodesClicked and onAllEpisodesSubmitted only ever set it back to
    // false.
    override val showMoreVisible: Flow<Boolean> = mutableShowMoreVisible

    // sort order filter
    private val mutableSortFilter: MutableStateFlow<SortPodcastEpisodesFilter> =
        MutableStateFlow(SortPodcastEpisodesFilter.DEFAULT)
    // Starts at DEFAULT. The first details emission replaces it in initializeSortFilter, and
    // onSortFilterSelected replaces it after that.
    override val sortFilterState: StateFlow<SortPodcastEpisodesFilter> = mutableSortFilter

    // set once all episodes should be shown
    private val mutableShowMoreLoading = MutableStateFlow(false)
    // Only ever set to true in this class, so once the full list is requested, episodePages never
    // switches back to the first page.
    val showMoreLoading: StateFlow<Boolean> = mutableShowMoreLoading

    // Resolved once at construction. Every details, recommendation, episode and navigation call
    // below reuses this value.
    private val podcastRrn = getPodcastRrnUseCase.resolvePodcastRrn(podcastId)

    // Protected so subclasses can read it. onRefresh calls refresh() on it, and
    // onEpisodeContextMenuClick reads its raw events directly.
    protected val podcastDetailsRefreshable = createRefreshable {
        getPodcastDetailsUseCase(
            podcastRrn,
            imageSizes.podcastCoverImageSizePx,
            imageSizes.episodeItemImageSizePx,
        )
    }

    // first page and following pages
    private val episodePagesCache = mutableMapOf<String, Double>()

    // footer recommendation
    private val contentRecommendations = createRefreshable {
        // Each recommendation source is built with the podcast Rrn and the recommendation image
        // size. These sources feed both isLoading and recommendationRowsState.
        getPodcastRecommendationForContentUseCase.getRecommendationForContent(podcastRrn, imageSizes.recommendationItemImageSizePx) as Flow<LoadEvent<List<MediaWithResolvedPermission<MediaRecommendation>>>>
    }

    // Same shape as the content source, but asks for recommendations by genre.
    private val genreRecommendations = createRefreshable {
        getPodcastRecommendationForGenreUseCase.getRecommendationForGenre(podcastRrn, imageSizes.recommendationItemImageSizePx) as Flow<LoadEvent<List<MediaWithResolvedPermission<MediaRecommendation>>>>
    }

    // Unlike the other two sources, this one is parameterized by isTablet instead of an image
    // size.
    private val multipurposeRecommendations = createRefreshable {
        getPodcastRecommendationMultipurposeUseCase.getRecommendationMultipurpose(podcastRrn, isTablet) as Flow<LoadEvent<List<MediaWithResolvedPermission<MediaRecommendation>>>>
    }

    // mapNotNull drops loading and failed events, so only successful results flow on. The last
    // success therefore stays visible during a refresh.
    override val podcastDetailsWithAccess = podcastDetailsRefreshable.flow
        .mapNotNull { it.success }

    // A success whose podcastDetails is null emits nothing here. Callers using first() on this
    // flow therefore wait until details actually exist.
    val podcastDetails = podcastDetailsWithAccess
        .flatMapLatest { detailsWithAccess ->
            detailsWithAccess.podcastDetails?.let { flowOf(it) } ?: emptyFlow()
        }

    // Emits the title again for every new details value that podcastDetails passes on.
    override val podcastTitle = podcastDetails.map { it.title }

    // True while the player's current item has a parent id equal to this podcast's id.
    // distinctUntilChanged stops repeated equal results from reaching the UI.
    override val playButtonState = combine(
        basePlayPodcastEpisodeUseCase.observePlayingState(),
        podcastDetailsWithAccess,
    ) { playingInfo, detailsWithAccess ->
        playingInfo?.parentId == detailsWithAccess.podcastDetails?.id
    }.distinctUntilChanged()

    // lazy builds and caches the paging flow only the first time episodePages asks for it.
    // cachedIn keeps loaded pages in viewModelScope while flatMapLatest re-collects it.
    private val cachedFirstPage = lazy {
        createPodcastEpisodesPagingData(showOnlyFirstPage = true)
            .cachedIn(viewModelScope)
    }

    // The full-list counterpart. It is built only after the user asks for more episodes.
    private val cachedEpisodes = lazy {
        createPodcastEpisodesPagingData(showOnlyFirstPage = false)
            .cachedIn(viewModelScope)
    }

    // Switches the source from the first page to the full list when showMoreLoading turns true,
    // cancelling collection of the first-page flow.
    private val episodePages = showMoreLoading.flatMapLatest { showAllEpisodes ->
        if (showAllEpisodes) getCachedEpisodes() else getCachedFirstPage()
    }

    // Hands the page flow, the details and the mutable cache map to the use case. onRefresh clears
    // that same map in place, so the use case sees it emptied.
    override val episodeItemPages = getPodcastEpisodeItemPagesUseCase.loadEpisodeItemsWithState(
        episodePages,
        podcastDetails,
        episodePagesCache,
    )

    // loading state
    val isLoading = combine(
        podcastDetailsRefreshable.flow.map { it.isLoading() },
        contentRecommendations.flow.map { it.isLoading() },
        genreRecommendations.flow.map { it.isLoading() },
        multipurposeRecommendations.flow.map { it.isLoading() },
    ) { isDetailsLoading, isContentLoading, isGenreLoading, isMultipurposeLoading ->
        isDetailsLoading || isContentLoading || isGenreLoading || isMultipurposeLoading
    }.distinctUntilChanged()

    private val isPlaying = combine(
        podcastDetails,
        basePlayPodcastEpisodeUseCase.observePlayingState(),
    ) { details, playingInfo ->
        details.id == playingInfo?.parentId
    }.distinctUntilChanged()

    // The rows content, genre and multipurpose; RecommendationRowsState shows a row with data while
    // the rows toggle is on (the multipurpose row also needs its own toggle).
    override val recommendationRowsState = combine(
        contentRecommendations.flow,
        multipurposeRecommendations.flow,
        genreRecommendations.flow,
        isMultiPurposeRecommendationsRowEnabledUseCase(),
        getFeatureToggleUseCase.getFeatureToggle(FeatureToggleSpecification.PodcastDetailsRecommendationRows).map { it.isEnabled },
    ) { contentRecommendation, multipurposeRecommendation, genreRecommendation, isMultipurposeRowEnabled, areRecommendationRowsEnabled ->
        RecommendationRowsState(
            podcastRecommendations = contentRecommendation.success.orEmpty(),
            genreRecommendations = genreRecommendation.success.orEmpty(),
            multiPurposeRecommendations = multipurposeRecommendation.success.orEmpty(),
            isMultiPurposeRecommendationsEnabled = isMultipurposeRowEnabled,
            areRecommendationsRowsEnabled = areRecommendationRowsEnabled,
        )
    }

    // Each step launches its own coroutine, so their order does not block anything. The
    // sort-filter and show-more steps both suspend until the first details arrive.
    init {
        observePremiumAccessStateChange()
        initializeSortFilter()
        initializeShowMoreButtonVisibility()
        observeMediaPlayerProgressUpdates()
    }

    private fun getCachedEpisodes(): Flow<PagingData<PodcastEpisode>> = cachedEpisodes.value

    private fun getCachedFirstPage(): Flow<PagingData<PodcastEpisode>> = cachedFirstPage.value

    // Restarts the paging query whenever the sort filter changes, five episodes per page. The
    // first-page variant passes 0 as lastPageNumber and the full variant passes null. For example,
    // switching to NEW_TO_OLD rebuilds both flows with sortNewToOld set to true.
    private fun createPodcastEpisodesPagingData(showOnlyFirstPage: Boolean) = mutableSortFilter
        .flatMapLatest { sortFilter ->
            getPodcastEpisodesPageUseCase.getPagedEpisodes(
                viewModelScope,
                GetPodcastEpisodesPageUseCase.Query(
                    podcastId = podcastRrn,
                    numberOfEpisodesPerPageToLoad = 5,
                    lastPageNumber = if (showOnlyFirstPage) 0 else null,
                    sortNewToOld = sortFilter.sortOrder == SortPodcastEpisodesFilter.SortOrder.NEW_TO_OLD,
                    episodeImageSizePx = imageSizes.episodeItemImageSizePx,
                ),
            )
        }

    // tracking
    private fun trackPageView() {
        // Waits for the first details emission and tracks a PageView with an Rrn built from the
        // details id, not from podcastRrn. Nothing is tracked if details never arrive.
        viewModelScope.launch {
            val podcastId = podcastDetails.map { it.id }.first()
            val rrn = Rrn(podcastId)
            val trackablePageview = PodcastTrackableContent.Podcast(rrn)
            val pageViewEvent = AnalyticsEvent.PageView(trackablePageview)

            trackAnalyticsEventUseCase(pageViewEvent)
        }
    }

    fun onPageVisible() {
        trackPageView()
    }

    private fun initializeSortFilter() {
        // Uses only the first details value. If the user picks a sort order before details arrive,
        // this emission overwrites that choice.
        viewModelScope.launch {
            val details = podcastDetails.first()
            val defaultSortFilter = SortPodcastEpisodesFilter(
                when {
                    details.defaultSortOrderNewToOld -> SortPodcastEpisodesFilter.SortOrder.NEW_TO_OLD
                    else -> SortPodcastEpisodesFilter.SortOrder.OLD_TO_NEW
                },
            )
            // Replacing the value restarts the active paging flow through flatMapLatest in
            // createPodcastEpisodesPagingData.
            mutableSortFilter.emit(defaultSortFilter)
        }
    }

    private fun initializeShowMoreButtonVisibility() {
        viewModelScope.launch {
            val details = podcastDetails.first()
            // The threshold matches the page size of 5. A podcast with 5 episodes hides the
            // button, while one with 6 shows it.
            val hasEpisodesMoreThan5 = details.numberOfEpisodes > 5
            mutableShowMoreVisible.emit(hasEpisodesMoreThan5)
        }
    }

    private fun observeMediaPlayerProgressUpdates() {
        viewModelScope.launch {
            getMediaPlayerProgressUseCase.getMediaPlayerProgress().collect { _ -> }
        }
    }

    private fun observePremiumAccessStateChange() {
        viewModelScope.launch {
            hasPodcastPremiumAccessUseCase().collectLatest { _ -> }
        }
    }

    // The cache is cleared and the trigger flipped before the four refreshables reload. The paging
    // flows are not restarted here.
    override fun onRefresh() {
        episodePagesCache.clear()
        toggleRefreshTrigger()

        podcastDetailsRefreshable.refresh()
        contentRecommendations.refresh()
        multipurposeRecommendations.refresh()
        genreRecommendations.refresh()
    }

    private fun toggleRefreshTrigger() {
        refreshTrigger.value = !refreshTrigger.value
    }

    // show more button actions
    override fun onShowMoreEpisodesClicked() {
        // Setting showMoreLoading swaps episodePages to the full cached list, and the button is
        // hidden in the same coroutine.
        viewModelScope.launch {
            mutableShowMoreLoading.emit(true)
            mutableShowMoreVisible.emit(false)
        }
    }

    // Called by the page once the full episode list has been appended: the show-more button stays
    // hidden.
    fun onAllEpisodesSubmitted() {
        // Only hides the button. It does not change which page source is active.
        viewModelScope.launch {
            mutableShowMoreVisible.emit(false)
        }
    }

    // main actions
    override fun onPlayPodcastClicked() {
        // Reads the current playing state once. If an episode of this podcast is the current item,
        // it only toggles play or pause; otherwise it starts the first episode.
        viewModelScope.launch {
            val details = podcastDetails.first()
            val playingInfo = basePlayPodcastEpisodeUseCase.observePlayingState().first()
            if (details.id == playingInfo?.parentId) {
                togglePlayPauseMediaPlayerUseCase.togglePlayPause()
            } else {
                startFirstPodcastEpisode()
            }
        }
    }

    private suspend fun startFirstPodcastEpisode() {
        // The current sort order decides which end of the list counts as "first", both for the
        // free-episode lookup and for the fallback query.
        val isNewToOldSortOrder = mutableSortFilter.value.sortOrder == SortPodcastEpisodesFilter.SortOrder.NEW_TO_OLD
        // resultDataOrNull yields null when no free episode is found, and that sends the code on
        // to the fallback below.
        val firstFreeEpisode = (getFirstFreeEpisodeUseCase.getFirstFreeEpisode(
            podcastRrn,
            imageSizes.episodeItemImageSizePx,
            isNewToOldSortOrder,
        ) as Flow<LoadEvent<PodcastEpisode>>).resultDataOrNull()
        if (firstFreeEpisode != null) {
            onPlayPauseClicked(podcastEpisode = firstFreeEpisode)
            return
        }
        // The fallback asks for a single episode, passing 1 and 0, and plays the first one if any
        // comes back. If both lookups come back empty, the click does nothing.
        getPodcastEpisodesUseCase.getPodcastEpisodes(
            podcastRrn,
            1,
            0,
            imageSizes.episodeItemImageSizePx,
            isNewToOldSortOrder,
        ).resultDataOrNull()?.firstOrNull()?.let {
            onPlayPauseClicked(podcastEpisode = it)
        }
    }

    fun onPlayPauseClicked(
        podcastEpisode: PodcastEpisode,
        downloadState: DownloadState? = null,
    ) {
        // A null downloadState is treated as DownloadState.None. A null result from the use case
        // ends the coroutine without any event.
        viewModelScope.launch {
            val playResult = playPausePodcastEpisodeUseCase.playEpisode(
                downloadState ?: DownloadState.None,
                podcastRrn,
                podcastEpisode.id,
                IMAGE_SIZE_DEFAULT,
            ) ?: return@launch
            // Only NO_ACCESS produces an event: an upsell play dialog with the episode's upsell
            // URL, or an empty string when it has none. The other results end silently.
            when (playResult.first) {
                PodcastEpisodePlayingResult.NO_ACCESS -> {
                    val upsellUrl = podcastEpisode.upsellUrl.orEmpty()
                    mutableNavigationEvents.emit(NavigationEvent.UpsellDialogPlay(upsellUrl = upsellUrl))
                }
                PodcastEpisodePlayingResult.ALREADY_PLAYING -> Unit
                PodcastEpisodePlayingResult.SUCCESSFUL -> Unit
                PodcastEpisodePlayingResult.ERROR_LOADING -> Unit
            }
        }
    }

    // Navigation carries the podcast Rrn together with the episode id, not the raw podcastId that
    // was passed in.
    fun onPodcastEpisodeClicked(podcastEpisode: PodcastEpisode) {
        viewModelScope.launch {
            mutableNavigationEvents.emit(
                NavigationEvent.PodcastEpisodeDetails(podcastRrn, podcastEpisode.id),
            )
        }
    }

    // sort order actions
    override fun onSortFilterSelected(sortPodcastEpisodesFilter: SortPodcastEpisodesFilter) {
        // The new value restarts the paging query through createPodcastEpisodesPagingData.
        mutableSortFilter.update { sortPodcastEpisodesFilter }
    }

    // Passes the current sort order so the dialog receives the active selection.
    override fun openPodcastDetailsSortOrderDialog() {
        viewModelScope.launch {
            mutableNavigationEvents.emit(
                NavigationEvent.PodcastDetailsSortOrderDialog(sortFilterState.value.sortOrder),
            )
        }
    }

    // The category title may be null, and it is passed on unchanged.
    override fun onCategoryClicked(categoryId: String, categoryTitle: String?) {
        viewModelScope.launch {
            mutableNavigationEvents.emit(NavigationEvent.PodcastCategory(categoryId, categoryTitle))
        }
    }

    // context menu actions
    fun onContextMenuClick() {
        // Waits for details, then builds podcast-level context menu params. The episode id is
        // null, and a missing cover URL becomes an empty string.
        viewModelScope.launch {
            val details = podcastDetails.first()
            val params = PodcastContextMenuParams(
                ContextMenuType.PODCAST,
                podcastRrn,
                null,
                details.canonicalUrl,
                details.title,
                details.publisher,
                details.coverImageUrl ?: "",
            )
            mutableNavigationEvents.emit(NavigationEvent.PodcastContextMenu(params))
        }
    }

    fun onEpisodeContextMenuClick(podcastEpisode: PodcastEpisode) {
        viewModelScope.launch {
            // Waits on the raw refreshable flow for its first success, not on podcastDetails. A
            // null podcastDetails therefore gives an empty publisher-position title instead of
            // suspending. firstOrNull yields null if that flow completes without a success.
            val firstPodcastDetails = podcastDetailsRefreshable.flow
                .firstOrNull { it.success != null }
            val detailsWithAccess = firstPodcastDetails?.success
            val params = PodcastContextMenuParams(
                ContextMenuType.PODCAST_DETAILS_EPISODE,
                podcastRrn,
                podcastEpisode.id,
                podcastEpisode.url,
                podcastEpisode.title,
                detailsWithAccess?.podcastDetails?.title ?: "",
                podcastEpisode.coverImageUrl,
            )
            mutableNavigationEvents.emit(NavigationEvent.PodcastContextMenu(params))
        }
    }

    // download actions
    fun onDownloadEpisodeClicked(podcastEpisode: PodcastEpisode, downloadState: DownloadState) {
        // Checks permission first; a disallowed episode leads to the upsell download dialog. An
        // allowed episode that is Downloading, Waiting or Finished opens DownloadDialog. Any other
        // state starts a download.
        viewModelScope.launch {
            if (getPodcastEpisodeDownloadAllowedUseCase(podcastEpisode)) {
                if (downloadState !is DownloadState.Downloading &&
                    downloadState != DownloadState.Waiting &&
                    downloadState != DownloadState.Finished
                ) {
                    val details = podcastDetails.first()
                    // The Boolean result decides which event is emitted. Either way, waiting for
                    // the details happens first.
                    val isDownloadStarted = downloadPodcastEpisodeUseCase.download(podcastEpisode, details)
                    if (isDownloadStarted) {
                        mutableDownloadEvents.emit(DownloadEvent.StartDownload)
                    } else {
                        mutableDownloadEvents.emit(DownloadEvent.StartDownloadFailed)
                    }
                } else {
                    mutableNavigationEvents.emit(NavigationEvent.DownloadDialog(podcastEpisode.id))
                }
            } else {
                val upsellUrl = podcastEpisode.upsellUrl.orEmpty()
                mutableNavigationEvents.emit(NavigationEvent.UpsellDialogDownload(upsellUrl))
            }
        }
    }

    // The CancelDownload event is emitted only after the cancel call returns.
    fun onCancelDownloadedEpisodeClick(podcastEpisodeId: String) {
        viewModelScope.launch {
            cancelDownloadPodcastEpisodeUseCase.cancelDownload(podcastEpisodeId)
            mutableDownloadEvents.emit(DownloadEvent.CancelDownload)
        }
    }

    // The DeleteDownload event is emitted only after the delete call returns.
    fun onDeleteDownloadedEpisodeClick(podcastEpisodeId: String) {
        viewModelScope.launch {
            deleteDownloadPodcastEpisodeUseCase.deleteDownload(podcastEpisodeId)
            mutableDownloadEvents.emit(DownloadEvent.DeleteDownload)
        }
    }

    // footer recommendation items
    override fun onPodcastClicked(podcastId: String) {
        // A podcast click is routed like a recommendation of type PODCAST.
        navigateTo(mediaRecommendationType = MediaType.PODCAST, id = podcastId)
    }

    override fun onMediaRecommendationClicked(mediaRecommendation: MediaRecommendation) {
        navigateTo(mediaRecommendationType = mediaRecommendation.mediaType, id = mediaRecommendation.id)
    }

    // Only PODCAST opens podcast details. Every other media type is sent to MovieDetails with the
    // same id.
    private fun navigateTo(mediaRecommendationType: MediaType, id: String) {
        viewModelScope.launch {
            when (mediaRecommendationType) {
                MediaType.PODCAST -> mutableNavigationEvents.emit(NavigationEvent.PodcastDetails(podcastId = id))
                else -> mutableNavigationEvents.emit(NavigationEvent.MovieDetails(movieId = id))
            }
        }
    }

    // The cover and episode sizes go into the details query, the episode size also goes into the
    // paging queries, and the recommendation size is used by the content and genre sources.
    data class ImageSizes(
        val podcastCoverImageSizePx: ImageSizePx,
        val episodeItemImageSizePx: ImageSizePx,
        val recommendationItemImageSizePx: ImageSizePx,
    )

    // One-shot screen actions, delivered through navigationEvents and subject to its no-replay
    // rule.
    sealed class NavigationEvent {
        data class PodcastDetails(val podcastId: String) : NavigationEvent()
        data class PodcastEpisodeDetails(val podcastId: String, val episodeId: String) : NavigationEvent()
        data class PodcastDetailsSortOrderDialog(val sortOrder: SortPodcastEpisodesFilter.SortOrder) : NavigationEvent()
        data class FormatDetails(val formatId: String) : NavigationEvent()
        data class MovieDetails(val movieId: String) : NavigationEvent()
        data class UpsellDialogDownload(val upsellUrl: String) : NavigationEvent()
        data class UpsellDialogPlay(val upsellUrl: String) : NavigationEvent()
        data class PodcastCategory(val categoryId: String, val categoryTitle: String?) : NavigationEvent()
        data class PodcastInfo(val podcastId: String) : NavigationEvent()
        data class PodcastContextMenu(val params: PodcastContextMenuParams) : NavigationEvent()
        data class DownloadDialog(val podcastEpisodeId: String) : NavigationEvent()
    }

    // Stateless outcomes of download actions, delivered through downloadEvents.
    sealed class DownloadEvent {
        object StartDownload : DownloadEvent()
        object StartDownloadFailed : DownloadEvent()
        object CancelDownload : DownloadEvent()
        object DeleteDownload : DownloadEvent()
    }
}
