/*
 * Keeps music available offline for the selected profile, storing albums, playlists and tracks
 * through the local datasource, handing track ids to the Deezer offline datasource and saving or
 * deleting cover images alongside. Inserting an album or playlist with its tracks first registers
 * its Rrn for this device when the device restriction toggle is on, and a refusal or failure goes
 * out on the device restriction error flow instead of storing anything. The offline state flows
 * combine the local album or playlist with the datasource's per-track states into one overall
 * state. Track states are merged into two per-kind caches that live as long as this singleton, and
 * work started for registration runs in the repository's own scope, so callers are not suspended
 * by it.
 */
package de.elletec.plus.functionality.music.data

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.entities.common.result
import de.elletec.plus.framework.utils.cached
import de.elletec.plus.functionality.core.profile.abstractions.ProfilesRepository
import de.elletec.plus.functionality.core.settings.abstractions.SettingsRepository
import de.elletec.plus.functionality.music.abstractions.MusicOfflineRepository
import de.elletec.plus.functionality.music.entities.Album
import de.elletec.plus.functionality.music.entities.DeviceRestrictionError
import de.elletec.plus.functionality.music.entities.MusicRrnContent
import de.elletec.plus.functionality.music.entities.MusicRrnType
import de.elletec.plus.functionality.music.entities.OverallOfflineState
import de.elletec.plus.functionality.music.entities.Playlist
import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.functionality.music.entities.TrackContext
import de.elletec.plus.functionality.music.entities.TrackIdWithOfflineState
import de.elletec.plus.functionality.music.entities.TrackIds
import de.elletec.plus.functionality.music.entities.TrackOfflineState
import de.elletec.plus.functionality.music.entities.createRrn
import de.elletec.plus.functionality.player.deezer.data.offline.DeezerOfflineDatasource
import de.elletec.plus.functionality.shared.core.feature.toggles.abstractions.FeatureTogglesRepository
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import de.elletec.plus.functionality.shared.devicerestricton.DeviceRestrictionRepository
import de.elletec.plus.functionality.shared.offline.image.OfflineImageDataSource
import de.elletec.plus.interactor.datasources.LocalMusicDatasource
import de.elletec.plus.utils.core.loading.LoadEvent
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * settingsRepository and featureTogglesRepository are plain constructor parameters, read only by
 * the property initializers below and not kept as fields.
 */
