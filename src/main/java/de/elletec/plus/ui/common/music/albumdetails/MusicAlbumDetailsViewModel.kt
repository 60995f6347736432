/*
 * Drives an album detail screen for Deezer music. It loads the album, its track pages and their
 * offline states from either online or stored sources depending on connectivity, then folds them
 * with player, favorite and error state into a single ui state. Most members are flows chained off
 * the blacklist check, connectivity and Deezer authorization: nothing loads online until
 * authorization is true, and a blacklisted album sends the user to the music discovery tab. User
 * actions such as favoriting, downloading, deleting and opening context menus run through
 * onUpsellBlockedAction and navigate or submit work in viewModelScope. The nested Factory hands
 * the assisted album id and favorite flag to the injected assisted factory.
 */
package de.elletec.plus.ui.common.music.albumdetails

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import de.elletec.plus.entities.common.dataFlow
import de.elletec.plus.entities.common.InViewModel
import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.music.AddAlbumToFavoritesUseCase
import de.elletec.plus.functionality.music.GetAlbumTracksUseCase
import de.elletec.plus.functionality.music.GetAlbumUseCase
import de.elletec.plus.functionality.music.GetFavoriteUpdatesUseCase
import de.elletec.plus.functionality.music.GetIsMusicBlacklistedUseCase
import de.elletec.plus.functionality.music.RemoveAlbumFromFavoritesUseCase
import de.elletec.plus.functionality.music.entities.ContextMenuParams
import de.elletec.plus.functionality.music.entities.ContextMenuSource
import de.elletec.plus.functionality.music.entities.DownloadState
import de.elletec.plus.functionality.music.entities.IdWithTitle
import de.elletec.plus.functionality.music.entities.MusicRrnContent
import de.elletec.plus.functionality.music.entities.MusicRrnType
import de.elletec.plus.functionality.music.entities.OverallOfflineState
import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.functionality.music.entities.TrackIds
import de.elletec.plus.functionality.music.entities.TrackOfflineState
import de.elletec.plus.functionality.music.entities.TrackWithOfflineState
import de.elletec.plus.functionality.music.entities.createRrn
import de.elletec.plus.functionality.music.entities.toContextMenuParams
import de.elletec.plus.functionality.music.entities.toMinimalTrack
import de.elletec.plus.functionality.music.mediaplayer.TrackFavoredUseCase
import de.elletec.plus.functionality.music.offline.DeleteOfflineAlbumUseCase
import de.elletec.plus.functionality.music.offline.DownloadAlbumWithTracksUseCase
import de.elletec.plus.functionality.music.offline.GetAlbumOfflineStateUseCase
import de.elletec.plus.functionality.music.offline.GetDeviceRestrictionErrorUseCase
import de.elletec.plus.functionality.music.offline.GetOfflineAlbumByIdUseCase
import de.elletec.plus.functionality.music.offline.GetOfflineExceptionUseCase
import de.elletec.plus.functionality.music.offline.GetOfflineTracksByIdsUseCase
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
import de.elletec.plus.ui.common.music.favorites.AddToFavoritesEventHandlerMusicProvider
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.MusicError
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The assisted albumId and addToFavorites come from Factory; everything else is injected, and part
 * of it is passed on to the shared playable-details base class.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class MusicAlbumDetailsViewModel @AssistedInject constructor(
    @Assisted private val albumId: String,
    @Assisted addToFavorites: Boolean,
    getAlbumUseCase: GetAlbumUseCase,
    getAlbumTracksUseCase: GetAlbumTracksUseCase,
    getOfflineAlbumByIdUseCase: GetOfflineAlbumByIdUseCase,
    getOfflineTracksByIdsUseCase: GetOfflineTracksByIdsUseCase,
    getTracksIdsWithOfflineStateUseCase: GetTracksIdsWithOfflineStateUseCase,
    getAlbumOfflineStateUseCase: GetAlbumOfflineStateUseCase,
    getOfflineExceptionUseCase: GetOfflineExceptionUseCase,
    getDeviceRestrictionErrorUseCase: GetDeviceRestrictionErrorUseCase,
    getCurrentPlayingTrackIdUseCase: GetCurrentPlayingTrackIdUseCase,
    getCurrentPlayingMediaInfoUseCase: GetCurrentPlayingMediaInfoUseCase,
    togglePlayPauseMediaPlayerUseCase: TogglePlayPauseMediaPlayerUseCase,
    getMediaPlayerStateUseCase: GetMediaPlayerStateUseCase,
    private val downloadAlbumWithTracksUseCase: DownloadAlbumWithTracksUseCase,
    private val deleteOfflineAlbumUseCase: DeleteOfflineAlbumUseCase,
    startPlayableUseCase: StartPlayableUseCase,
    private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    private val trackFavoredUseCase: TrackFavoredUseCase,
    getFavoriteUpdatesUseCase: GetFavoriteUpdatesUseCase,
    addAlbumToFavoritesUseCase: AddAlbumToFavoritesUseCase,
    removeAlbumFromFavoritesUseCase: RemoveAlbumFromFavoritesUseCase,
    getIsMusicBlacklistedUseCase: GetIsMusicBlacklistedUseCase,
    connectivityStateUseCase: GetConnectivityStateUseCase,
    musicAuthDelegate: MusicAuthDelegate,
    private val sendErrorLogUseCase: SendErrorLogUseCase,
    addToFavoritesEventHandlerProvider: AddToFavoritesEventHandlerMusicProvider,
    deezerTokenStateHelper: DeezerTokenStateHelper,
) : MusicPlayableDetailsViewModel(
    albumId,
    startPlayableUseCase,
    musicAuthDelegate,
    togglePlayPauseMediaPlayerUseCase,
    getCurrentPlayingMediaInfoUseCase,
    getMediaPlayerStateUseCase,
    getCurrentPlayingTrackIdUseCase,
    deezerTokenStateHelper,
),
    AddToFavoritesEventHandling {

    // Identifies this album as Deezer album content; the same value keys the blacklist check,
    // page-view analytics and favorite tracking.
    private val rrn = createRrn(MusicRrnContent.DEEZER, MusicRrnType.ALBUM, albumId)

    // Tracks loaded so far; the track list is only reloaded on refresh while this is empty.
    private var loadedTracks = mutableListOf<Track>()

    // Duplicate connectivity values are dropped, so every flatMapLatest below switches source only
    // on a real online/offline change.
    val isOnline = connectivityStateUseCase.observeConnectivityState()
        .distinctUntilChanged()

    // Reads the album as stored for offline use; album falls back to it while the device is
    // offline.
    private val offlineAlbumRefreshable = createRefreshable { getOfflineAlbumByIdUseCase.invoke(albumId) }

    // Shared with replay 1, so the many flows below reuse one blacklist subscription and a late
    // collector still gets the last answer.
    private val isBlackListed = getIsMusicBlacklistedUseCase.invoke(rrn)
        .onEach {
            // A blacklisted album is never shown; the user is sent to the music tab of the
            // discovery page instead.
            if (it) {
                navigateTo(NavigationTarget.Mobile.DiscoveryPage(NavigationTarget.Mobile.DiscoveryPage.DiscoverTab.MUSIC))
            }
        }
        .shareIn(viewModelScope, SharingStarted.InViewModel, 1)

    // Emits only while the album is not blacklisted, turning each connectivity change into its
    // negation.
    private val isOffline = isBlackListed
        .filterNot { it }
        .flatMapLatest { isOnline }
        .map { online -> !online }

    // Emits the authorization state only while online and not blacklisted. Offline pairs are
    // filtered out, so the last authorization value stays in place until connectivity returns.
    val canStream = isBlackListed
        .filterNot { it }
        .flatMapLatest {
            // Pairing lets the filter below look at connectivity while the map keeps only
            // authorization.
            combine(isOnline, isDeezerAuthorized()) { online, authorized -> online to authorized }
        }
        .filter { (online, _) -> online }
        .map { (_, authorized) -> authorized }
        .distinctUntilChanged()
        .onEach { if (it) reloadAlbum() else onRefresh() }
        .shareIn(viewModelScope, SharingStarted.InViewModel, 1)

    // Waits for authorization: false values are dropped, so no online album request is made until
    // the user is authorized.
    private val albumRefreshable = createRefreshable {
        isDeezerAuthorized()
            .filter { it }
            .flatMapLatest { getAlbumUseCase.getAlbum(albumId) }
    }

    // Switches the album source with connectivity: online gives the Deezer album, offline gives
    // the stored album. Each switch cancels the previous source.
    val album = isOnline
        .flatMapLatest { online ->
            if (online) albumRefreshable.flow.data() else offlineAlbumRefreshable.flow.data()
        }

    // Tracks are paged. The use case is given endCursorEvents, so later pages follow cursor
    // emissions rather than a new refresh.
    private val albumTracksRefreshable = createRefreshable {
        isDeezerAuthorized()
            .filter { it }
            .flatMapLatest { getAlbumTracksUseCase.invoke(albumId, endCursorEvents) }
    }

    // Each page also updates endCursor and hasNextPage as a side effect. This keeps the pagination
    // position in step with the newest page before its tracks pass downstream.
    private val albumTracks = isBlackListed
        .filterNot { it }
        .flatMapLatest { albumTracksRefreshable.flow.data() }
        .map { page ->
            endCursor = page.endCursor
            hasNextPage = page.hasNextPage
            page.data
        }

    val albumTitle = album
        .map { it.title }

    // Looks up stored copies of exactly the tracks listed on the current album; a new album
    // emission cancels the previous lookup.
    private val offlineTracksEvents = album
        .map { it.tracks.map { track -> track.id } }
        .flatMapLatest { getOfflineTracksByIdsUseCase.invoke(it) }
        .shareIn(viewModelScope, SharingStarted.InViewModel, 1)

    // Keeps only the data of the stored-track load events.
    private val offlineTracks = offlineTracksEvents.dataFlow()

    // Online shows the paged Deezer tracks, offline shows only the stored tracks of the album.
    private val albumTracksList = isOnline
        .flatMapLatest { online -> if (online) albumTracks else offlineTracks }

    // Started eagerly with an empty list, so the ids hold a current value before any ui collector
    // subscribes.
    private val trackIds = albumTracksList
        .map { list -> list.map { it.id } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    // Asks for the offline state of the tracks in each new list. It starts empty, and showSkeleton
    // relies on that empty start.
    private val offlineTrackIds = albumTracksList
        .flatMapLatest { getTracksIdsWithOfflineStateUseCase.getOfflineStates(TrackIds.fromTracks(it)) }
        .stateIn(viewModelScope, SharingStarted.InViewModel, emptyList())

    val offlineException = getOfflineExceptionUseCase.getOfflineException()

    // Submitting with albumId adds this album to favorites; success and error each surface through
    // the submittable's flow.
    private val addToFavoritesSubmittable = createSubmittableWithParam { param: String ->
        addAlbumToFavoritesUseCase.invoke(param)
    }
    private val addToFavoritesSuccess = addToFavoritesSubmittable.flow
        .filterResult()

    private val removeFromFavoritesSubmittable = createSubmittableWithParam { id: String ->
        removeAlbumFromFavoritesUseCase.invoke(id)
    }
    private val removeFromFavoritesSuccess = removeFromFavoritesSubmittable.flow
        .filterResult()

    // Favorite changes made anywhere in the app, for albums and tracks alike.
    private val favoriteUpdates = getFavoriteUpdatesUseCase.favoriteUpdates()

    // The latest of four sources wins. Example: the album loads with isFavorite false and emits
    // false; a successful add then emits true; an update for another album id is filtered out.
    // Duplicate values are dropped after sharing.
    val isFavorite = merge(
        album.map { it.isFavorite },
        addToFavoritesSuccess.map { true },
        removeFromFavoritesSuccess.map { false },
        favoriteUpdates
            .filter { it.contentType == MusicRrnType.ALBUM && it.contentId == albumId }
            .map { it.isFavorite },
    )
        .shareIn(viewModelScope, SharingStarted.InViewModel, 1)
        .distinctUntilChanged()

    // True while any media info is reported as currently playing; it is passed to the track
    // context menu.
    private val isMediaActive = getCurrentPlayingMediaInfoUseCase.getCurrentPlayingMediaInfo()
        .map { it != null }
        .shareIn(viewModelScope, SharingStarted.InViewModel, 1)

    // Only an online load failure of a non-blacklisted album counts; null means no error.
    private val onlineAlbumError = isBlackListed
        .filterNot { it }
        .flatMapLatest { albumRefreshable.flow.errorOrNull() }
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    private val offlineAlbumError = offlineAlbumRefreshable.flow
        .errorOrNull()
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    // Errors from both add and remove submissions, as one stream for the ui.
    val favoriteActionError = merge(
        addToFavoritesSubmittable.flow.errorFlow(),
        removeFromFavoritesSubmittable.flow.errorFlow(),
    )
        .map { it }

    // Whichever of the online or offline errors emitted last is the current one.
    val albumError = merge(onlineAlbumError, offlineAlbumError)
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    // On a track favorite change, rewrites the current list with that track's flag replaced.
    // Example: the change (t2, true) applied to [t1, t2] yields [t1, copy of t2 with isFavorite
    // true]. mapLatest drops a rewrite still waiting on currentTracks when a newer change arrives.
    private val trackFavoritesUpdateFlow: Flow<List<Track>> = favoriteUpdates
        .filter { it.contentType == MusicRrnType.TRACK }
        .mapLatest { change ->
            currentTracks.first().map { track ->
                if (track.id == change.contentId) track.copy(isFavorite = change.isFavorite) else track
            }
        }

    // Replay is 0, so a collector that subscribes after a result has been emitted never sees it.
    val favoriteActionResult = merge(
        addToFavoritesSubmittable.flow.filterResult(),
        removeFromFavoritesSubmittable.flow.filterResult(),
    )
        .shareIn(viewModelScope, SharingStarted.Lazily, 0)

    // Mirrors every newly loaded list into loadedTracks, which onRefresh and reloadAlbum read.
    private val tracksUpdateFlow = albumTracksList
        .map { loaded ->
            loadedTracks.clear()
            loadedTracks.addAll(loaded)
            loaded
        }

    // Merges freshly loaded lists with favorite rewrites. Replay 1 lets trackFavoritesUpdateFlow's
    // first() read the latest list.
    private val currentTracks = merge(tracksUpdateFlow, trackFavoritesUpdateFlow)
        .distinctUntilChanged()
        .shareIn(viewModelScope, SharingStarted.InViewModel, 1)

    // The track id is ignored in the value, but its changes make the list re-emit when the playing
    // track changes.
    override val tracks = combine(currentTracks, currentTrackIdState) { tracks, _ -> tracks }

    override val playableContext = DeezerPaginationPlayableContext.Album(albumId)

    // Follows the download state of the current album. Seeing NotDownloaded while a deletion is
    // pending clears the pending flag that deleteDownloadedTracks set.
    val overallOfflineState = album
        .flatMapLatest { getAlbumOfflineStateUseCase.getAlbumOfflineState(it) }
        .onEach { state ->
            if (isDeletionPending.first() && state == OverallOfflineState.NotDownloaded) {
                isDeletionPending.emit(false)
            }
        }
        .stateIn(viewModelScope, SharingStarted.InViewModel, OverallOfflineState.NotDownloaded)

    // Set before an offline album is deleted and cleared once the album reports NotDownloaded.
    private val isDeletionPending = MutableStateFlow(false)

    // Written from the init block's use: true while the offline repository reports a restricted device.
    val isDeviceRestricted = MutableStateFlow(false)

    // Only the track list is passed on; the other four flows are there so that any change in them
    // re-emits the list.
    private val tracksWithOfflineState = combine(
        currentTracks,
        offlineTrackIds,
        overallOfflineState,
        isDeletionPending,
        currentTrackIdState,
    ) { tracks, _, _, _, _ -> tracks }

    // Re-emits the list on player state or current-track changes as well.
    val tracksWithOfflineStateWithMediaState = combine(
        tracksWithOfflineState,
        playerState,
        currentTrackIdState,
    ) { tracks, _, _ -> tracks }

    // True while either the album or its track pages are loading.
    val isRefreshing = combine(
        albumRefreshable.flow.isLoading(),
        albumTracksRefreshable.flow.isLoading(),
    ) { albumLoading, tracksLoading -> albumLoading || tracksLoading }

    // The skeleton shows only during an album load with no offline track states known yet.
    // Example: on a first load with an empty offline list it shows; if some tracks already report
    // states, the loaded content stays visible instead.
    val showSkeleton = combine(
        albumRefreshable.flow.isLoading(),
        offlineTrackIds,
    ) { albumLoading, offlineIds -> albumLoading && offlineIds.isEmpty() }

    // True while an add or a remove of this album's favorite is in flight; repeated values are
    // dropped.
    val isFavoriteActionPending = combine(
        addToFavoritesSubmittable.flow.isLoadingFlow(),
        removeFromFavoritesSubmittable.flow.isLoadingFlow(),
    ) { addFavoritesLoading, removeFavoritesLoading ->
        addFavoritesLoading || removeFavoritesLoading
    }
        .distinctUntilChanged()

    val isTracksListEmpty = tracks
        .map { it.isEmpty() }

    // The error is suppressed while blacklisted or offline. Example: offline with a pending online
    // error gives MusicErrorState(false, false, null).
    private val errorState = combine(isOnline, isBlackListed, albumError) { online, blackListed, error ->
        MusicErrorState(online, blackListed, if (blackListed || !online) null else error)
    }

    // The album and track flows become state flows with null and empty starts, so combine can emit
    // before they load and the ui begins at Initial.
    val uiState = combine(
        isRefreshing,
        album.stateIn(viewModelScope, SharingStarted.Lazily, null),
        mapToPlayableItems(tracks).stateIn(viewModelScope, SharingStarted.Lazily, emptyList()),
        errorState,
        canStream,
    ) { refreshing, currentAlbum, playableTracks, error, streamable ->
        MusicAlbumDetailsUiStateEvent(refreshing, currentAlbum, playableTracks, error, streamable)
    }
        .aggregateToUiState()
        .stateIn(viewModelScope, SharingStarted.Lazily, MusicAlbumDetailsUiState.Initial)

    // Built on first use by the add-to-favorites event methods. Its last argument is the action
    // that submits this album to favorites.
    private val favoritesActionHandler by lazy {
        addToFavoritesEventHandlerProvider.provide(
            albumId,
            addToFavorites,
            isFavorite,
            canStream,
            isRefreshing,
            viewModelScope,
        ) { addToFavoritesSubmittable.submit(albumId) }
    }

    init {
        // The first page is asked with the cursor held so far (none), as the smart tracklist's view model does.
        emitEndCursor(endCursor)
        // Device restriction counts as true whenever the observed error is non-null and false when
        // it is null.
        viewModelScope.launch {
            getDeviceRestrictionErrorUseCase.observeDeviceRestriction().collect { error -> isDeviceRestricted.value = error != null }
        }
    }

    override fun observeAddToFavoritesEvents() = favoritesActionHandler.observeAddToFavoritesEvents()

    override fun handleAddToFavoritesEvent(itemId: String) {
        favoritesActionHandler.handleAddToFavoritesEvent(itemId)
    }

    // isClickedFromDownload is true when the menu is opened from the download button through
    // showContextMenuOrError.
    override fun onContextMenuClick(isClickedFromDownload: Boolean) {
        onUpsellBlockedAction {
            viewModelScope.launch {
                navigateTo(NavigationTarget.Mobile.MusicContextMenu(getAlbumContextMenuParams(isClickedFromDownload)))
            }
        }
    }

    // Opens the context menu for one track. The track's own album is used if it has one, otherwise
    // the screen's album, waiting for it to emit.
    fun onTrackSettingsSelected(track: Track) {
        onUpsellBlockedAction {
            val mediaActive = isMediaActive.first()
            val trackAlbum = track.album ?: album.first()
            val albumIdWithTitle = IdWithTitle(trackAlbum.id, trackAlbum.title)
            val params = track.toContextMenuParams(
                ContextMenuSource.ALBUM,
                albumIdWithTitle,
                isMediaActive = mediaActive,
            )
            navigateTo(NavigationTarget.Mobile.MusicContextMenu(params))
        }
    }

    // Either opens the menu for a downloaded or downloading album or starts a download; see
    // showContextMenuOrError.
    fun onDownloadClicked() {
        onUpsellBlockedAction { showContextMenuOrError() }
    }

    // The pending flag is raised before the delete call so the ui can show the deletion before the
    // offline state reports NotDownloaded.
    fun deleteDownloadedTracks() {
        onUpsellBlockedAction {
            viewModelScope.launch {
                isDeletionPending.emit(true)
                deleteOfflineAlbumUseCase.invoke(album.first())
            }
        }
    }

    // Toggles by reading the current favorite state: true removes, false adds. The tracked change
    // uses the state read in this block.
    fun onAlbumFavoritesClicked() {
        onUpsellBlockedAction {
            viewModelScope.launch {
                if (isFavorite.first()) removeFromFavoritesSubmittable.submit(albumId) else addAlbumToFavorites()
            }
            trackFavoredUseCase.trackFavoriteChange(isFavorite.first(), MusicTrackableContent.Album(rrn))
        }
    }

    fun onArtistClicked(artistId: String): Job = viewModelScope.launch {
        navigateTo(NavigationTarget.Mobile.MusicArtistDetails(artistId))
    }

    private fun addAlbumToFavorites() {
        addToFavoritesSubmittable.submit(albumId)
    }

    // Used when authorization becomes true. It clears loadedTracks so the next onRefresh also
    // reloads tracks, then reloads the album and its first track page.
    private fun reloadAlbum() {
        albumRefreshable.refresh()
        loadedTracks.clear()
        albumTracksRefreshable.refresh()
    }

    // Always reloads the album; track pages are reloaded only when none are held yet. This keeps
    // already paged tracks in place.
    fun onRefresh() {
        albumRefreshable.refresh()
        if (loadedTracks.isEmpty()) {
            albumTracksRefreshable.refresh()
        }
    }

    // Suspends until the album, the tracks and the favorite flag each emit once. The download
    // state is read from the current value without waiting.
    suspend fun getAlbumContextMenuParams(isClickedFromDownload: Boolean): ContextMenuParams.ContextMenuParamsAlbum {
        val currentAlbum = album.first()
        val albumIdWithTitle = IdWithTitle(currentAlbum.id, currentAlbum.title)
        // Takes every current track as a minimal track, without filtering by favorite.
        val favoriteIds = tracks.first().map { it.toMinimalTrack() }
        val artists = currentAlbum.artists.map { IdWithTitle(it.id, it.name) }
        val picture = currentAlbum.pictures?.medium
        val favorite = isFavorite.first()
        // Example: a Downloading state, whatever its payload, maps to DOWNLOADING.
        val downloadState = when (overallOfflineState.value) {
            OverallOfflineState.Downloaded -> DownloadState.DOWNLOADED
            is OverallOfflineState.Downloading -> DownloadState.DOWNLOADING
            OverallOfflineState.NotDownloaded -> DownloadState.NOT_DOWNLOADED
        }
        return ContextMenuParams.ContextMenuParamsAlbum(
            albumIdWithTitle,
            favoriteIds,
            artists,
            picture,
            favorite,
            downloadState,
            isClickedFromDownload,
        )
    }

    // Written from the ui state's use: each track with its offline state; the current track is
    // marked and carries the player's state.
    private fun mapToPlayableItems(tracks: Flow<List<Track>>): Flow<List<TrackWithOfflineState>> =
        combine(tracks, offlineTrackIds, playerState, currentTrackIdState) { list, offlineIds, state, currentId ->
            list.map { track ->
                TrackWithOfflineState(
                    track = track.copy(isPlaying = track.id == currentId),
                    offlineState = offlineIds.firstOrNull { it.id == track.id }?.offlineState ?: TrackOfflineState.NOT_DOWNLOADED,
                    playerState = state.takeIf { track.id == currentId },
                )
            }
        }

    // Reports a page view for this album's content id.
    fun trackPageView() {
        val analyticsEvent = AnalyticsEvent.PageView(MusicTrackableContent.Album(rrn))
        trackAnalyticsEventUseCase.invoke(analyticsEvent)
    }

    // Starts the album download and reports failures to the user and the error log.
    private suspend fun handleDownloadError() {
        // Only an explicit false stops here with the offline dialog; a null from a flow that ended
        // without emitting goes on.
        if (isOnline.firstOrNull() == false) {
            showOfflineErrorDialog()
            return
        }
        // With no album available the method returns quietly, with no message and no download.
        val currentAlbum = album.firstOrNull() ?: return

        // The added message is shown before the download result is known.
        setMessageResId(R.string.music_message_download_added)

        val event = downloadAlbumWithTracksUseCase.invoke(currentAlbum)
        // Only an error result has any follow-up: insufficient storage logs MU50010, any other
        // error logs MU50000, and both then show the metadata dialog.
        if (event is LoadEvent.Error) {
            val code = if (event.error == MusicError.InSufficientStorageError) {
                ErrorCode.MU50010_MusicDownloadErrorInsufficientSpace
            } else {
                ErrorCode.MU50000_GeneralMusicDownloadError
            }
            sendErrorLogUseCase.invoke(code)
            showMetadataErrorDialog()
        }
    }

    private fun showMetadataErrorDialog(): Job = navigateTo(
        NavigationTarget.Mobile.TextDialog(
            R.string.music_message_download_error_metadata_title,
            R.string.music_message_download_error_metadata_message,
            R.string.music_message_download_error_metadata_button,
        ),
    )

    private fun showOfflineErrorDialog(): Job = navigateTo(
        NavigationTarget.Mobile.TextDialog(
            R.string.music_message_download_error_offline_title,
            R.string.music_message_download_error_offline_message,
            R.string.music_message_download_error_offline_button,
        ),
    )

    // firstOrNull on this state flow returns its current value, so no wait happens.
    private fun showContextMenuOrError(): Job = viewModelScope.launch {
        when (overallOfflineState.firstOrNull()) {
            // An album that is already downloaded or downloading opens the album context menu
            // marked as coming from the download button.
            OverallOfflineState.Downloaded, is OverallOfflineState.Downloading -> onContextMenuClick(true)
            // NotDownloaded, or no value, starts the download with its error handling.
            OverallOfflineState.NotDownloaded, null -> handleDownloadError()
        }
    }

    // The created view model is cast to T whatever modelClass asks for; the cast is only checked
    // when the caller uses the result.
    @Suppress("UNCHECKED_CAST")
    class Factory(
        private val assistedFactory: MusicAlbumDetailsViewModelAssistedFactory,
        private val albumId: String,
        private val addToFavorites: Boolean,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return assistedFactory.create(albumId, addToFavorites) as T
        }
    }
}
