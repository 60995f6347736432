/*
 * Exposes a single track as a stream of loading events for a given id, leaving all fetching and
 * state handling to the injected track repository.
 */
package de.elletec.plus.functionality.music

import de.elletec.plus.functionality.music.abstractions.MusicTrackRepository
import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetTrackUseCase @Inject constructor(
    private val musicTrackRepository: MusicTrackRepository
) {
    /**
     * Passes the repository's track stream through unchanged, without mapping or
     * filtering.
     */
    fun observeTrack(trackId: String): Flow<LoadEvent<Track>> {
        return musicTrackRepository.fetchTrack(trackId)
    }
}
