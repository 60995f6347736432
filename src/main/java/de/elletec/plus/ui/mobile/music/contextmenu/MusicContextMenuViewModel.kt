/*
 * Backs a music context menu: it turns the ContextMenuParams it is created with into view info and
 * a list of actions, and carries out whichever action the screen reports through onActionSelected.
 * Each action either calls a player or queue use case directly, submits one of the submittable
 * wrappers built in the properties, or emits an event on one of the one-slot shared flows the
 * screen collects for navigation, results, sharing and playback starts. Success and error flows
 * are derived from each submittable and merged per item kind. Several of them carry side effects
 * (navigation, remote favorite records, local cache updates, error logs) in their map or onEach
 * steps, so those effects run only while, and as often as, something collects them. Favorite
 * changes are reported to analytics at the moment they are submitted.
 */
package de.elletec.plus.ui.mobile.music.contextmenu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.music.AddAlbumToFavoritesUseCase
import de.elletec.plus.functionality.music.AddArtistToFavoritesUseCase
import de.elletec.plus.functionality.music.AddPlaylistToFavoritesUseCase
import de.elletec.plus.functionality.music.DeletePlaylistUseCase
import de.elletec.plus.functionality.music.FetchTrackMixUseCase
import de.elletec.plus.functionality.music.GetContextMenuActionsUseCase
import de.elletec.plus.functionality.music.RemoveAlbumFromFavoritesUseCase
import de.elletec.plus.functionality.music.RemoveArtistFromFavoritesUseCase
import de.elletec.plus.functionality.music.RemovePlaylistFromFavoritesUseCase
import de.elletec.plus.functionality.music.RemoveTracksFromPlaylistUseCase
import de.elletec.plus.functionality.music.entities.ContextMenuAction
import de.elletec.plus.functionality.music.entities.ContextMenuParams
import de.elletec.plus.functionality.music.entities.ContextMenuShareParams
import de.elletec.plus.functionality.music.entities.IdWithTitle
import de.elletec.plus.functionality.music.entities.MusicRrnContent
import de.elletec.plus.functionality.music.entities.MusicRrnType
import de.elletec.plus.functionality.music.entities.RawTrack
import de.elletec.plus.functionality.music.entities.RemoveFromPlaylistParams
import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.functionality.music.entities.createRrn
import de.elletec.plus.functionality.music.mediaplayer.AddTrackToFavoritesUseCase
import de.elletec.plus.functionality.music.mediaplayer.MusicTrackFavoritesLocalCache
import de.elletec.plus.functionality.music.mediaplayer.RemoveTrackFromFavoritesUseCase
import de.elletec.plus.functionality.music.mediaplayer.TrackFavoredUseCase
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerPlayable
import de.elletec.plus.functionality.player.deezer.entities.DeezerPaginationPlayableContext
import de.elletec.plus.functionality.player.mediaplayer.AddToQueueUseCase
import de.elletec.plus.functionality.player.mediaplayer.RemoveMediaAtUseCase
import de.elletec.plus.functionality.player.mediaplayer.StartPlayableUseCase
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.functionality.tracking.analytics.entities.MusicTrackableContent
import de.elletec.plus.interactor.usecases.favorites.AddFavoriteUseCase
import de.elletec.plus.interactor.usecases.favorites.DeleteFavoriteUseCase
import de.elletec.plus.ui.common.general.loading.refresh.createRefreshable
import de.elletec.plus.ui.common.general.loading.submit.createSubmittableWithParam
import de.elletec.plus.ui.common.general.loading.submit.errorFlow
import de.elletec.plus.ui.common.general.loading.submit.filterResult
import de.elletec.plus.ui.common.general.loading.submit.isLoadingFlow
import de.elletec.plus.ui.mobile.music.contextmenu.data.ContextMenuViewInfo
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Only params is assisted, supplied through Factory; all other dependencies are injected.
 * Constructor parameters without val are used only while the properties below are initialised.
 */
