/*
 * Returns the discover page header from the discover page repository and passes the result through
 * without changes.
 */
package de.elletec.plus.functionality.music

import de.elletec.plus.functionality.music.abstractions.MusicDiscoverPageRepository
import javax.inject.Inject

public class GetRecommendationsUseCase @Inject constructor(
    private val musicDiscoverPageRepository: MusicDiscoverPageRepository,
) {

    /**
     * Get recommendations.
     */
    public fun getRecommendations(
    ) = musicDiscoverPageRepository.fetchDiscoverPageHeader()
}
