/*
 * Backs the player's queue screen: a paged track list from the queue data source, redrawn whenever
 * the playing position, the player state, the local favourites cache or the queue length changes.
 * The playing index and state come from the current metadata combined with the player state, and
 * each page item is copied with its current-row flag, player state, flow flag and favourite value.
 * Row actions go straight to player use cases, favourite taps update the local cache, and the
 * context menu target goes out through a shared flow the screen collects. Teaser analytics events
 * are delegated to the injected listener.
 */
package de.elletec.plus.ui.mobile.music.player.queue

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import dagger.hilt.android.lifecycle.HiltViewModel
import de.elletec.plus.entities.common.InViewModel
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.entities.common.result
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.music.GetMusicImagePathUseCase
import de.elletec.plus.functionality.music.GetTrackUseCase
import de.elletec.plus.functionality.music.entities.ContextMenuParams
import de.elletec.plus.functionality.music.entities.ContextMenuSource
import de.elletec.plus.functionality.music.entities.IdWithTitle
import de.elletec.plus.functionality.music.entities.MusicRrnContent
import de.elletec.plus.functionality.music.entities.MusicRrnType
import de.elletec.plus.functionality.music.entities.createRrn
import de.elletec.plus.functionality.music.entities.toMinimalTrack
import de.elletec.plus.functionality.music.mediaplayer.AddTrackToFavoritesUseCase
import de.elletec.plus.functionality.music.mediaplayer.GetMusicQueueLengthUseCase
import de.elletec.plus.functionality.music.mediaplayer.GetMusicQueueTracksDataSourceUseCase
import de.elletec.plus.functionality.music.mediaplayer.LoadMoreContentIntoPlayerUseCase
import de.elletec.plus.functionality.music.mediaplayer.MusicTrackFavoritesLocalCache
import de.elletec.plus.functionality.music.mediaplayer.RemoveTrackFromFavoritesUseCase
import de.elletec.plus.functionality.music.mediaplayer.TrackFavoredUseCase
import de.elletec.plus.functionality.music.queue.MusicQueueItem
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerMetaData
import de.elletec.plus.functionality.player.mediaplayer.ClearQueueUseCase
import de.elletec.plus.functionality.player.mediaplayer.GetCurrentPlayingMediaInfoUseCase
import de.elletec.plus.functionality.player.mediaplayer.GetMediaPlayerStateUseCase
import de.elletec.plus.functionality.player.mediaplayer.GoToMediaItemUseCase
import de.elletec.plus.functionality.player.mediaplayer.RemoveMediaAtUseCase
import de.elletec.plus.functionality.player.mediaplayer.ReorderTrackUseCase
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerState
import de.elletec.plus.functionality.tracking.analytics.entities.MusicTrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.utils.core.loading.LoadEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Written from its factory (MusicPlayerQueueViewModel_Factory) and its fragment's calls: the music
 * player's queue, paged from the player's track ids, with the playing row, the player state and the
 * favourite states of this session marked; the rows' taps go to the player.
 */
