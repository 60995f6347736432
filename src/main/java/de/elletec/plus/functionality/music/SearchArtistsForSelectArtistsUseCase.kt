/*
 * Passes an artist search query straight to the onboarding repository and returns its result
 * unchanged, with no filtering.
 */
package de.elletec.plus.functionality.music

import de.elletec.plus.functionality.music.abstractions.OnboardingRepository
import javax.inject.Inject

class SearchArtistsForSelectArtistsUseCase @Inject constructor(
    private val repo: OnboardingRepository,
) {
    fun searchArtists(query: String) = repo.searchOnboardingArtists(
        query = query,
    )
}