class MusicContextMenuViewModel @AssistedInject constructor(
    @Assisted val params: ContextMenuParams,
    getContextMenuActionsUseCase: GetContextMenuActionsUseCase,
    removeTracksFromPlaylistUseCase: RemoveTracksFromPlaylistUseCase,
    deletePlaylistUseCase: DeletePlaylistUseCase,
    private val addToQueueUseCase: AddToQueueUseCase,
    val startPlayableUseCase: StartPlayableUseCase,
    private val removeMediaAtUseCase: RemoveMediaAtUseCase,
    private val trackFavoredUseCase: TrackFavoredUseCase,
    addAlbumToFavoritesUseCase: AddAlbumToFavoritesUseCase,
    removeAlbumFromFavoritesUseCase: RemoveAlbumFromFavoritesUseCase,
    addPlaylistToFavoritesUseCase: AddPlaylistToFavoritesUseCase,
    removePlaylistFromFavoritesUseCase: RemovePlaylistFromFavoritesUseCase,
    addArtistToFavoritesUseCase: AddArtistToFavoritesUseCase,
    removeArtistFromFavoritesUseCase: RemoveArtistFromFavoritesUseCase,
    addTrackToFavoritesUseCase: AddTrackToFavoritesUseCase,
    removeTrackFromFavoritesUseCase: RemoveTrackFromFavoritesUseCase,
    addFavoriteUseCase: AddFavoriteUseCase,
    deleteFavoriteUseCase: DeleteFavoriteUseCase,
    fetchTrackMixUseCase: FetchTrackMixUseCase,
    private val musicTrackFavoritesLocalCache: MusicTrackFavoritesLocalCache,

    private val sendErrorLogUseCase: SendErrorLogUseCase,
) : ViewModel() {

    /**
     * Computed once from params when the view model is built, and never recomputed afterwards.
     */
    val moreActions = getContextMenuActionsUseCase.invoke(params)

    /**
     * Every event flow here uses replay 1 plus one extra slot with DROP_OLDEST, so emit never
     * suspends and tryEmit always succeeds; a collector that subscribes late still receives the
     * newest value, and older unread values are dropped when the buffer is full.
     */
    private val _contextMenuInfo = MutableSharedFlow<ContextMenuViewInfo>(1, 1, BufferOverflow.DROP_OLDEST)
    /**
     * Fed once, from init, with params.toViewInfo().
     */
    val contextMenuInfo: Flow<ContextMenuViewInfo> = _contextMenuInfo

    /**
     * Several actions send a PopUntil followed by a target; both reach the screen in order only
     * while it is collecting, because a collector that joins later replays just the newest one.
     */
    private val _navigationFlow = MutableSharedFlow<NavigationTarget>(1, 1, BufferOverflow.DROP_OLDEST)
    val navigationFlow: Flow<NavigationTarget> = _navigationFlow

    /**
     * Carries the fixed keys emitted by the download, delete-download and cancel-download actions.
     */
    private val _resultFlow = MutableSharedFlow<String>(1, 1, BufferOverflow.DROP_OLDEST)
    val resultFlow: Flow<String> = _resultFlow

    private val _shareParamsFlow = MutableSharedFlow<ContextMenuShareParams>(1, 1, BufferOverflow.DROP_OLDEST)
    val shareParamsFlow: Flow<ContextMenuShareParams>
        get() = _shareParamsFlow

    /**
     * Receives AddToQueue and AddAsNextToQueue actions only after their track was handed to the
     * queue.
     */
    private val _startFlow = MutableSharedFlow<ContextMenuAction>(1, 1, BufferOverflow.DROP_OLDEST)
    val startFlow: Flow<ContextMenuAction>
        get() = _startFlow

    // Remove Tracks From Playlist
    private val removeTracksFromPlaylistSubmittable = createSubmittableWithParam(
        submit = removeTracksFromPlaylistUseCase::removeTracks,
    )
    /**
     * Source for the loading, success and error flows of the remove-tracks submittable below.
     */
    private val removeTracksFromPlaylistFlow = removeTracksFromPlaylistSubmittable.flow
    private val removeTracksFromPlaylistLoading = removeTracksFromPlaylistFlow.isLoadingFlow()
    /**
     * On each success it first emits a navigation target and then returns the removed ids paired
     * with a title. The title is set only when params is ContextMenuParamsTrackFromPlaylist, e.g.
     * removing from a playlist-level menu yields (ids, null) and finishes the activity.
     */
    val removeTracksFromPlaylistSuccess = removeTracksFromPlaylistFlow
        .filterResult()
        .map { removedTrackIds ->
            _navigationFlow.emit(
                if (params is ContextMenuParams.ContextMenuParamsPlaylist) {
                    // A playlist-level menu finishes the activity instead of stepping back one
                    // destination.
                    NavigationTarget.FinishActivity
                } else {
                    NavigationTarget.Back
                }
            )
            removedTrackIds to (params as? ContextMenuParams.ContextMenuParamsTrackFromPlaylist)?.playlist?.title
        }
    /**
     * Each error that reaches a collector is logged once per collector; with no collector nothing
     * is logged.
     */
    val removeTrackError = removeTracksFromPlaylistFlow.errorFlow()
        .onEach {
            sendErrorLogUseCase(ErrorCode.MU40155_RemoveTrackFromPlaylistError)
        }

    // Delete Playlist
    private val deletePlaylistSubmittable = createSubmittableWithParam(
        submit = deletePlaylistUseCase::deletePlaylist,
    )
    private val deletePlaylistFlow = deletePlaylistSubmittable.flow
    private val deletePlaylistLoading = deletePlaylistFlow.isLoadingFlow()
    /**
     * Navigation runs in onEach before the map, so the target is emitted before the title; a
     * playlist menu pops back to navLibrary, any other menu goes Back. The mapped title is null
     * unless params is ContextMenuParamsPlaylist.
     */
    val deletePlaylistSuccess = deletePlaylistFlow.filterResult()
        .onEach {
            _navigationFlow.emit(
                if (params is ContextMenuParams.ContextMenuParamsPlaylist) {
                    NavigationTarget.PopUntil(R.id.navLibrary)
                } else {
                    NavigationTarget.Back
                }
            )
        }.map { (params as? ContextMenuParams.ContextMenuParamsPlaylist)?.playlist?.title }

    /**
     * Logged like the removal error, once for each error a collector sees.
     */
    val deletePlaylistError = deletePlaylistFlow.errorFlow()
        .onEach {
            sendErrorLogUseCase(ErrorCode.MU40154_DeletePlaylistErrror)
        }

    // Add To Favorites
    private val addAlbumToFavSubmittable = createSubmittableWithParam { id: String -> addAlbumToFavoritesUseCase(id) }
    private val addAlbumToFavFlow = addAlbumToFavSubmittable.flow
    /**
     * After the album favorite call succeeds, the album is also recorded through
     * addFavoriteUseCase under its ALBUM rrn; collect {} runs that flow to its end before the
     * success moves on. This only happens while moreActionsSuccess is collected.
     */
    private val addAlbumToFavoritesSuccess = addAlbumToFavFlow.filterResult()
        .onEach { album ->
            addFavoriteUseCase.invoke(createRrn(MusicRrnContent.DEEZER, MusicRrnType.ALBUM, album.id).value).collect {}
        }
    private val addAlbumToFavFlowError = addAlbumToFavFlow.errorFlow()

    /**
     * Unlike albums, artist, playlist and track successes make no addFavoriteUseCase call.
     */
    private val addArtistToFavSubmittable = createSubmittableWithParam { id: String -> addArtistToFavoritesUseCase(id) }
    private val addArtistToFavFlowSuccess = addArtistToFavSubmittable.flow.filterResult()
    private val addArtistToFavFlowError = addArtistToFavSubmittable.flow.errorFlow()

    private val addPlaylistToFavSubmittable = createSubmittableWithParam(addPlaylistToFavoritesUseCase::invoke)
    private val addPlaylistToFavFlowSuccess = addPlaylistToFavSubmittable.flow.filterResult()
    private val addPlaylistToFavFlowError = addPlaylistToFavSubmittable.flow.errorFlow()

    /**
     * The returned value is stored in musicTrackFavoritesLocalCache before it is passed on, so
     * trackFavorite collectors see the cache already updated.
     */
    private val addTrackToFavoritesSubmittable = createSubmittableWithParam { trackId: String ->
        addTrackToFavoritesUseCase.addTrack(trackId).map { result ->
            musicTrackFavoritesLocalCache.add(result)
            result
        }
    }
    private val addTrackToFavFlowSuccess = addTrackToFavoritesSubmittable.flow.filterResult()
    private val addTrackToFavFlowError = addTrackToFavoritesSubmittable.flow.errorFlow()

    // Remove From Favorites
    private val removeAlbumFromFavSubmittable = createSubmittableWithParam(removeAlbumFromFavoritesUseCase::invoke)
    private val removeAlbumFromFavFlow = removeAlbumFromFavSubmittable.flow
    /**
     * Mirror of the album add: after the removal succeeds, the same ALBUM rrn is deleted through
     * deleteFavoriteUseCase, again only while moreActionsSuccess is collected.
     */
    private val removeAlbumFromFavoritesSuccess = removeAlbumFromFavFlow.filterResult()
        .onEach { album ->
            deleteFavoriteUseCase.invoke(createRrn(MusicRrnContent.DEEZER, MusicRrnType.ALBUM, album.id).value).collect {}
        }
    private val removeAlbumFromFavFlowError = removeAlbumFromFavFlow.errorFlow()

    private val removeArtistFromFavSubmittable = createSubmittableWithParam(removeArtistFromFavoritesUseCase::invoke)
    private val removeArtistFromFavFlowSuccess = removeArtistFromFavSubmittable.flow.filterResult()
    private val removeArtistFromFavFlowError = removeArtistFromFavSubmittable.flow.errorFlow()

    private val removePlaylistFromFavSubmittable = createSubmittableWithParam(removePlaylistFromFavoritesUseCase::removePlaylist)
    private val removePlaylistFromFavFlowSuccess = removePlaylistFromFavSubmittable.flow.filterResult()
    private val removePlaylistFromFavFlowError = removePlaylistFromFavSubmittable.flow.errorFlow()

    /**
     * Removes the returned value from the local cache before trackFavorite sees it, mirroring the
     * add path.
     */
    private val removeTrackFromFavoritesSubmittable =
        createSubmittableWithParam { trackId: String ->
            removeTrackFromFavoritesUseCase.invoke(trackId).map { result ->
                musicTrackFavoritesLocalCache.remove(result)
                result
            }
        }
    private val removeTrackFromFavoritesFlowSuccess = removeTrackFromFavoritesSubmittable.flow.filterResult()
    private val removeTrackFromFavoritesFlowError = removeTrackFromFavoritesSubmittable.flow.errorFlow()

    // Track Mix
    private val trackMixEvents = MutableSharedFlow<String?>(replay = 1)
    /**
     * trackMixEvents replays its last id, so a refresh that collects this flow starts from the
     * most recently requested track; flatMapLatest cancels a running fetch when a new id arrives.
     * The Boolean argument of the refresh lambda is ignored.
     */
    val trackMixRefreshable = createRefreshable { _: Boolean ->
        trackMixEvents.flatMapLatest { trackId ->
            fetchTrackMixUseCase.fetchMix(trackId ?: "")
        }
    }

    /**
     * Album add and remove successes in arrival order; collecting this flow is what triggers the
     * remote favorite records above.
     */
    val moreActionsSuccess = merge(
        addAlbumToFavoritesSuccess,
        removeAlbumFromFavoritesSuccess
    )

    val artistFavorite = merge(
        addArtistToFavFlowSuccess,
        removeArtistFromFavFlowSuccess
    )

    val playlistFavorite = merge(
        addPlaylistToFavFlowSuccess,
        removePlaylistFromFavFlowSuccess
    )

    /**
     * Track results arrive here only after the local cache was changed.
     */
    val trackFavorite = merge(
        addTrackToFavFlowSuccess,
        removeTrackFromFavoritesFlowSuccess
    )

    /**
     * Errors of all eight favorite add and remove submittables; unlike the playlist removal and
     * deletion errors, none of them is sent to the error log.
     */
    val moreActionsErrors =
        merge(
            addAlbumToFavFlowError,
            addArtistToFavFlowError,
            addPlaylistToFavFlowError,
            addTrackToFavFlowError,
            removeAlbumFromFavFlowError,
            removeArtistFromFavFlowError,
            removePlaylistFromFavFlowError,
            removeTrackFromFavoritesFlowError
        )

    /**
     * combine waits until both loading flows have emitted once, then reports true while either
     * runs, e.g. removing false and deleting true gives true.
     */
    val isLoading = combine(removeTracksFromPlaylistLoading, deletePlaylistLoading) { removing, deleting ->
        removing || deleting
    }

    private val _eventFlow = MutableSharedFlow<Any>(1, 1, BufferOverflow.DROP_OLDEST)
    val eventFlow: Flow<Any> = _eventFlow

    /**
     * Publishes the view info at creation; the replay slot keeps it for a screen that starts
     * collecting later.
     */
    init {
        viewModelScope.launch {
            _contextMenuInfo.emit(params.toViewInfo())
        }
    }

    /**
     * Pops back to the audio player graph first, then opens add-to-playlist with the album title
     * as default name and all album track ids.
     */
    private suspend fun addAlbumToPlaylist(album: IdWithTitle, albumTracks: List<String>){
        _navigationFlow.emit(NavigationTarget.PopUntil(R.id.navAudioPlayerGraph))
        _navigationFlow.emit(NavigationTarget.Mobile.MusicAddToPlaylist(
            defaultTitle = album.title,
            trackIds = albumTracks
        ))
    }

    /**
     * Same route as for an album, but with a list holding only the track id.
     */
    private suspend fun addTrackToPlaylist(track: IdWithTitle) {
        _navigationFlow.emit(NavigationTarget.PopUntil(R.id.navAudioPlayerGraph))
        _navigationFlow.emit(
            NavigationTarget.Mobile.MusicAddToPlaylist(
            defaultTitle = track.title,
            trackIds = listOf(track.id)
        ))
    }

    /**
     * Queues one track as a one-item Deezer playable with an Undefined context; asNext is passed
     * through unchanged. Only after addToQueue returns does the menu step Back.
     */
    private suspend fun playTrack(track: Track, asNext: Boolean) {
        addToQueueUseCase.addToQueue(
            MediaPlayerPlayable.Deezer(
                playingContext = DeezerPaginationPlayableContext.Undefined,
                queue = listOf(RawTrack(track.id, track.media?.id, track.context))
            ), asNext = asNext
        )
        _navigationFlow.emit(
            NavigationTarget.Back
        )
    }

    /**
     * Emits a fixed key on resultFlow; the three key helpers differ only in the key they send.
     */
    private suspend fun emitDownloadCanceled() {
        _resultFlow.emit("result_listener_key_download_canceled")
    }

    private suspend fun emitDeleteDownloadedTracks() {
        _resultFlow.emit("result_listener_key_delete_downloaded_tracks")
    }

    private suspend fun emitDownloadTracks() {
        _resultFlow.emit("result_listener_key_download_tracks")
    }

    /**
     * Submits the add for the matching kind and reports wasFavored = false to analytics right
     * away, without waiting for the submit's outcome. A MediaType other than ARTIST, TRACK, ALBUM
     * or PLAYLIST submits and tracks nothing.
     */
    private fun addToFavorites(type: MediaType, model: IdWithTitle) {

        // Each branch builds the trackable content from the same id, using the rrn type that
        // matches the kind.
        val musicTrackableContent: MusicTrackableContent? = when (type) {
            MediaType.ARTIST -> {
                addArtistToFavSubmittable.submit(model.id)
                MusicTrackableContent.Artist(
                    createRrn(
                        MusicRrnContent.DEEZER,
                        MusicRrnType.ARTIST,
                        model.id
                    )
                )
            }

            MediaType.TRACK -> {
                addTrackToFavoritesSubmittable.submit(model.id)
                MusicTrackableContent.Track(
                    createRrn(
                        MusicRrnContent.DEEZER,
                        MusicRrnType.TRACK,
                        model.id
                    )
                )
            }

            MediaType.ALBUM -> {
                addAlbumToFavSubmittable.submit(model.id)
                MusicTrackableContent.Album(
                    createRrn(
                        MusicRrnContent.DEEZER,
                        MusicRrnType.ALBUM,
                        model.id
                    )
                )
            }

            MediaType.PLAYLIST -> {
                addPlaylistToFavSubmittable.submit(model.id)
                MusicTrackableContent.Playlist(
                    createRrn(
                        MusicRrnContent.DEEZER,
                        MusicRrnType.PLAYLIST,
                        model.id
                    )
                )
            }

            else -> null
        }

        musicTrackableContent?.let {
            trackFavoredUseCase.trackFavoriteChange(
                wasFavored = false,
                musicTrackableContent = it
            )
        }
    }

    /**
     * Mirror of addToFavorites using the removal submittables and wasFavored = true, because the
     * item was a favorite before the change; other MediaType values do nothing.
     */
    private fun removeFromFavorites(type: MediaType, model: IdWithTitle) {
        val musicTrackableContent: MusicTrackableContent? = when (type) {
            MediaType.ARTIST -> {
                removeArtistFromFavSubmittable.submit(model.id)
                MusicTrackableContent.Artist(
                    createRrn(
                        MusicRrnContent.DEEZER,
                        MusicRrnType.ARTIST,
                        model.id
                    )
                )
            }

            MediaType.TRACK -> {
                removeTrackFromFavoritesSubmittable.submit(model.id)
                MusicTrackableContent.Track(
                    createRrn(
                        MusicRrnContent.DEEZER,
                        MusicRrnType.TRACK,
                        model.id
                    )
                )
            }

            MediaType.ALBUM -> {
                removeAlbumFromFavSubmittable.submit(model.id)
                MusicTrackableContent.Album(
                    createRrn(
                        MusicRrnContent.DEEZER,
                        MusicRrnType.ALBUM,
                        model.id
                    )
                )
            }

            MediaType.PLAYLIST -> {
                removePlaylistFromFavSubmittable.submit(model.id)
                MusicTrackableContent.Playlist(
                    createRrn(
                        MusicRrnContent.DEEZER,
                        MusicRrnType.PLAYLIST,
                        model.id
                    )
                )
            }

            else -> null
        }

        musicTrackableContent?.let {
            trackFavoredUseCase.trackFavoriteChange(
                wasFavored = true,
                musicTrackableContent = it
            )
        }
    }

    /**
     * Hands the share parameters to the screen unchanged.
     */
    private suspend fun emitShareParams(shareParams: ContextMenuShareParams) {
        _shareParamsFlow.emit(shareParams)
    }

    /**
     * Only pushes the id into trackMixEvents; the fetch runs in trackMixRefreshable, and playing
     * the fetched mix is left to startTrackMix.
     */
    private fun onStartTrackMix(track: Track) {
        viewModelScope.launch {
            trackMixEvents.tryEmit(track.id)
        }
    }

    /**
     * Public entry for playing a mix: all tracks, in list order, become one playable started with
     * headless = false, and then the menu steps Back.
     */
    fun startTrackMix(tracks: List<Track>) {
        viewModelScope.launch {

            val playable = MediaPlayerPlayable.Deezer(
                DeezerPaginationPlayableContext.Undefined,
                tracks.map { RawTrack(it.id, it.media?.id, it.context) }
            )

            startPlayableUseCase.startPlayable(
                mediaPlayerPlayable = playable,
                headless = false
            )

            // tryEmit cannot fail here, because the flow drops its oldest value when full.
            _navigationFlow.tryEmit(NavigationTarget.Back)
        }
    }

    /**
     * Removes the queue item at index, which goes unchanged to removeMediaAtUseCase, then steps
     * Back.
     */
    private suspend fun removeMediaAtIndex(index: Int) {
        removeMediaAtUseCase.removeMediaAt(index)
        _navigationFlow.emit(
            NavigationTarget.Back
        )
    }

    /**
     * Suspends as long as the chosen branch does; results of submitted work arrive through the
     * success and error flows, not from here.
     */
    private suspend fun ContextMenuAction.handleActionSelected() {
        when (val action = this) {
            is ContextMenuAction.RemovePlaylist -> deletePlaylistSubmittable.submit(action.playlistId)
            is ContextMenuAction.AddToQueue -> {
                // Passes asNext = false; the next branch differs only by passing true.
                playTrack(action.track, false)
                // Listeners get the action only after playTrack has returned.
                _startFlow.emit(action)
            }
            is ContextMenuAction.AddAsNextToQueue -> {
                playTrack(action.track, true)
                _startFlow.emit(action)
            }
            is ContextMenuAction.RemoveFromQueue -> removeMediaAtIndex(action.index)
            is ContextMenuAction.AddToAnotherPlaylist -> addTrackToPlaylist(action.track)
            is ContextMenuAction.AddTrackToPlaylist -> addTrackToPlaylist(action.track)
            is ContextMenuAction.AddAlbumToPlaylist -> addAlbumToPlaylist(
                action.album,
                action.albumTracks,
            )
            is ContextMenuAction.DownloadAlbum,
            is ContextMenuAction.DownloadPlaylist,
            -> emitDownloadTracks()
            is ContextMenuAction.RemoveDownloadedAlbum,
            is ContextMenuAction.RemoveDownloadedPlaylist,
            -> emitDeleteDownloadedTracks()
            is ContextMenuAction.CancelDownloadAlbum,
            is ContextMenuAction.CancelDownloadPlaylist,
            -> emitDownloadCanceled()
            is ContextMenuAction.RemoveFromPlaylist -> removeTracksFromPlaylistSubmittable.submit(
                RemoveFromPlaylistParams(
                    action.playlistId,
                    action.playlistName,
                    listOf(action.trackId),
                ),
            )
            is ContextMenuAction.RenamePlaylist -> {
                // Rename reuses the pop-then-open pattern with the playlist's current title and
                // id.
                _navigationFlow.emit(NavigationTarget.PopUntil(R.id.navAudioPlayerGraph))
                _navigationFlow.emit(
                    NavigationTarget.Mobile.MusicPlaylistUpdate(
                        action.playlist.title,
                        action.playlist.id,
                    ),
                )
            }
            is ContextMenuAction.GoToAlbum -> {
                // Without an album id nothing is emitted.
                action.albumId?.let {
                    _navigationFlow.emit(NavigationTarget.PopUntil(R.id.navAudioPlayerGraph))
                    _navigationFlow.emit(NavigationTarget.Mobile.MusicAlbumDetails(it))
                }
            }
            is ContextMenuAction.GoToArtist -> {
                // Only the first artist is used; an empty list or a null id emits nothing.
                action.artists.firstOrNull()?.id?.let {
                    _navigationFlow.emit(NavigationTarget.PopUntil(R.id.navAudioPlayerGraph))
                    _navigationFlow.emit(NavigationTarget.Mobile.MusicArtistDetails(it))
                }
            }
            is ContextMenuAction.StartTrackMix -> onStartTrackMix(action.track)
            is ContextMenuAction.Share -> emitShareParams(action.shareParams)
            is ContextMenuAction.AddFavorite -> addToFavorites(action.type, action.id)
            is ContextMenuAction.RemoveFavorite -> removeFromFavorites(action.type, action.id)
        }
    }

    /**
     * Each call starts its own coroutine, so two quick selections run concurrently and their
     * navigation events may interleave.
     */
    fun onActionSelected(action: ContextMenuAction) {
        viewModelScope.launch {
            with (action) {
                handleActionSelected()
            }
        }
    }

    /**
     * Lets ViewModelProvider build this view model with one fixed params value passed to the
     * assisted factory.
     */
    class Factory(
        private val assistedFactory: MusicContextMenuViewModelAssistedFactory,
        private val params: ContextMenuParams
    ) : ViewModelProvider.Factory {

        /**
         * Ignores modelClass and always returns this view model, so the unchecked cast holds only
         * when MusicContextMenuViewModel is requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return assistedFactory.create(params) as T
        }
    }
}
