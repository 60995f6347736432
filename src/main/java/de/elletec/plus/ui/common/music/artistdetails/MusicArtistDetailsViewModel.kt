/*
 * Backs the artist details screen: it loads one artist, its top tracks, a discography preview and
 * related artists, and exposes them with favorite, error, loading and playback state as coroutine
 * flows in viewModelScope. Every load first waits for canRefresh, which turns true once the artist
 * is reported as not blocked and the inherited authorization flow reports true; a blocked artist
 * instead triggers back-and-discover navigation. The loaded artist feeds the top tracks, the
 * favorite button and the combined uiState, while the add and remove submittables feed the button,
 * the pending flag and the error flow. Rows from the discover-page delegate follow the discography
 * and related-artists rows, and onRefresh reloads all four sources.
 */
package de.elletec.plus.ui.common.music.artistdetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.entities.common.InViewModel
import de.elletec.plus.environment.Environment
import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.core.settings.GetDarkModeSettingUseCase
import de.elletec.plus.functionality.music.AddArtistToFavoritesUseCase
import de.elletec.plus.functionality.music.GetAlbumsByArtistPreviewUseCase
import de.elletec.plus.functionality.music.GetArtistRelatedArtistsUseCase
import de.elletec.plus.functionality.music.GetArtistUseCase
import de.elletec.plus.functionality.music.GetFavoriteUpdatesUseCase
import de.elletec.plus.functionality.music.GetIsMusicBlacklistedUseCase
import de.elletec.plus.functionality.music.GetMusicDiscoverPageUseCase
import de.elletec.plus.functionality.music.GetOwnedPlaylistsBatchUseCase
import de.elletec.plus.functionality.music.GetRecentlyPlayedUseCase
import de.elletec.plus.functionality.music.GetRecommendationsUseCase
import de.elletec.plus.functionality.music.GetSmartTrackPlaylistsUseCase
import de.elletec.plus.functionality.music.GetTuneMyMusicUseCase
import de.elletec.plus.functionality.music.RemoveArtistFromFavoritesUseCase
import de.elletec.plus.functionality.music.entities.Artist
import de.elletec.plus.functionality.music.entities.ContextMenuParams
import de.elletec.plus.functionality.music.entities.ContextMenuSource
import de.elletec.plus.functionality.music.entities.FavoriteChange
import de.elletec.plus.functionality.music.entities.IdWithTitle
import de.elletec.plus.functionality.music.entities.MusicRrnContent
import de.elletec.plus.functionality.music.entities.MusicRrnType
import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.functionality.music.entities.TrackWithOfflineState
import de.elletec.plus.utils.core.loading.error.AppError
import de.elletec.plus.functionality.music.entities.createRrn
import de.elletec.plus.functionality.music.entities.toContextMenuParams
import de.elletec.plus.functionality.music.mediaplayer.StartUserFlowMoodsTracksUseCase
import de.elletec.plus.functionality.music.mediaplayer.StartUserFlowTracksUseCase
import de.elletec.plus.functionality.music.mediaplayer.TrackFavoredUseCase
import de.elletec.plus.functionality.music.usecase.flow.GetFlowMoodsUseCase
import de.elletec.plus.functionality.music.usecase.flow.GetRtlDeezerFlowConfigsUseCase
import de.elletec.plus.functionality.player.deezer.entities.DeezerPaginationPlayableContext
import de.elletec.plus.functionality.player.deezerauth.DeezerTokenStateHelper
import de.elletec.plus.functionality.player.mediaplayer.GetCurrentPlayingMediaInfoUseCase
import de.elletec.plus.functionality.player.mediaplayer.GetCurrentPlayingTrackIdUseCase
import de.elletec.plus.functionality.player.mediaplayer.GetMediaPlayerStateUseCase
import de.elletec.plus.functionality.player.mediaplayer.StartMusicRadioUseCase
import de.elletec.plus.functionality.player.mediaplayer.StartPlayableUseCase
import de.elletec.plus.functionality.player.mediaplayer.TogglePlayPauseMediaPlayerUseCase
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.functionality.shared.favorites.AddToFavoritesEventHandling
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRowMusic
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicBase
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase
import de.elletec.plus.functionality.tracking.analytics.entities.AnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.MusicTrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.music.albumToTeaser
import de.elletec.plus.functionality.music.toTeaserWidgetMusicRound
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.functionality.shared.teaser.entities.withStreamableWidgets
import de.elletec.plus.ui.common.general.loading.refresh.createRefreshable
import de.elletec.plus.ui.common.general.loading.refresh.data
import de.elletec.plus.ui.common.general.loading.refresh.errorOrNull
import de.elletec.plus.ui.common.general.loading.refresh.flow
import de.elletec.plus.ui.common.general.loading.refresh.isLoading
import de.elletec.plus.ui.common.general.loading.submit.createSubmittableWithParam
import de.elletec.plus.ui.common.general.loading.submit.errorFlow
import de.elletec.plus.ui.common.general.loading.submit.filterResult
import de.elletec.plus.ui.common.general.loading.submit.isLoadingFlow
import de.elletec.plus.ui.common.music.common.MusicErrorState
import de.elletec.plus.ui.common.music.common.MusicPlayableDetailsViewModel
import de.elletec.plus.ui.common.music.delegate.auth.MusicAuthDelegate
import de.elletec.plus.ui.common.music.delegate.discover.MusicDiscoverPageDelegate
import de.elletec.plus.ui.common.music.delegate.discover.MusicDiscoverPageDelegateImpl
import de.elletec.plus.ui.common.music.favorites.AddToFavoritesEventHandlerMusicProvider
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * artistId, addToFavorites and isTvDevice come from the assisted factory and the rest are
 * injected. Playback behaviour is inherited from MusicPlayableDetailsViewModel, the discover page
 * is delegated to MusicDiscoverPageDelegateImpl, and teaser events go to the injected listener.
 * The delegate's universal link is built from the id, so artistId "7" gives "/musik/artist-7". The
 * opt-in covers the flatMapLatest calls below.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class MusicArtistDetailsViewModel @AssistedInject constructor(
    @Assisted private val artistId: String,
    @Assisted("addToFavorites") addToFavorites: Boolean,
    @Assisted("isTvDevice") private val isTvDevice: Boolean,
    environment: Environment,
    private val getArtistUseCase: GetArtistUseCase,
    getArtistRelatedArtistsUseCase: GetArtistRelatedArtistsUseCase,
    getMusicDiscoverPageUseCase: GetMusicDiscoverPageUseCase,
    getIsMusicBlacklistedUseCase: GetIsMusicBlacklistedUseCase,
    getRecommendationsUseCase: GetRecommendationsUseCase,
    getOwnedPlaylistsUseCase: GetOwnedPlaylistsBatchUseCase,
    getRecentlyPlayedUseCase: GetRecentlyPlayedUseCase,
    getSmartTrackPlaylistsUseCase: GetSmartTrackPlaylistsUseCase,
    getFlowMoodUseCase: GetFlowMoodsUseCase,
    getRtlDeezerFlowConfigsUseCase: GetRtlDeezerFlowConfigsUseCase,
    getAlbumsByArtistPreviewUseCase: GetAlbumsByArtistPreviewUseCase,
    getFavoriteUpdatesUseCase: GetFavoriteUpdatesUseCase,
    addArtistToFavoritesUseCase: AddArtistToFavoritesUseCase,
    removeArtistFromFavoritesUseCase: RemoveArtistFromFavoritesUseCase,
    getCurrentPlayingTrackIdUseCase: GetCurrentPlayingTrackIdUseCase,
    getCurrentPlayingMediaInfoUseCase: GetCurrentPlayingMediaInfoUseCase,
    startPlayableUseCase: StartPlayableUseCase,
    togglePlayPauseMediaPlayerUseCase: TogglePlayPauseMediaPlayerUseCase,
    getMediaPlayerStateUseCase: GetMediaPlayerStateUseCase,
    startUserFlowTracksUseCase: StartUserFlowTracksUseCase,
    startUserFlowMoodsTracksUseCase: StartUserFlowMoodsTracksUseCase,
    onTrackableTeaserEventListener: OnTrackableTeaserEventListener,
    private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    private val trackFavoredUseCase: TrackFavoredUseCase,
    private val getTuneMyMusicUseCase: GetTuneMyMusicUseCase,
    connectivityStateUseCase: GetConnectivityStateUseCase,
    musicAuthDelegate: MusicAuthDelegate,
    startMusicRadioUseCase: StartMusicRadioUseCase,
    sendErrorLogUseCase: SendErrorLogUseCase,
    getDarkModeSettingUseCase: GetDarkModeSettingUseCase,
    addToFavoritesEventHandlerProvider: AddToFavoritesEventHandlerMusicProvider,
    deezerTokenStateHelper: DeezerTokenStateHelper,
) : MusicPlayableDetailsViewModel(
    playableContainerId = artistId,
    startPlayableUseCase = startPlayableUseCase,
    musicAuthDelegate = musicAuthDelegate,
    togglePlayPauseMediaPlayerUseCase = togglePlayPauseMediaPlayerUseCase,
    getCurrentPlayingMediaInfoUseCase = getCurrentPlayingMediaInfoUseCase,
    getMediaPlayerStateUseCase = getMediaPlayerStateUseCase,
    getCurrentPlayingTrackIdUseCase = getCurrentPlayingTrackIdUseCase,
    deezerTokenStateHelper = deezerTokenStateHelper,
), MusicDiscoverPageDelegate by MusicDiscoverPageDelegateImpl(
    universalLink = "/musik/artist-$artistId",
    environment = environment,
    getMusicDiscoverPageUseCase = getMusicDiscoverPageUseCase,
    getRecommendationsUseCase = getRecommendationsUseCase,
    getOwnedPlaylistsUseCase = getOwnedPlaylistsUseCase,
    getRecentlyPlayedUseCase = getRecentlyPlayedUseCase,
    getSmartTrackPlaylistsUseCase = getSmartTrackPlaylistsUseCase,
    getFlowMoodsUseCase = getFlowMoodUseCase,
    getRtlDeezerFlowConfigsUseCase = getRtlDeezerFlowConfigsUseCase,
    startUserFlowTracksUseCase = startUserFlowTracksUseCase,
    startUserFlowMoodsTracksUseCase = startUserFlowMoodsTracksUseCase,
    musicAuthDelegate = musicAuthDelegate,
    getTuneMyMusicUseCase = getTuneMyMusicUseCase,
    startMusicRadioUseCase = startMusicRadioUseCase,
    isTvDevice = isTvDevice,
    sendErrorLogUseCase = sendErrorLogUseCase,
    getDarkModeSettingUseCase = getDarkModeSettingUseCase,
), OnTrackableTeaserEventListener by onTrackableTeaserEventListener,
    AddToFavoritesEventHandling {

    // distinctUntilChanged drops repeated equal connectivity values, so errorStateFlow only
    // recombines when the connection actually flips.
    val connectedState: Flow<Boolean> = connectivityStateUseCase.observeConnectivityState().distinctUntilChanged()

    // One id for this artist, reused by the block check, the favorite-change tracking and the
    // page-view event.
    private val artistRrn: Rrn = createRrn(MusicRrnContent.DEEZER, MusicRrnType.ARTIST, artistId)

    // A blocked artist sends the user back to the music tab of the discovery page.
    private val blockedState: SharedFlow<Boolean> = getIsMusicBlacklistedUseCase(artistRrn)
        .onEach { isBlocked ->
            if (isBlocked) {
                // Back comes first so this screen is left before the music tab opens.
                onBackClicked()
                // onEach sits before shareIn, so this navigation runs once per upstream emission
                // however many flows collect blockedState, and replay = 1 gives late collectors
                // the last block value.
                navigateTo(
                    NavigationTarget.Mobile.DiscoveryPage(NavigationTarget.Mobile.DiscoveryPage.DiscoverTab.MUSIC),
                )
            }
        }
        .shareIn(viewModelScope, SharingStarted.InViewModel, replay = 1)

    /**
     * Whether the screen is not blocked and can be refreshed.
     */
    private val canRefresh: StateFlow<Boolean> = combine(
        blockedState.filterNot { it },
        isDeezerAuthorized().filter { it },
    ) { _, _ -> true }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    // The lambda's argument is unused. Loading waits on canRefresh; because canRefresh is a
    // StateFlow that never goes back to false once true, flatMapLatest starts getArtist once for
    // each run of this block.
    private val artistRefreshable = createRefreshable { _ ->
        canRefresh.filter { it }.flatMapLatest { getArtistUseCase.getArtist(artistId) }
    }
    // The loaded artists feed the top tracks, favoriteButtonState, uiState and the artist context
    // menu.
    val artistLoadingState: Flow<Artist> = artistRefreshable.flow.data()
    // Null values pass through to stateIn, so a later successful load clears the last error.
    // Each error is logged once because the flow is collected eagerly.
    val errorState: StateFlow<AppError?> = artistRefreshable.flow.errorOrNull()
        .map { error ->
            if (error != null) {
                sendErrorLogUseCase(ErrorCode.MU40130_MusicArtistDetailsLoadingError)
            }
            error
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // Held once and returned by the playableContext override.
    private val undefinedContext = DeezerPaginationPlayableContext.Undefined

    // Derived from artistLoadingState through ArtistTracksFlow, so it follows each artist load.
    private val artistTopTracks: Flow<List<Track>> = ArtistTracksFlow(artistLoadingState)
    // Starts false and is flipped only by toggleDisplayAllTracks.
    private val showAllTopTracks = MutableStateFlow(false)

    // We use a shared flow with buffer of 1 element,
    // so we can easily update THE state of this one.
    private val topTracksEmitter = MutableSharedFlow<List<Track>>(replay = 1)
    // Loaded lists and locally edited lists share one state, and the latest emission from either
    // side wins, so a fresh artist load replaces edits made by onTrackFavoriteChanged. The empty
    // start value is what showSkeleton and hasTopTracks read as "no tracks".
    private val topTracks: StateFlow<List<Track>> = merge(artistTopTracks, topTracksEmitter)
        .stateIn(viewModelScope, SharingStarted.InViewModel, listOf())
    // Stays null until artistTopTracks has emitted once and then follows showAllTopTracks, so a
    // null tells the UI that no tracks have arrived yet.
    val showAllTracksFlow: Flow<Boolean?> = combine(artistTopTracks, showAllTopTracks) { _, showAll -> showAll }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    // Up to 5 tracks, or up to 10 while all are shown; the current track is marked with the player
    // state.
    val displayedTopTracks: SharedFlow<List<TrackWithOfflineState>?> = combine(
        topTracks,
        showAllTracksFlow,
        currentTrackIdState,
        playerState,
    ) { tracks, showAll, currentTrackId, playerState ->
        DisplayedTopTracksMapper().invoke(tracks, showAll, currentTrackId, playerState)
    }
        .shareIn(viewModelScope, SharingStarted.InViewModel, replay = 1)

    // Each submit(param) runs the add use case with that id; every submit call shown passes
    // artistId.
    private val addFavoriteSubmittable = createSubmittableWithParam { param: String ->
        addArtistToFavoritesUseCase(param)
    }
    // Shared by the result, error and pending views below.
    private val addFavoriteFlow = addFavoriteSubmittable.flow
    // Each value here sets favoriteButtonState to true and is re-emitted by favoriteLoadingState.
    private val addFavoriteLoading = addFavoriteFlow.filterResult()
    // Errors from adding go to submitStateFlow together with those from removing.
    private val addFavoriteLoadingAlt: Flow<AppError> = addFavoriteFlow.errorFlow()

    // Same shape as the add submittable, running the remove use case with the given id.
    private val removeFavoriteSubmittable = createSubmittableWithParam { param: String ->
        removeArtistFromFavoritesUseCase(param)
    }
    private val removeFavoriteFlow = removeFavoriteSubmittable.flow
    // Each value here sets favoriteButtonState to false.
    private val removeFavoriteLoading = removeFavoriteFlow.filterResult()
    private val removeFavoriteLoadingAlt: Flow<AppError> = removeFavoriteFlow.errorFlow()

    // favoriteButtonState is the only collector of this flow, so track favorite changes reach
    // topTracks through onFavoriteChanged only while that state is being shared.
    private val favoriteUpdates = getFavoriteUpdatesUseCase.favoriteUpdates()
        .onEach { onFavoriteChanged(it) }

    // The last emission of any source wins. Example: the artist loads with isFavorite = false, so
    // false; a successful add emits true; an update for another artist id or for a track is
    // filtered out. distinctUntilChanged after shareIn skips repeats for each collector.
    val favoriteButtonState: Flow<Boolean> = merge(
        artistLoadingState.map { it.isFavorite },
        addFavoriteLoading.map { true },
        removeFavoriteLoading.map { false },
        favoriteUpdates
            .filter { it.contentType == MusicRrnType.ARTIST && it.contentId == artistId }
            .map { it.isFavorite },
    )
        .shareIn(viewModelScope, SharingStarted.InViewModel, replay = 1)
        .distinctUntilChanged()

    // Add and remove results share one flow with no replay, so a collector sees only results that
    // arrive after it subscribes; Eagerly starts sharing when the view model is built.
    val favoriteLoadingState: Flow<Artist> = merge(addFavoriteLoading, removeFavoriteLoading)
        .shareIn(viewModelScope, SharingStarted.Eagerly, replay = 0)

    // Errors from both submittables are merged and handed, together with sendErrorLogUseCase, to
    // AddRemoveFavoriteErrorFlow.
    val submitStateFlow: Flow<AppError> =
        AddRemoveFavoriteErrorFlow(merge(addFavoriteLoadingAlt, removeFavoriteLoadingAlt), sendErrorLogUseCase)

    /**
     * "Ähnliche Künstler" row.
     */
    val relatedArtistsFlow: Flow<TeaserRowMusic> = blockedState.filterNot { it }
        .flatMapLatest { relatedArtistsLoadingState }
        .map { artists ->
            buildTeaserRow(
                mediaType = MediaType.ARTIST,
                widgets = artists.map { it.toTeaserWidgetMusicRound() },
                canStream = false,
                titleClickable = false,
            )
        }

    // Gated on canRefresh in the same way as the artist load.
    private val discographyRefreshable = createRefreshable { _ ->
        canRefresh.filter { it }.flatMapLatest { getAlbumsByArtistPreviewUseCase.getAlbumsByArtistPreview(artistId) }
    }
    private val discographyLoadingState = discographyRefreshable.flow.data()

    // Gated on canRefresh in the same way as the artist load.
    private val relatedArtistsRefreshable = createRefreshable { _ ->
        canRefresh.filter { it }.flatMapLatest { getArtistRelatedArtistsUseCase.getRelatedArtists(artistId) }
    }
    // Read inside relatedArtistsFlow's flatMapLatest, so it is only used once that flow is
    // collected.
    private val relatedArtistsLoadingState = relatedArtistsRefreshable.flow.data()

    // Emits nothing while the artist is blocked. buildTeaserRow gets showAllButton = true, so this
    // row's showMoreTarget is artistId, which onTeaserRowSelected uses to open the full
    // discography.
    val discographyFlow: Flow<TeaserRowMusic> = blockedState.filterNot { it }
        .flatMapLatest {
            // The row is rebuilt whenever either the albums or the streaming permission change.
            combine(discographyLoadingState, musicAuthDelegate.permissions.map { it.canStream }) { albums, canStream ->
                buildTeaserRow(
                    showAllButton = true,
                    mediaType = MediaType.ALBUM,
                    widgets = albums.data.map { it.albumToTeaser() },
                    canStream = canStream,
                    titleClickable = true,
                )
            }
        }

    /**
     * This flow returns TRUE if any activity which requires favorite button to be blocked happens right now:
     * - add artist to favorites
     * - remove artist from favorites
     */
    val favoriteActionPending: Flow<Boolean> = combine(
        addFavoriteFlow.isLoadingFlow(),
        removeFavoriteFlow.isLoadingFlow(),
    ) { isAdding, isRemoving -> isAdding || isRemoving }
        .distinctUntilChanged()

    // True whenever media info is present; read once per track context menu as isMediaActive.
    private val currentPlayingFlow: SharedFlow<Boolean> =
        getCurrentPlayingMediaInfoUseCase.getCurrentPlayingMediaInfo()
            .map { it != null }
            .shareIn(viewModelScope, SharingStarted.InViewModel, replay = 1)

    // Kotlin runs initializers and init blocks in declaration order, so anything this call reaches
    // must not depend on properties declared further down, which are still unset here.
    init {
        // Hands viewModelScope to the inherited or delegated init.
        init(viewModelScope)
    }

    // Written from the fragment's use: the discography and related artists rows (empty ones dropped)
    // before the rows of the artist's music page, which count as none until they arrive.
    val teaserRows: Flow<List<TeaserRowMusic>> = combine(
        discographyFlow,
        relatedArtistsFlow,
        teaserRowsDiscover.onStart { emit(emptyList()) },
    ) { discography, relatedArtists, pageRows ->
        listOf(discography, relatedArtists).filter { it.widgets.isNotEmpty() } + pageRows
    }

    /** Flag whether the screen content is currently getting fresh data. */
    private val isRefreshingContent: Flow<Boolean> = combine(
        artistRefreshable.flow.isLoading(),
        discographyRefreshable.flow.isLoading(),
        relatedArtistsRefreshable.flow.isLoading(),
        isRefreshing,
    ) { artist, discography, relatedArtists, discover -> artist || discography || relatedArtists || discover }

    /** Flag whether the UI should show the skeleton UI that gets displayed when the screen is loading its content. */
    val showSkeleton: Flow<Boolean> = combine(
        artistRefreshable.flow.isLoading(),
        topTracks,
    ) { isRefreshing, tracks -> isRefreshing && tracks.isEmpty() }

    // False at start, because topTracks begins as an empty list.
    val hasTopTracks: Flow<Boolean> = topTracks.map { it.isNotEmpty() }

    /** Showing fail state in the UI. */
    private val errorStateFlow: Flow<MusicErrorState> = combine(
        connectedState,
        blockedState,
        errorState,
    ) { connected, isBlocked, error -> MusicErrorState(connected, isBlocked, error.takeUnless { isBlocked }) }

    // combine waits until every source has emitted once; wrapping artistLoadingState in stateIn
    // with null lets it take part before an artist has arrived. Until the first combined value,
    // the stateIn start value MusicArtistDetailsUiState.Initial is exposed.
    val uiState: Flow<MusicArtistDetailsUiState> = combine(
        isRefreshing,
        artistLoadingState.stateIn(viewModelScope, SharingStarted.Eagerly, null),
        showAllTracksFlow,
        displayedTopTracks,
        errorStateFlow,
    ) { isRefreshing, artist, showAllTracks, tracks, error ->
        MusicArtistDetailsUiStateCombiner().create(isRefreshing, artist, showAllTracks, tracks, error)
    }
        .aggregateToUiState()
        .stateIn(viewModelScope, SharingStarted.Eagerly, MusicArtistDetailsUiState.Initial)

    // lazy builds the handler, and wires its flows, on the first call to either add-to-favorites
    // override. It gets the favorite state, an "allowed" flag that is the inverse of blockedState,
    // the refresh flag, the scope and a callback that submits adding this artist.
    private val favoritesActionHandler by lazy {
        addToFavoritesEventHandlerProvider.provide(
            artistId,
            addToFavorites,
            favoriteButtonState,
            blockedState.map { isBlocked -> !isBlocked },
            isRefreshing,
            viewModelScope,
        ) { addFavoriteSubmittable.submit(artistId) }
    }

    // Forwards to the lazily built handler.
    override fun observeAddToFavoritesEvents() = favoritesActionHandler.observeAddToFavoritesEvents()

    // Forwards to the lazily built handler.
    override fun handleAddToFavoritesEvent(itemId: String) {
        favoritesActionHandler.handleAddToFavoritesEvent(itemId)
    }

    // Inherited playback code reads topTracks here, including favorite edits from
    // onTrackFavoriteChanged.
    override val tracks: Flow<List<Track>> get() = topTracks

    // Always returns the same Undefined context.
    override val playableContext: DeezerPaginationPlayableContext get() = undefinedContext

    // isClickedFromDownload is not used here. The launch is needed because building the artist
    // params suspends until an artist and a favorite state are available.
    override fun onContextMenuClick(isClickedFromDownload: Boolean) {
        onUpsellBlockedAction {
            viewModelScope.launch {
                navigateTo(NavigationTarget.Mobile.MusicContextMenu(getArtistContextMenuParams()))
            }
        }
    }

    // Goes through the same onUpsellBlockedAction gate as the artist menu; the callback gets its
    // params later, from a coroutine.
    fun onTrackContextClick(track: Track, callback: (ContextMenuParams) -> Unit) {
        onUpsellBlockedAction {
            getTrackContextMenuParams(track, callback)
        }
    }

    private fun getTrackContextMenuParams(track: Track, callback: (ContextMenuParams) -> Unit) {
        viewModelScope.launch {
            // replay = 1 lets first() return the last known value at once after the first
            // emission.
            val isMediaPlaying = currentPlayingFlow.first()
            // album is null because the menu is opened from the artist page, marked by
            // ContextMenuSource.ARTIST.
            callback(track.toContextMenuParams(ContextMenuSource.ARTIST, album = null, isMediaActive = isMediaPlaying))
        }
    }

    // Suspends until the artist and the favorite state each have a value; an artist without
    // pictures gives a null image URL.
    private suspend fun getArtistContextMenuParams(): ContextMenuParams.ContextMenuParamsArtist {
        val artist: Artist = artistLoadingState.first()
        val idWithTitle = IdWithTitle(artist.id, artist.name)
        val imageUrl = artist.pictures?.medium
        val isFavorite = favoriteButtonState.first()
        return ContextMenuParams.ContextMenuParamsArtist(idWithTitle, imageUrl, isFavorite)
    }

    // Only track changes are handled here; changes to this artist are picked up by the filter in
    // favoriteButtonState, and any other type is ignored.
    private fun onFavoriteChanged(favoriteChange: FavoriteChange) {
        when (favoriteChange.contentType) {
            MusicRrnType.TRACK -> onTrackFavoriteChanged(favoriteChange.contentId, favoriteChange.isFavorite)
            else -> Unit
        }
    }

    // A current favorite gets removed, otherwise the artist gets added. The block passed to
    // onUpsellBlockedAction can suspend, since first() is called directly inside it.
    fun onArtistFavoritesSelected() {
        onUpsellBlockedAction {
            viewModelScope.launch {
                if (favoriteButtonState.first()) {
                    removeFavoriteSubmittable.submit(artistId)
                } else {
                    submitAddToFavorites()
                }
            }
            trackFavoredUseCase.trackFavoriteChange(
                wasFavored = favoriteButtonState.first(),
                musicTrackableContent = MusicTrackableContent.Artist(rrn = artistRrn),
            )
        }
    }

    /** Start the transition from the view into fullscreen. */
    fun requestPlayerExpansion() {
        // Calls the inherited showSheet.
        super.showSheet()
    }

    /** Switch between displaying all or a fix amount of tracks. */
    fun toggleDisplayAllTracks() {
        showAllTopTracks.value = !showAllTopTracks.value
    }

    // Reloads the artist, related artists, discography and discover-page data; the three
    // refreshables still wait on canRefresh.
    fun onRefresh() {
        artistRefreshable.refresh()
        relatedArtistsRefreshable.refresh()
        discographyRefreshable.refresh()
        refreshMusicDiscoveryPageData()
    }

    // Written from the fragment's use: the discography row's title opens the whole discography,
    // any other row's title goes to the music page's handling.
    fun onTeaserRowSelected(row: TeaserRowMusic) {
        // Only buildTeaserRow with showAllButton sets showMoreTarget, and the only such call is
        // the discography row, whose target is artistId.
        val parentId = row.showMoreTarget
        if (parentId != null) {
            navigateTo(NavigationTarget.Mobile.MusicArtistDiscography(parentId))
        } else {
            onRowTitleClick(row)
        }
    }

    // Sends one page-view event for this artist each time it is called; the caller decides when.
    fun trackArtistPageView() {
        trackAnalyticsEventUseCase(
            AnalyticsEvent.PageView(
                page = MusicTrackableContent.Artist(artistRrn),
            ),
        )
    }

    // Title and id are both the enum name, so the album row gets id and headline "ALBUM". The
    // show-more target is artistId only when showAllButton is set, and
    // withStreamableWidgets(canStream) is applied to the finished row.
    private fun buildTeaserRow(
        showAllButton: Boolean = false,
        mediaType: MediaType,
        widgets: List<TeaserWidgetMusicBase>,
        canStream: Boolean,
        titleClickable: Boolean,
    ): TeaserRowMusic {
        val title = mediaType.name
        val id = mediaType.name
        val showAllParentId = if (showAllButton) artistId else null
        return TeaserRowMusic(
            id = id,
            widgets = widgets,
            showMoreTarget = showAllParentId,
            headline = title,
            titleClickable = titleClickable,
        ).withStreamableWidgets(canStream)
    }

    // Edits a snapshot of topTracks and pushes it through topTracksEmitter. Example: tracks [a, b]
    // with change (b, true) emit [a, b'] where only b' is favorite. If no id matches, the emitted
    // list equals the current one, and the StateFlow emits nothing new.
    private fun onTrackFavoriteChanged(id: String, value: Boolean): Job = viewModelScope.launch {
        val updatedTracks = topTracks.first().map { track ->
            if (track.id == id) {
                track.copy(isFavorite = value)
            } else {
                track
            }
        }
        topTracksEmitter.emit(updatedTracks)
    }

    // Shared by the click path and the add-to-favorites handler callback.
    private fun submitAddToFavorites() {
        addFavoriteSubmittable.submit(artistId)
    }

    // Holds the screen's three arguments and passes them to the assisted factory when the provider
    // asks for an instance.
    class Factory(
        private val assistedFactory: MusicArtistDetailsViewModelAssistedFactory,
        private val artistId: String,
        private val addToFavorites: Boolean,
        private val isTvDevice: Boolean,
    ) : ViewModelProvider.Factory {
        /**
         * The cast is unchecked because create always returns a MusicArtistDetailsViewModel,
         * whatever modelClass is requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            assistedFactory.create(
                artistId = artistId,
                isTvDevice = isTvDevice,
                addToFavorites = addToFavorites,
            ) as T
    }
}
