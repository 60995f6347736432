/*
 * Returns the discover page feed from the discover page repository; the call takes no arguments
 * and adds no processing.
 */
package de.elletec.plus.functionality.music

import de.elletec.plus.functionality.music.abstractions.MusicDiscoverPageRepository
import javax.inject.Inject

public class GetRecentlyPlayedUseCase @Inject constructor(
    private val musicDiscoverPageRepository: MusicDiscoverPageRepository,
) {

    /**
     * Get recently played items.
     */
    public fun getRecentlyPlayed(
    ) = musicDiscoverPageRepository.fetchDiscoverPageFeed()
}
