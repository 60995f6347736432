/*
 * Turns a format id into the format details page's view state, and turns the page's taps into
 * navigation targets. A refresh counter drives the page's loads: each change re-requests the
 * format details, the most relevant episode, the recommendations, the editorial rows and the
 * episode page. Because these use flatMapLatest, a newer request cancels the older one. The season
 * and tab picks live in state flows, which are combined with the loaded seasons to choose which
 * episode page to request. Every loaded piece is combined into one eagerly started StateFlow for
 * the screen. Play, download and teaser actions run their use cases in viewModelScope and send the
 * resulting target into the navigation channel.
 */
package de.elletec.plus.ui.mobile.formatdetails.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.entities.videodetails.Category
import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase
import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.core.navigation.entities.PinOkAction
import de.elletec.plus.functionality.player.cbcvideo.SelectWatchPlayerNavigationTargetUseCase
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfig
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfigPlatformLocal
import de.elletec.plus.functionality.player.mediaprogress.GetMediaProgressByParentUseCase
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase
import de.elletec.plus.functionality.shared.mediapermissions.HasAccessToMediaTierUseCase
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetFormat
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetFormatEpisode
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMovie
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatchWithMetaInfo
import de.elletec.plus.functionality.shared.watch.download.GetVideoDownloadStateUseCase
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.watch.common.entities.ErrorDialogParams
import de.elletec.plus.functionality.watch.common.entities.MetaDataParams
import de.elletec.plus.functionality.watch.common.entities.PlayNavigationTargetParameter
import de.elletec.plus.functionality.watch.common.entities.PlayerParams
import de.elletec.plus.functionality.watch.common.usecase.GetPlayNavigationTargetMobileUseCase
import de.elletec.plus.functionality.watch.watchvod.GetEpisodeRrnUseCase
import de.elletec.plus.functionality.watch.watchvod.GetFormatRrnUseCase
import de.elletec.plus.functionality.watch.watchvod.GetSeasonIdUseCase
import de.elletec.plus.functionality.watch.watchvod.GetVideoRecommendationsUseCase
import de.elletec.plus.functionality.watch.watchvod.GetWatchAccessPermissionForContentDownloadUseCase
import de.elletec.plus.functionality.watch.watchvod.downloads.CanDownloadMediaResult
import de.elletec.plus.functionality.watch.watchvod.downloads.CanDownloadMediaUseCase
import de.elletec.plus.functionality.watch.watchvod.downloads.CancelVideoDownloadUseCase
import de.elletec.plus.functionality.watch.watchvod.downloads.StartVideoDownloadUseCase
import de.elletec.plus.functionality.watch.watchvod.entities.formatdetails.FormatDetails
import de.elletec.plus.functionality.watch.watchvod.entities.formatdetails.FormatEpisode
import de.elletec.plus.functionality.watch.watchvod.entities.formatdetails.MonthlySeason
import de.elletec.plus.functionality.watch.watchvod.entities.formatdetails.SeasonInformationAnnual
import de.elletec.plus.functionality.watch.watchvod.entities.formatdetails.SeasonInformationNone
import de.elletec.plus.functionality.watch.watchvod.entities.formatdetails.SeasonInformationOrdinal
import de.elletec.plus.functionality.watch.watchvod.entities.moviedetails.toVideoDetailsToStore
import de.elletec.plus.functionality.watch.watchvod.formatdetails.GetEpisodesWithMetadataUseCase
import de.elletec.plus.functionality.watch.watchvod.formatdetails.GetFormatDetailsUseCase
import de.elletec.plus.functionality.watch.watchvod.formatdetails.GetFormatEpisodesPageUseCase
import de.elletec.plus.functionality.watch.watchvod.formatdetails.GetMostRelevantFormatEpisodeUseCase
import de.elletec.plus.functionality.watch.watchvod.multipurpose.GetDetailsPageEditorialMultipurposeUseCase
import de.elletec.plus.functionality.watch.watchvod.player.AutoPlayEvent
import de.elletec.plus.functionality.watch.watchvod.player.AutoPlayEventsUseCase
import de.elletec.plus.functionality.watch.watchvod.player.PlayerStartedEventsUseCase
import de.elletec.plus.ui.common.NavigationChannel
import de.elletec.plus.ui.common.lazyNavigationChannel
import de.elletec.plus.ui.common.upselldialog.UpsellDialogParamsHelperWatch
import de.elletec.plus.ui.mobile.common.R as UiCommonR
import de.elletec.plus.ui.mobile.common.compose.widgets.PickerItemData
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenContentErrorHandler
import de.elletec.plus.ui.mobile.common.teaser.TeaserData
import de.elletec.plus.ui.mobile.formatdetails.FormatDetailsViewModelAssistedFactory
import de.elletec.plus.ui.mobile.formatdetails.compose.FormatDetailsViewState
import de.elletec.plus.ui.mobile.formatdetails.compose.FormatUiDetails
import de.elletec.plus.ui.mobile.formatdetails.compose.MostRelevantEpisode
import de.elletec.plus.ui.mobile.formatdetails.compose.MultipurposeRow
import de.elletec.plus.ui.mobile.watch.watchvod.common.extension.toCbcStreamType
import de.elletec.plus.ui.mobile.watch.watchvod.common.extension.toPlayNavigationTargetParameter
import de.elletec.plus.ui.mobile.watch.watchvod.common.extension.toVideoPlayerParams
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The format details page: the format, the episodes of the picked season (or the free episodes),
 * the most relevant episode, recommendations and editorial rows, and the play and download
 * actions. Written from FormatDetailsViewModel_Factory (its constructor) and the calls
 * FormatDetailsFragment and FormatDetailsContent make; the decompile lost the class.
 */
