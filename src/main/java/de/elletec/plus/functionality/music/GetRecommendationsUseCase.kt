package de.elletec.plus.functionality.music

import de.elletec.plus.functionality.music.abstractions.MusicDiscoverPageRepository

/**
 * Recommendations are read from the repository's discover page header, unchanged.
 */
public class GetRecommendationsUseCase(
    private val musicDiscoverPageRepository: MusicDiscoverPageRepository,
) {

    /**
     * Get recommendations.
     */
    public fun getRecommendations(
    ) = musicDiscoverPageRepository.fetchDiscoverPageHeader()
}
