/*
 * Returns the repository's offline states for the given track ids by handing the list straight to
 * MusicOfflineRepository and passing back its result unchanged.
 */
package de.elletec.plus.functionality.music.offline

import de.elletec.plus.functionality.music.abstractions.MusicOfflineRepository
import de.elletec.plus.functionality.music.entities.TrackIds
import javax.inject.Inject

class GetTracksIdsWithOfflineStateUseCase @Inject constructor(
    private val musicOfflineRepository: MusicOfflineRepository
) {
    fun getOfflineStates(
        tracksIds: List<TrackIds>
    ) = musicOfflineRepository.getTracksIdsWithOfflineState(
        tracksIds
    )
}
