package de.elletec.plus.functionality.music.offline

import de.elletec.plus.functionality.music.abstractions.MusicOfflineRepository
import javax.inject.Inject

/**
 * Written from its factory and callers (album and playlist details): the errors of the offline
 * (download) data source.
 */
class GetOfflineExceptionUseCase @Inject constructor(
    private val offlineRepository: MusicOfflineRepository
) {
    fun getOfflineException() = offlineRepository.error
}
