package de.elletec.plus.functionality.music.abstractions

import de.elletec.plus.functionality.music.entities.Artist
import de.elletec.plus.functionality.music.entities.DeezerOnboardingContextInput
import de.elletec.plus.functionality.music.entities.PagedMusicEntity
import de.elletec.plus.functionality.music.entities.onboarding.OnboardingEntity
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

/**
 * Repository for fetching information about the user's onboarding status.
 *
 * This repository allows checking if the onboarding process has been completed for a specific profile.
 */
interface OnboardingRepository {

    /**
     * Checks if the onboarding process is completed for the given profile.
     *
     * @param profileId The ID of the profile.
     */
    fun isOnboardingCompleted(profileId: String): Boolean

    /**
     * Marks the onboarding process as completed for the given profile.
     *
     * @param profileId The ID of the profile.
     */
    suspend fun completeOnboarding(profileId: String)

    /**
     * Fetches a list of artists for a specific genre.
     *
     * @param endCursor The cursor for the next page of artists.
     * @param genreId The ID of the genre.
     */
    fun fetchGenreArtists(endCursor: String?, genreId: String?): Flow<LoadEvent<PagedMusicEntity<Artist>?>>

    /**
     * Searches for artists based on a search string.
     *
     * @param query The search string to use for searching artists.
     */
    fun searchOnboardingArtists(query: String): Flow<LoadEvent<List<Artist>>>

    /**
     * Fetches a list of suggested artists.
     *
     * @param endCursor The cursor for the next page of artists.
     * @param context The onboarding context.
     */
    fun fetchOnboardingArtists(endCursor: String?, context: DeezerOnboardingContextInput): Flow<LoadEvent<OnboardingEntity>>

    /**
     * Saves the selected artists for the user.
     *
     * @param artistIds The IDs of the selected artists.
     * @param context The onboarding context.
     */
    fun saveOnboardingArtists(artistIds: List<String>, context: DeezerOnboardingContextInput): Flow<LoadEvent<Boolean>>
}
