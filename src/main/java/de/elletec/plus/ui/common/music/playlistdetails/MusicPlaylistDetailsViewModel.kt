/*
 * Backs the playlist details screen. It loads one playlist and its track pages, from the API when
 * connected and authorized or from the downloaded copy when offline. Favourite state, download
 * state and player state are merged into the track rows and into uiState. A blacklist check gates
 * the loading and navigates away when it matches. Several flows share the mutable lists
 * loadedTracks, offlineTrackCache and removedTrackIds. The silentRefresh flag set by
 * refreshPlaylist hides the refresh indicator and errors until the playlist load ends. Factory
 * supplies the two assisted arguments.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import de.elletec.plus.entities.common.InViewModel
import de.elletec.plus.entities.common.dataFlow
import de.elletec.plus.entities.common.errorFlow
import de.elletec.plus.ui.common.general.loading.submit.errorFlow as submitErrorFlow
import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.music.AddPlaylistToFavoritesUseCase
import de.elletec.plus.functionality.music.GetCurrentMusicUserUseCase
import de.elletec.plus.functionality.music.GetFavoriteUpdatesUseCase
import de.elletec.plus.functionality.music.GetIsMusicBlacklistedUseCase
import de.elletec.plus.functionality.music.GetMusicImagePathUseCase
import de.elletec.plus.functionality.music.GetPlaylistTracksUseCase
import de.elletec.plus.functionality.music.GetPlaylistUseCase
import de.elletec.plus.functionality.music.RemovePlaylistFromFavoritesUseCase
import de.elletec.plus.functionality.music.entities.ContextMenuParams
import de.elletec.plus.functionality.music.entities.DownloadState
import de.elletec.plus.functionality.music.entities.FavoriteChange
import de.elletec.plus.functionality.music.entities.IdWithTitle
import de.elletec.plus.functionality.music.entities.MusicRrnContent
import de.elletec.plus.functionality.music.entities.MusicRrnType
import de.elletec.plus.functionality.music.entities.MusicUser
import de.elletec.plus.functionality.music.entities.OverallOfflineState
import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.functionality.music.entities.createRrn
import de.elletec.plus.functionality.music.entities.toMinimalTrack
import de.elletec.plus.functionality.music.mediaplayer.TrackFavoredUseCase
import de.elletec.plus.functionality.music.offline.DeleteOfflinePlaylistUseCase
import de.elletec.plus.functionality.music.offline.DownloadPlaylistWithTracksUseCase
import de.elletec.plus.functionality.music.offline.GetDeviceRestrictionErrorUseCase
import de.elletec.plus.functionality.music.offline.GetOfflineExceptionUseCase
import de.elletec.plus.functionality.music.offline.GetOfflinePlaylistByIdUseCase
import de.elletec.plus.functionality.music.offline.GetOfflineTracksByIdsUseCase
import de.elletec.plus.functionality.music.offline.GetPlaylistOfflineStateUseCase
import de.elletec.plus.functionality.music.offline.GetTracksIdsWithOfflineStateUseCase
import de.elletec.plus.functionality.player.deezer.entities.DeezerPaginationPlayableContext
import de.elletec.plus.functionality.player.deezerauth.DeezerTokenStateHelper
import de.elletec.plus.functionality.player.mediaplayer.GetCurrentPlayingMediaInfoUseCase
import de.elletec.plus.functionality.player.mediaplayer.GetCurrentPlayingTrackIdUseCase
import de.elletec.plus.functionality.player.mediaplayer.GetMediaPlayerStateUseCase
import de.elletec.plus.functionality.player.mediaplayer.StartPlayableUseCase
import de.elletec.plus.functionality.player.mediaplayer.TogglePlayPauseMediaPlayerUseCase
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.functionality.shared.favorites.AddToFavoritesEventHandling
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase
import de.elletec.plus.functionality.tracking.analytics.entities.AnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.MusicTrackableContent
import de.elletec.plus.ui.common.R
import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import de.elletec.plus.ui.common.general.loading.refresh.createRefreshable
import de.elletec.plus.ui.common.general.loading.refresh.data
import de.elletec.plus.ui.common.general.loading.refresh.errorOrNull
import de.elletec.plus.ui.common.general.loading.refresh.extractError
import de.elletec.plus.ui.common.general.loading.refresh.flow
import de.elletec.plus.ui.common.general.loading.refresh.isLoading
import de.elletec.plus.ui.common.general.loading.refresh.success
import de.elletec.plus.ui.common.general.loading.submit.createSubmittableWithParam
import de.elletec.plus.ui.common.general.loading.submit.filterResult
import de.elletec.plus.ui.common.general.loading.submit.isLoadingFlow
import de.elletec.plus.ui.common.music.common.MusicErrorState
import de.elletec.plus.functionality.music.entities.TrackIds
import de.elletec.plus.functionality.music.entities.TrackOfflineState
import de.elletec.plus.functionality.music.entities.TrackWithOfflineState
import de.elletec.plus.ui.common.music.common.MusicPlayableDetailsViewModel
import de.elletec.plus.ui.common.music.delegate.auth.MusicAuthDelegate
import de.elletec.plus.ui.common.music.favorites.AddToFavoritesEventHandlerMusicProvider
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.MusicError
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The base MusicPlayableDetailsViewModel receives playlistId as the playable id, along with the
 * player and auth use cases. AddToFavoritesEventHandling is served by delegating to
 * favoritesActionHandler. The assisted addToFavorites flag is read only when
 * favoritesActionHandler is created.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class MusicPlaylistDetailsViewModel @AssistedInject constructor(
    @Assisted private val playlistId: String,
    @Assisted addToFavorites: Boolean,
    getPlaylistUseCase: GetPlaylistUseCase,
    getPlaylistTracksUseCase: GetPlaylistTracksUseCase,
    getOfflinePlaylistByIdUseCase: GetOfflinePlaylistByIdUseCase,
    getOfflineTracksByIdsUseCase: GetOfflineTracksByIdsUseCase,
    getTracksIdsWithOfflineStateUseCase: GetTracksIdsWithOfflineStateUseCase,
    getPlaylistOfflineStateUseCase: GetPlaylistOfflineStateUseCase,
    getOfflineExceptionUseCase: GetOfflineExceptionUseCase,
    getDeviceRestrictionErrorUseCase: GetDeviceRestrictionErrorUseCase,
    getCurrentPlayingTrackIdUseCase: GetCurrentPlayingTrackIdUseCase,
    getCurrentPlayingMediaInfoUseCase: GetCurrentPlayingMediaInfoUseCase,
    private val getMusicImagePathUseCase: GetMusicImagePathUseCase,
    private val downloadPlaylistWithTracksUseCase: DownloadPlaylistWithTracksUseCase,
    private val deleteOfflinePlaylistUseCase: DeleteOfflinePlaylistUseCase,
    startPlayableUseCase: StartPlayableUseCase,
    togglePlayPauseMediaPlayerUseCase: TogglePlayPauseMediaPlayerUseCase,
    getCurrentMusicUserUseCase: GetCurrentMusicUserUseCase,
    getMediaPlayerStateUseCase: GetMediaPlayerStateUseCase,
    private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    private val trackFavoredUseCase: TrackFavoredUseCase,
    addPlaylistToFavoritesUseCase: AddPlaylistToFavoritesUseCase,
    removePlaylistFromFavoritesUseCase: RemovePlaylistFromFavoritesUseCase,
    getFavoriteUpdatesUseCase: GetFavoriteUpdatesUseCase,
    getIsMusicBlacklistedUseCase: GetIsMusicBlacklistedUseCase,
    connectivityStateUseCase: GetConnectivityStateUseCase,
    musicAuthDelegate: MusicAuthDelegate,
    private val sendErrorLogUseCase: SendErrorLogUseCase,
    addToFavoritesEventHandlerProvider: AddToFavoritesEventHandlerMusicProvider,
    deezerTokenStateHelper: DeezerTokenStateHelper,
) : MusicPlayableDetailsViewModel(
    playlistId,
    startPlayableUseCase,
    musicAuthDelegate,
    togglePlayPauseMediaPlayerUseCase,
    getCurrentPlayingMediaInfoUseCase,
    getMediaPlayerStateUseCase,
    getCurrentPlayingTrackIdUseCase,
    deezerTokenStateHelper,
), AddToFavoritesEventHandling {

    // Set by refreshPlaylist and cleared once the playlist stops loading. While it is true,
    // isRefreshing drops true emissions and error maps every value to null. It is a plain var read
    // inside flow operators, so each operator sees whatever value it holds at that moment.
    private var silentRefresh = false
    // Collector that clears silentRefresh; replaced on each refreshPlaylist call.
    private var silentRefreshJob: Job? = null
    // Written inside tracksRefreshable each time a playlist is emitted. playableContext is lazy
    // and reads it only on its first access.
    private var isLovedTracks = false

    /**
     * currently loaded tracks, could be new ones when refreshing
     */
    private val loadedTracks = mutableListOf<Track>()
    // This playlist rrn is used for the blacklist check, for page view analytics and for favourite
    // tracking.
    private val playlistRrn = createRrn(MusicRrnContent.DEEZER, MusicRrnType.PLAYLIST, playlistId)
    // Every online/offline choice in this class switches on this flow with flatMapLatest, so a
    // connectivity change drops the pipeline of the other mode.
    val connectivityFlow = connectivityStateUseCase.observeConnectivityState()

    // Its data feeds playlistFlow while disconnected, and its errors are merged into error.
    private val offlinePlaylistRefreshable = createRefreshable {
        getOfflinePlaylistByIdUseCase(playlistId)
    }

    // Blacklisted music leads back to the discovery page
    private val isBlackListed = getIsMusicBlacklistedUseCase(playlistRrn)
        .onEach { blackListed ->
            if (blackListed) {
                // Navigation runs on every true emission, not only the first one.
                navigateTo(NavigationTarget.Mobile.DiscoveryPage(NavigationTarget.Mobile.DiscoveryPage.DiscoverTab.MUSIC))
            }
        }
        .shareIn(viewModelScope, SharingStarted.InViewModel, 1)

    // Turns true once the online playlist refreshable holds a success. Blacklisted emissions are
    // filtered out, so this waits until a non-blacklisted result arrives.
    private val isPlaylistLoaded = isBlackListed
        .filterNot { it }
        .flatMapLatest { playlistRefreshable.flow }
        .map { it.success != null }

    // Because it is shared lazily, the reload or refresh side effects run only after something
    // collects canStream. A null auth result maps to false, so it takes the onRefresh path. True
    // clears the tracks and cursor through reloadPlaylist.
    val canStream: Flow<Boolean> = isBlackListed
        .filterNot { it }
        .flatMapLatest { isDeezerAuthorized() }
        .map { isLoggedIn -> isLoggedIn == true }
        .onEach { streamable ->
            if (streamable) {
                reloadPlaylist()
            } else {
                onRefresh()
            }
        }
        .shareIn(viewModelScope, SharingStarted.Lazily, 1)

    /**
     * pending pages of offline track ids
     */
    private val pendingTrackIdPages = mutableListOf<List<String>>()
    // A shared flow with no replay and no buffer. emit suspends until the current collectors of
    // offlineTracksLoadEvents receive the page, and a page emitted with no collector is lost.
    private val nextPageTrackIds = MutableSharedFlow<List<String>>()

    // The request starts only after isDeezerAuthorized emits true; false or null emissions never
    // reach getPlaylist. Each new true emission cancels the running request and starts a new one.
    private val playlistRefreshable = createRefreshable {
        isDeezerAuthorized()
            .filter { isLoggedIn -> isLoggedIn == true }
            .flatMapLatest { getPlaylistUseCase.getPlaylist(playlistId) }
    }

    // Online the playlist comes from the API, offline from the downloaded copy
    val playlistFlow = connectivityFlow
        .flatMapLatest { isConnected ->
            if (isConnected) {
                // Online data comes from the authorized API refreshable.
                playlistRefreshable.flow.data()
            } else {
                offlinePlaylistRefreshable.flow.data()
            }
        }
        .distinctUntilChanged()

    // Its parameter is the playlist id, passed by addPlaylistToFavorites and
    // onPlaylistFavoritesClicked.
    private val favoriteSubmittable = createSubmittableWithParam { param: String ->
        addPlaylistToFavoritesUseCase(param)
    }
    // Only successful add results pass through; failures go to favoriteAddErrors.
    private val favoriteAdded = favoriteSubmittable.flow.filterResult()
    private val favoriteAddErrors = favoriteSubmittable.flow.submitErrorFlow()

    private val unfavoriteSubmittable = createSubmittableWithParam { param: String ->
        removePlaylistFromFavoritesUseCase.removePlaylist(param)
    }
    // Successful removals feed isFavorite as false and also feed favoriteActionSucceeded.
    private val favoriteRemoved = unfavoriteSubmittable.flow.filterResult()
    private val favoriteRemoveErrors = unfavoriteSubmittable.flow.submitErrorFlow()

    // A cold flow. handleFavoriteChange runs as a side effect only while isFavorite or
    // trackFavoritesUpdateFlow is collecting it.
    private val favoriteUpdates = getFavoriteUpdatesUseCase.favoriteUpdates()
        .onEach { handleFavoriteChange(it) }

    // The latest emission from any of the four sources wins. For example, a successful add gives
    // true, and a later favourite update for this playlist with false flips it back. Replay 1 lets
    // first() return the latest value.
    val isFavorite: SharedFlow<Boolean> = merge(
        playlistFlow.map { it.isFavorite },
        favoriteAdded.map { true },
        favoriteRemoved.map { false },
        favoriteUpdates
            .filter { it.contentType == MusicRrnType.PLAYLIST && it.contentId == playlistId }
            .map { it.isFavorite },
    )
        .distinctUntilChanged()
        .shareIn(viewModelScope, SharingStarted.InViewModel, 1)

    // Loading and error events are dropped, and the success payload is cast to a nullable
    // MusicUser.
    private val currentUser = getCurrentMusicUserUseCase.currentUser()
        .filterIsInstance<LoadEvent.Success<*>>()
        .map { it.data as MusicUser? }

    // For each playlist it waits for the first successful user and compares user ids. The
    // comparison is between nullable ids, so two null ids count as a match.
    val isPlaylistOwner: StateFlow<Boolean> = playlistFlow
        .mapLatest { playlist ->
            val user = currentUser.firstOrNull()
            user?.id == playlist.user?.id
        }
        .stateIn(viewModelScope, SharingStarted.InViewModel, false)

    // Starts as true, because isPlaylistOwner starts as false.
    val isNotPlaylistOwner = isPlaylistOwner.map { !it }

    // Either failure is reduced to this playlist's id, and the error itself is not passed on.
    val favoriteActionErrors = merge(favoriteAddErrors, favoriteRemoveErrors).map { playlistId }

    // No replay, so a collector only sees outcomes that arrive after it subscribes.
    val favoriteActionSucceeded = merge(favoriteAdded, favoriteRemoved)
        .shareIn(viewModelScope, SharingStarted.Lazily, 0)

    // Holds offline tracks across pages. reloadPlaylist does not reset it.
    private val offlineTrackCache = mutableListOf<Track>()

    // Requesting a new page cancels the lookup of a previous page that is still running. Replay 1
    // lets a late collector get the last load event.
    private val offlineTracksLoadEvents = nextPageTrackIds
        .flatMapLatest { trackIds -> getOfflineTracksByIdsUseCase(trackIds) }
        .shareIn(viewModelScope, SharingStarted.InViewModel, 1)

    // Offline pages are accumulated in the cache
    val offlineTracks = offlineTracksLoadEvents.dataFlow()
        .mapLatest { tracks ->
            offlineTrackCache.addAll(tracks.filter { it !in offlineTrackCache })
            // The same mutable list instance is emitted every time.
            offlineTrackCache
        }

    private val tracksRefreshable = createRefreshable {
        // Re-runs for every new playlist emission, setting isLovedTracks before the request; each
        // end cursor asks for the page after it.
        playlistFlow.flatMapLatest { playlist ->
            isLovedTracks = playlist.isFromFavoritesTracks
            // endCursorEvents comes from the base class. Each new cursor cancels the running page
            // request and asks for the page after that cursor.
            endCursorEvents.flatMapLatest { cursor ->
                getPlaylistTracksUseCase.getPlaylistTracks(playlist.id, cursor, false)
            }
        }
    }

    // The map stores endCursor and hasNextPage as a side effect, then drops tracks already
    // removed. For example, a page [t1, t2, t3] with removed [t2] emits [t1, t3].
    private val onlineTracks = tracksRefreshable.flow.data()
        .map { page ->
            endCursor = page.endCursor
            hasNextPage = page.hasNextPage
            page.data.filterNot { it.id in removedTrackIds.value }
        }

    // Online pages come from tracksRefreshable, offline pages from the accumulated cache.
    private val pagedTracks = connectivityFlow.flatMapLatest { isConnected ->
        if (isConnected) onlineTracks else offlineTracks
    }

    // Silent refreshes are not shown as refreshing
    val isRefreshing = combine(
        playlistRefreshable.flow.isLoading(),
        tracksRefreshable.flow.isLoading(),
    ) { isPlaylistRefreshing, areTracksRefreshing ->
        isPlaylistRefreshing || areTracksRefreshing
    }
        .distinctUntilChanged()
        .filterNot { refreshing -> refreshing && silentRefresh }

    // True while either the add or the remove submit is loading.
    val isFavoriteActionPending = combine(
        favoriteSubmittable.flow.isLoadingFlow(),
        unfavoriteSubmittable.flow.isLoadingFlow(),
    ) { isAdding, isRemoving ->
        isAdding || isRemoving
    }
        .distinctUntilChanged()

    // Accumulates ids passed to onTrackRemoved. Each new value re-runs displayedTracks, even when
    // pagedTracks has not changed.
    private val removedTrackIds = MutableStateFlow<List<String>>(emptyList())
    // Kept separate from removedTrackIds and read only by metaData.
    private val metaDataRemovedTrackIds = MutableStateFlow<List<String>>(emptyList())

    // The combine body mutates loadedTracks. For example, loaded [A1, B] with a page [A2, C]
    // becomes [B, A2, C]: a replaced track moves to the end. getDisplayedTracks then filters out
    // removed ids.
    val displayedTracks = combine(pagedTracks, removedTrackIds) { tracks, _ ->
        // Already loaded tracks are replaced by their newer version
        loadedTracks.removeAll { loadedTrack -> tracks.any { it.id == loadedTrack.id } }
        loadedTracks.addAll(tracks)
        getDisplayedTracks()
    }.distinctUntilChanged()

    // Counts and duration come from the playlist. The third argument lists the loaded tracks whose
    // ids were removed, as loadedTracks holds them at that moment.
    val metaData = combine(playlistFlow, metaDataRemovedTrackIds) { playlist, removedIds ->
        PlaylistMetaData(
            playlist.tracksCount,
            playlist.duration,
            loadedTracks.filter { removedIds.contains(it.id) },
        )
    }

    // Eagerly starts collecting displayedTracks as soon as the view model is created.
    // loadedTracks, the cursor and the removed filter therefore update even with no UI collector.
    private val displayedTrackIds = displayedTracks
        .map { tracks -> TrackIds.fromTracks(tracks) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    // Offline states are looked up again for every new list of displayed ids, and a new list
    // cancels the previous lookup.
    private val offlineTrackIds = displayedTrackIds
        .flatMapLatest { trackIds -> getTracksIdsWithOfflineStateUseCase.getOfflineStates(trackIds) }
        .stateIn(viewModelScope, SharingStarted.InViewModel, emptyList())

    // True only during the initial playlist load while no displayed track is known to be offline.
    // Once any offline id arrives, it turns false.
    val showSkeleton = combine(playlistRefreshable.flow, offlineTrackIds) { playlistState, offlineIds ->
        playlistState == RefreshLoadingState.Initial.Loading && offlineIds.isEmpty()
    }

    // Rebuilds the current displayedTracksWithFavorites list with the changed track's flag
    // flipped. Its output feeds back into displayedTracksWithFavorites as the override map, so
    // earlier overrides carry forward.
    private val trackFavoritesUpdateFlow = favoriteUpdates
        .filter { it.contentType == MusicRrnType.TRACK }
        .mapLatest { favoriteChange ->
            displayedTracksWithFavorites.value.map { track ->
                if (track.id == favoriteChange.contentId) {
                    track.copy(isFavorite = favoriteChange.isFavorite)
                } else {
                    track
                }
            }
        }

    // Pairs each displayed track with whether its id equals the current track id.
    private val displayedTracksWithCurrentlyPlaying = combine(
        currentTrackIdState,
        displayedTracks,
    ) { currentTrackId, tracks ->
        tracks.map { track -> track to (track.id == currentTrackId) }
    }

    // associateBy keeps one entry per id, holding the last track, in insertion order. An override
    // with the same id wins. For example, B with isFavorite false plus an override B with true
    // gives B true. currentTrackIdState only triggers a recompute.
    private val displayedTracksWithFavorites: StateFlow<List<Track>> = combine(
        displayedTracks
            .map { tracks -> tracks.associateBy { it.id } }
            .stateIn(viewModelScope, SharingStarted.InViewModel, emptyMap()),
        trackFavoritesUpdateFlow
            .map { tracks -> tracks.associateBy { it.id } }
            .stateIn(viewModelScope, SharingStarted.InViewModel, emptyMap()),
        currentTrackIdState,
    ) { tracksById, updatedTracksById, _ ->
        tracksById.values.map { track -> updatedTracksById[track.id] ?: track }
    }
        .distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.InViewModel, emptyList())

    // The download error flag is reset once the playlist is no longer downloaded
    val overallOfflineState: StateFlow<OverallOfflineState> = playlistFlow
        .flatMapLatest { playlist -> getPlaylistOfflineStateUseCase.getPlaylistOfflineState(playlist) }
        .onEach { offlineState ->
            if (downloadErrorFlag.first() && offlineState == OverallOfflineState.NotDownloaded) {
                // Reading first() on the state flow returns the current value at once.
                downloadErrorFlag.emit(false)
            }
        }
        .stateIn(viewModelScope, SharingStarted.InViewModel, OverallOfflineState.NotDownloaded)

    // Set to true by deleteDownloadedTracks. While it is true, tracksWithOfflineState marks every
    // track as not offline.
    private val downloadErrorFlag = MutableStateFlow(false)

    // A track counts as offline when there is no download error and either the whole playlist is
    // Downloaded or its id is among offlineIds. For example, while the playlist is Downloading,
    // only the ids already offline are true.
    val tracksWithOfflineState = combine(
        displayedTracksWithFavorites,
        offlineTrackIds,
        overallOfflineState,
        downloadErrorFlag,
    ) { tracks, offlineIds, offlineState, downloadError ->
        tracks.map { track ->
            track to (!downloadError && (offlineState == OverallOfflineState.Downloaded || offlineIds.any { it.id == track.id }))
        }
    }

    // Only the track matching the current id carries the player state; all the others get null.
    val tracksWithOfflineStateWithMediaState = combine(
        tracksWithOfflineState,
        playerState,
        currentTrackIdState,
    ) { tracks, mediaPlayerState, currentTrackId ->
        tracks.map { (track, isOffline) ->
            Triple(track, isOffline, mediaPlayerState.takeIf { track.id == currentTrackId })
        }
    }

    // Written from the fragment's use: the list rows, each track with its offline state; the playing
    // track carries the player's state.
    val trackItems = tracksWithOfflineStateWithMediaState.map { tracks ->
        tracks.map { (track, isOffline, state) ->
            TrackWithOfflineState(
                track.copy(isPlaying = state != null),
                if (isOffline) TrackOfflineState.DOWNLOADED else TrackOfflineState.NOT_DOWNLOADED,
                state,
            )
        }
    }

    // Passed through unchanged from the offline use case.
    val offlineException = getOfflineExceptionUseCase.getOfflineException()

    // Starts as null because it is stateIn with Lazily. Blacklisted emissions never reach the
    // error lookup.
    private val playlistError = isBlackListed
        .filterNot { it }
        .flatMapLatest { playlistRefreshable.flow.errorOrNull() }
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    // Refresh states without an error are dropped.
    private val tracksErrorEvents = tracksRefreshable.flow.mapNotNull { it.extractError() }
    private val offlineTracksErrors = offlineTracksLoadEvents.errorFlow()

    // During a silent refresh, an error is replaced by null. A null (no error) clears the shown
    // error.
    val error = merge(playlistError, offlinePlaylistRefreshable.flow.errorOrNull())
        .map { currentError -> currentError.takeUnless { silentRefresh } }
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    // Track page errors stay separate from error and uiState.
    val tracksErrors = merge(tracksErrorEvents, offlineTracksErrors)

    // The first access fixes isLovedTracks. If it is accessed before any playlist emits, it keeps
    // false.
    override val playableContext by lazy {
        DeezerPaginationPlayableContext.Playlist(playlistId, isLovedTracks)
    }

    // Also true before anything loads, because the source starts as emptyList.
    val hasNoTracks = displayedTracksWithFavorites.map { it.isEmpty() }

    // The playlist error is hidden when blacklisted or offline. For example, offline with an API
    // error gives MusicErrorState(false, false, null).
    private val errorState = combine(connectivityFlow, isBlackListed, error) { isConnected, blackListed, currentError ->
        MusicErrorState(isConnected, blackListed, if (blackListed || !isConnected) null else currentError)
    }

    // Replay 1 lets getTrackContextMenuParams read the latest value. Its first() still waits for
    // the first media info emission.
    private val isMediaPlaying = getCurrentPlayingMediaInfoUseCase.getCurrentPlayingMediaInfo()
        .map { mediaInfo -> mediaInfo != null }
        .shareIn(viewModelScope, SharingStarted.InViewModel, 1)

    // The playlist and the track items start as null and empty, so the combined state emits before
    // loading finishes; the events go through the ui state's aggregation.
    val uiState = combine(
        isRefreshing,
        playlistFlow.stateIn(viewModelScope, SharingStarted.Lazily, null),
        trackItems.stateIn(viewModelScope, SharingStarted.Lazily, emptyList()),
        errorState,
    ) { refreshing, playlist, tracks, currentError ->
        MusicPlaylistDetailsUiStateEvent(refreshing, playlist, tracks, currentError)
    }
        .aggregateToUiState()
        .stateIn(viewModelScope, SharingStarted.Lazily, MusicPlaylistDetailsUiState.Initial)

    // Created on the first call to observeAddToFavoritesEvents or handleAddToFavoritesEvent. It
    // receives the favourite and loading flows and calls addPlaylistToFavorites when it decides to
    // add.
    private val favoritesActionHandler by lazy {
        addToFavoritesEventHandlerProvider.provide(
            playlistId,
            addToFavorites,
            isFavorite,
            isPlaylistLoaded,
            isRefreshing,
            viewModelScope,
        ) { addPlaylistToFavorites() }
    }

    // Written from the init block's use: true while the offline repository reports a restricted device.
    val isDeviceRestricted = MutableStateFlow(false)

    init {
        // The first page is asked with the cursor held so far (none), as the album's view model does.
        emitEndCursor(endCursor)
        // Collects for the whole lifetime of viewModelScope. A non-null restriction sets the flag,
        // and null clears it.
        viewModelScope.launch {
            getDeviceRestrictionErrorUseCase.observeDeviceRestriction().collect { error ->
                isDeviceRestricted.value = error != null
            }
        }
    }

    // Reads the current offline state. Downloaded or Downloading opens the menu marked as clicked
    // from download, while NotDownloaded (or null) starts the download path.
    private fun showContextMenuOrError(): Job = viewModelScope.launch {
        when (overallOfflineState.firstOrNull()) {
            OverallOfflineState.Downloaded, is OverallOfflineState.Downloading -> onContextMenuClick(true)
            OverallOfflineState.NotDownloaded, null -> handleDownloadError()
        }
    }

    // Shown when the download use case reports an error.
    private fun showMetadataErrorDialog(): Job = navigateTo(
        NavigationTarget.Mobile.TextDialog(
            R.string.music_message_download_error_metadata_title,
            R.string.music_message_download_error_metadata_message,
            R.string.music_message_download_error_metadata_button,
        ),
    )

    // Shown when a download is asked for while the connectivity flow reports false.
    private fun showOfflineErrorDialog(): Job = navigateTo(
        NavigationTarget.Mobile.TextDialog(
            R.string.music_message_download_error_offline_title,
            R.string.music_message_download_error_offline_message,
            R.string.music_message_download_error_offline_button,
        ),
    )

    // Filters loadedTracks against the current removed ids, so the result matches the last
    // displayedTracks emission only when neither list has changed since.
    private fun getDisplayedTracks(): List<Track> = loadedTracks.filter { track ->
        !removedTrackIds.value.contains(track.id)
    }

    // Suspends until playlistFlow and isFavorite emit. The download state maps the current
    // overallOfflineState value one to one.
    private suspend fun getPlaylistContextMenuParams(isClickedFromDownload: Boolean): ContextMenuParams {
        val playlist = playlistFlow.first()
        val idWithTitle = IdWithTitle(playlist.id, playlist.title)
        val owner = playlist.user?.let { IdWithTitle(it.id, it.name) }
        val imageUrl = playlist.pictures?.medium
        val isOwner = isPlaylistOwner.firstOrNull() ?: false
        val isFavoritePlaylist = isFavorite.first()
        val isLovedTracksPlaylist = playlist.isFromFavoritesTracks
        val downloadState = when (overallOfflineState.value) {
            OverallOfflineState.Downloaded -> DownloadState.DOWNLOADED
            is OverallOfflineState.Downloading -> DownloadState.DOWNLOADING
            OverallOfflineState.NotDownloaded -> DownloadState.NOT_DOWNLOADED
        }
        return ContextMenuParams.ContextMenuParamsPlaylist(
            idWithTitle,
            imageUrl,
            isFavoritePlaylist,
            downloadState,
            isClickedFromDownload,
            isLovedTracksPlaylist,
            owner,
            isOwner,
            false,
        )
    }

    // Suspends until playlistFlow and isMediaPlaying emit. Owner data comes from the playlist, not
    // from the track.
    private suspend fun getTrackContextMenuParams(track: Track): ContextMenuParams {
        val playlist = playlistFlow.first()
        val minimalTrack = track.toMinimalTrack()
        val album = track.album?.let { IdWithTitle(it.id, it.title) }
        val artists = track.artists.map { IdWithTitle(it.id, it.name) }
        val imageUrl = track.album?.pictures?.medium
        val playlistIdWithTitle = IdWithTitle(playlist.id, playlist.title)
        val owner = playlist.user?.let { IdWithTitle(it.id, it.name) }
        val isOwner = isPlaylistOwner.firstOrNull() ?: false
        return ContextMenuParams.ContextMenuParamsTrackFromPlaylist(
            minimalTrack,
            album,
            artists,
            imageUrl,
            track.isFavorite,
            playlistIdWithTitle,
            owner,
            playlist.isFromFavoritesTracks,
            isOwner,
            isMediaPlaying.first(),
        )
    }

    // Starts the download of the playlist, showing an error dialog when it fails
    private suspend fun handleDownloadError() {
        // Only an explicit false stops here. If connectivity completes without a value,
        // firstOrNull returns null and the code goes on.
        if (connectivityFlow.firstOrNull() == false) {
            showOfflineErrorDialog()
            return
        }
        // With no playlist emitted, it returns without any message or dialog.
        val playlist = playlistFlow.firstOrNull() ?: return

        // The message is set before the download runs, so it appears even if the download then
        // fails.
        setMessageResId(R.string.music_message_download_added)

        val event = downloadPlaylistWithTracksUseCase(playlist)
        // An insufficient storage error is logged with its own code, and every other error with
        // the general download code. Both cases show the metadata dialog.
        if (event is LoadEvent.Error) {
            sendErrorLogUseCase(
                if (event.error is MusicError.InSufficientStorageError) {
                    ErrorCode.MU50010_MusicDownloadErrorInsufficientSpace
                } else {
                    ErrorCode.MU50000_GeneralMusicDownloadError
                },
            )
            showMetadataErrorDialog()
        }
    }

    // Types other than playlist and track are ignored.
    private fun handleFavoriteChange(favoriteChange: FavoriteChange) {
        when (favoriteChange.contentType) {
            MusicRrnType.PLAYLIST -> onPlaylistFavoriteChanged()
            MusicRrnType.TRACK -> onTrackFavoriteChanged(favoriteChange.contentId, favoriteChange.isFavorite)
            else -> Unit
        }
    }

    // handleFavoriteChange does not check the id here, so a favourite change on any playlist
    // triggers a silent refresh of this one.
    private fun onPlaylistFavoriteChanged(): Job = viewModelScope.launch {
        refreshPlaylist(true)
    }

    // Only in a loved-tracks playlist does unfavouriting a track remove it from the list, and only
    // locally, through onTrackRemoved.
    private fun onTrackFavoriteChanged(trackId: String, isFavorite: Boolean): Job = viewModelScope.launch {
        val playlist = playlistFlow.firstOrNull()
        if (playlist != null && playlist.isFromFavoritesTracks && !isFavorite) {
            onTrackRemoved(listOf(trackId))
        }
    }

    // Adds this playlist to favourites through favoriteSubmittable.
    private fun addPlaylistToFavorites() {
        favoriteSubmittable.submit(playlistId)
    }

    // loadedTracks and the cursor are cleared before the tracks refresh, so the new first page
    // does not merge with old rows.
    private fun reloadPlaylist() {
        playlistRefreshable.refresh()
        loadedTracks.clear()
        endCursor = null
        tracksRefreshable.refresh()
    }

    // Calling this creates favoritesActionHandler on first use.
    override fun observeAddToFavoritesEvents() = favoritesActionHandler.observeAddToFavoritesEvents()

    // Exposes the favourite-merged list to the base class.
    override val tracks: Flow<List<Track>> get() = displayedTracksWithFavorites

    override fun handleAddToFavoritesEvent(itemId: String) {
        favoritesActionHandler.handleAddToFavoritesEvent(itemId)
    }

    // The menu is built inside a launch because the params suspend on playlistFlow and isFavorite.
    override fun onContextMenuClick(isClickedFromDownload: Boolean) {
        onUpsellBlockedAction {
            viewModelScope.launch {
                navigateTo(
                    NavigationTarget.Mobile.MusicContextMenu(
                        getPlaylistContextMenuParams(isClickedFromDownload),
                    ),
                )
            }
        }
    }

    // Deletes the downloaded copy of the playlist that playlistFlow currently holds.
    fun deleteDownloadedTracks() {
        onUpsellBlockedAction {
            viewModelScope.launch {
                // Set before the delete starts; overallOfflineState clears it once the playlist
                // reaches NotDownloaded.
                downloadErrorFlag.emit(true)
                deleteOfflinePlaylistUseCase(playlistFlow.first())
            }
        }
    }

    // Resolves the url through the use case's local image path.
    fun getMusicImageUrl(url: String?) = getMusicImagePathUseCase.getLocalImagePath(url)

    // Takes the oldest pending page of offline ids. An empty queue does nothing, and emit suspends
    // until the collectors take the page.
    fun loadNextPage(): Job = viewModelScope.launch {
        val trackIds = pendingTrackIdPages.removeFirstOrNull()
        if (trackIds != null) {
            nextPageTrackIds.emit(trackIds)
        }
    }

    // The offline state check runs only if onUpsellBlockedAction runs the block.
    fun onDownloadClicked() {
        onUpsellBlockedAction {
            showContextMenuOrError()
        }
    }

    // A visible, non-silent refresh. Tracks are refreshed directly only when nothing is displayed;
    // otherwise they reload only if the refreshed playlist re-emits through playlistFlow.
    fun onRefresh() {
        refreshPlaylist()

        if (getDisplayedTracks().isEmpty()) {
            tracksRefreshable.refresh()
        }
    }

    // When isFavorite is true the playlist is removed from favourites, and when false it is added.
    // The analytics call reads isFavorite.first() in the block itself, which shows that
    // onUpsellBlockedAction's block can suspend.
    fun onPlaylistFavoritesClicked() {
        onUpsellBlockedAction {
            viewModelScope.launch {
                if (isFavorite.first()) {
                    unfavoriteSubmittable.submit(playlistId)
                } else {
                    favoriteSubmittable.submit(playlistId)
                }
            }
            trackFavoredUseCase.trackFavoriteChange(
                isFavorite.first(),
                MusicTrackableContent.Playlist(playlistRrn),
            )
        }
    }

    // Appends to both lists; duplicates are kept. Each emit gives a new list, so displayedTracks
    // and metaData recompute.
    fun onTrackRemoved(trackIds: List<String>): Job = viewModelScope.launch {
        removedTrackIds.emit(removedTrackIds.value + trackIds)
        metaDataRemovedTrackIds.emit(metaDataRemovedTrackIds.value + trackIds)
    }

    // getTrackContextMenuParams suspends, so the block runs in a suspending context.
    fun onTrackSettingsSelected(track: Track) {
        onUpsellBlockedAction {
            navigateTo(NavigationTarget.Mobile.MusicContextMenu(getTrackContextMenuParams(track)))
        }
    }

    // Cancels the previous watcher and then starts the refresh. The watcher clears silentRefresh
    // once isLoading is false. For example, refreshPlaylist(true) hides the refresh indicator and
    // errors until that load finishes. The watcher keeps collecting until the next call cancels
    // it.
    fun refreshPlaylist(silent: Boolean = false) {
        silentRefresh = silent
        silentRefreshJob?.cancel()
        silentRefreshJob = viewModelScope.launch {
            playlistRefreshable.refresh()
            playlistRefreshable.flow.isLoading()
                .distinctUntilChanged()
                .collectLatest { isLoading ->
                    if (!isLoading) {
                        silentRefresh = false
                    }
                }
        }
    }

    // Sends one page view event for this playlist's rrn on each call.
    fun trackPageView() {
        val content = MusicTrackableContent.Playlist(playlistRrn)
        trackAnalyticsEventUseCase(AnalyticsEvent.PageView(content))
    }

    // Ignores modelClass and returns the assisted view model through an unchecked cast.
    class Factory(
        private val assistedFactory: MusicPlaylistDetailsViewModelAssistedFactory,
        private val playlistId: String,
        private val addToFavorites: Boolean,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T = assistedFactory.create(
            playlistId,
            addToFavorites,
        ) as T
    }
}
