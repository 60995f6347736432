package de.elletec.plus.functionality.music.offline

import de.elletec.plus.functionality.music.abstractions.MusicOfflineRepository
import javax.inject.Inject

/**
 * Written from its factory and callers (album and playlist details): the downloaded tracks of the
 * given ids; the callers name no container, so the tracks keep their stored context.
 */
class GetOfflineTracksByIdsUseCase @Inject constructor(
    private val offlineRepository: MusicOfflineRepository
) {
    operator fun invoke(ids: List<String>) = offlineRepository.getTracksByIds(ids, null)
}
