package de.elletec.plus.functionality.music.offline

import de.elletec.plus.functionality.music.abstractions.MusicOfflineRepository
import javax.inject.Inject

/**
 * Written from its factory and callers (album and playlist details): the device-restriction errors
 * the offline repository reports.
 */
class GetDeviceRestrictionErrorUseCase @Inject constructor(
    private val offlineRepository: MusicOfflineRepository
) {
    fun observeDeviceRestriction() = offlineRepository.observeOfflineStatus()
}