@HiltViewModel
class MusicPlayerQueueViewModel @Inject internal constructor(
    private val goToMediaItemUseCase: GoToMediaItemUseCase,
    private val clearQueueUseCase: ClearQueueUseCase,
    private val removeMediaAtUseCase: RemoveMediaAtUseCase,
    private val reorderTrackUseCase: ReorderTrackUseCase,
    private val musicImagePathUseCase: GetMusicImagePathUseCase,
    currentPlayingMediaInfoUseCase: GetCurrentPlayingMediaInfoUseCase,
    queueTracksDataSourceUseCase: GetMusicQueueTracksDataSourceUseCase,
    queueLengthUseCase: GetMusicQueueLengthUseCase,
    teaserEventListener: OnTrackableTeaserEventListener,
    mediaPlayerStateUseCase: GetMediaPlayerStateUseCase,
    private val addTrackToFavoritesUseCase: AddTrackToFavoritesUseCase,
    private val removeTrackFromFavoritesUseCase: RemoveTrackFromFavoritesUseCase,
    private val trackFavoredUseCase: TrackFavoredUseCase,
    private val loadMoreContentUseCase: LoadMoreContentIntoPlayerUseCase,
    private val trackUseCase: GetTrackUseCase,
    private val favoritesLocalCache: MusicTrackFavoritesLocalCache,
) : ViewModel(), OnTrackableTeaserEventListener by teaserEventListener {

    /** Where the player stands in the queue, and whether it plays a flow. */
    private data class PlayingState(val index: Int, val state: MediaPlayerState, val isFlow: Boolean)

    /**
     * Only this one metadata subtype passes. While any other media plays, nothing is emitted here,
     * so playingState keeps its last value.
     */
    private val deezerMetaData: Flow<MediaPlayerMetaData.Deezer> =
        currentPlayingMediaInfoUseCase.getCurrentPlayingMediaInfo().filterIsInstance<MediaPlayerMetaData.Deezer>()

    /**
     * Emits once both sources have emitted. Before that, index -1 means no row with a non-negative
     * index is marked current. distinctUntilChanged stops the queue from being redrawn for
     * metadata updates that leave the index, the state and the flow flag unchanged.
     */
    private val playingState: StateFlow<PlayingState> = combine(
        deezerMetaData,
        mediaPlayerStateUseCase.getMediaPlayerState().filterNotNull(),
    ) { metaData, state ->
        PlayingState(metaData.currentIndex, state, metaData.track.context.type in flowTypes)
    }.distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.InViewModel, PlayingState(-1, MediaPlayerState.IDLE, false))

    /**
     * True only for two or more tracks; a length of 0 or 1 gives false. Repeated values are
     * dropped, so a change from 5 to 6 tracks emits nothing new.
     */
    val hasMultipleItemsFlow: Flow<Boolean> = queueLengthUseCase.observeQueueLength()
        .map { it > 1 }
        .distinctUntilChanged()

    /**
     * cachedIn keeps the loaded pages in viewModelScope. When combine below maps the stream again
     * for a new playing or favourite state, the pages already loaded are reused instead of being
     * fetched again.
     */
    private val queueList: Flow<PagingData<MusicQueueItem>> = queueTracksDataSourceUseCase().cachedIn(viewModelScope)

    /**
     * Stays at Initial until all four inputs have emitted once. After that, any change of any
     * input wraps the same cached paging stream with new row states.
     */
    internal val uiState: StateFlow<MusicPlayerQueueUiState> = combine(
        queueList,
        playingState,
        favoritesLocalCache.trackFavorites,
        hasMultipleItemsFlow,
    ) { queue, playing, favorites, hasMultipleItems ->
        MusicPlayerQueueUiStateEvent(
            queueList = queue.map { it.withState(playing, favorites) },
            toolBarTitle = null,
            deleteState = when {
                // Flow queues never offer delete, whatever their length. Otherwise a single-track
                // or empty queue gets DISABLE, and two or more tracks get ENABLE.
                playing.isFlow -> DeleteState.HIDE
                hasMultipleItems -> DeleteState.ENABLE
                else -> DeleteState.DISABLE
            },
            isDeezerFlow = playing.isFlow,
        )
    }.aggregateToUiState()
        .stateIn(viewModelScope, SharingStarted.InViewModel, MusicPlayerQueueUiState.Initial)

    /**
     * No replay and no buffer: a context-menu target emitted while nothing collects is dropped.
     */
    private val _queueActionsFlow = MutableSharedFlow<NavigationTarget>()
    val queueActionsFlow: Flow<NavigationTarget> = _queueActionsFlow

    /**
     * These actions forward to player use cases with their arguments unchanged. The queue shown
     * here changes only when the player flows and the paging source report the change.
     */
    fun goToMediaItem(index: Int) = goToMediaItemUseCase.goToMediaItem(index)

    fun removeTrackAt(index: Int) = removeMediaAtUseCase.removeMediaAt(index)

    fun moveTrack(startPosition: Int, endPosition: Int) = reorderTrackUseCase.reorderTrack(startPosition, endPosition)

    fun clearQueue() = clearQueueUseCase.clearQueue()

    fun loadMore() = loadMoreContentUseCase()

    fun getMusicImagePath(url: String?): String? = musicImagePathUseCase.getLocalImagePath(url)

    /**
     * The previous state comes from the tapped row, which already reflects the local cache through
     * withState.
     */
    fun onFavoritesClicked(trackId: String, item: MusicQueueItem) {
        val wasFavorite = item.isFavorite
        viewModelScope.launch {
            val result = if (wasFavorite) {
                // result() turns the use case's output into one LoadEvent, which is handed to the
                // cache before anything else checks it.
                removeTrackFromFavoritesUseCase(trackId).result().also { favoritesLocalCache.remove(it) }
            } else {
                addTrackToFavoritesUseCase.addTrack(trackId).result().also { favoritesLocalCache.add(it) }
            }
            // Tracking is reported only on Success, with the state before the tap and an RRN built
            // from the track id.
            if (result is LoadEvent.Success) {
                trackFavoredUseCase.trackFavoriteChange(
                    wasFavorite,
                    MusicTrackableContent.Track(createRrn(MusicRrnContent.DEEZER, MusicRrnType.TRACK, trackId)),
                )
            }
        }
    }

    fun openContextMenu(trackId: String, index: Int) {
        viewModelScope.launch {
            // Fetches the full track first. If no data comes back, the menu is not opened.
            val track = trackUseCase.observeTrack(trackId).result().dataOrNull ?: return@launch
            // The playing state is read after the track has loaded. A tapped index equal to the
            // playing index opens the menu as QUEUE_CURRENT_TRACK; any other index opens it as
            // QUEUE.
            val playing = playingState.value
            // The favourite flag prefers the local cache over the fetched track. The image is the
            // medium picture URL as fetched, not mapped through getMusicImagePath.
            _queueActionsFlow.emit(
                NavigationTarget.Mobile.MusicContextMenu(
                    ContextMenuParams.ContextMenuParamsTrack(
                        track = track.toMinimalTrack(),
                        source = if (index == playing.index) ContextMenuSource.QUEUE_CURRENT_TRACK else ContextMenuSource.QUEUE,
                        album = track.album?.let { IdWithTitle(it.id, it.title) },
                        artists = track.artists.map { IdWithTitle(it.id, it.name) },
                        imageUrl = track.album?.pictures?.medium,
                        isFavorite = favoritesLocalCache.trackFavorites.value[track.id] ?: track.isFavorite,
                        isDeezerFlow = playing.isFlow,
                        index = index,
                    ),
                ),
            )
        }
    }

    /**
     * Only the row whose index equals the playing index carries the player state; every other row
     * gets IDLE. With playing index 3 and state PLAYING, row 3 is current and PLAYING, while row 4
     * is IDLE. Loaded rows take a cached favourite, looked up by track id, over their own value.
     * Failure rows get no favourite value.
     */
    private fun MusicQueueItem.withState(playing: PlayingState, favorites: Map<String, Boolean>): MusicQueueItem {
        val isCurrent = getIndex() == playing.index
        val state = if (isCurrent) playing.state else MediaPlayerState.IDLE
        return when (this) {
            is MusicQueueItem.Loaded -> copy(
                isCurrentlyPlaying = isCurrent,
                mediaPlayerState = state,
                isFlow = playing.isFlow,
                isFavorite = favorites[track.id] ?: isFavorite,
            )
            is MusicQueueItem.Failure -> copy(isCurrentlyPlaying = isCurrent, mediaPlayerState = state, isFlow = playing.isFlow)
        }
    }

    /**
     * Context types treated as flows: the queue then hides delete, and every row and the context
     * menu carry isFlow.
     */
    private companion object {
        val flowTypes = setOf(MediaType.FLOW, MediaType.DEEZER_FLOW_MOOD)
    }
}
