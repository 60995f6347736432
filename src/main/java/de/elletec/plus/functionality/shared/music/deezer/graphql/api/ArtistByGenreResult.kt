/*
 * Converts a genre-filtered onboarding query response into a page of artists.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Error
import de.elletec.plus.functionality.music.entities.Artist
import de.elletec.plus.functionality.music.entities.PagedMusicEntity
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers.pagedArtistsFromFilterOnBoarding

/**
 * A missing onboardingSteps, artistsPicker or artists field passes null to
 * pagedArtistsFromFilterOnBoarding, and that mapper decides whether the result is null.
 */
internal fun artistByGenreResult(
    data: FilterOnBoardingByGenreQuery.Data,
    errors: List<Error>
): PagedMusicEntity<Artist>? =
    data
        .onboardingSteps
        ?.artistsPicker
        ?.artists
        .pagedArtistsFromFilterOnBoarding()