@Singleton
class MusicOfflineRepositoryImpl @Inject constructor(
    private val localMusicDatasource: LocalMusicDatasource,
    private val deezerOfflineDatasource: DeezerOfflineDatasource,
    @MusicOfflineImageQualifier private val offlineImageDataSource: OfflineImageDataSource,
    private val profilesRepository: ProfilesRepository,
    private val deviceRestrictionRepository: DeviceRestrictionRepository,
    settingsRepository: SettingsRepository,
    featureTogglesRepository: FeatureTogglesRepository,
    private val ioDispatcher: CoroutineDispatcher
) : MusicOfflineRepository {

    /**
     * SupervisorJob keeps one failed launch from cancelling the other launches in this scope.
     * Nothing here cancels the scope, so its work can outlive the caller that started it.
     */
    private val scope = CoroutineScope(SupervisorJob() + ioDispatcher)

    /**
     * Exposes the datasource's error flow unchanged, since map { it } passes each value through as
     * is.
     */
    override val error = deezerOfflineDatasource.error.map { it }

    /**
     * With no replay and no buffer, emit waits for the current collectors, and when nobody is
     * collecting the error is dropped, not stored for later.
     */
    private val _deviceRestrictionErrors = MutableSharedFlow<DeviceRestrictionError>()
    /**
     * The same shared flow, handed out as a read-only Flow by observeOfflineStatus.
     */
    private val offlineStatus = _deviceRestrictionErrors

    // Track states last seen for albums and playlists
    private val albumTracksStateCache = LinkedHashMap<String, TrackOfflineState>()
    /**
     * Keyed by track id and filled with putAll from every datasource emission. Nothing here
     * removes entries, so a state seen once keeps counting even when a later emission leaves that
     * track out.
     */
    private val playlistTracksStateCache = LinkedHashMap<String, TrackOfflineState>()

    /**
     * Read once with first() for each registration or unregistration. That call suspends until an
     * identifier is available.
     */
    private val deviceIdentifier = settingsRepository.observeSafeDeviceIdentifier().cached(scope)
    /**
     * Only the first value is taken per registration, so switching the toggle affects later
     * inserts, not one already running.
     */
    private val deviceRestrictionFlow: Flow<Boolean> =
        featureTogglesRepository.observeToggle(FeatureToggleSpecification.MusicDeviceRestriction).map { it.isEnabled }

    override fun resolveDownloadPath(url: String): String? = offlineImageDataSource.getLocalPath(url)

    /**
     * Loads the tracks once, keeps only those the filter reports as unreferenced, and removes them
     * from the local store and then from the Deezer datasource. If either flow ends without
     * emitting, the method returns and deletes nothing.
     */
    override suspend fun safelyDeleteTracks(ids: List<String>) {
        val tracks = localMusicDatasource.observeTracks(ids, null).firstOrNull() ?: return
        val tracksToDelete = filterTracksToDelete(ids = TrackIds.fromTracks(tracks)).firstOrNull()
            ?: return

        localMusicDatasource.deleteTracks(tracksToDelete.map { it.id })
        deezerOfflineDatasource.remove(tracksToDelete)

        // The id-to-track map supplies the album pictures for each id that is kept. An id with no
        // loaded track yields no images to delete.
        val trackMap = tracks.associateBy { it.id }
        // The small and medium album pictures are collected and deduplicated, so a cover shared by
        // several deleted tracks is deleted once.
        tracksToDelete.flatMap {
            listOfNotNull(
                trackMap[it.id]?.album?.pictures?.small,
                trackMap[it.id]?.album?.pictures?.medium
            )
        }.distinct().forEach { offlineImageDataSource.deleteImage(it) }
    }

    /**
     * onStart refreshes the requested ids each time the flow is collected, before any state is
     * taken. Each emission keeps only keys matching a requested id; for example, states {a, b}
     * with ids [a] give one TrackIdWithOfflineState for a.
     */
    override fun getTracksIdsWithOfflineState(tracksIds: List<TrackIds>): Flow<List<TrackIdWithOfflineState>> {
        return deezerOfflineDatasource.offlineStates
            .onStart { deezerOfflineDatasource.refresh(tracksIds = tracksIds) }
            .map { states -> states.filterKeys { id -> tracksIds.any { it.id == id } }.map { TrackIdWithOfflineState(it.key, it.value) } }
    }

    /**
     * Emits Loading once, then one Success for every list the local datasource emits. No Error is
     * emitted here.
     */
    override fun getTracksByIds(ids: List<String>, context: TrackContext?): Flow<LoadEvent<List<Track>>> =
        flow {
            emit(LoadEvent.Loading)

            localMusicDatasource.observeTracks(ids, context)
                .map { LoadEvent.Success(it) }
                .let { emitAll(it) }
        }

    /**
     * Passes the ids to the datasource's download. insertAndDownloadTracks calls this right after
     * storing the tracks locally.
     */
    override fun deleteTracks(tracksIds: List<TrackIds>) {
        deezerOfflineDatasource.download(tracksIds)
    }

    /**
     * distinctUntilChanged ignores repeats of an equal profile, and flatMapLatest drops the
     * previous profile's observation on a change. With no profile selected the result is an empty
     * list.
     */
    override fun getAllAlbums(): Flow<List<Album>> = profilesRepository.getSelectedProfile()
        .distinctUntilChanged()
        .flatMapLatest { profile ->
            profile?.let { localMusicDatasource.observeDownloadedAlbums(profileId = it.id) } ?: flowOf(emptyList())
        }

    override fun getAllPlaylists(): Flow<List<Playlist>> = profilesRepository.getSelectedProfile()
        .distinctUntilChanged()
        .flatMapLatest { profile ->
            profile?.let { localMusicDatasource.observeDownloadedPlaylists(profileId = it.id) } ?: flowOf(emptyList())
        }

    override fun observeOfflineStatus(): Flow<DeviceRestrictionError> = offlineStatus

    /**
     * When no profile is selected, nothing is saved.
     */
    override suspend fun updatePlaylist(playlist: Playlist) {
        getProfileId()?.let {
            localMusicDatasource.savePlaylist(
                playlist = playlist,
                profileId = it
            )
        }
    }

    // Runs the block only if the content may be stored on this device
    private fun ensureRegisterRrnOnDevice(rrn: Rrn, block: suspend () -> Unit) {
        // The block runs in a launched coroutine, so the suspend callers of this method return
        // before registration or storing is done, and exceptions in the block do not reach them.
        scope.launch {
            // When the toggle is off, registration is skipped and the block runs straight away.
            if (deviceRestrictionFlow.first()) {
                val deviceId = deviceIdentifier.first()
                // Success(false) stops with DEVICE_RESTRICTED and Error stops with
                // REGISTRATION_FAILED. Success(true) and any other LoadEvent fall through, and the
                // block then runs.
                when (val result = deviceRestrictionRepository.register(deviceId, rrn).result()) {
                    is LoadEvent.Success -> {
                        if (!result.data) {
                            _deviceRestrictionErrors.emit(DeviceRestrictionError.DEVICE_RESTRICTED)
                            return@launch
                        }
                    }
                    is LoadEvent.Error -> {
                        _deviceRestrictionErrors.emit(DeviceRestrictionError.REGISTRATION_FAILED)
                        return@launch
                    }
                    else -> {}
                }
            }

            block.invoke()
        }
    }

    /**
     * With no profile selected, the flow emits NotDownloaded once. Otherwise combine emits once
     * both sources have emitted, and again whenever either one emits.
     */
    override fun getPlaylistOfflineState(playlist: Playlist): Flow<OverallOfflineState> = flow {
        getProfileId()?.let {
            combine(
                localMusicDatasource.observePlaylistState(playlist.id, it),
                deezerOfflineDatasource.offlineStates
            ) { localPlaylist, trackStates ->
                playlistTracksStateCache.putAll(trackStates)
                // A missing playlist gives an empty id list, which overallState reports as
                // NotDownloaded.
                overallState(localPlaylist?.tracks.orEmpty().map { track -> track.id }, playlistTracksStateCache)
            }.let { emitAll(it) }
        } ?: emit(OverallOfflineState.NotDownloaded)
    }

    /**
     * Saves the album before its medium picture. The small picture is not saved here, and with no
     * profile selected nothing happens.
     */
    override suspend fun insertAlbum(album: Album) {
        getProfileId()?.let {
            localMusicDatasource.saveAlbum(
                album = album,
                profileId = it
            )

            album.pictures?.medium?.let {
                offlineImageDataSource.saveImage(it)
            }
        }
    }

    /**
     * With no profile selected, the flow completes without emitting even Loading. filterNotNull
     * skips moments when the album is absent, so collectors keep the last Success.
     */
    override fun getAlbumById(albumId: String): Flow<LoadEvent<Album>> = flow {
        getProfileId()?.let {
            emit(LoadEvent.Loading)
            localMusicDatasource.observeAlbumState(albumId, it)
                .filterNotNull()
                .map { album -> LoadEvent.Success(album) }
                .let { emitAll(it) }
        }
    }

    /**
     * Reads the album once to find its medium picture before the row is deleted. Unregistering
     * still runs when no profile is selected.
     */
    override suspend fun deleteAlbum(albumId: String) {
        getProfileId()?.let { profile ->
            localMusicDatasource.observeAlbumState(id = albumId, profileId = profile).firstOrNull().let { album ->
                album?.pictures?.medium?.let { offlineImageDataSource.deleteImage(it) }
            }
            localMusicDatasource.deleteAlbum(id = albumId, profileId = profile)
        }

        val deviceId = deviceIdentifier.first()

        deviceRestrictionRepository.unregister(
            deviceId,
            rrn = createRrn(
                MusicRrnContent.DEEZER,
                MusicRrnType.ALBUM,
                albumId
            )
        )
    }

    /**
     * Stores the kept tracks locally, starts their download through deleteTracks, then saves their
     * small and medium album pictures. distinct ensures a cover shared by many tracks is saved
     * once.
     */
    override suspend fun insertAndDownloadTracks(tracks: List<Track>) {
        val ids = TrackIds.fromTracks(tracks)
        val tracksToDelete = tracks.filter {
            ids.map { id -> id.id }.contains(it.id)
        }

        localMusicDatasource.downloadTracks(tracksToDelete)
        deleteTracks(ids)

        val tracksToDeleteFromImage = tracksToDelete.flatMap { listOfNotNull(it.album?.pictures?.small, it.album?.pictures?.medium) }
        tracksToDeleteFromImage.distinct().forEach { offlineImageDataSource.saveImage(it) }
    }

    /**
     * Works like deleteAlbum: removes the medium picture, then the playlist row, then unregisters
     * the playlist Rrn.
     */
    override suspend fun deletePlaylist(playlistId: String) {
        getProfileId()?.let { profile ->
            localMusicDatasource.observePlaylistState(id = playlistId, profileId = profile).firstOrNull().let { playlist ->
                playlist?.pictures?.medium?.let { offlineImageDataSource.deleteImage(it) }
            }
            localMusicDatasource.deletePlaylist(playlistId, profileId = profile)
        }
        val deviceId = deviceIdentifier.first()
        deviceRestrictionRepository.unregister(
            deviceId,
            rrn = createRrn(MusicRrnContent.DEEZER, MusicRrnType.PLAYLIST, playlistId)
        )
    }

    /**
     * Unlike updatePlaylist, this goes through downloadPlaylist. Nothing is stored when no profile
     * is selected.
     */
    override suspend fun insertPlaylist(playlist: Playlist) {
        getProfileId()?.let {
            localMusicDatasource.downloadPlaylist(
                playlist = playlist,
                profileId = it
            )

            playlist.pictures?.medium?.let {
                offlineImageDataSource.saveImage(it)
            }
        }
    }

    /**
     * Returns as soon as registration is launched. Inside the block, the album is stored before
     * its tracks.
     */
    override suspend fun insertAlbum(album: Album, tracks: List<Track>) {
        ensureRegisterRrnOnDevice(createRrn(MusicRrnContent.DEEZER, MusicRrnType.ALBUM, album.id)) {
            insertAlbum(album)
            insertAndDownloadTracks(tracks)
        }
    }

    override suspend fun insertPlaylist(playlist: Playlist, tracks: List<Track>) {
        // Same sequence as the album overload, using the playlist Rrn.
        val rrn = createRrn(MusicRrnContent.DEEZER, MusicRrnType.PLAYLIST, playlist.id)
        ensureRegisterRrnOnDevice(rrn) {
            insertPlaylist(playlist)
            insertAndDownloadTracks(tracks)
        }
    }

    /**
     * Same shape as getAlbumById: no emission at all without a profile, and absent playlists are
     * skipped.
     */
    override fun getPlaylistById(playlistId: String): Flow<LoadEvent<Playlist>> = flow {
        getProfileId()?.let {
            emit(LoadEvent.Loading)
            localMusicDatasource.observePlaylistState(playlistId, it)
                .filterNotNull()
                .map { playlist -> LoadEvent.Success(playlist) }
                .let { emitAll(it) }
        }
    }

    override fun getAlbumOfflineState(album: Album): Flow<OverallOfflineState> = flow {
        getProfileId()?.let { profileId ->
            combine(
                localMusicDatasource.observeAlbumState(album.id, profileId).onEmpty { emit(null) },
                deezerOfflineDatasource.offlineStates
            ) { localAlbum, trackStates ->
                albumTracksStateCache.putAll(trackStates)
                overallState(localAlbum?.tracks.orEmpty().map { track -> track.id }, albumTracksStateCache)
            }.let { emitAll(it) }
        } ?: emit(OverallOfflineState.NotDownloaded)
    }

    /**
     * Reads the selected profile once on the IO dispatcher. The result is null when the flow ends
     * empty or no profile is selected.
     */
    private suspend fun getProfileId(): String? = withContext(ioDispatcher) {
        profilesRepository.getSelectedProfile().firstOrNull()?.id
    }

    // Keeps only the tracks that no album or playlist refers to any more
    private fun filterTracksToDelete(ids: List<TrackIds>): Flow<List<TrackIds>> = flow {
        // Only the first combined albums and playlists pair is used. If either flow ends without
        // emitting, the map is null and no id is kept.
        val mapOfTracksWithAmount = combine(
            localMusicDatasource.observeAlbums(),
            localMusicDatasource.observePlaylists()
        ) { albums, playlists ->
            mapOfTracksWithAmount(albums, playlists)
        }.firstOrNull()
        // An id is kept only when the map holds it with a count of exactly 0. For example, map {a:
        // 0, b: 2} and ids [a, b, c] give [a].
        val tracksToDelete = ids.filter { id ->
            val exists = mapOfTracksWithAmount?.get(id.id)
            val amount = mapOfTracksWithAmount?.get(id.id)
            exists != null && amount == 0
        }
        emit(tracksToDelete)
    }

    /**
     * A track with no known state counts as not downloaded, and any other state counts toward
     * neither total. For example, a and b DOWNLOADED, c NOT_DOWNLOADED and d in another state give
     * 2 and 1, which is Downloading(2 / 4 = 0.5).
     */
    private fun overallState(tracks: List<String>, trackStates: Map<String, TrackOfflineState>): OverallOfflineState {

        // This check also keeps the division at the end from dividing by zero.
        if (tracks.isEmpty()) {
            return OverallOfflineState.NotDownloaded
        }

        var downloadedAmount = 0
        var notDownloadedAmount = 0

        tracks.forEach { trackId ->
            val state = trackStates[trackId] ?: TrackOfflineState.NOT_DOWNLOADED
            when (state) {
                TrackOfflineState.DOWNLOADED -> {
                    downloadedAmount++
                }
                TrackOfflineState.NOT_DOWNLOADED -> {
                    notDownloadedAmount++
                }
                else -> {
                }
            }
        }
        return when {
            // Fully downloaded is checked first, so a list where every track is downloaded never
            // reports Downloading(1.0).
            tracks.size == downloadedAmount -> {
                OverallOfflineState.Downloaded
            }
            tracks.size == notDownloadedAmount -> {
                OverallOfflineState.NotDownloaded
            }
            else -> {
                // Here downloadedAmount is below the track count, so the fraction is at least 0
                // and below 1. It is 0 when no track is downloaded but some are in other states.
                OverallOfflineState.Downloading((downloadedAmount.toDouble()) / tracks.size)
            }
        }
    }
}