@ExperimentalCoroutinesApi
class FormatDetailsViewModel @AssistedInject constructor(
    @Assisted private val data: Factory.Data,
    private val getPlayNavigationTargetMobileUseCase: GetPlayNavigationTargetMobileUseCase,
    private val hasAccessToMediaTierUseCase: HasAccessToMediaTierUseCase,
    private val startVideoDownloadUseCase: StartVideoDownloadUseCase,
    private val getEpisodesWithMetadataUseCase: GetEpisodesWithMetadataUseCase,
    private val getFormatEpisodesPageUseCase: GetFormatEpisodesPageUseCase,
    private val getAuthStateUseCase: GetAuthStateUseCase,
    private val getMediaProgressByParentUseCase: GetMediaProgressByParentUseCase,
    private val getWatchAccessPermissionForContentDownloadUseCase: GetWatchAccessPermissionForContentDownloadUseCase,
    onTrackableTeaserEventListener: OnTrackableTeaserEventListener,
    private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    private val getFormatDetailsUseCase: GetFormatDetailsUseCase,
    private val getVideoRecommendationsUseCase: GetVideoRecommendationsUseCase,
    private val getMostRelevantFormatEpisodeUseCase: GetMostRelevantFormatEpisodeUseCase,
    private val getVideoDownloadStateUseCase: GetVideoDownloadStateUseCase,
    private val cancelVideoDownloadUseCase: CancelVideoDownloadUseCase,
    private val getFeatureToggleUseCase: GetFeatureToggleUseCase,
    private val canDownloadMediaUseCase: CanDownloadMediaUseCase,
    private val autoPlayEventsUseCase: AutoPlayEventsUseCase,
    private val selectWatchPlayerNavigationTargetUseCase: SelectWatchPlayerNavigationTargetUseCase,
    private val upsellDialogParamsHelperWatch: UpsellDialogParamsHelperWatch,
    private val getConnectivityStateUseCase: GetConnectivityStateUseCase,
    private val sendErrorLogUseCase: SendErrorLogUseCase,
    private val getDetailsPageEditorialMultipurposeUseCase: GetDetailsPageEditorialMultipurposeUseCase,
    private val fullScreenContentErrorHandler: FullScreenContentErrorHandler,
    private val getFormatRrnUseCase: GetFormatRrnUseCase,
    private val getEpisodeRrnUseCase: GetEpisodeRrnUseCase,
    private val getSeasonIdUseCase: GetSeasonIdUseCase,
    private val playerStartedEventsUseCase: PlayerStartedEventsUseCase,
) : ViewModel(), OnTrackableTeaserEventListener by onTrackableTeaserEventListener {

    // Bundles the fragment's arguments into Data and delegates to the assisted factory. modelClass
    // is not consulted, so the result is always a FormatDetailsViewModel.
    class Factory(
        private val assistedFactory: FormatDetailsViewModelAssistedFactory,
        private val formatId: String,
        private val formatTitle: String?,
        private val episodeId: String?,
        private val formatType: String?,
        private val squareImageSizePx: ImageSizePx,
        private val magazineImageSizePx: ImageSizePx,
    ) : ViewModelProvider.Factory {
        /**
         * The value handed to the constructor's assisted parameter. The two image sizes are passed
         * on to the editorial row request.
         */
        data class Data(
            val formatId: String,
            val formatTitle: String?,
            val episodeId: String?,
            val formatType: String?,
            val squareImageSizePx: ImageSizePx,
            val magazineImageSizePx: ImageSizePx,
        )

        /**
         * T cannot be checked at runtime, so the cast from FormatDetailsViewModel is unchecked and
         * the warning is suppressed.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = assistedFactory.create(
            Data(formatId, formatTitle, episodeId, formatType, squareImageSizePx, magazineImageSizePx)
        ) as T
    }

    // A path of a deep link is turned into its rrn; an id that is already an rrn stays.
    private val formatRrn: String = getFormatRrnUseCase.getFormatRrn(data.formatId) ?: data.formatId

    // Every navigating action sends into this one channel, and the fragment reads it through
    // navigationChannel().
    private val navigationChannel: NavigationChannel by lazyNavigationChannel()

    // Stays false until setTablet or onMostRelevantEpisodeSelected sets it. It is read when
    // building play parameters and when opening episode teasers.
    private var isTablet = false
    // Only changes of this counter matter; its value is never read. It starts at 0 so the first
    // collection loads once. Each onRefresh raises it by one, for example 0 to 1, and every flow
    // built on it reloads.
    private val refreshes = MutableStateFlow(0)
    // Null means the user has not picked a season yet, so currentSeason falls back to the first
    // loaded one.
    private val selectedSeason = MutableStateFlow<Season?>(null)
    private val selectedTab = MutableStateFlow(EpisodeTab.ALL)
    // There is no replay, so an error emitted while nothing collects is dropped. The one-slot
    // buffer lets a single error wait for a slow collector without suspending the download
    // coroutine.
    private val downloadErrors = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** The episode whose download waits for a valid PIN. */
    private var pendingDownload: FormatEpisode? = null

    // Starts eagerly, so the load begins when the view model is built rather than when the screen
    // subscribes. The null start value means no event has arrived yet, and consumers filter it
    // out.
    private val formatDetails: StateFlow<LoadEvent<FormatDetails>?> = refreshes
        .flatMapLatest { getFormatDetailsUseCase.getFormatDetails(formatRrn) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // Ordinal seasons map one to one. Annual information is flattened year by year, keeping only
    // MonthlySeason months; for example, years with 12 and 3 monthly seasons give 15 Annual
    // seasons in year order.
    private val seasons: Flow<List<Season>> = formatDetails.map { event ->
        when (val info = (event as? LoadEvent.Success)?.data?.seasonInformation) {
            is SeasonInformationOrdinal -> info.ordinalSeasons.map { Season.Ordinal(it.id, it.ordinal, it.titleOverride, it.numberOfEpisodes) }
            is SeasonInformationAnnual -> info.years.flatMap { year ->
                year.months.filterIsInstance<MonthlySeason>().map { Season.Annual(year.year, it.month, it.id, it.numberOfEpisodes) }
            }
            // Loading and Error events carry no season information, so like a seasonless format
            // they give an empty list. currentSeason then falls back to Season.None.
            SeasonInformationNone, null -> emptyList()
        }
    }

    /** The picked season; before any pick the first one (a format without seasons: None). */
    private val currentSeason: Flow<Season> = combine(seasons, selectedSeason) { all, picked ->
        picked ?: all.firstOrNull() ?: Season.None
    }

    // The refresh value is discarded; it is combined in only so a refresh re-requests the page.
    // Before the details arrive the seasons are empty, so the first request goes out with
    // Season.None. When the seasons load, the first season replaces it and flatMapLatest cancels
    // the earlier request.
    val episodeFlow: StateFlow<EpisodesListState> = combine(currentSeason, selectedTab, refreshes) { season, tab, _ -> season to tab }
        .flatMapLatest { (season, tab) ->
            val seasonId = when (season) {
                is Season.Ordinal -> season.id
                is Season.Annual -> season.id
                // A seasonless format requests its episodes without a season id.
                Season.None -> null
            }
            // On the FREE tab the season id is replaced by null whatever season is picked. For
            // example, an Ordinal season with id "s2" on FREE sends null. Each page event maps to
            // a list state, and Data records the tab it was loaded for.
            getFormatEpisodesPageUseCase(formatRrn, seasonId.takeIf { tab == EpisodeTab.ALL }, EPISODES_PAGE_SIZE, 0).map { event ->
                when (event) {
                    is LoadEvent.Loading -> EpisodesListState.Loading
                    is LoadEvent.Error -> EpisodesListState.Error
                    is LoadEvent.Success -> EpisodesListState.Data(tab, event.data)
                }
            }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, EpisodesListState.Loading)

    // The initial null lets the view state combine emit before this load finishes. Because a
    // non-success event also maps to null, loading or failure simply hides the entry.
    private val mostRelevantEpisode: Flow<MostRelevantEpisode?> = refreshes
        .flatMapLatest { getMostRelevantFormatEpisodeUseCase(formatRrn) }
        .map { event -> (event as? LoadEvent.Success)?.data?.let(::MostRelevantEpisode) }
        .onStart { emit(null) }

    // Like the most relevant episode: null until a successful result, and null again while a
    // reload is pending or after it fails.
    private val recommendations = refreshes
        .flatMapLatest { getVideoRecommendationsUseCase(formatRrn) }
        .map { event -> (event as? LoadEvent.Success)?.data }
        .onStart { emit(null) }

    // Each returned row becomes a MultipurposeRow of its headline and widgets, and a non-success
    // event gives null, so no rows are drawn.
    private val editorialRows: Flow<List<MultipurposeRow>?> = refreshes
        .flatMapLatest {
            // Each of the two image sizes from Data is given for two of the use case's parameters.
            getDetailsPageEditorialMultipurposeUseCase(
                formatRrn,
                data.squareImageSizePx,
                data.squareImageSizePx,
                data.magazineImageSizePx,
                data.magazineImageSizePx,
            )
        }
        .map { event ->
            (event as? LoadEvent.Success)?.data?.map { row -> MultipurposeRow(row.headline, row.widgets) }
        }
        .onStart { emit(null) }

    // Reports false until the toggle emits, so download buttons stay hidden at first. This flow
    // does not follow the refresh counter.
    private val isDownloadFeatureEnabled: Flow<Boolean> =
        getFeatureToggleUseCase.getFeatureToggle(FeatureToggleSpecification.WatchDownloadsAvailability).map { it.isEnabled }.onStart { emit(false) }

    // combine emits only after every source has emitted once. The initial nulls and false above,
    // together with filterNotNull on the details, make the first real details event the trigger.
    // The details event alone decides the state: Loading gives Initial, so a refresh shows
    // nothing; Error gives a refreshable Error; Success builds Data from every piece.
    private val viewState: StateFlow<FormatDetailsViewState> = combine(
        formatDetails.filterNotNull(),
        combine(currentSeason, episodeFlow, ::Pair),
        combine(mostRelevantEpisode, recommendations, editorialRows, ::Triple),
        isDownloadFeatureEnabled,
    ) { details, (season, episodes), (mostRelevant, recos, rows), downloads ->
        when (details) {
            is LoadEvent.Loading -> FormatDetailsViewState.Initial
            is LoadEvent.Error -> FormatDetailsViewState.Error(loading = false, isRefreshEnabled = true)
            is LoadEvent.Success -> details.data.toViewState(season, episodes, mostRelevant, recos, rows, downloads)
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, FormatDetailsViewState.Initial)

    // Kotlin runs initializers in source order, so this block must stay below formatDetails;
    // placed above it, the property would still be null here.
    init {
        viewModelScope.launch {
            formatDetails.filterNotNull().collect { event ->
                if (event is LoadEvent.Error) {
                    // Each details Error event triggers one call, with the handler working in
                    // viewModelScope. onScreenResumed resets the handler's state.
                    fullScreenContentErrorHandler.handleFullScreenContentError(viewModelScope, ErrorCode.W40200_FormatDetailsLoadingError, event.error)
                }
            }
        }
    }

    // Maps the loaded format into the page's Data state. Categories, genres and actors are reduced
    // to their category value, title and name. The episode amount comes from the current season,
    // and a format counts as empty when numberOfEpisodes is 0.
    private fun FormatDetails.toViewState(
        season: Season,
        episodes: EpisodesListState,
        mostRelevant: MostRelevantEpisode?,
        recos: de.elletec.plus.functionality.watch.watchvod.entities.recommendations.VideoRecommendations?,
        rows: List<MultipurposeRow>?,
        downloads: Boolean,
    ) = FormatDetailsViewState.Data(
        loading = false,
        episodesState = episodes,
        isRefreshEnabled = true,
        error = null,
        hasAccessToMedia = hasAccessToMedia,
        formatData = FormatUiDetails(
            category = categories.map(Category::category),
            title = title,
            genres = genres.map { it.title },
            ageRating = ageRating,
            heroImageUrl = heroImageUrl,
            metaLogoUrl = metaLogoUrl,
            description = description,
            emptyFormatText = emptyFormatText,
            country = productionCountries,
            releaseDate = releaseDate,
            formatType = formatType,
            casting = actors.map { it.name },
            seasonInformation = seasonInformation,
            seasonsCount = seasonsCount,
        ),
        mostRelevantEpisodeData = mostRelevant,
        isDownloadFeatureEnabled = downloads,
        selectedSeason = season,
        selectedSeasonEpisodeAmount = when (season) {
            is Season.Ordinal -> season.numberOfEpisodes
            is Season.Annual -> season.numberOfEpisodes
            // Without seasons, the amount shown is the format's number of free episodes.
            Season.None -> numberOfFreeEpisodes
        },
        isFormatWithoutEpisodes = numberOfEpisodes == 0,
        recommendationsRow = recos,
        editorialMultipurposeRows = rows,
    )

    // The screen's single source of page state. It already holds Initial before the first load.
    fun viewState(): StateFlow<FormatDetailsViewState> = viewState

    fun navigationChannel(): NavigationChannel = navigationChannel

    // Auto-play events come straight from the use case; this class holds no state for them.
    fun autoPlayEvents(): Flow<AutoPlayEvent> = autoPlayEventsUseCase.events

    fun downloadErrors(): Flow<Unit> = downloadErrors

    fun setTablet(isTablet: Boolean) {
        this.isTablet = isTablet
    }

    fun onScreenResumed() {
        fullScreenContentErrorHandler.resetState()
    }

    // One increment reloads every refresh-driven flow at once, for example moving the counter from
    // 2 to 3.
    fun onRefresh() {
        refreshes.value++
    }

    /** The season picker's ordinal: the format's season with that number. */
    fun onOrdinalSeasonSelected(ordinal: Int) {
        // Needs a coroutine because seasons is a cold flow read with first(). If no ordinal season
        // has that number, as in an annual format, the selection stays as it was. The stored
        // Season carries the id that episodeFlow requests.
        viewModelScope.launch {
            seasons.first().firstOrNull { it is Season.Ordinal && it.ordinal == ordinal }?.let { selectedSeason.value = it }
        }
    }

    // Picker items whose item is not an Annual season are ignored.
    fun onAnnualSeasonSelected(item: PickerItemData<*>) {
        (item.item as? Season.Annual)?.let { selectedSeason.value = it }
    }

    // Through the combine in episodeFlow, a new tab re-requests the episode page.
    fun onEpisodeTabClicked(tab: EpisodeTab) {
        selectedTab.value = tab
    }

    // Only sends the error code to the error log; the page state is unchanged.
    fun onEpisodesListError(errorCode: ErrorCode) {
        viewModelScope.launch { sendErrorLogUseCase(errorCode) }
    }

    /** The description's show-more: nothing in the view model depends on it. */
    fun onShowMoreClicked(showMore: Boolean) = Unit

    // Does nothing unless the details loaded successfully. Otherwise it shares the format's
    // urlPath.
    fun shareFormat() {
        val details = (formatDetails.value as? LoadEvent.Success)?.data ?: return
        navigationChannel.send(NavigationTarget.Mobile.WebUrlShareSheet(details.urlPath))
    }

    /** A guest's bookmark tap: the sign-in upsell, naming the missing permission. */
    fun onFavoriteSelected(watchAccessPermission: String) {
        navigationChannel.send(
            NavigationTarget.Mobile.UpsellDialog(upsellDialogParamsHelperWatch.createSaveVideoParams(), missingPermission = watchAccessPermission)
        )
    }

    fun onAddToFavoritesClicked() {
        navigationChannel.send(NavigationTarget.Mobile.Favorites)
    }

    /** An editorial or recommendation teaser: movies and formats open their page, episodes play. */
    fun onTeaserWidgetSelected(teaserWidget: TeaserWidget) {
        // A WatchWithMetaInfo wrapper is unwrapped first, so a wrapped movie opens like a plain
        // one. Episodes use the isTablet stored here, and any other widget type does nothing.
        when (val teaser = (teaserWidget as? TeaserWidgetWatchWithMetaInfo)?.teaserWidgetWatch ?: teaserWidget) {
            is TeaserWidgetMovie -> navigationChannel.send(NavigationTarget.Mobile.MovieDetails(teaser.id))
            is TeaserWidgetFormat -> navigationChannel.send(NavigationTarget.Mobile.FormatDetails(teaser.id))
            is TeaserWidgetFormatEpisode -> onTeaserEpisodeSelected(teaser, isTablet)
            else -> Unit
        }
    }

    // Every TeaserData tap is treated as a format and opens that id's format page.
    fun onTeaserDataSelected(teaserData: TeaserData) {
        navigationChannel.send(NavigationTarget.Mobile.FormatDetails(teaserData.id))
    }

    // Only the first target the use case emits is used. A null target sends nothing.
    fun onTeaserEpisodeSelected(episode: TeaserWidgetFormatEpisode, isTablet: Boolean) {
        viewModelScope.launch {
            getPlayNavigationTargetMobileUseCase(episode.toPlayNavigationTargetParameter(upsellDialogParamsHelperWatch, isTablet))
                .first()
                ?.let { navigationChannel.send(it) }
        }
    }

    // Notifying that playback started runs in its own coroutine, and the player target is sent
    // right away without waiting for it.
    fun playEpisodeWithConfig(episode: TeaserWidgetFormatEpisode, playerConfig: PlayerConfig) {
        viewModelScope.launch { playerStartedEventsUseCase.notifyStarted() }
        navigationChannel.send(selectWatchPlayerNavigationTargetUseCase.selectTarget(episode.toVideoPlayerParams(playerConfig)))
    }

    // Stores the flag before playing because toPlayNavigationTargetParameter reads the field, not
    // a parameter.
    fun onMostRelevantEpisodeSelected(episode: FormatEpisode, isTablet: Boolean) {
        this.isTablet = isTablet
        onEpisodeSelected(episode)
    }

    /** The play target the episode's tier, the user and the connection allow (player, PIN, upsell). */
    fun onEpisodeSelected(episode: FormatEpisode) {
        viewModelScope.launch {
            // Built by the private extension below, so the stored isTablet and this view model's
            // upsell parameters go into the request.
            getPlayNavigationTargetMobileUseCase(episode.toPlayNavigationTargetParameter()).first()?.let { navigationChannel.send(it) }
        }
    }

    /** After a valid PIN (or an auto play) the player opens with the given config. */
    fun playEpisode(episode: FormatEpisode?, playerConfig: PlayerConfig, seekPosition: Int = 0, isAutoPlay: Boolean = false) {
        // A null episode ends here, with no start notification and no navigation.
        episode ?: return
        viewModelScope.launch { playerStartedEventsUseCase.notifyStarted() }
        // An auto-play start ignores the remote progress. Otherwise the given seekPosition and
        // config decide where playback starts.
        navigationChannel.send(
            selectWatchPlayerNavigationTargetUseCase.selectTarget(episode.toVideoPlayerParams(playerConfig, seekPosition, ignoreRemoteProgress = isAutoPlay))
        )
    }

    fun onAutoPlayNavigation(navigationTarget: NavigationTarget) {
        // The auto-play use case's replay cache is cleared before the target is sent.
        autoPlayEventsUseCase.resetReplayCache()
        navigationChannel.send(navigationTarget)
    }

    /**
     * Checks the download permission, the connection and the PIN first: a required PIN opens the PIN
     * dialog (the fragment's PIN listener then calls this again with the PIN given).
     */
    fun downloadEpisode(episode: FormatEpisode, isTablet: Boolean) {
        viewModelScope.launch {
            // Without the download permission, the unlock upsell opens and no age or PIN check
            // runs.
            if (!getWatchAccessPermissionForContentDownloadUseCase().first().isGranted) {
                navigationChannel.send(NavigationTarget.Mobile.UpsellDialog(upsellDialogParamsHelperWatch.createUnlockVideoParams()))
                return@launch
            }
            // A call for the same episode stored by an earlier PIN request skips the check,
            // because the PIN has been entered in between. Clearing the pending episode before
            // acting means a third call checks again.
            val result = if (pendingDownload == episode) CanDownloadMediaResult.Ok else canDownloadMediaUseCase(episode.ageRating)
            pendingDownload = null
            when (result) {
                CanDownloadMediaResult.Ok -> {
                    // If the details are not loaded successfully, null is passed to
                    // toVideoDetailsToStore as it is.
                    val details = (formatDetails.value as? LoadEvent.Success)?.data
                    val started = startVideoDownloadUseCase.startDownload(
                        episode.toVideoDetailsToStore(details),
                        episode.downloadEntitlement.downloadable,
                        PlayerConfigPlatformLocal.ANDROID,
                        isTablet,
                    )
                    // A failed start is reported only through downloadErrors; nothing stays
                    // pending.
                    if (started is LoadEvent.Error) downloadErrors.emit(Unit)
                }
                CanDownloadMediaResult.RetrySnackbar -> downloadErrors.emit(Unit)
                CanDownloadMediaResult.RetryDialog -> navigationChannel.send(NavigationTarget.Mobile.PinCodeErrorDialog())
                // Storing the episode is what lets the follow-up call after the PIN dialog skip
                // the check.
                CanDownloadMediaResult.PinCodeRequired -> {
                    pendingDownload = episode
                    navigationChannel.send(NavigationTarget.Mobile.PinCodeDialog(PinOkAction.DOWNLOAD))
                }
            }
        }
    }

    fun onDownloadCancelOrRemoveClicked(videoId: String, title: String) {
        // Only the video id reaches the cancel use case.
        viewModelScope.launch { cancelVideoDownloadUseCase(videoId) }
    }

    /** The download dialog's result (canceled / removed) was shown: nothing stays pending for it. */
    fun acknowledgeDownloadResult(videoId: String) {
        if (pendingDownload?.id == videoId) pendingDownload = null
    }

    // Maps an episode to the play request: the format is the parent with the SERIES media type,
    // and the episode's tier sets the access check. Logged-out users get the start-video upsell
    // and logged-in users the unlock one, and isTablet is read from the field at call time.
    private fun FormatEpisode.toPlayNavigationTargetParameter() = PlayNavigationTargetParameter(
        id = id,
        tier = tier,
        contentType = contentType,
        metaDataParams = MetaDataParams(title = title, format = formatTitle, ageRating = ageRating, nextEpisodeId = nextEpisodeId, duration = duration),
        playerParams = PlayerParams(parentId = formatId, mediaType = MediaType.SERIES, mediaTier = tier, cbcStreamType = formatType.toCbcStreamType()),
        errorDialogParams = ErrorDialogParams(
            titleResId = UiCommonR.string.watch_error_play_title,
            messageResId = UiCommonR.string.watch_error_play_message,
            buttonResId = UiCommonR.string.watch_error_play_button,
        ),
        upsellPopupParamsLoggedOut = upsellDialogParamsHelperWatch.createStartVideoParams(),
        upsellPopupParamsLoggedIn = upsellDialogParamsHelperWatch.createUnlockVideoParams(),
        isTablet = isTablet,
        formatId = formatId,
    )

    private companion object {
        // The size of the single episode page requested in episodeFlow, which always passes 0 as
        // its last argument.
        const val EPISODES_PAGE_SIZE = 50
    }
}
