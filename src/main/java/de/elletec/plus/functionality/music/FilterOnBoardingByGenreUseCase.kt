/*
 * Fetches onboarding artists for a genre and cursor from the repository, leaving a breadcrumb for
 * each emitted event that carries an error; events pass through unchanged.
 */
package de.elletec.plus.functionality.music

import de.elletec.plus.functionality.music.abstractions.OnboardingRepository
import de.elletec.plus.functionality.utils.core.logger.Logger
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject

class FilterOnBoardingByGenreUseCase @Inject constructor(
    private val repo: OnboardingRepository,
    private val logger: Logger
) {
    operator fun invoke(input: Input) =
        repo.fetchGenreArtists(
            endCursor = input.endCursor,
            genreId = input.genreId
        ).onEach { event ->
            event.errorOrNull?.let {
                logger.leaveBreadcrumb("Error while fetching artist search $it")
            }
        }

    /**
     * Both fields may be null and go to the repository unchanged.
     */
    data class Input(
        val endCursor: String?,
        val genreId: String?
    )
}
