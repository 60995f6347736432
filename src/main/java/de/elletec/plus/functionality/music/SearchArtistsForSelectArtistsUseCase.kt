package de.elletec.plus.functionality.music

import de.elletec.plus.functionality.music.abstractions.OnboardingRepository

class SearchArtistsForSelectArtistsUseCase(
    private val repo: OnboardingRepository,
) {
    /**
     * The query is forwarded as is, with no trimming or empty check.
     */
    fun searchArtists(query: String) = repo.searchOnboardingArtists(
        searchQuery = query,
    )
}
