/*
 * Maps an onboarding query response into an OnboardingEntity using only the artists-picker step;
 * the errors list is never read.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Error
import de.elletec.plus.functionality.music.entities.onboarding.OnboardingEntity
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers.genreFromOnboarding
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers.pagedArtistsFromOnboarding

/**
 * Map the [GetOnboardingQuery.Data] to the domain [OnboardingEntity].
 */
internal fun getOnBoarding(
    data: GetOnboardingQuery.Data,
    errors: List<Error>
): OnboardingEntity {
    // Either onboardingSteps or artistsPicker can be null, so every field below falls back to a
    // default.
    val picker = data.onboardingSteps?.artistsPicker
    
    // Without a picker this gives no genre bar, no genres and a maximum of 0, while
    // pagedArtistsFromOnboarding still receives the null artists.
    return OnboardingEntity(
        displayGenreBar = picker?.displayGenreBar ?: false,
        genres = picker?.genres?.map { it.genreFromOnboarding() } ?: emptyList(),
        paginatedArtists = picker?.artists.pagedArtistsFromOnboarding(),
        maxArtistsToPick = picker?.maximumArtistsToPick ?: 0
    )
}
