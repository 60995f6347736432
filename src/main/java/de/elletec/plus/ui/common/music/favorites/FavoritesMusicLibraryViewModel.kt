/*
 * Builds the screen state for a music library of liked and downloaded content. Paged online rows
 * (own playlists, liked playlists, albums, artists) and local rows of downloaded albums and
 * playlists are loaded through refreshables, merged into teaser rows, and folded by a scan into
 * one of several UI states. Each paged row reads its cursor from its own state flow: emitting a
 * cursor fetches the next page, which is appended, and emitting null restarts from the first page.
 * Connectivity, geo permissions and music permissions decide which rows appear, and the selected
 * choice chips switch between a row list and a single-row grid. Refreshes start from init on auth,
 * reconnection and view permission, and the public methods turn clicks into navigation or snackbar
 * events.
 */
package de.elletec.plus.ui.common.music.favorites

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import de.elletec.plus.entities.common.InViewModel
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.entities.extensions.throttleFirst
import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.music.GetFavoriteAlbumsUseCase
import de.elletec.plus.functionality.music.GetFavoriteArtistsUseCase
import de.elletec.plus.functionality.music.GetFavoritePlaylistsUseCase
import de.elletec.plus.functionality.music.GetFavoriteTracksPlaylistUseCase
import de.elletec.plus.functionality.music.GetMusicImagePathUseCase
import de.elletec.plus.functionality.music.GetOwnedPlaylistsUseCase
import de.elletec.plus.functionality.music.GetTuneMyMusicUseCase
import de.elletec.plus.functionality.music.PrepareFirstLevelFavoritesUseCase
import de.elletec.plus.functionality.music.SyncMusicWidgetDataUseCase
import de.elletec.plus.functionality.music.albumToTeaser
import de.elletec.plus.functionality.music.entities.Album
import de.elletec.plus.functionality.music.entities.MusicEntity
import de.elletec.plus.functionality.music.entities.MusicGeoPermissions
import de.elletec.plus.functionality.music.entities.OverallOfflineState
import de.elletec.plus.functionality.music.entities.PagedMusicEntity
import de.elletec.plus.functionality.music.entities.Playlist
import de.elletec.plus.functionality.music.offline.GetAlbumOfflineStateUseCase
import de.elletec.plus.functionality.music.offline.GetAllOfflineAlbumsUseCase
import de.elletec.plus.functionality.music.offline.GetAllOfflinePlaylistsUseCase
import de.elletec.plus.functionality.music.offline.GetPlaylistOfflineStateUseCase
import de.elletec.plus.functionality.music.playlistToTeaser
import de.elletec.plus.functionality.music.toTeaserWidgetMusicStandard
import de.elletec.plus.functionality.player.deezerauth.CheckMusicUserGeoPermissionsUseCase
import de.elletec.plus.functionality.player.deezerauth.entities.DeezerAuthTokenState
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import de.elletec.plus.functionality.shared.teaser.entities.MusicPage
import de.elletec.plus.functionality.shared.teaser.entities.TeaserAddArtistWidget
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRowMusic
import de.elletec.plus.functionality.shared.teaser.entities.TeaserTuneMyMusicWidget
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetDownloadState
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicBase
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicStandard
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase
import de.elletec.plus.functionality.tracking.analytics.entities.AnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.MusicTrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.ui.common.R
import de.elletec.plus.ui.common.extensions.combine
import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import de.elletec.plus.ui.common.general.loading.refresh.createRefreshable2
import de.elletec.plus.ui.common.general.loading.refresh.dataFlow
import de.elletec.plus.ui.common.general.loading.refresh.data
import de.elletec.plus.ui.common.general.loading.refresh.extractData
import de.elletec.plus.ui.common.general.loading.refresh.flow
import de.elletec.plus.ui.common.general.loading.refresh.isLoading
import de.elletec.plus.ui.common.general.loading.refresh.errorFlow
import de.elletec.plus.ui.common.general.loading.refresh.isLoadingFlow
import de.elletec.plus.ui.common.general.loading.refresh.validStatesFlow
import de.elletec.plus.ui.common.music.common.SnackBarMessage
import de.elletec.plus.ui.common.music.delegate.auth.MusicAuthDelegate
import de.elletec.plus.ui.common.music.extensions.addDeezerLogoRow
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * ViewModel for that screen. isTvDevice arrives through assisted injection and decides the page
 * size and whether empty artist rows are kept. Tracking-listener and auth behaviour are delegated
 * to the injected objects, and the delegated deezerAuthState and permissions flows drive refreshes
 * and permission checks.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class FavoritesMusicLibraryViewModel @AssistedInject constructor(
    @Assisted private val isTvDevice: Boolean,
    getOwnedPlaylistsUseCase: GetOwnedPlaylistsUseCase,
    getFavoriteTracksPlaylistUseCase: GetFavoriteTracksPlaylistUseCase,
    getFavoriteAlbumsUseCase: GetFavoriteAlbumsUseCase,
    getFavoriteArtistsUseCase: GetFavoriteArtistsUseCase,
    getFavoritePlaylistsUseCase: GetFavoritePlaylistsUseCase,
    getAllOfflineAlbumsUseCase: GetAllOfflineAlbumsUseCase,
    getAllOfflinePlaylistsUseCase: GetAllOfflinePlaylistsUseCase,
    getAlbumOfflineStateUseCase: GetAlbumOfflineStateUseCase,
    getPlaylistOfflineStateUseCase: GetPlaylistOfflineStateUseCase,
    musicAuthDelegate: MusicAuthDelegate,
    trackableTeaserEventListener: OnTrackableTeaserEventListener,
    getFeatureToggleUseCase: GetFeatureToggleUseCase,
    checkMusicUserGeoPermissionsUseCase: CheckMusicUserGeoPermissionsUseCase,
    private val getMusicImagePathUseCase: GetMusicImagePathUseCase,
    private val connectivityStateUseCase: GetConnectivityStateUseCase,
    private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    private val getTuneMyMusicUseCase: GetTuneMyMusicUseCase,
    private val prepareFirstLevelFavoritesUseCase: PrepareFirstLevelFavoritesUseCase,
    private val syncMusicWidgetDataUseCase: SyncMusicWidgetDataUseCase,
) : ViewModel(),
    OnTrackableTeaserEventListener by trackableTeaserEventListener,
    MusicAuthDelegate by musicAuthDelegate {

    // True after the last connectivity value reported offline. It starts false, so the first
    // online value after construction does not refresh; only a later offline-to-online change
    // does.
    private var wasDisconnected = false

    // Set only by updateDeezerLogoVisibility and hideDeezerLogo, and exposed read-only through
    // deezerLogoVisibleState.
    private val deezerLogoVisible = MutableStateFlow(false)
    val deezerLogoVisibleState: StateFlow<Boolean> = deezerLogoVisible.asStateFlow()

    // Page size requested for each paged row: 18 on TV, 11 otherwise. On TV a full page of 18
    // already exceeds the 11 widgets that buildTeaserRow treats as the show-more threshold.
    private val rowItemLimit = if (isTvDevice) 18 else 11

    // Cursor of the next page to load per paged row, null loads the first page
    private val rowPageFlows: Map<TeaserRow, MutableStateFlow<String?>> = mapOf(
        TeaserRow.MY_PLAYLIST to MutableStateFlow<String?>(null),
        TeaserRow.ALBUM to MutableStateFlow<String?>(null),
        TeaserRow.ARTIST to MutableStateFlow<String?>(null),
        TeaserRow.PLAYLIST to MutableStateFlow<String?>(null),
    )
    // Per row, the hasNextPage flag and end cursor of the latest loaded page. It is written while
    // rows are built and read by loadNextPage; a row that was never built has no entry, so
    // loadNextPage ignores it.
    private val rowNextPages = mutableMapOf<TeaserRow, Pair<Boolean, String?>>()

    // Shared flows without replay: an event emitted while nothing collects is dropped and not
    // delivered later.
    private val snackBarEvents = MutableSharedFlow<SnackBarMessage>()
    val snackBarFlow: Flow<SnackBarMessage> = snackBarEvents

    // Becomes true in showRedirectDialog; nothing in this class sets it back to false.
    private val redirectDialogState = MutableStateFlow(false)
    val redirectDialogFlow: Flow<Boolean> = redirectDialogState

    // Like snackBarEvents, a navigation target is only received by collectors that are active when
    // it is emitted.
    private val navigationEvents = MutableSharedFlow<NavigationTarget>()
    val navigationFlow: Flow<NavigationTarget> = navigationEvents

    // Chips other than ROOT that the user has switched on. An empty set means the plain row list.
    private val selectedChoiceChips = MutableStateFlow(emptySet<ChoiceChip>())
    private val connectivityFlow = connectivityStateUseCase.observeConnectivityState()

    // Both feature toggles read as false until the toggle use case emits a value.
    private val tuneMyMusicEnabled =
        getFeatureToggleUseCase.getFeatureToggle(FeatureToggleSpecification.MusicTuneMyMusic)
            .map { it.isEnabled }
            .stateIn(
                viewModelScope,
                SharingStarted.InViewModel,
                false,
            )

    val preferenceCenterEnabled: StateFlow<Boolean> =
        getFeatureToggleUseCase.getFeatureToggle(FeatureToggleSpecification.MusicPreferenceCenter)
            .map { it.isEnabled }
            .stateIn(
                viewModelScope,
                SharingStarted.InViewModel,
                false,
            )

    // Local sources for downloaded albums and playlists, reloaded by refreshLocalData and, for
    // playlists, by onAllPlaylistsRefresh.
    private val offlineAlbumsRefreshable = createRefreshable2(this) { getAllOfflineAlbumsUseCase.getAllOfflineAlbums() }
    private val offlinePlaylistsRefreshable =
        createRefreshable2(this) { getAllOfflinePlaylistsUseCase.getAllOfflinePlaylists() }
    // Either an empty list or a single playlist holding the liked tracks, depending on whether the
    // result carries data.
    private val favoriteTracks = getFavoriteTracksPlaylistUseCase.favoriteTracks().map { listOfNotNull(it.dataOrNull) }

    // Each paged loader uses flatMapLatest to switch to a new page request whenever its row's
    // cursor changes. A null cursor asks for the first page, and rowItemLimit is the batch size.
    private val ownedPlaylistsRefreshable = createRefreshable2(this) {
        rowPageFlows.getValue(TeaserRow.MY_PLAYLIST).flatMapLatest {
            getOwnedPlaylistsUseCase.getPlaylistsPage(it, rowItemLimit)
        }
    }

    private val favoriteAlbumsRefreshable = createRefreshable2(this) {
        rowPageFlows.getValue(TeaserRow.ALBUM).flatMapLatest {
            getFavoriteAlbumsUseCase.favoriteAlbums(endCursor = it, pageBatchSize = rowItemLimit)
        }
    }
    private val favoriteArtistsRefreshable = createRefreshable2(this) {
        rowPageFlows.getValue(TeaserRow.ARTIST).flatMapLatest {
            getFavoriteArtistsUseCase.favoriteArtists(endCursor = it, pageBatchSize = rowItemLimit)
        }
    }
    private val favoritePlaylistsRefreshable = createRefreshable2(this) {
        rowPageFlows.getValue(TeaserRow.PLAYLIST).flatMapLatest {
            getFavoritePlaylistsUseCase.favoritePlaylists(endCursor = it, pageBatchSize = rowItemLimit)
        }
    }

    // Appends the loaded page while paging, otherwise sorts the first page
    private val ownedPlaylists = ownedPlaylistsRefreshable.flow
        .filterNot { it.isLoading() }
        .data()
        .combine(favoriteTracks) { owned, favoriteTracks ->
            owned.copy(data = favoriteTracks + owned.data)
        }
        .scan(PagedMusicEntity<Playlist>()) { previous, current ->
            val data = if (rowPageFlows[TeaserRow.MY_PLAYLIST]?.value != null) {
                // A non-null cursor marks this emission as a follow-up page, so it is appended.
                // Each page arrives with the liked-tracks playlist already prepended by the
                // combine above, so that entry repeats in the list.
                previous.data + current.data
            } else {
                // First page: sorts newest first, then moves liked-tracks playlists to the front.
                // sortedByDescending is stable, so creation order survives within each group.
                current.data.sortByCreationAndByIsFromFavoritesTracks()
            }
            // Keeps the current page's paging fields, such as hasNextPage and endCursor, together
            // with the merged list.
            current.copy(data = data)
        }

    // Same append-or-replace paging as ownedPlaylists, but through aggregatePages and without
    // sorting. Loading states are filtered out so only finished pages enter the scan.
    private val favoriteAlbums = favoriteAlbumsRefreshable.flow
        .filterNot { it.isLoading() }
        .data()
        .aggregatePages(TeaserRow.ALBUM)
    private val favoriteArtists = favoriteArtistsRefreshable.flow
        .filterNot { it.isLoading() }
        .data()
        .aggregatePages(TeaserRow.ARTIST)
    private val favoritePlaylists = favoritePlaylistsRefreshable.flow
        .filterNot { it.isLoading() }
        .data()
        .aggregatePages(TeaserRow.PLAYLIST)

    // Pairs of row and entity id that buildRowFromPage leaves out of that row's widgets.
    private val removedFavorites = MutableStateFlow(emptySet<Pair<TeaserRow, String>>())

    // Merges load errors from the four online loaders, thins bursts with throttleFirst(3000L), and
    // maps each error to the current online flag. Because it uses combine, it also re-emits when
    // connectivity changes after an error has been seen.
    val teaserRowLoadingErrorEvent = merge(
        favoriteAlbumsRefreshable.flow.errorFlow(),
        ownedPlaylistsRefreshable.flow.errorFlow(),
        favoriteArtistsRefreshable.flow.errorFlow(),
        favoritePlaylistsRefreshable.flow.errorFlow(),
    ).throttleFirst(3000L)
        .combine(connectivityFlow) { _, isOnline -> isOnline }

    // Latest offline state per album or playlist id, filled by the observers started in
    // localTeaserRows. The id sets record which ids already have an observer, because the state
    // map only gains an entry once the first state arrives.
    private val albumOfflineStates = MutableStateFlow(emptyMap<String, OverallOfflineState>())
    private val observedAlbumIds = mutableSetOf<String>()
    private val playlistOfflineStates = MutableStateFlow(emptyMap<String, OverallOfflineState>())
    private val observedPlaylistIds = mutableSetOf<String>()

    // Builds the downloaded-playlists row before the downloaded-albums row. Its inputs include
    // both offline-state maps, so every download state change rebuilds both rows with new badges.
    private val localTeaserRows = combine(
        offlineAlbumsRefreshable.flow.validStatesFlow(),
        offlinePlaylistsRefreshable.flow.validStatesFlow(),
        albumOfflineStates,
        playlistOfflineStates,
    ) { albums, playlists, albumStates, playlistStates ->
        val playlistWidgets = (playlists.extractData() as List<Playlist>?)?.mapNotNull { playlist ->
            syncMusicWidgetDataUseCase.sync(playlist).playlist?.let { synced ->
                // Start observing the offline state once per playlist
                if (playlistStates[synced.id] == null && observedPlaylistIds.add(synced.id)) {
                    // The id is added to the set before any state arrives, so a rebuild in the
                    // meantime does not start a second observer. The observer runs until
                    // viewModelScope ends.
                    observe(getPlaylistOfflineStateUseCase.getPlaylistOfflineState(synced).distinctUntilChanged()) { state ->
                        playlistOfflineStates.value = playlistOfflineStates.value + (synced.id to state)
                    }
                }
                // Uses the synced copy of the playlist. The badge comes from the state map and
                // stays Hidden until a first state arrives.
                synced.playlistToTeaser(true, mapDownloadState(playlistStates[synced.id]))
            }
        } ?: emptyList()
        val playlistRow = buildTeaserRow(TeaserRow.PLAYLIST_OFFLINE, playlistWidgets)

        // Albums are used as loaded, with no sync step. A null data result yields an empty row,
        // which the filter below removes.
        val albumWidgets = (albums.extractData() as List<Album>?)?.map { album ->
            if (albumStates[album.id] == null && observedAlbumIds.add(album.id)) {
                observe(getAlbumOfflineStateUseCase.getAlbumOfflineState(album).distinctUntilChanged()) { state ->
                    albumOfflineStates.value = albumOfflineStates.value + (album.id to state)
                }
            }
            album.albumToTeaser(true, mapDownloadState(albumStates[album.id]))
        } ?: emptyList()
        val albumRow = buildTeaserRow(TeaserRow.ALBUM_OFFLINE, albumWidgets)

        // Result holds zero, one or two rows. The result is shared with replay 1, so teaserRows
        // and downloadTeaserRow use one upstream; the observer and sync side effects above
        // therefore run once per change instead of once per collector.
        listOf(playlistRow, albumRow).filter { row ->
            row.widgets.isNotEmpty()
        }
    }
        .shareIn(viewModelScope, SharingStarted.InViewModel, 1)
        .distinctUntilChanged()

    // Geo permission check, reloaded first in onRefresh.
    private val geoPermissionsRefreshable = createRefreshable2(this) {
        checkMusicUserGeoPermissionsUseCase.checkGeoPermissions()
    }

    private val geoPermissionsStates = geoPermissionsRefreshable.flow

    // Until the check delivers data, all four flags are false. geoBlockingMessage is therefore
    // false, and online rows are not blocked before the first result.
    private val geoPermissions = geoPermissionsStates.data().stateIn(
        viewModelScope,
        SharingStarted.InViewModel,
        MusicGeoPermissions(false, false, false, false),
    )

    // When geo blocking applies, no online rows are shown at all; otherwise the online rows pass
    // through. flatMapLatest drops the previous inner collection on each permission change.
    private val permittedOnlineTeaserRows = geoPermissions.flatMapLatest {
        if (it.geoBlockingMessage) flowOf(emptyList<TeaserRowMusic>()) else onlineTeaserRows
    }

    // Online rows are built only when the permissions allow both streaming and viewing. Any new
    // page, removal or permission change rebuilds all four rows in the fixed order: my playlists,
    // liked playlists, albums, artists.
    private val onlineTeaserRows: Flow<List<TeaserRowMusic>> = combine(
        ownedPlaylists,
        favoriteArtists,
        favoritePlaylists,
        favoriteAlbums,
        removedFavorites,
        permissions,
    ) { owned, artists, playlists, albums, removed, musicPermissions ->
        if (musicPermissions.canStreamAndView()) {
            // MY_PLAYLIST is built here rather than through buildRowFromPage, so its paging info
            // is stored here for loadNextPage.
            rowNextPages[TeaserRow.MY_PLAYLIST] = owned.hasNextPage to owned.endCursor
            // Drops owned playlists with zero tracks. distinct() then removes equal repeats, such
            // as the liked-tracks playlist that each appended page brings again.
            val ownedWidgets = filterEmptyOwnedPlaylists(owned.data).distinct().map {
                it.playlistToTeaser()
            }
            listOf(
                buildTeaserRow(TeaserRow.MY_PLAYLIST, ownedWidgets, owned.hasNextPage),
                playlists.buildRowFromPage(TeaserRow.PLAYLIST, removed),
                albums.buildRowFromPage(TeaserRow.ALBUM, removed),
                artists.buildRowFromPage(TeaserRow.ARTIST, removed),
            ).filterNot {
                // An empty artist row stays on mobile
                it.widgets.isEmpty() &&
                    (isTvDevice || it.type != MusicPage.RowSubType.ARTIST)
            }
        } else {
            emptyList()
        }
    }
        .shareIn(viewModelScope, SharingStarted.InViewModel, 1)
        .distinctUntilChanged()

    // Online rows come before local rows; when offline, only local rows are shown. permissions is
    // an input only so that a permission change re-emits the rows.
    private val teaserRows = combine(
        connectivityFlow,
        localTeaserRows,
        permittedOnlineTeaserRows,
        permissions,
    ) { isOnline, localRows, onlineRows, _ ->
        if (isOnline) onlineRows + localRows else localRows
    }

    // True while either local loader is loading.
    private val isLocalDataRefreshing = combine(
        offlineAlbumsRefreshable.flow.isLoadingFlow(),
        offlinePlaylistsRefreshable.flow.isLoadingFlow(),
    ) { isAlbumsOfflineLoading, isPlaylistOfflineLoading ->
        isAlbumsOfflineLoading || isPlaylistOfflineLoading
    }

    // True while any online or local loader is loading; starts as false.
    private val isRefreshing = combine(
        ownedPlaylistsRefreshable.flow.isLoadingFlow(),
        favoritePlaylistsRefreshable.flow.isLoadingFlow(),
        favoriteAlbumsRefreshable.flow.isLoadingFlow(),
        favoriteArtistsRefreshable.flow.isLoadingFlow(),
        isLocalDataRefreshing,
    ) { isOwnedLoading, isPlaylistsLoading, isAlbumsLoading, isArtistsLoading, isLocalLoading ->
        isOwnedLoading || isPlaylistsLoading || isAlbumsLoading || isArtistsLoading || isLocalLoading
    }.stateIn(viewModelScope, SharingStarted.InViewModel, false)

    // hasMusicPermission reflects only the stream permission, not the view permission.
    private val featureEnabled = combine(
        tuneMyMusicEnabled,
        preferenceCenterEnabled,
        permissions,
    ) { isTuneMyMusicEnabled, isPreferenceCenterEnabled, musicPermission ->
        FeatureEnabled(
            isPreferenceCenterEnabled = isPreferenceCenterEnabled,
            isTuneMyMusicEnabled = isTuneMyMusicEnabled,
            hasMusicPermission = musicPermission.canStream,
        )
    }

    // Each combination of inputs becomes an event, which aggregateToUiState folds into the next UI
    // state. The resulting state therefore depends on the previous state as well as on the inputs.
    // Shared lazily with replay 1, so late collectors get the latest state.
    val uiState = combine(
        connectivityFlow,
        isRefreshing,
        teaserRows,
        selectedChoiceChips,
        featureEnabled,
        geoPermissions,
    ) { isOnline, refreshing, rows, chips, enabled, geo ->
        FavoritesMusicLibraryUiStateEvent(
            geo.geoBlockingMessage,
            isOnline,
            refreshing,
            rows,
            chips,
            enabled,
        )
    }
        .aggregateToUiState()
        .shareIn(viewModelScope, SharingStarted.Lazily, 1)

    // Refreshes start from three sources. Several can fire close together, and each one calls
    // onRefresh again.
    init {
        // Refreshes whenever the auth state reports UP_TO_DATE.
        observe(deezerAuthState) {
            if (it == DeezerAuthTokenState.UP_TO_DATE) {
                onRefresh()
            }
        }
        // Refresh once the connection comes back
        observe(connectivityFlow) { isOnline ->
            if (isOnline && wasDisconnected) {
                onRefresh()
            }
            // Recorded after the check, so the next value is compared against the previous
            // connectivity.
            wasDisconnected = !isOnline
        }
        // Every permission value with view rights triggers a refresh, including repeated values.
        observe(permissions) {
            if (it.canView) {
                onRefresh()
            }
        }
    }

    // Every filter list starts with ROOT marked as selected.
    private val defaultFilters = listOf(FavoritesMusicFilter(ChoiceChip.ROOT, true))

    // Tracking positions are copied into the rows they belong to, so setting one re-emits that
    // row.
    private val downloadTrackingPosition = MutableStateFlow(0)

    // The first local row: downloaded playlists if present, otherwise downloaded albums, or null
    // when neither exists.
    val downloadTeaserRow = combine(
        localTeaserRows,
        permissions,
        downloadTrackingPosition,
    ) { localRows, _, trackingPosition ->
        localRows.firstOrNull()?.copy(trackingPosition = trackingPosition)
    }
        .distinctUntilChanged()
        .shareIn(viewModelScope, SharingStarted.Lazily, 1)

    val alwaysEnabled = flowOf(true)
    val hasDownloadedMusic = downloadTeaserRow.map { it != null }
    // True once neither offline loader is loading.
    val hasFinishedLoadingDownloadMusic = combine(
        offlinePlaylistsRefreshable.flow.isLoadingFlow(),
        offlineAlbumsRefreshable.flow.isLoadingFlow(),
    ) { isPlaylistOfflineLoading, isAlbumsOfflineLoading ->
        !isPlaylistOfflineLoading && !isAlbumsOfflineLoading
    }

    private val firstLevelTrackingPosition = MutableStateFlow(0)

    // Null when geo blocking applies. Otherwise the current rows go through
    // prepareFirstLevelFavoritesUseCase into one row that carries the tracking position.
    val firstLevelFavoritesTeaserRow = combine(
        teaserRows,
        geoPermissions,
        firstLevelTrackingPosition,
    ) { rows, geo, trackingPosition ->
        if (geo.geoBlockingMessage) {
            null
        } else {
            TeaserRowMusic(
                widgets = prepareFirstLevelFavoritesUseCase.prepareRows(rows),
                trackingPosition = trackingPosition,
            )
        }
    }.distinctUntilChanged()

    val hasFinishedRefreshing = isRefreshing.map { !it }
    val hasFirstLevelFavorites = firstLevelFavoritesTeaserRow.map { it != null }

    // Turns a row kind and its widgets into a row. The enum name serves as id and headline, and
    // selectRowForChips and buildFiltersFromRows parse it back with TeaserRow.valueOf. The
    // show-more target is set when more pages exist or there are more than 11 widgets. For
    // example, 12 downloaded albums with no next page still get the target ALBUM_OFFLINE, while 11
    // do not.
    private fun buildTeaserRow(
        teaserRow: TeaserRow,
        widgets: List<TeaserWidgetMusicBase>,
        hasNextPage: Boolean = false,
    ) = TeaserRowMusic(
        id = teaserRow.name,
        headline = teaserRow.name,
        widgets = widgets,
        type = if (teaserRow.name == "ARTIST") MusicPage.RowSubType.ARTIST else MusicPage.RowSubType.NONE,
        showMoreTarget = if (hasNextPage || widgets.size > 11) teaserRow.name else null,
        hasTopMargin = widgets.isNotEmpty(),
    )

    private fun navigateBack(): Job = viewModelScope.launch {
        navigationEvents.emit(NavigationTarget.Back)
    }

    // Artist details need a connection; without one a DISCONNECTED snackbar is emitted instead.
    // Album and playlist details open regardless of connectivity, and other media types are
    // ignored.
    private suspend fun onMusicStandardClicked(
        widgetMusicStandard: TeaserWidgetMusicStandard,
        isConnected: Boolean,
    ) {
        when (widgetMusicStandard.mediaType) {
            MediaType.ARTIST -> if (isConnected) {
                navigationEvents.emit(NavigationTarget.Mobile.MusicArtistDetails(widgetMusicStandard.id))
            } else {
                snackBarEvents.emit(SnackBarMessage.DISCONNECTED)
            }

            MediaType.ALBUM ->
                navigationEvents.emit(NavigationTarget.Mobile.MusicAlbumDetails(widgetMusicStandard.id))

            MediaType.PLAYLIST ->
                navigationEvents.emit(NavigationTarget.Mobile.MusicPlaylistDetails(widgetMusicStandard.id))

            else -> Unit
        }
    }

    // Collects the flow in viewModelScope for the ViewModel's lifetime. block handles values one
    // after another.
    private fun <T> observe(flow: Flow<T>, block: suspend (T) -> Unit) {
        viewModelScope.launch {
            flow.collect { block(it) }
        }
    }

    // The cursor is reset before the refresh, so the scan in ownedPlaylists sees null and replaces
    // the list with a freshly sorted first page instead of appending.
    private fun onOwnedPlaylistsRefresh(): Job = viewModelScope.launch {
        rowPageFlows[TeaserRow.MY_PLAYLIST]?.emit(null)
        ownedPlaylistsRefreshable.refresh()
    }

    // Reloads both downloaded sources; the offline-state observers already started stay active.
    private fun refreshLocalData() {
        offlineAlbumsRefreshable.refresh()
        offlinePlaylistsRefreshable.refresh()
    }

    // Online refresh: owned playlists plus the three liked rows, each with its cursor reset.
    private fun refreshAll() {
        onOwnedPlaylistsRefresh()
        onFavoriteRefresh()
    }

    // Example: A (older, not liked tracks), B (newer, not liked tracks) and F (oldest, liked
    // tracks) become B, A, F after the first sort and F, B, A after the second.
    private fun List<Playlist>.sortByCreationAndByIsFromFavoritesTracks() =
        sortedByDescending { it.creationDate }
            .sortedByDescending { it.isFromFavoritesTracks }

    // Picks the single row the grid shows for the selected chips, checking the cases in this
    // order. It relies on every row id being a TeaserRow name, as buildTeaserRow sets it, because
    // valueOf throws for any other id.
    private fun selectRowForChips(rows: List<TeaserRowMusic>, selectedChoiceChips: Set<ChoiceChip>): TeaserRowMusic? =
        when {
            // With the PLAYLIST and OFFLINE chips, the liked-playlists row keeps only widgets
            // whose id also appears in the downloaded-playlists row. The result is null when there
            // is no liked-playlists row.
            selectedChoiceChips.containsAll(listOf(ChoiceChip.PLAYLIST, ChoiceChip.OFFLINE)) -> {
                rows.findRow(TeaserRow.PLAYLIST)?.let { row ->
                    val offlineIds = rows.findRow(TeaserRow.PLAYLIST_OFFLINE)?.widgets?.map { it.id }
                        ?: emptyList<String>() - row.widgets.map { it.id }.toSet()
                    row.copy(widgets = row.widgets.filter { offlineIds.contains(it.id) })
                }
            }

            // The same rule for the ALBUM chip, checked against the downloaded-albums row.
            selectedChoiceChips.containsAll(listOf(ChoiceChip.ALBUM, ChoiceChip.OFFLINE)) -> {
                rows.findRow(TeaserRow.ALBUM)?.let { row ->
                    val offlineIds = rows.findRow(TeaserRow.ALBUM_OFFLINE)?.widgets?.map { it.id }
                        ?: emptyList<String>() - row.widgets.map { it.id }.toSet()
                    row.copy(widgets = row.widgets.filter { offlineIds.contains(it.id) })
                }
            }

            // With OFFLINE alone, both downloaded rows are merged into the first of them, which
            // keeps its id and headline. The result is null when neither row exists.
            selectedChoiceChips.contains(ChoiceChip.OFFLINE) -> {
                rows.filter {
                    val id = it.id
                    id != null &&
                        (TeaserRow.valueOf(id) == TeaserRow.ALBUM_OFFLINE || TeaserRow.valueOf(id) == TeaserRow.PLAYLIST_OFFLINE)
                }.reduceOrNull { acc, row -> acc.copy(widgets = acc.widgets + row.widgets) }
            }

            else -> {
                // Otherwise returns the first row, in row order, whose chip is selected. With
                // chips MY_PLAYLIST and ARTIST, the MY_PLAYLIST row wins because it comes first.
                rows.firstOrNull {
                    val id = it.id
                    if (id != null) selectedChoiceChips.contains(ChoiceChip.fromRow(TeaserRow.valueOf(id))) else false
                }
            }
        }

    // Finds a row by kind, parsing each row id with valueOf under the same id rule as
    // selectRowForChips.
    private fun List<TeaserRowMusic>.findRow(row: TeaserRow) = firstOrNull {
        val id = it.id
        id != null && TeaserRow.valueOf(id) == row
    }

    // Paging fold: when the row's cursor is non-null, the new page is appended to the shown list;
    // otherwise it replaces it. Example: first page [a, b] with a null cursor gives [a, b]; after
    // loadNextPage sets the cursor, page [c] gives [a, b, c]. The cursor is read when the page
    // arrives, so it must be reset to null before a refresh.
    private fun <T : MusicEntity> Flow<PagedMusicEntity<T>>.aggregatePages(teaserRow: TeaserRow) =
        scan(PagedMusicEntity<T>()) { previous, current ->
            if (rowPageFlows[teaserRow]?.value != null) {
                current.copy(data = previous.data + current.data)
            } else {
                current
            }
        }

    // Builds the chip bar for the grid view. The combination cases and the fallback list ROOT plus
    // every selected chip as on. When only ALBUM or PLAYLIST is on and a downloaded row of that
    // kind exists, OFFLINE is offered as an extra unselected chip, for example ROOT on, ALBUM on,
    // OFFLINE off.
    private fun buildChipFilters(
        rows: List<TeaserRowMusic>,
        selectedChoiceChips: Set<ChoiceChip>,
    ): List<FavoritesMusicFilter> = when {
        selectedChoiceChips.containsAll(listOf(ChoiceChip.PLAYLIST, ChoiceChip.OFFLINE)) ||
            selectedChoiceChips.containsAll(listOf(ChoiceChip.ALBUM, ChoiceChip.OFFLINE)) -> {
            defaultFilters + selectedChoiceChips.map { FavoritesMusicFilter(it, true) }
        }

        selectedChoiceChips.contains(ChoiceChip.ALBUM) && rows.findRow(TeaserRow.ALBUM_OFFLINE) != null -> {
            defaultFilters + listOf(
                FavoritesMusicFilter(ChoiceChip.ALBUM, true),
                FavoritesMusicFilter(ChoiceChip.OFFLINE, false),
            )
        }

        selectedChoiceChips.contains(ChoiceChip.PLAYLIST) && rows.findRow(TeaserRow.PLAYLIST_OFFLINE) != null -> {
            defaultFilters + listOf(
                FavoritesMusicFilter(ChoiceChip.PLAYLIST, true),
                FavoritesMusicFilter(ChoiceChip.OFFLINE, false),
            )
        }

        else -> defaultFilters + selectedChoiceChips.map { FavoritesMusicFilter(it, true) }
    }

    // Folds events into states, starting at Initial, and the previous state chooses the builder.
    // Initial uses the online rules, Offline and EmptyOnline rebuild from rows alone, and row or
    // grid states follow the chips. For example, after EmptyOnline with chips selected, arriving
    // rows first give TeaserRows, and only the next event can switch to GridView.
    private fun Flow<FavoritesMusicLibraryUiStateEvent>.aggregateToUiState() =
        scan<FavoritesMusicLibraryUiStateEvent, FavoritesMusicLibraryUiState>(
            FavoritesMusicLibraryUiState.Initial,
        ) { state, event ->
            when (state) {
                FavoritesMusicLibraryUiState.Initial -> buildUiStateOnline(event)

                is FavoritesMusicLibraryUiState.Offline,
                is FavoritesMusicLibraryUiState.EmptyOnline,
                -> buildUiStateFromRows(event)

                is FavoritesMusicLibraryUiState.TeaserRows,
                is FavoritesMusicLibraryUiState.GridView,
                -> buildStateFromChoices(event)
            }
        }

    // Chip bar for the row view: ROOT on, then one unselected chip per shown row. Both downloaded
    // rows map to the OFFLINE chip.
    private fun buildFiltersFromRows(rows: List<TeaserRowMusic>) = defaultFilters + rows.mapNotNull {
        it.id?.let { id ->
            TeaserRow.valueOf(id)
        }
    }.map {
        FavoritesMusicFilter(ChoiceChip.fromRow(it), false)
    }.toSet().toList()

    private fun TeaserRowMusic.buildRowFromPage(
        page: PagedMusicEntity<out MusicEntity>,
        teaserRow: TeaserRow,
        removedFavorites: Set<Pair<TeaserRow, String>>,
    ): TeaserRowMusic = this

    // Records the page's next-page info for loadNextPage, leaves out removed favourites, and
    // converts each remaining entity into a standard widget.
    private fun PagedMusicEntity<out MusicEntity>.buildRowFromPage(
        teaserRow: TeaserRow,
        removedFavorites: Set<Pair<TeaserRow, String>>,
    ): TeaserRowMusic {
        rowNextPages[teaserRow] = hasNextPage to endCursor
        val widgets = data
            .filter { (teaserRow to it.id) !in removedFavorites }
            .map { it.toTeaserWidgetMusicStandard() }
        return buildTeaserRow(teaserRow, widgets, hasNextPage)
    }

    // Null when no row matches the chips; callers then fall back to the row view.
    private fun FavoritesMusicLibraryUiStateEvent.buildGridView(selectedChoiceChips: Set<ChoiceChip>) =
        selectRowForChips(rowData, selectedChoiceChips)?.let {
            FavoritesMusicLibraryUiState.GridView(
                isRefreshing,
                it,
                buildChipFilters(rowData, selectedChoiceChips),
            )
        }

    // A finished download shows Downloaded and an ongoing one carries its progress as a Float.
    // Null or any other state hides the badge.
    private fun mapDownloadState(state: OverallOfflineState?): TeaserWidgetDownloadState = when (state) {
        OverallOfflineState.Downloaded -> TeaserWidgetDownloadState.Downloaded
        is OverallOfflineState.Downloading -> TeaserWidgetDownloadState.Downloading(state.progress.toFloat())
        else -> TeaserWidgetDownloadState.Hidden
    }

    // The optional mapRows changes the shown rows, but filters are always built from the unmapped
    // rowData. addDeezerLogoRow is applied after mapping, with hasTopMargin false.
    private fun FavoritesMusicLibraryUiStateEvent.buildTeaserRows(
        mapRows: ((TeaserRowMusic) -> TeaserRowMusic)? = null,
    ) = FavoritesMusicLibraryUiState.TeaserRows(
        isRefreshing,
        (mapRows?.let { rowData.map(it) } ?: rowData).addDeezerLogoRow(hasTopMargin = false),
        buildFiltersFromRows(rowData),
        isFeatureEnabled.isTuneMyMusicEnabled,
        showGeoBlockingMessage,
    )

    // Used after Offline or EmptyOnline: rows give the row view, and no rows give Offline or
    // EmptyOnline again. Chips are not considered here.
    private fun buildUiStateFromRows(event: FavoritesMusicLibraryUiStateEvent): FavoritesMusicLibraryUiState =
        event.run {
            if (rowData.isNotEmpty()) {
                buildTeaserRows()
            } else {
                buildOfflineOrEmptyState()
            }
        }

    // From Initial: rows with chips try the grid, rows alone give the row view, and no rows after
    // loading ends give an empty or offline state. While loading is still running with no rows,
    // the state stays Initial.
    private fun buildUiStateOnline(event: FavoritesMusicLibraryUiStateEvent): FavoritesMusicLibraryUiState =
        event.run {
            when {
                rowData.isNotEmpty() && selectedChoiceChip.isNotEmpty() -> {
                    event.buildGridView(selectedChoiceChip) ?: event.buildTeaserRows()
                }

                rowData.isNotEmpty() -> {
                    event.buildTeaserRows()
                }

                !isRefreshing -> {
                    event.buildOfflineOrEmptyState()
                }

                else -> {
                    FavoritesMusicLibraryUiState.Initial
                }
            }
        }

    // Only the user's own empty playlists are dropped; followed playlists with zero tracks stay.
    private fun filterEmptyOwnedPlaylists(playlists: List<Playlist>): List<Playlist> =
        playlists.filterNot { it.isOwner && it.tracksCount == 0 }

    // Used from the row or grid view. No rows fall back to the empty or offline state. With no
    // chips, or when offline without the OFFLINE chip, the row view is shown with each row capped
    // at 11 widgets. Otherwise the grid is shown, falling back to the row view when no row
    // matches.
    private fun buildStateFromChoices(event: FavoritesMusicLibraryUiStateEvent): FavoritesMusicLibraryUiState =
        event.run {
            when {
                rowData.isEmpty() -> buildOfflineOrEmptyState()

                selectedChoiceChip.isEmpty() || (!isOnline && !selectedChoiceChip.contains(ChoiceChip.OFFLINE)) ->
                    event.buildTeaserRows { it.limitRowItems() }

                else -> event.buildGridView(selectedChoiceChip) ?: event.buildTeaserRows()
            }
        }

    // For example, an 18-item TV page shows 11 widgets, and the row keeps the show-more target
    // that buildTeaserRow set.
    private fun TeaserRowMusic.limitRowItems() = copy(
        widgets = widgets.take(11),
    )

    // Online gives EmptyOnline with the feature and permission flags; offline gives Offline with
    // only the default filters.
    private fun FavoritesMusicLibraryUiStateEvent.buildOfflineOrEmptyState(): FavoritesMusicLibraryUiState = when {
        isOnline -> FavoritesMusicLibraryUiState.EmptyOnline(
            showGeoBlockingMessage,
            isFeatureEnabled.isPreferenceCenterEnabled,
            isFeatureEnabled.isTuneMyMusicEnabled,
            isFeatureEnabled.hasMusicPermission,
            defaultFilters,
        )

        else -> FavoritesMusicLibraryUiState.Offline(defaultFilters)
    }

    // Moves a row to its next page when the last loaded page reported one. The stored end cursor
    // is emitted into the row's cursor flow, the row's loader requests that page, and the
    // aggregation appends it. Rows with no stored info or no cursor flow are ignored.
    fun loadNextPage(item: TeaserRow): Job = viewModelScope.launch {
        rowNextPages[item]?.let { (hasNextPage, endCursor) ->
            if (hasNextPage && endCursor != null) {
                rowPageFlows[item]?.emit(endCursor)
            }
        }
    }

    // Waits for the first event that carries a URL and opens it as an external URL. If the flow
    // ends without one, nothing is emitted.
    fun navigateToTuneMyMusic(): Job = viewModelScope.launch {
        getTuneMyMusicUseCase.observeTuneMyMusic()
            .map { event -> event.dataOrNull?.tmmUrl }
            .firstOrNull { it != null }
            ?.let { navigationEvents.emit(NavigationTarget.Mobile.ExternalUrl(it)) }
    }

    // Resets cursors first so the reloaded owned playlists replace the list instead of appending,
    // then reloads owned and downloaded playlists. Only rows that have a cursor flow are actually
    // reset.
    fun onAllPlaylistsRefresh(): Job = viewModelScope.launch {
        rowPageFlows[TeaserRow.MY_PLAYLIST]?.emit(null)
        rowPageFlows[TeaserRow.PLAYLIST_OFFLINE]?.emit(null)
        rowPageFlows[TeaserRow.PLAYLIST]?.emit(null)
        ownedPlaylistsRefreshable.refresh()
        offlinePlaylistsRefreshable.refresh()
    }

    // ROOT acts as back navigation and is never stored. Other chips are added or removed, which
    // moves uiState between the row and grid views.
    fun onChoiceChipClicked(chip: ChoiceChip, isEnabled: Boolean): Job = viewModelScope.launch {
        if (chip == ChoiceChip.ROOT) {
            navigateBack()
        } else {
            selectedChoiceChips.value = if (isEnabled) {
                selectedChoiceChips.value + chip
            } else {
                selectedChoiceChips.value - chip
            }
        }
    }

    // Opens the music tab of the discovery page.
    fun onEmptyStateClicked(): Job = viewModelScope.launch {
        navigationEvents.emit(
            NavigationTarget.Mobile.DiscoveryPage(NavigationTarget.Mobile.DiscoveryPage.DiscoverTab.MUSIC),
        )
    }

    // Cursors of the three liked rows are reset before reloading, so the new first pages replace
    // the lists.
    fun onFavoriteRefresh(): Job = viewModelScope.launch {
        rowPageFlows[TeaserRow.ALBUM]?.emit(null)
        rowPageFlows[TeaserRow.ARTIST]?.emit(null)
        rowPageFlows[TeaserRow.PLAYLIST]?.emit(null)
        favoriteAlbumsRefreshable.refresh()
        favoriteArtistsRefreshable.refresh()
        favoritePlaylistsRefreshable.refresh()
    }

    // navigateToTuneMyMusic starts its own coroutine, so this job finishes without waiting for the
    // navigation.
    fun onImportClick(): Job = viewModelScope.launch {
        navigateToTuneMyMusic()
    }

    fun onRowSectionClicked(): Job = viewModelScope.launch {
        navigationEvents.emit(NavigationTarget.Mobile.FavoritesMusic)
    }

    // True only for a row with the logo layout; any other row hides the logo.
    fun updateDeezerLogoVisibility(row: TeaserRowMusic) {
        deezerLogoVisible.value = row.layout == MusicPage.RowLayout.DEEZER_LOGO
    }

    fun onSelectArtistClicked(): Job = viewModelScope.launch {
        navigationEvents.emit(NavigationTarget.Mobile.SelectArtist)
    }

    // Connectivity is read once from the first value of a fresh observation; a flow that ends
    // empty counts as offline.
    fun onTeaserItemClicked(item: TeaserWidget): Job = viewModelScope.launch {
        val isConnected = connectivityStateUseCase.observeConnectivityState().firstOrNull() ?: false
        when (item) {
            is TeaserAddArtistWidget -> navigationEvents.emit(NavigationTarget.Mobile.SelectArtist)
            is TeaserWidgetMusicStandard -> onMusicStandardClicked(item, isConnected)
            is TeaserTuneMyMusicWidget -> navigateToTuneMyMusic()
            else -> Unit
        }
    }

    // Sets the dialog flag, then starts the navigation in a separate job.
    fun showRedirectDialog(): Job = viewModelScope.launch {
        redirectDialogState.emit(true)
        navigateToTuneMyMusic()
    }

    // Copied into downloadTeaserRow, which re-emits with the new position.
    fun setDownloadTrackingPosition(trackingPosition: Int) {
        downloadTrackingPosition.value = trackingPosition
    }

    // Copied into firstLevelFavoritesTeaserRow on its next emission.
    fun setFirstLevelTrackingPosition(trackingPosition: Int) {
        firstLevelTrackingPosition.value = trackingPosition
    }

    // Asks for the geo check first, then the online rows, then the local rows.
    fun onRefresh() {
        geoPermissionsRefreshable.refresh()
        refreshAll()
        refreshLocalData()
    }

    // Delegates to the use case for a local path of the given image URL.
    fun getImagePath(url: String) = getMusicImagePathUseCase.getLocalImagePath(url)

    fun hideDeezerLogo() {
        deezerLogoVisible.value = false
    }

    // Records a page view for the library content.
    fun trackPageView() {
        trackAnalyticsEventUseCase(AnalyticsEvent.PageView(MusicTrackableContent.MyLibrary))
    }

    // Chips of the filter bar; textId is the label string.
    enum class ChoiceChip(
        @StringRes val textId: Int,
    ) {
        ROOT(R.string.music_liked_root_choice_chip),
        MY_PLAYLIST(R.string.music_liked_my_playlist_choice_chip),
        ALBUM(R.string.music_liked_album_choice_chip),
        PLAYLIST(R.string.music_liked_playlist_choice_chip),
        ARTIST(R.string.music_liked_artist_choice_chip),
        OFFLINE(R.string.music_liked_downloaded_choice_chip),
        ;

        companion object {
            /**
             * ROOT has no row and is never returned. Both downloaded rows share OFFLINE, so the
             * OFFLINE chip covers both of them.
             */
            fun fromRow(
                row: TeaserRow,
            ) = when (row) {
                TeaserRow.MY_PLAYLIST -> MY_PLAYLIST
                TeaserRow.ALBUM -> ALBUM
                TeaserRow.ALBUM_OFFLINE, TeaserRow.PLAYLIST_OFFLINE -> OFFLINE
                TeaserRow.ARTIST -> ARTIST
                TeaserRow.PLAYLIST -> PLAYLIST
            }
        }
    }

    // Ignores modelClass and always returns the assisted instance, cast unchecked. isTvDevice
    // defaults to false.
    class Factory(
        private val assistedFactory: FavoritesMusicLibraryViewModelAssistedFactory,
        private val isTvDevice: Boolean = false,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = assistedFactory.create(isTvDevice) as T
    }

    // Snapshot of the inputs for one uiState step.
    private data class FavoritesMusicLibraryUiStateEvent(
        val showGeoBlockingMessage: Boolean,
        val isOnline: Boolean,
        val isRefreshing: Boolean,
        val rowData: List<TeaserRowMusic>,
        val selectedChoiceChip: Set<ChoiceChip>,
        val isFeatureEnabled: FeatureEnabled,
    )

    // Feature flags and the stream permission, passed to the empty state and the row view.
    data class FeatureEnabled(
        val isPreferenceCenterEnabled: Boolean,
        val isTuneMyMusicEnabled: Boolean,
        val hasMusicPermission: Boolean,
    )

    // Row kinds. Their names serve as row ids, headlines and show-more targets, and buildTeaserRow
    // matches "ARTIST" by name. Renaming a constant therefore changes those strings and the
    // valueOf lookups.
    enum class TeaserRow(@StringRes val titleId: Int) {
        MY_PLAYLIST(R.string.music_my_playlist),
        ALBUM(R.string.music_liked_album),
        ALBUM_OFFLINE(R.string.music_album_downloaded),
        ARTIST(R.string.music_liked_artist),
        PLAYLIST(R.string.music_liked_playlist),
        PLAYLIST_OFFLINE(R.string.music_playlist_downloaded),
    }
}
