/*
 * Builds the state behind a music discover page. It loads the editorial page in offset batches and
 * accumulates the teaser rows. For each personalised row type present, it triggers a one-shot
 * refresh of the matching source: recommendations, owned playlists, recently played, smart tracks
 * or flow moods. init must run before anything else, because it creates every lateinit flow from
 * the given scope in a fixed order, and later builders read flows that earlier ones set. The page
 * rows and the five source streams are combined into the final TeaserRowMusic list, and error and
 * loading flows are merged from the same sources. Clicks become NavigationTarget values sent
 * through one channel, or start playback directly.
 */
package de.elletec.plus.ui.common.music.delegate.discover

import android.text.TextUtils
import de.elletec.plus.entities.common.InViewModel
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.entities.common.dataFlow
import de.elletec.plus.entities.common.dataOrNull
import de.elletec.plus.entities.common.errorOrNullFlow
import de.elletec.plus.entities.common.isLoadingFlow
import de.elletec.plus.environment.Environment
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.core.settings.GetDarkModeSettingUseCase
import de.elletec.plus.functionality.core.settings.entities.DarkModeSetting
import de.elletec.plus.functionality.music.GetMusicDiscoverPageUseCase
import de.elletec.plus.functionality.music.GetOwnedPlaylistsBatchUseCase
import de.elletec.plus.functionality.music.GetRecentlyPlayedUseCase
import de.elletec.plus.functionality.music.GetRecommendationsUseCase
import de.elletec.plus.functionality.music.GetSmartTrackPlaylistsUseCase
import de.elletec.plus.functionality.music.GetTuneMyMusicUseCase
import de.elletec.plus.functionality.music.albumToTeaser
import de.elletec.plus.functionality.music.deezerFlowMoodToTeaser
import de.elletec.plus.functionality.music.entities.DeezerFlowConfig
import de.elletec.plus.functionality.music.entities.DeezerFlowMood
import de.elletec.plus.functionality.music.entities.MusicPermissions
import de.elletec.plus.functionality.music.entities.PagedOffsetMusicEntity
import de.elletec.plus.functionality.music.entities.Playlist
import de.elletec.plus.functionality.music.entities.RecentlyPlayed
import de.elletec.plus.functionality.music.entities.Recommendations
import de.elletec.plus.functionality.music.entities.SmartTrackPlaylist
import de.elletec.plus.functionality.music.mediaplayer.StartUserFlowMoodsTracksUseCase
import de.elletec.plus.functionality.music.mediaplayer.StartUserFlowTracksUseCase
import de.elletec.plus.functionality.music.playlistToTeaser
import de.elletec.plus.functionality.music.smartTrackPlaylistToTeaser
import de.elletec.plus.functionality.music.toTeaserRowMusic
import de.elletec.plus.functionality.music.toTeaserWidgetMusicRound
import de.elletec.plus.functionality.music.usecase.flow.GetFlowMoodsUseCase
import de.elletec.plus.functionality.music.usecase.flow.GetRtlDeezerFlowConfigsUseCase
import de.elletec.plus.functionality.player.mediaplayer.StartMusicRadioUseCase
import de.elletec.plus.functionality.player.radioadslots.entities.RadioStation
import de.elletec.plus.functionality.player.radioadslots.entities.toCbcTrack
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.functionality.shared.teaser.entities.MusicPage
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRowMusic
import de.elletec.plus.functionality.shared.teaser.entities.TeaserTuneMyMusicWidget
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicBase
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicSpecial
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicStandard
import de.elletec.plus.ui.common.extensions.combine
import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import de.elletec.plus.ui.common.general.loading.refresh.Refreshable2
import de.elletec.plus.ui.common.general.loading.refresh.extractError
import de.elletec.plus.ui.common.general.loading.refresh.ViewModelDelegate
import de.elletec.plus.ui.common.general.loading.refresh.createRefreshable
import de.elletec.plus.ui.common.general.loading.refresh.data
import de.elletec.plus.ui.common.general.loading.refresh.errorOrNull
import de.elletec.plus.ui.common.general.loading.refresh.isLoading
import de.elletec.plus.ui.common.music.delegate.auth.MusicAuthDelegate
import de.elletec.plus.ui.common.music.common.SnackBarMessage
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.AppError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Holds no scope of its own until init supplies one, so loadNextPage,
 * refreshMusicDiscoveryPageData and the click handlers throw on the uninitialised coroutineScope
 * if called before init.
 */
