/*
 * Fetches the mix for a track id by delegating directly to the track repository.
 */
package de.elletec.plus.functionality.music

import de.elletec.plus.functionality.music.abstractions.MusicTrackRepository
import javax.inject.Inject

class FetchTrackMixUseCase @Inject constructor(
    private val repo: MusicTrackRepository
) {
    fun fetchMix(trackId: String) =
        repo.fetchTrackMix(trackId)
}
