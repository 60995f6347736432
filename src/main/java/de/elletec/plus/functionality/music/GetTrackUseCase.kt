package de.elletec.plus.functionality.music

import de.elletec.plus.functionality.music.abstractions.MusicTrackRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetTrackUseCase @Inject constructor(
    private val musicTrackRepository: MusicTrackRepository
) {
    /**
     * Passes the repository's track credits stream through unchanged, without mapping or
     * filtering.
     */
    fun observeTrack(trackId: String): Flow<MusicTrack> {
        return musicTrackRepository.fetchTrackCredits(trackId)
    }
}