class MusicDiscoverPageDelegateImpl(
    private val universalLink: String,
    private val environment: Environment,
    private val getMusicDiscoverPageUseCase: GetMusicDiscoverPageUseCase,
    private val getRecommendationsUseCase: GetRecommendationsUseCase,
    private val getOwnedPlaylistsUseCase: GetOwnedPlaylistsBatchUseCase,
    private val getRecentlyPlayedUseCase: GetRecentlyPlayedUseCase,
    private val getSmartTrackPlaylistsUseCase: GetSmartTrackPlaylistsUseCase,
    private val getFlowMoodsUseCase: GetFlowMoodsUseCase,
    private val getRtlDeezerFlowConfigsUseCase: GetRtlDeezerFlowConfigsUseCase,
    private val startUserFlowTracksUseCase: StartUserFlowTracksUseCase,
    private val startUserFlowMoodsTracksUseCase: StartUserFlowMoodsTracksUseCase,
    private val musicAuthDelegate: MusicAuthDelegate,
    private val getTuneMyMusicUseCase: GetTuneMyMusicUseCase,
    private val startMusicRadioUseCase: StartMusicRadioUseCase,
    private val isTvDevice: Boolean,
    private val sendErrorLogUseCase: SendErrorLogUseCase,
    private val getDarkModeSettingUseCase: GetDarkModeSettingUseCase,
) : MusicDiscoverPageDelegate, ViewModelDelegate {
    /**
     * Set once by init; every launch, stateIn and shareIn in this class runs in this scope.
     */
    private lateinit var coroutineScope: CoroutineScope
    /**
     * Epoch millis of the last refresh that found a non-null Deezer error. At 0 the 20-second
     * check in initErrors is already past, so errors show from the start.
     */
    private var lastRefreshTime: Long = 0L

    /**
     * Only DarkModeSetting.ON gives true; every other value gives false. Feeds the flow mood and
     * recently played teaser images.
     */
    private val isDarkModeEnabled: Flow<Boolean> =
        getDarkModeSettingUseCase.getDarkModeSetting().values.map { setting -> setting == DarkModeSetting.ON }

    /**
     * Batch offsets requested for the page; a null request loads offset 0 like a 0 request. replay
     * = 1 keeps the latest request, so the loader sees it on subscription and initStaticContent
     * can read it with first() without suspending.
     */
    private val pageLoadRequests = MutableSharedFlow<Int?>(replay = 1)
    /**
     * Holds hasNextPage and the next offset of the newest loaded batch, written as a side effect
     * of the map in initMusicDiscoverPage. It starts as false/null, so loadNextPage requests
     * nothing before a batch has arrived.
     */
    private var nextPageState: Pair<Boolean, Int?> = false to null

    /**
     * Shared so the data, error and loading views all observe one upstream load per request
     * instead of each starting its own.
     */
    private lateinit var getMusicDiscoveryPage: SharedFlow<LoadEvent<PagedOffsetMusicEntity<MusicPage>?>>
    private lateinit var musicDiscoverPage: Flow<MusicPage>

    private val refreshEventsMutable = MutableSharedFlow<SnackBarMessage>()
    override val refreshEvents: SharedFlow<SnackBarMessage> = refreshEventsMutable

    /**
     * Follows the page's own showDeezerLogo flag. This is separate from deezerLogoVisible, which
     * only row-title clicks and enable/disable change.
     */
    override lateinit var showDeezerLogo: StateFlow<Boolean>

    private val showDeezerLogoState = MutableStateFlow(false)
    override val deezerLogoVisible: StateFlow<Boolean> = showDeezerLogoState.asStateFlow()

    override lateinit var musicDiscoverPageHeader: Flow<MusicPage.MusicPagePurpose>
    override lateinit var musicDiscoverPageTitle: Flow<String?>
    override lateinit var musicSpecialPagesTrackingData: Flow<MusicPage.TrackingData?>

    private lateinit var musicDiscoverPageTeaserRows: Flow<List<MusicPage.Row>>
    private lateinit var musicDiscoverRadioStations: StateFlow<List<RadioStation>>

    /**
     * Each source below has a Refreshable2, a deduplicated data state and a Scheduled flag. The
     * flag limits each source to one refresh between calls to refreshMusicDiscoveryPageData, even
     * though the row observer sees the same row types again as batches accumulate.
     */
    private lateinit var recommendationsRefreshable: Refreshable2<Recommendations>
    private lateinit var recommendationsData: StateFlow<Recommendations>
    private var recommendationsRefreshScheduled = false

    private lateinit var ownedPlaylistsRefreshable: Refreshable2<List<Playlist>>
    private lateinit var ownedPlaylistsData: StateFlow<List<Playlist>>
    private var ownedPlaylistsRefreshScheduled = false

    private lateinit var recentlyPlayedRefreshable: Refreshable2<List<RecentlyPlayed>>
    private lateinit var recentlyPlayedData: StateFlow<List<RecentlyPlayed>>
    private var recentlyPlayedRefreshScheduled = false

    private lateinit var smartTrackPlaylistsRefreshable: Refreshable2<List<SmartTrackPlaylist>>
    private lateinit var smartTrackPlaylistsData: StateFlow<List<SmartTrackPlaylist>>
    private var smartTrackPlaylistsRefreshScheduled = false

    private lateinit var flowMoodRefreshable: Refreshable2<List<DeezerFlowMood>>
    /**
     * Declared as Flow, but initDynamicContent assigns a StateFlow with an empty-list start.
     */
    private lateinit var flowMoodData: Flow<List<DeezerFlowMood>>
    private var flowMoodRefreshScheduled = false

    override lateinit var teaserRowsDiscover: Flow<List<TeaserRowMusic>>
    override lateinit var errorRtl: Flow<AppError?>
    /**
     * Combined source errors before the retry signal is merged in; set by initErrors.
     */
    private lateinit var _errorDeezer: Flow<AppError?>
    override lateinit var isRefreshing: Flow<Boolean>

    /**
     * Derived from the Deezer auth state through NoValidTokenFlow; initErrors logs it and ranks it
     * above every other source error.
     */
    private val deezerLoginError: Flow<AppError?> =
        NoValidTokenFlow(musicAuthDelegate.deezerAuthState)

    /**
     * Emitting null here passes through the merge in errorDeezer, so collectors see the displayed
     * error cleared at once when a refresh starts.
     */
    private val errorRetrySignal = MutableSharedFlow<AppError?>()
    /**
     * lazy because _errorDeezer is lateinit and only assigned in initErrors; reading errorDeezer
     * before init throws.
     */
    override val errorDeezer: Flow<AppError?> by lazy {
        merge(_errorDeezer, errorRetrySignal)
    }

    /**
     * Default capacity is rendezvous, so every send suspends until the UI receives. receiveAsFlow
     * hands each target to one collector only.
     */
    private val navigationChannel = Channel<NavigationTarget>()
    override val navigationEvents: Flow<NavigationTarget> = navigationChannel.receiveAsFlow()

    override fun init(coroutineScope: CoroutineScope) {
        this.coroutineScope = coroutineScope

        // Must run before observeMusicPageTeaserRows, which collects musicDiscoverPageTeaserRows,
        // and that flow is only assigned inside initMusicDiscoverPage.
        initMusicDiscoverPage()
        observeMusicPageTeaserRows()
        // Each value from UpToDateAuthTokenFlow triggers a full refresh. Within this class, the
        // first request for batch 0 only comes from refreshMusicDiscoveryPageData, so the page
        // loads on that value or on an outside call.
        this.coroutineScope.launch {
            UpToDateAuthTokenFlow(musicAuthDelegate.deezerAuthState)
                .collectLatest { refreshMusicDiscoveryPageData() }
        }
    }

    /**
     * Waits until the accumulated rows have been stable for 1 second, so a burst of batch updates
     * leads to one pass. Each personalised row type found then asks its source to refresh. The
     * Scheduled flags make a source that appears in two rows refresh once.
     */
    private fun observeMusicPageTeaserRows(): Job =
        coroutineScope.launch {
            musicDiscoverPageTeaserRows.debounce(1000L)
                .collectLatest { rows ->
                    rows.forEach { row ->
                        when (row.type) {
                            MusicPage.RowType.DEEZER_RECOMMENDATION -> refreshRecommendations()
                            MusicPage.RowType.DEEZER_USER_PLAYLISTS -> refreshOwnedPlaylists()
                            MusicPage.RowType.DEEZER_USER_RECENTLYPLAYED -> refreshRecentlyPlayed()
                            MusicPage.RowType.DEEZER_SMARTTRACKS -> refreshTrackPlaylists()
                            MusicPage.RowType.DEEZER_FLOW -> refreshFlowMood()
                            else -> Unit
                        }
                    }
                }
        }

    private fun initMusicDiscoverPage() {
        // flatMapLatest cancels a load still running when a newer request arrives; emitting 0
        // while offset 20 is loading drops the offset-20 result.
        getMusicDiscoveryPage = pageLoadRequests
            .flatMapLatest { batchNumber ->
                getMusicDiscoverPageUseCase.loadDiscoverPage(universalLink, batchNumber ?: 0, isTvDevice)
            }
            .shareIn(coroutineScope, SharingStarted.InViewModel, 1)

        // filterNotNull skips events that carry no page, such as loading or error events. The map
        // records paging state before passing on the page body.
        musicDiscoverPage = getMusicDiscoveryPage.dataFlow().filterNotNull().map { page ->
            nextPageState = page.hasNextPage to page.nextOffset
            page.data
        }
        // Starts as true, so the logo shows until the first page reports its own flag.
        showDeezerLogo =
            musicDiscoverPage
                .map { page ->
                    page.showDeezerLogo
                }
                .stateIn(coroutineScope, SharingStarted.InViewModel, true)
        // These three maps each subscribe to musicDiscoverPage separately, but the shared upstream
        // means no extra page loads.
        musicDiscoverPageHeader = musicDiscoverPage.map { page -> page.purpose }
        musicDiscoverPageTitle = musicDiscoverPage.map { page -> page.title }
        musicSpecialPagesTrackingData = musicDiscoverPage.map { page -> page.trackingData }
        // Order matters: rows must exist before teaser mapping, and the refreshables must exist
        // before the teaser, error and loading combines read them.
        initStaticContent()
        initDynamicContent()
        initTeaserRowsDiscover()
        initErrors()
        initIsRefreshing()
    }

    /**
     * onError is null for all five sources, so failures are only visible through each
     * refreshable's state, which initErrors and initIsRefreshing read.
     */
    private fun initDynamicContent() {
        // recommendations
        recommendationsRefreshable = createRefreshable(
            this,
            coroutineScope,
            onError = null,
        ) { getRecommendationsUseCase.getRecommendations() }
        // distinctUntilChanged keeps an identical result after a refresh from re-running the row
        // mapping. The start value has four empty lists, so recommendation rows render empty until
        // data arrives.
        recommendationsData = recommendationsRefreshable.state.data()
            .distinctUntilChanged()
            .stateIn(
                coroutineScope,
                SharingStarted.InViewModel,
                Recommendations(emptyList(), emptyList(), emptyList(), emptyList())
            )

        // ownedPlaylists
        ownedPlaylistsRefreshable =
            createRefreshable(
                this,
                coroutineScope,
                onError = null,
            ) { getOwnedPlaylistsUseCase() }
        ownedPlaylistsData = ownedPlaylistsRefreshable.state.data()
            .distinctUntilChanged()
            .stateIn(coroutineScope, SharingStarted.InViewModel, emptyList())

        // recentlyPlayed
        recentlyPlayedRefreshable =
            createRefreshable(this,
                coroutineScope,
                onError = null,
            ) { getRecentlyPlayedUseCase.getRecentlyPlayed() }
        recentlyPlayedData = recentlyPlayedRefreshable.state.data()
            .distinctUntilChanged()
            .stateIn(coroutineScope, SharingStarted.InViewModel, emptyList())

        // smartTrackPlaylists
        smartTrackPlaylistsRefreshable =
            createRefreshable(this,
                coroutineScope,
                onError = null,
            ) { getSmartTrackPlaylistsUseCase.getSmartTrackPlaylists() }
        smartTrackPlaylistsData = smartTrackPlaylistsRefreshable.state.data()
            .distinctUntilChanged()
            .stateIn(coroutineScope, SharingStarted.InViewModel, emptyList())

        // flowMood
        flowMoodRefreshable =
            createRefreshable(this,
                coroutineScope,
                onError = null,
            ) { getFlowMoodsUseCase.execute() }
        // Unlike the other sources, this keeps only Data states and enriches each mood list with
        // images. It calls getRtlDeezerFlowConfigsUseCase.execute() again for every new mood list.
        flowMoodData = flowMoodRefreshable.state
            .mapNotNull { state -> (state as? RefreshLoadingState.Data)?.data }
            .map { moods -> matchMoodsWithConfigs(moods, getRtlDeezerFlowConfigsUseCase.execute()) }
            .stateIn(coroutineScope, SharingStarted.InViewModel, emptyList())
    }

    /**
     * Each source error passes through sendErrorIfThereIsOne, which logs its ErrorCode for every
     * non-null value, and is then held as a state starting at null.
     */
    private fun initErrors() {
        errorRtl = getMusicDiscoveryPage.errorOrNullFlow()
            .sendErrorIfThereIsOne(ErrorCode.MU40100_GeneralMusicEditorialViewError)
            .stateIn(coroutineScope, SharingStarted.InViewModel, null)
        val deezerLoginErrorState = deezerLoginError
            .sendErrorIfThereIsOne(ErrorCode.G30102_NotPossibleToLogIntoDeezerWithPartnerToken)
            .stateIn(coroutineScope, SharingStarted.InViewModel, null)
        val recommendationsError = recommendationsRefreshable.state.errorOrNull()
            .sendErrorIfThereIsOne(ErrorCode.MU40102_MusicRecommendationsLoadingError)
            .stateIn(coroutineScope, SharingStarted.InViewModel, null)
        val ownedPlaylistsError = ownedPlaylistsRefreshable.state.errorOrNull()
            .sendErrorIfThereIsOne(ErrorCode.MU40103_MusicOwnedPlaylistsLoadingError)
            .stateIn(coroutineScope, SharingStarted.InViewModel, null)
        val recentlyPlayedError = recentlyPlayedRefreshable.state.errorOrNull()
            .sendErrorIfThereIsOne(ErrorCode.MU40104_RecentlyPlayedRowLoadingError)
            .stateIn(coroutineScope, SharingStarted.InViewModel, null)
        val smartTrackPlaylistsError = smartTrackPlaylistsRefreshable.state.errorOrNull()
            .sendErrorIfThereIsOne(ErrorCode.MU40105_SmartTrackPlaylistLoadingError)
            .stateIn(coroutineScope, SharingStarted.InViewModel, null)
        // The flow mood error is taken with extractError and, unlike the others, is not logged.
        val flowMoodError = flowMoodRefreshable.state
            .map { state -> state.extractError() }
            .stateIn(coroutineScope, SharingStarted.InViewModel, null)

        // Shows only one error, picked in argument order: a login error wins, then
        // recommendations, owned playlists, recently played, smart tracks and flow mood. For
        // example, if owned playlists and flow mood both fail, the owned playlists error is shown.
        _errorDeezer =
            combine(
                deezerLoginErrorState,
                recommendationsError,
                ownedPlaylistsError,
                recentlyPlayedError,
                smartTrackPlaylistsError,
                flowMoodError,
            ) { loginError, recommendations, ownedPlaylists, recentlyPlayed, smartTracks, flowMood ->
                // Errors are suppressed for 20 seconds after a refresh was triggered by an error
                if (System.currentTimeMillis() - lastRefreshTime < 20000L) {
                    // The time check only runs when one of the six inputs changes. An input change
                    // 5 s after lastRefreshTime yields null; one at 25 s yields the ranked error.
                    null
                } else {
                    loginError ?: recommendations ?: ownedPlaylists ?: recentlyPlayed ?: smartTracks ?: flowMood
                }
            }
    }

    /**
     * Launched because emit suspends. A batch with hasNextPage true and nextOffset 20 makes this
     * request offset 20; with hasNextPage false or a null offset nothing is requested.
     */
    override fun loadNextPage() {
        coroutineScope.launch {
            val (hasNextPage, nextPageNumber) = nextPageState

            if (hasNextPage && nextPageNumber != null) {
                pageLoadRequests.emit(nextPageNumber)
            }
        }
    }

    private fun initIsRefreshing() {
        // True while any of the five sources or the page itself is loading. The 300 ms debounce
        // hides brief flips between sources, and the start value is true so the page first shows
        // as refreshing.
        isRefreshing =
            combine(
                recommendationsRefreshable.state.isLoading(),
                ownedPlaylistsRefreshable.state.isLoading(),
                recentlyPlayedRefreshable.state.isLoading(),
                smartTrackPlaylistsRefreshable.state.isLoading(),
                flowMoodRefreshable.state.isLoading(),
                getMusicDiscoveryPage.isLoadingFlow(),
            ) { recommendations, ownedPlaylists, recentlyPlayed, smartTracks, flowMood, page ->
                recommendations || ownedPlaylists || recentlyPlayed || smartTracks || flowMood || page
            }.debounce(300L)
                .stateIn(coroutineScope, SharingStarted.InViewModel, true)
    }

    /**
     * The flag is set before launching, so repeated calls in the same row pass start only one
     * refresh. Only refreshMusicDiscoveryPageData clears it again; the four functions below follow
     * the same rule.
     */
    private fun refreshRecommendations() {
        if (!recommendationsRefreshScheduled) {
            recommendationsRefreshScheduled = true
            coroutineScope.launch { recommendationsRefreshable.refresh() }
        }
    }

    private fun refreshOwnedPlaylists() {
        if (!ownedPlaylistsRefreshScheduled) {
            ownedPlaylistsRefreshScheduled = true
            coroutineScope.launch { ownedPlaylistsRefreshable.refresh() }
        }
    }

    private fun refreshRecentlyPlayed() {
        if (!recentlyPlayedRefreshScheduled) {
            recentlyPlayedRefreshScheduled = true
            coroutineScope.launch { recentlyPlayedRefreshable.refresh() }
        }
    }

    private fun refreshTrackPlaylists() {
        if (!smartTrackPlaylistsRefreshScheduled) {
            smartTrackPlaylistsRefreshScheduled = true
            coroutineScope.launch { smartTrackPlaylistsRefreshable.refresh() }
        }
    }

    private fun refreshFlowMood() {
        if (!flowMoodRefreshScheduled) {
            flowMoodRefreshScheduled = true
            coroutineScope.launch { flowMoodRefreshable.refresh() }
        }
    }

    private fun initStaticContent() {
        // scan first emits its empty seed. Example: request 0 with rows A, B gives [A, B]; request
        // 20 with row C gives [A, B, C]; a later request 0 with rows A, B gives [A, B] again. A
        // batch with null teaserRows resets the list to empty.
        musicDiscoverPageTeaserRows = musicDiscoverPage
            .scan(emptyList<MusicPage.Row>()) { accumulatedRows, page ->
                val newRows = page.teaserRows ?: return@scan emptyList()

                // Reads the replayed latest request. Because flatMapLatest drops superseded loads,
                // this is normally the request that produced this batch.
                val isInitialLoad = pageLoadRequests.first() == 0

                if (isInitialLoad) {
                    newRows
                } else {
                    accumulatedRows.toMutableList().apply {
                        addAll(newRows)
                    }
                }
            }.shareIn(
                coroutineScope,
                SharingStarted.InViewModel,
                replay = 1
            )
        // Radio stations come from the first RADIO row only. mapNotNull drops row lists without
        // such a row, so the previous stations stay. Eagerly keeps value current for
        // playRadioStation even when no UI collects it.
        musicDiscoverRadioStations = musicDiscoverPageTeaserRows
            .mapNotNull { rows -> rows.firstOrNull { it.type == MusicPage.RowType.RADIO }?.widgets?.mapNotNull { widget -> widget.radioStation } }
            .stateIn(coroutineScope, SharingStarted.Eagerly, emptyList())
    }

    /**
     * Flags are cleared synchronously, so the next row pass refreshes every present source again.
     * Requesting batch 0 restarts paging and replaces the accumulated rows.
     */
    override fun refreshMusicDiscoveryPageData() {
        recommendationsRefreshScheduled = false
        ownedPlaylistsRefreshScheduled = false
        recentlyPlayedRefreshScheduled = false
        smartTrackPlaylistsRefreshScheduled = false
        flowMoodRefreshScheduled = false
        coroutineScope.launch {
            // Only when an error is currently shown does the refresh clear it and open the
            // 20-second window checked in initErrors.
            if (errorDeezer.first() != null) {
                errorRetrySignal.emit(null)
                lastRefreshTime = System.currentTimeMillis()
            }
            pageLoadRequests.emit(0)
        }
    }

    /**
     * Eight flows exceed the typed combine overloads, so values arrive as an array. Each index
     * must match argument order: 0 rows, 1 recommendations, 2 owned playlists, 3 recently played,
     * 4 smart tracks, 5 flow moods, 6 permissions, 7 dark mode.
     */
    @Suppress("UNCHECKED_CAST")
    private fun initTeaserRowsDiscover() {
        teaserRowsDiscover = combine(
            musicDiscoverPageTeaserRows,
            recommendationsData,
            ownedPlaylistsData,
            recentlyPlayedData,
            smartTrackPlaylistsData,
            flowMoodData,
            musicAuthDelegate.permissions,
            isDarkModeEnabled,
        ) { values ->
            mapTeaserRows(
                musicPermissions = values[6] as MusicPermissions,
                musicDiscoverTeaserRows = values[0] as List<MusicPage.Row>,
                recommendations = values[1] as Recommendations,
                ownedPlaylists = values[2] as List<Playlist>,
                recentlyPlayed = values[3] as List<RecentlyPlayed>,
                smartTracks = values[4] as List<SmartTrackPlaylist>,
                flowMoods = values[5] as List<DeezerFlowMood>,
                isDarkModeEnabled = values[7] as Boolean,
            )
        }.debounce(300L)
            .stateIn(coroutineScope, SharingStarted.InViewModel, emptyList())
    }

    /**
     * Launches its own coroutine and returns the Job; onTeaserItemClicked does not wait for it.
     */
    private fun navigateToTuneMyMusic(): Job =
        coroutineScope.launch {
            // Only the first url is taken, so each tap sends a single navigation; a failed load
            // sends none.
            val url = getTuneMyMusicUseCase.observeTuneMyMusic()
                .mapNotNull { event -> event.dataOrNull?.tmmUrl }
                .firstOrNull() ?: return@launch
            // Suspends until the UI receives, because the channel is rendezvous.
            navigationChannel.send(NavigationTarget.Mobile.ExternalUrl(url))
        }

    /**
     * Treats the row id as a link for navigateToUniversalLink. The logo state is set immediately,
     * true only for DEEZER_LOGO layout rows, before the navigation target is delivered.
     */
    override fun onRowTitleClick(row: TeaserRowMusic) {
        coroutineScope.launch {
            navigateToUniversalLink(row.id)
        }
        showDeezerLogoState.value = row.layout == MusicPage.RowLayout.DEEZER_LOGO
    }

    /**
     * Widget types other than the three handled here are ignored.
     */
    override fun onTeaserItemClicked(item: TeaserWidgetMusicBase) {
        coroutineScope.launch {
            when (item) {
                is TeaserWidgetMusicSpecial -> openSpecialTeaser(item)
                is TeaserWidgetMusicStandard -> onStandardTeaserItemClicked(item)
                is TeaserTuneMyMusicWidget -> navigateToTuneMyMusic()
                else -> Unit
            }
        }
    }

    override fun enableDeezerLogo() {
        showDeezerLogoState.value = true
    }

    override fun disableDeezerLogo() {
        showDeezerLogoState.value = false
    }

    /**
     * Plain prefix checks. "/musik/radio" and "/musik/channels…" also match here, but
     * navigateToUniversalLink tests them first.
     */
    private fun isMusicPath(path: String): Boolean =
        path.startsWith("/video-tv") ||
            path.startsWith("/musik") ||
            path.startsWith("/podcast") ||
            path.startsWith("/magazine") ||
            path.startsWith("/hoerbuecher")

    @Suppress("CyclomaticComplexMethod")
    private suspend fun navigateToUniversalLink(universalLink: String?) {
        val targetLink = universalLink?.takeIf { it.isNotBlank() } ?: return

        val navigationTarget = when {
            targetLink.startsWith("http") -> {
                NavigationTarget.Mobile.ExternalUrl(targetLink)
            }
            targetLink == "/" || targetLink.isEmpty() -> {
                NavigationTarget.Mobile.StartPage
            }
            targetLink == "/musik/radio" ||
                targetLink.startsWith("/musik/channels") ||
                targetLink.startsWith("/specials") -> {
                NavigationTarget.Mobile.MusicDiscover(targetLink)
            }
            isMusicPath(targetLink) -> {
                // substringAfter drops everything up to the first slash; "/podcast/abc" appends
                // "podcast/abc" to environment.webShareUrl.
                NavigationTarget.Mobile.UniversalLink(
                    environment.webShareUrl + targetLink.substringAfter("/"),
                )
            }
            else -> {
                NavigationTarget.Mobile.MusicArtistDiscography(targetLink)
            }
        }

        navigationChannel.send(navigationTarget)
    }

    private suspend fun openSpecialTeaser(item: TeaserWidgetMusicSpecial) {
        navigateToUniversalLink(item.universalLink)
    }

    /**
     * Maps the media type to a details screen or starts playback; unlisted media types do nothing.
     */
    private suspend fun onStandardTeaserItemClicked(standard: TeaserWidgetMusicStandard) {
        when (standard.mediaType) {
            MediaType.ARTIST -> {
                navigationChannel.send(NavigationTarget.Mobile.MusicArtistDetails(standard.id))
            }
            MediaType.ALBUM -> {
                navigationChannel.send(NavigationTarget.Mobile.MusicAlbumDetails(standard.id))
            }
            MediaType.PLAYLIST -> {
                navigationChannel.send(NavigationTarget.Mobile.MusicPlaylistDetails(standard.id))
            }
            MediaType.PLAYLIST_SMART_TRACK -> {
                navigationChannel.send(NavigationTarget.Mobile.MusicSmartTrackPlaylistDetails(standard.id))
            }
            MediaType.DEEZER_FLOW_MOOD -> {
                // Flow playlists with an all-digit id start the user flow; any other mood starts
                // tracks for its own id. Both run in separate launches, so the click coroutine
                // does not wait for playback to start.
                if (standard.isFlowPlaylist && TextUtils.isDigitsOnly(standard.id)) {
                    coroutineScope.launch {
                        startUserFlowTracksUseCase.startTracks()
                    }
                } else {
                    coroutineScope.launch {
                        startUserFlowMoodsTracksUseCase(standard.id)
                    }
                }
            }
            MediaType.RADIO_STATION -> playRadioStation(standard.id)
            else -> Unit
        }
    }

    /**
     * For each mood, find takes the first config in list order that matches. "default" matches
     * all-digit mood ids, and any other config matches its id case-insensitively. With configs
     * [default, chill, backup], mood "123" gets the default images, "Chill" gets the chill images
     * and "party" falls back to backup; without a backup the mood is unchanged.
     */
    private fun matchMoodsWithConfigs(
        moods: List<DeezerFlowMood>,
        configs: List<DeezerFlowConfig>,
    ): List<DeezerFlowMood> =
        moods.map { mood ->
            val config =
                configs.find { config ->
                    (config.id == "default" && mood.id.all { char -> char.isDigit() }) ||
                        config.id.lowercase() == mood.id.lowercase()
                }

            if (config != null) {
                mood.copy(
                    darkImage = config.darkImage,
                    lightImage = config.lightImage,
                )
            } else {
                val backupConfig = configs.find { it.id == "backup" }

                if (backupConfig != null) {
                    mood.copy(
                        darkImage = backupConfig.darkImage,
                        lightImage = backupConfig.lightImage,
                    )
                } else {
                    mood
                }
            }
        }

    /**
     * Looks the id up among stations from the first RADIO row; an unknown id does nothing. TV
     * devices start the radio directly, while other devices navigate to the video player for the
     * station.
     */
    private suspend fun playRadioStation(radioStationId: String) {
        val station = musicDiscoverRadioStations.value.find { it.id == radioStationId } ?: return

        if (isTvDevice) {
            val radioTrack = station.toCbcTrack()
            startMusicRadioUseCase.startRadio(
                cbcTrack = radioTrack,
                rrn = station.id,
                headless = false,
            )
        } else {
            navigationChannel.send(NavigationTarget.Mobile.MusicVideoPlayer(radioId = station.id))
        }
    }

    /**
     * Keeps the page's row order; rows mapped to null are dropped. The when has no else branch, so
     * a new RowType value will not compile until it gets a branch here.
     */
    private fun mapTeaserRows(
        musicPermissions: MusicPermissions,
        musicDiscoverTeaserRows: List<MusicPage.Row>,
        recommendations: Recommendations,
        ownedPlaylists: List<Playlist>,
        recentlyPlayed: List<RecentlyPlayed>,
        smartTracks: List<SmartTrackPlaylist>,
        flowMoods: List<DeezerFlowMood>,
        isDarkModeEnabled: Boolean,
    ): List<TeaserRowMusic> =
        musicDiscoverTeaserRows.mapNotNull { row ->
            when (row.type) {
                MusicPage.RowType.EDITORIAL,
                MusicPage.RowType.INFORMATION,
                MusicPage.RowType.STATIC,
                MusicPage.RowType.RADIO -> row.toTeaserRowMusic()

                // Personalised rows take widgets from the latest source data, so they render with
                // empty widget lists until their source delivers.
                MusicPage.RowType.DEEZER_RECOMMENDATION -> {
                    mapRecommendationsRow(row, recommendations, musicPermissions)
                }
                MusicPage.RowType.DEEZER_USER_PLAYLISTS -> {
                    TeaserRowMusic(
                        id = row.id,
                        headline = row.title,
                        widgets = ownedPlaylists.map { it.playlistToTeaser() },
                    )
                }
                MusicPage.RowType.DEEZER_USER_RECENTLYPLAYED -> {
                    mapRecentlyPlayedRow(row, recentlyPlayed, isDarkModeEnabled)
                }
                MusicPage.RowType.DEEZER_SMARTTRACKS -> {
                    TeaserRowMusic(
                        id = row.id,
                        headline = row.title,
                        widgets = smartTracks.map { it.smartTrackPlaylistToTeaser() },
                    )
                }
                MusicPage.RowType.DEEZER_FLOW -> {
                    TeaserRowMusic(
                        id = row.id,
                        headline = row.title,
                        widgets = flowMoods.map { it.deezerFlowMoodToTeaser(isDarkModeEnabled) },
                    )
                }
                // This row gets no headline and one fixed widget.
                MusicPage.RowType.TUNE_MY_MUSIC_EXPLORE -> {
                    TeaserRowMusic(
                        id = row.id,
                        widgets = listOf(TeaserTuneMyMusicWidget()),
                        layout = MusicPage.RowLayout.TUNE_MY_MUSIC_BANNER,
                    )
                }
                // Not used row types
                MusicPage.RowType.DEEZER_FAVORITES,
                MusicPage.RowType.SEO,
                MusicPage.RowType.UNKNOWN__,
                -> {
                    null
                }
            }
        }

    /**
     * Returns null, dropping the row, for an unhandled subtype or when shouldHideArtistPrefCenter
     * is true. On a phone without stream-and-view permission, ARTIST_PREF_CENTER still yields a
     * row with empty widgets.
     */
    private fun mapRecommendationsRow(
        row: MusicPage.Row,
        recommendations: Recommendations,
        musicPermissions: MusicPermissions,
    ): TeaserRowMusic? {
        val widgets: List<TeaserWidgetMusicBase> =
            when (row.subType) {
                MusicPage.RowSubType.ALBUM ->
                    recommendations.albums.map { it.albumToTeaser() }
                MusicPage.RowSubType.ARTIST ->
                    recommendations.artists.map { it.toTeaserWidgetMusicRound() }
                MusicPage.RowSubType.ARTIST_PREF_CENTER -> {
                    if (shouldHideArtistPrefCenter(recommendations, musicPermissions)) {
                        return null
                    }
                    if (musicPermissions.canStreamAndView()) {
                        recommendations.artists.map { it.toTeaserWidgetMusicRound() }
                    } else {
                        emptyList()
                    }
                }
                MusicPage.RowSubType.ARTIST_PLAYLIST ->
                    recommendations.artistPlaylists.map { it.playlistToTeaser() }
                MusicPage.RowSubType.PLAYLIST ->
                    recommendations.playlists.map { it.playlistToTeaser() }
                else -> null
            } ?: return null

        return TeaserRowMusic(
            id = row.id,
            headline = row.title,
            widgets = widgets,
            type = row.subType,
        )
    }

    /**
     * True only on a TV device when there are no recommended artists or canStreamAndView() returns
     * false. Non-TV devices always get false.
     */
    @Suppress("IfThenToElvis")
    fun shouldHideArtistPrefCenter(
        recommendations: Recommendations,
        musicPermissions: MusicPermissions
    ): Boolean = if (
        isTvDevice &&
        (
            recommendations.artists.isEmpty() ||
            musicPermissions.canStreamAndView() == false
            )
    ) {
        true
    } else {
        false
    }

    /**
     * The subtype picks which field of each entity becomes a widget; entities missing that field
     * are skipped. NONE takes the first non-null of album, artist, playlist, flow mood. Other
     * subtypes produce a row with an empty widget list.
     */
    private fun mapRecentlyPlayedRow(
        row: MusicPage.Row,
        recentlyPlayed: List<RecentlyPlayed>,
        isDarkModeEnabled: Boolean,
    ): TeaserRowMusic =
        TeaserRowMusic(
            id = row.id,
            headline = row.title,
            widgets =
                recentlyPlayed.mapNotNull { entity ->
                    when (row.subType) {
                        MusicPage.RowSubType.ALBUM ->
                            entity.album?.albumToTeaser()
                        MusicPage.RowSubType.ARTIST ->
                            entity.artist?.toTeaserWidgetMusicRound()
                        MusicPage.RowSubType.PLAYLIST ->
                            entity.playlist?.playlistToTeaser()
                        MusicPage.RowSubType.NONE ->
                            entity.album?.albumToTeaser()
                                ?: entity.artist?.toTeaserWidgetMusicRound()
                                ?: entity.playlist?.playlistToTeaser()
                                ?: entity.flowMood?.deezerFlowMoodToTeaser(isDarkModeEnabled)
                        else -> null
                    }
                },
        )

    /**
     * Logs errorCode for each non-null value that passes through a collection and returns the
     * error unchanged, so callers still see it.
     */
    private fun Flow<AppError?>.sendErrorIfThereIsOne(errorCode: ErrorCode): Flow<AppError?> =
        map { error ->
            if (error != null) {
                sendErrorLogUseCase(errorCode)
            }
            error
        }
}
