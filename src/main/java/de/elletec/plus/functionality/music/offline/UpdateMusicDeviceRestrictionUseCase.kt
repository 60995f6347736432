/*
 * Keeps the device-restriction registrations of offline music in step with what is stored on the
 * device, and removes offline music when a registration is refused. invoke reads the device
 * identifier, offline playlists and offline albums once each, combines them, and asks the
 * restriction repository for the registered RRNs under the music prefix. Registered RRNs with no
 * matching offline album or playlist are unregistered first, then offline items not yet registered
 * are registered concurrently. The first registration that reports false triggers deletion of
 * every offline album and playlist.
 */
package de.elletec.plus.functionality.music.offline

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.entities.common.dataFlow
import de.elletec.plus.functionality.core.settings.abstractions.SettingsRepository
import de.elletec.plus.functionality.music.abstractions.MusicOfflineRepository
import de.elletec.plus.functionality.music.entities.Album
import de.elletec.plus.functionality.music.entities.MusicRrnContent
import de.elletec.plus.functionality.music.entities.MusicRrnType
import de.elletec.plus.functionality.music.entities.Playlist
import de.elletec.plus.functionality.music.entities.createRrn
import de.elletec.plus.functionality.shared.devicerestricton.DeviceRestrictionRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.take
import javax.inject.Inject

class UpdateMusicDeviceRestrictionUseCase @Inject constructor(
    private val musicOfflineRepository: MusicOfflineRepository,
    private val deviceRestrictionRepository: DeviceRestrictionRepository,
    private val settingsRepository: SettingsRepository
) {

    /**
     * Because each source takes one value, combine emits a single DeviceOfflineInfo, and collect
     * suspends the caller until the whole chain completes. If the registered-RRN flow emits again,
     * flatMapLatest cancels the pending registrations and deletion for the older list.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend operator fun invoke() =
        combine(
            observeSettingsFlow(),
            observeOfflinePlaylists(),
            observeOfflineAlbums()
        ) { deviceIdentifier, offlinePlaylists, offlineAlbums ->
            DeviceOfflineInfo(deviceIdentifier, offlinePlaylists, offlineAlbums)
        }.flatMapLatest {
            deviceRestrictionRepository.getDownloadDeviceRegisteredRrns(
                deviceId = it.deviceIdentifier,
                rrnPrefix = "rrn:music"
            ).dataFlow()
                .flatMapLatest { registeredMusicRrns ->
                    val offlineRrns = it.offlineAlbums.toAlbumRrns() + it.offlinePlaylists.toPlaylistRrns()
                    // Unregistering runs to completion before any registration flow is built.
                    // Example: with album A1, playlist P1 and registered {A1, X}, offlineRrns is
                    // [A1, P1], X is unregistered, and only P1 is registered.
                    unregisterRrnsThatAreNotOnDevice(it.deviceIdentifier, offlineRrns, registeredMusicRrns)
                    // once a registration fails, all offline music is removed
                    waitForFirstFailure(
                        mergeDeviceRrnFlows(it.deviceIdentifier, offlineRrns, registeredMusicRrns)
                    ).map { _ ->
                        handleDeletionAfterRegistrationFailure(offlineAlbums = it.offlineAlbums, offlinePlaylists = it.offlinePlaylists)
                    }
                }
        }.collect()

    private fun observeSettingsFlow() =
        settingsRepository.observeSafeDeviceIdentifier().take(1)

    /**
     * Deletes every item read at start, including those whose registration succeeded or was
     * already in place.
     */
    private suspend fun handleDeletionAfterRegistrationFailure(
        offlineAlbums: List<Album>,
        offlinePlaylists: List<Playlist>
    ) {
        offlineAlbums.forEach {
            musicOfflineRepository.deleteAlbum(it.id)
        }
        offlinePlaylists.forEach {
            musicOfflineRepository.deletePlaylist(it.id)
        }
    }

    private fun observeOfflineAlbums() =
        musicOfflineRepository.getAllAlbums()
            .take(1)

    private fun observeOfflinePlaylists() =
        musicOfflineRepository.getAllPlaylists()
            .take(1)

    /**
     * Items already registered are skipped; if none are left, the merged flow is empty and
     * completes at once.
     */
    private fun mergeDeviceRrnFlows(deviceIdentifier: String, offlineRrns: List<Rrn>, registeredMusicRrns: List<Rrn>) =
        offlineRrns.filter { it !in registeredMusicRrns }
            .map { musicRrn ->
                deviceRestrictionRepository.register(
                    deviceId = deviceIdentifier,
                    rrn = musicRrn
                ).dataFlow()
            }.merge()

    private fun List<Album>.toAlbumRrns() = map {
        createRrn(content = MusicRrnContent.DEEZER, type = MusicRrnType.ALBUM, id = it.id)
    }

    private fun List<Playlist>.toPlaylistRrns() = map {
        createRrn(content = MusicRrnContent.DEEZER, type = MusicRrnType.PLAYLIST, id = it.id)
    }

    /**
     * Each unregister call suspends in turn, and its result is ignored.
     */
    private suspend fun unregisterRrnsThatAreNotOnDevice(deviceIdentifier: String, offlineRrns: List<Rrn>, registeredMusicRrns: List<Rrn>) {
        registeredMusicRrns.filter { it !in offlineRrns }
            .forEach { rrnToUnregister ->
                deviceRestrictionRepository.unregister(deviceId = deviceIdentifier, rrn = rrnToUnregister)
            }
    }

    /**
     * Emits at most one false and then completes; if every registration succeeds, nothing is
     * emitted and no deletion runs.
     */
    private fun waitForFirstFailure(flow: Flow<Boolean>) = flow
        .filter { success -> !success }
        .take(1)

    data class DeviceOfflineInfo(
        val deviceIdentifier: String,
        val offlinePlaylists: List<Playlist>,
        val offlineAlbums: List<Album>
    )
}
