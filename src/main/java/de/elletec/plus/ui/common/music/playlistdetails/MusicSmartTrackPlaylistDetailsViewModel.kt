/*
 * Backs a smart track playlist detail screen by loading the playlist and its paged tracks, then
 * folding them with player and favourite state into flows the UI observes. The tracks flow runs
 * from tracksRefreshable through the accumulated list, the current-track flag and favourite
 * overrides into tracksState. tracksState feeds both the per-track player state list and the
 * aggregated uiState. endCursor and hasNextPage are written while pages are mapped, and onRefresh
 * reloads tracks only while nothing is accumulated yet. Playback, permissions and upsell handling
 * come from MusicPlayableDetailsViewModel.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.entities.common.InViewModel
import de.elletec.plus.functionality.music.GetSmartPlaylistTracksUseCase
import de.elletec.plus.functionality.music.GetSmartTrackPlaylistUseCase
import de.elletec.plus.functionality.music.entities.ContextMenuParams
import de.elletec.plus.functionality.music.entities.IdWithTitle
import de.elletec.plus.functionality.music.entities.MusicRrnContent
import de.elletec.plus.functionality.music.entities.MusicRrnType
import de.elletec.plus.functionality.music.entities.SmartTrackPlaylist
import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.functionality.music.entities.TrackOfflineState
import de.elletec.plus.functionality.music.entities.TrackWithOfflineState
import de.elletec.plus.functionality.music.entities.createRrn
import de.elletec.plus.functionality.music.entities.toMinimalTrack
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerMetaData
import de.elletec.plus.functionality.player.deezer.entities.DeezerPaginationPlayableContext
import de.elletec.plus.functionality.player.deezerauth.DeezerTokenStateHelper
import de.elletec.plus.functionality.player.mediaplayer.GetCurrentPlayingMediaInfoUseCase
import de.elletec.plus.functionality.player.mediaplayer.GetCurrentPlayingTrackIdUseCase
import de.elletec.plus.functionality.player.mediaplayer.GetMediaPlayerStateUseCase
import de.elletec.plus.functionality.player.mediaplayer.StartPlayableUseCase
import de.elletec.plus.functionality.player.mediaplayer.TogglePlayPauseMediaPlayerUseCase
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase
import de.elletec.plus.functionality.tracking.analytics.entities.AnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.MusicTrackableContent
import de.elletec.plus.ui.common.general.loading.refresh.createRefreshable
import de.elletec.plus.ui.common.general.loading.refresh.data
import de.elletec.plus.ui.common.general.loading.refresh.errorFlow
import de.elletec.plus.ui.common.general.loading.refresh.flow
import de.elletec.plus.ui.common.general.loading.refresh.isLoading
import de.elletec.plus.ui.common.music.common.MusicPlayableDetailsViewModel
import de.elletec.plus.ui.common.music.delegate.auth.MusicAuthDelegate
import de.elletec.plus.ui.common.music.model.FavoritesChangedParcel
import de.elletec.plus.utils.core.loading.error.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class MusicSmartTrackPlaylistDetailsViewModel @AssistedInject constructor(
    @Assisted private val playlistId: String,
    getSmartPlaylistTracksUseCase: GetSmartPlaylistTracksUseCase,
    getCurrentPlayingTrackIdUseCase: GetCurrentPlayingTrackIdUseCase,
    getCurrentPlayingMediaInfoUseCase: GetCurrentPlayingMediaInfoUseCase,
    startPlayableUseCase: StartPlayableUseCase,
    togglePlayPauseMediaPlayerUseCase: TogglePlayPauseMediaPlayerUseCase,
    getMediaPlayerStateUseCase: GetMediaPlayerStateUseCase,
    private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    getSmartTrackPlaylistUseCase: GetSmartTrackPlaylistUseCase,
    musicAuthDelegate: MusicAuthDelegate,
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
) {
    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this runs before
     * any property below exists and can use only endCursor and emitEndCursor from the base class.
     */
    init {
        emitEndCursor(endCursor)
    }

    /// Data sources
    private val playlistRefreshable = createRefreshable {
        // Loads the playlist header once per refresh, independent of the track pages.
        getSmartTrackPlaylistUseCase.getSmartTrackPlaylist(playlistId)
    }
    private val playlistLoadingState = playlistRefreshable.flow.data()
    /**
     * Replays the latest playlist to late collectors, so getPlaylist().first() in the context menu
     * returns at once after the first load instead of waiting for a new load.
     */
    private val playlistShared = playlistLoadingState
        .shareIn(viewModelScope, SharingStarted.InViewModel, replay = 1)

    /**
     * The use case receives endCursorEvents, so further pages are requested through that stream
     * rather than by refreshing this refreshable.
     */
    private val tracksRefreshable = createRefreshable {
        getSmartPlaylistTracksUseCase(
            playlistId,
            endCursorEvents
        )
    }
    private val tracksLoadingState = tracksRefreshable.flow
        .data()
        .map {
            // Side effect while mapping: each arriving page stores its paging position before only
            // its tracks are passed on, and this happens only while something collects the flow.
            endCursor = it.endCursor
            hasNextPage = it.hasNextPage
            it.data
        }
    /**
     * True only when the current media is Deezer metadata whose fetched track context type is FLOW
     * or DEEZER_FLOW_MOOD; any null along the chain gives false.
     */
    private val isFlowMoodPlaying = getCurrentPlayingMediaInfoUseCase.getCurrentPlayingMediaInfo()
        .map { info ->
            (info as? MediaPlayerMetaData.Deezer)?.let { track ->
                track.fetchedTrack?.context?.type in listOf(
                    MediaType.FLOW,
                    MediaType.DEEZER_FLOW_MOOD
                )
            } ?: false
        }
        .shareIn(viewModelScope, SharingStarted.InViewModel, replay = 1)

    // we have custom refresh logic
    private val isRefreshing = combine(
        playlistRefreshable.flow.isLoading(),
        tracksRefreshable.flow.isLoading(),
        Boolean::or
    )

    private val hiddenTrackIds = MutableStateFlow<Set<String>>(emptySet())

    /**
     * Plain list shared by displayedTracks and onRefresh; it grows page by page and is never
     * cleared here, so it holds every page loaded so far.
     */
    private val accumulatedTracks = mutableListOf<Track>()
    private val displayedTracks = combine(
        tracksLoadingState,
        hiddenTrackIds
    ) { list, hiddenIds ->
        val visibleTracks = list.filter { !hiddenIds.contains(it.id) }
        // A page already fully contained is skipped, so a re-emitted page adds nothing; for
        // accumulated [a, b] and a new page [c, d] the result is [a, b, c, d], and an empty page
        // changes nothing because containsAll of an empty list is true.
        if (accumulatedTracks.containsAll(list).not()) {
            accumulatedTracks.addAll(list)
        }
        accumulatedTracks.toList()
    }

    private val trackUpdatesMapped = permissions.map { permissions ->
        permissions.canView && permissions.canStream
    }
    /**
     * Fed only by onFavoritesChangedFromOtherScreen; replay 1 keeps the latest change available to
     * the scan below.
     */
    private val trackUpdates = MutableSharedFlow<Track>(replay = 1)
    /**
     * Collects every favourite change, keeping only the newest one per track id, so earlier
     * changes to other tracks are kept.
     */
    private val trackFavoritesUpdateFlow: Flow<List<Track>> = trackUpdates
        .scan(emptyList<Track>()) { updates, track -> updates.filter { it.id != track.id } + track }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    /**
     * Recomputed on every change of the current track id, so exactly the tracks whose id equals it
     * carry isPlaying true.
     */
    private val displayedTracksWithCurrentlyPlaying = combine(
        currentTrackIdState,
        displayedTracks
    ) { currentTrackId, list ->
        list.map { it.copy(isPlaying = it.id == currentTrackId) }
    }
    /**
     * Combines the accumulated list with the playing flag and all favourite changes, so every
     * emission carries all of them.
     */
    private val tracksState = combine(
        displayedTracksWithCurrentlyPlaying,
        trackFavoritesUpdateFlow
    ) { list, updates ->
        list.map { track ->
            updates.firstOrNull { it.id == track.id }?.let { track.copy(isFavorite = it.isFavorite) } ?: track
        }
    }
        .stateIn(viewModelScope, SharingStarted.InViewModel, emptyList())

    /**
     * Offline state is always NOT_DOWNLOADED; the player state is attached only to the track
     * matching the current id, every other track gets null.
     */
    private val tracksWithOfflineState = combine(
        tracksState,
        playerState,
        currentTrackIdState
    ) { tracks, playerState, currentTrackId ->
        tracks.map { track ->
            TrackWithOfflineState(
                track = track,
                offlineState = TrackOfflineState.NOT_DOWNLOADED,
                playerState = playerState.takeIf { track.id == currentTrackId }
            )
        }
    }

    /**
     * Shows the skeleton only while the playlist is loading and no tracks are present yet, so a
     * refresh over existing tracks keeps them visible.
     */
    private val showSkeleton =
        combine(
            playlistRefreshable.flow,
            tracksState
        ) { playlistState, tracks ->
            playlistState.isLoading() && tracks.isEmpty()
        }

    override val playableContext = DeezerPaginationPlayableContext.SmartPlaylist(smartPlaylistId = playlistId)

    /**
     * Errors of each refreshable as flows; the playlist one becomes playlistError in each ui
     * event.
     */
    private val playlistRefreshing = playlistRefreshable.flow.errorFlow()
    private val tracksRefreshing = tracksRefreshable.flow.errorFlow()

    /**
     * True as soon as tracksState holds at least one track.
     */
    private val hasTracks = tracks.map { list -> list.isEmpty().not() }

    /**
     * The null initial values let combine emit before the playlist or an error exists, so
     * aggregateToUiState sees events from the start.
     */
    private val uiState = combine(
        isRefreshing,
        playlistLoadingState.stateIn(viewModelScope, SharingStarted.Eagerly, null),
        playlistRefreshing.stateIn(viewModelScope, SharingStarted.Eagerly, null),
        tracksState.combineWithPlayerState(),
        ::MusicSmartTrackPlaylistDetailsUiStateEvent
    )
        .aggregateToUiState()
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            MusicSmartTrackPlaylistDetailsUiState.Initial
        )

    /**
     * Exposes the list with playing flags and favourite overrides applied, which the base class
     * and hasTracks use.
     */
    override val tracks: Flow<List<Track>>
        get() = tracksState

    fun getPlaylist() = playlistShared
    fun getPlaylistRefreshing() = playlistRefreshing
    fun getShowSkeleton() = showSkeleton
    fun getTracksRefreshing() = tracksRefreshing
    fun getTracksWithOfflineState() = tracksWithOfflineState
    fun getUiState() = uiState

    fun getHasTracks() = hasTracks

    fun getIsRefreshing() = isRefreshing

    /**
     * The playlist is always reloaded; tracks are reloaded only when no page has been accumulated,
     * so already loaded pages are not restarted.
     */
    fun onRefresh() {
        playlistRefreshable.refresh()
        if (accumulatedTracks.isEmpty()) {
            tracksRefreshable.refresh()
        }
    }

    /**
     * Ignores non-track changes and tracks not currently listed; for a listed track the copy with
     * the new favourite flag is merged into tracksState through trackFavoritesUpdateFlow.
     */
    fun onFavoritesChangedFromOtherScreen(favoritesChangedParcel: FavoritesChangedParcel) {
        viewModelScope.launch {
            if (favoritesChangedParcel.type != MediaType.TRACK) return@launch
            // first() on the StateFlow returns the current list without waiting.
            tracksState.first()
                .firstOrNull { it.id == favoritesChangedParcel.id }
                ?.let { track ->
                    trackUpdates.emit(track.copy(isFavorite = favoritesChangedParcel.isFavorite))
                }
        }
    }

    /**
     * The menu parameters are built only inside the block given to onUpsellBlockedAction.
     */
    fun onTrackContextClick(track: Track, callback: (ContextMenuParams) -> Unit) {
        onUpsellBlockedAction {
            getTrackContextMenuParams(track, callback)
        }
    }

    /**
     * Tracks a page view for this smart track playlist.
     */
    fun trackPageView() {
        // The content identifier is built from the DEEZER content kind, the PLAYLIST type and this
        // playlist id.
        val contentRrn = createRrn(MusicRrnContent.DEEZER, MusicRrnType.PLAYLIST, playlistId)
        trackAnalyticsEventUseCase.invoke(
            AnalyticsEvent.PageView(
                page = MusicTrackableContent.SmartTrackList(contentRrn)
            )
        )
    }

    /**
     * Folds events into a state: Initial becomes NoPlaylist(false) on a playlist error, stays
     * Initial while refreshing or without a playlist, otherwise becomes Content. Content keeps
     * itself when an event has no playlist, so it never returns to NoPlaylist. NoPlaylist turns
     * into Content once a playlist arrives, else it is rebuilt with the event's refreshing flag.
     * Example: events (refreshing, no playlist) then (not refreshing, playlist P) give Initial,
     * then Content(P).
     */
    private fun Flow<MusicSmartTrackPlaylistDetailsUiStateEvent>.aggregateToUiState() = this
        .scan<MusicSmartTrackPlaylistDetailsUiStateEvent, MusicSmartTrackPlaylistDetailsUiState>(
            MusicSmartTrackPlaylistDetailsUiState.Initial
        ) { state, event ->
            when (state) {
                is MusicSmartTrackPlaylistDetailsUiState.Initial -> {
                    when {
                        // An error wins over refreshing and over a present playlist.
                        event.playlistError != null -> MusicSmartTrackPlaylistDetailsUiState.NoPlaylist(
                            isRefreshing = false
                        )

                        event.isRefreshing || event.playlist == null -> state
                        else -> {
                            createContentState(event, event.playlist)
                        }
                    }
                }

                is MusicSmartTrackPlaylistDetailsUiState.Content -> {
                    event.playlist?.let {
                        createContentState(event, it)
                    } ?: state
                }

                is MusicSmartTrackPlaylistDetailsUiState.NoPlaylist -> {
                    event.playlist?.let {
                        createContentState(event, it)
                    } ?: MusicSmartTrackPlaylistDetailsUiState.NoPlaylist(isRefreshing = event.isRefreshing)
                }
            }
        }

    /**
     * Runs in viewModelScope and suspends until both the playlist and the flow mood status have a
     * value, then calls callback once.
     */
    private fun getTrackContextMenuParams(
        track: Track,
        callback: ((ContextMenuParams) -> Unit)
    ) {
        viewModelScope.launch {
            val playlist = getPlaylist().first()
            val isFlowMoodPlaying = isFlowMoodPlaying.first()

            callback(
                ContextMenuParams.ContextMenuParamsTrackFromPlaylist(
                    track = track.toMinimalTrack(),
                    album = track.album?.let {
                        // The album entry is only filled when the track has an album; otherwise
                        // album and imageUrl are null.
                        IdWithTitle(
                            id = it.id,
                            title = it.title
                        )
                    },
                    artists = track.artists.map { IdWithTitle(id = it.id, title = it.name) },
                    imageUrl = track.album?.pictures?.medium,
                    isFavorite = track.isFavorite,
                    playlist = IdWithTitle(
                        id = playlist.id,
                        title = playlist.title
                    ),
                    playlistOwner = null,
                    isFromFavoritesTracks = false,
                    isPlaylistOwner = false,
                    isDeezerFlow = isFlowMoodPlaying,
                )
            )
        }
    }

    /**
     * The refreshing flag and tracks always come from the newest event, so Content is rebuilt with
     * fresh tracks on each emission that has a playlist.
     */
    private fun createContentState(
        event: MusicSmartTrackPlaylistDetailsUiStateEvent,
        playlist: SmartTrackPlaylist,
    ): MusicSmartTrackPlaylistDetailsUiState = MusicSmartTrackPlaylistDetailsUiState.Content(
        isRefreshing = event.isRefreshing,
        playlist = playlist,
        tracks = event.tracks,
    )

    /**
     * One value per emission of the combined uiState sources.
     */
    private data class MusicSmartTrackPlaylistDetailsUiStateEvent(
        val isRefreshing: Boolean,
        val playlist: SmartTrackPlaylist?,
        val playlistError: AppError?,
        val tracks: List<Track>,
    )

    class Factory(
        private val assistedFactory: MusicSmartTrackPlaylistDetailsViewModelAssistedFactory,
        private val playlistId: String
    ) : ViewModelProvider.Factory {

        // modelClass is ignored; the assisted instance for playlistId is cast to the requested
        // type.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            assistedFactory.create(playlistId) as T
    }
}
