/*
 * Forwards a track id to the track repository's fetchTrackDetails and returns its result
 * unchanged.
 */
package de.elletec.plus.functionality.music

import de.elletec.plus.functionality.music.abstractions.MusicTrackRepository
import javax.inject.Inject

public class GetTrackLyricsUseCase @Inject constructor(
    private val musicTrackRepository: MusicTrackRepository,
) {

    public fun getTrackLyrics(
        trackId: String,
    ) = musicTrackRepository.fetchTrackDetails(
        trackId = trackId,
    )
}
