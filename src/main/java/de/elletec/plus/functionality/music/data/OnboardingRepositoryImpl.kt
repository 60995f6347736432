/*
 * Keeps each profile's onboarding completion flag through OnboardingDataSource and routes artist
 * browsing, searching and saving to the Deezer GraphQL data source. Calls that take a
 * DeezerOnboardingContextInput convert it with toOnboardingContextInput before the remote call.
 */
package de.elletec.plus.functionality.music.data

import de.elletec.plus.functionality.music.abstractions.OnboardingRepository
import de.elletec.plus.functionality.music.data.datasource.OnboardingDataSource
import de.elletec.plus.functionality.music.entities.DeezerOnboardingContextInput
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.DeezerGraphQlDataSource
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers.toOnboardingContextInput
import javax.inject.Inject

class OnboardingRepositoryImpl @Inject constructor(
    private val deezerDataSource: DeezerGraphQlDataSource,
    private val onboardingDataSource: OnboardingDataSource
) : OnboardingRepository {

    override suspend fun completeOnboarding(profileId: String) {
        onboardingDataSource.completeOnboarding(profileId)
    }

    /**
     * Unlike completeOnboarding, this is not suspending, so it reads the flag synchronously on the
     * caller's thread.
     */
    override fun isOnboardingCompleted(profileId: String): Boolean {
        return onboardingDataSource.isOnboardingCompleted(profileId)
    }

    override fun fetchGenreArtists(endCursor: String?, genreId: String?) =
        deezerDataSource.getArtistByGenre(endCursor, genreId)

    override fun fetchOnboardingArtists(
        endCursor: String?,
        context: DeezerOnboardingContextInput
    ) =
        deezerDataSource.getOnBoarding(endCursor, context.toOnboardingContextInput())

    /**
     * Sends the chosen ids for remote validation only; it does not set the local completion flag,
     * which needs a separate completeOnboarding call.
     */
    override fun saveOnboardingArtists(
        artistIds: List<String>,
        context: DeezerOnboardingContextInput
    ) =
        deezerDataSource.validateOnboardingArtists(artistIds, context.toOnboardingContextInput())

    override fun searchOnboardingArtists(query: String) =
        deezerDataSource.searchArtist(query)
}
