package de.elletec.plus.functionality.music

import de.elletec.plus.functionality.music.abstractions.MusicTrackRepository

class FetchTrackMixUseCase(
    private val repo: MusicTrackRepository
) {
    /**
     * The track id is forwarded to the repository as given.
     */
    fun fetchMix(trackId: String) =
        repo.fetchTrackMix(trackId)
}
