/*
 * Keeps this device's audiobook download registrations in line with the audiobooks a profile has
 * offline. combine pairs the observed device identifier with the first offline-access emission for
 * the profile. For each pair, the identifiers registered to the device under "rrn:audiobooks" are
 * fetched. Registrations with no offline audiobook are removed, and offline audiobooks without a
 * registration are registered. If any registration reports false, every offline audiobook of the
 * profile is cancelled and deleted.
 */
package de.elletec.plus.functionality.audiobooks.download.usecase

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.entities.common.dataFlow
import de.elletec.plus.functionality.audiobooks.offline.access.AudiobookOfflineAccessStatusRepository
import de.elletec.plus.functionality.core.profile.entities.Profile
import de.elletec.plus.functionality.core.settings.abstractions.SettingsRepository
import de.elletec.plus.functionality.shared.devicerestricton.DeviceRestrictionRepository
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.take
import javax.inject.Inject

@Singleton
class EnsureAudiobookDeviceRestrictionUseCase @Inject constructor(
    private val audiobookOfflineAccessStatusRepository: AudiobookOfflineAccessStatusRepository,
    private val deviceRestrictionRepository: DeviceRestrictionRepository,
    private val settingsRepository: SettingsRepository,
    private val cancelAndDeleteAudiobookDownloadUseCase: CancelAndDeleteAudiobookDownloadUseCase
) {
    @SuppressWarnings("ReturnCount")
    suspend operator fun invoke(profile: Profile) {
        // take(1) fixes the offline list at its first value. Each new device identifier makes
        // combine emit again, and flatMapLatest cancels the run for the previous identifier.
        combine(
            settingsRepository.observeSafeDeviceIdentifier(),
            audiobookOfflineAccessStatusRepository.observeAccessByProfile(profile).take(1),
            ::DeviceOfflineInfo
        )
            .flatMapLatest { deviceInfo ->
                deviceRestrictionRepository.getDownloadDeviceRegisteredRrns(deviceInfo.deviceIdentifier, "rrn:audiobooks").dataFlow()
                    .flatMapLatest { rrnsFromDeviceRestriction ->
                        unregisterRrnsThatAreNotOnDevice(
                            deviceId = deviceInfo.deviceIdentifier,
                            accessibleRrnsOnDevice = deviceInfo.offlineRrns,
                            rrnsFromDeviceRestriction = rrnsFromDeviceRestriction,
                        )
                        // The register flows start only after unregisterRrnsThatAreNotOnDevice has
                        // returned. Example: offline [A, B] and registered [B, C] unregisters C,
                        // registers A and leaves B untouched.
                        deviceRestrictionFlows(
                            deviceId = deviceInfo.deviceIdentifier,
                            accessibleRrnsOnDevice = deviceInfo.offlineRrns,
                            rrnsFromDeviceRestriction = rrnsFromDeviceRestriction,
                        )
                            .waitForFirstFailure()
                            .map {
                                // This runs at most once per registered-list emission, because
                                // waitForFirstFailure passes a single false. It then covers every
                                // offline identifier, not just the one whose registration failed.
                                deviceInfo.offlineRrns.forEach { rrn ->
                                    cancelAndDeleteAudiobookDownloadUseCase.cancelAndDelete(rrn, profile)
                                }
                            }
                    }
            }.collect()
    }

    /**
     * There is one register flow per offline identifier missing from the registered list. With
     * none missing, merge completes without values, so nothing is deleted.
     */
    private fun deviceRestrictionFlows(
        deviceId: String,
        accessibleRrnsOnDevice: List<Rrn>,
        rrnsFromDeviceRestriction: List<Rrn>,
    ) = accessibleRrnsOnDevice
        .filterNot { it in rrnsFromDeviceRestriction }
        .map {
            deviceRestrictionRepository.register(
                deviceId = deviceId,
                rrn = it,
            ).dataFlow()
        }
        .merge()

    /**
     * Compares against the offline list captured once by take(1), not a live one.
     */
    private suspend fun unregisterRrnsThatAreNotOnDevice(
        deviceId: String,
        accessibleRrnsOnDevice: List<Rrn>,
        rrnsFromDeviceRestriction: List<Rrn>,
    ) {
        rrnsFromDeviceRestriction
            .filterNot { it in accessibleRrnsOnDevice }
            .forEach {
                deviceRestrictionRepository.unregister(
                    deviceId = deviceId,
                    rrn = it,
                )
            }
    }

    // Lets through only the first failed (false) result.
    private fun Flow<Boolean>.waitForFirstFailure(): Flow<Boolean> {
        // Example: results true, false, false emit one false and then complete.
        return filter { succeeded -> !succeeded }
            .take(1)
    }

    /**
     * combine builds this from the device identifier and the profile's offline audiobook
     * identifiers.
     */
    data class DeviceOfflineInfo(
        val deviceIdentifier: String,
        val offlineRrns: List<Rrn>,
    )

    companion object
}
