package de.elletec.plus.functionality.music

import de.elletec.plus.functionality.music.abstractions.OnboardingRepository
import de.elletec.plus.functionality.music.entities.onboarding.OnboardingEntity
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject

/**
 * Encapsulates the Artists Picker onboarding fetch flow.
 *
 * Logs a breadcrumb when a load event carries an error.
 *
 * @param repo Repository for fetching onboarding artists.
 * @param logger Breadcrumb logger for diagnostics.
 */
public class GetOnBoardingUseCase @Inject constructor(
    private val repo: OnboardingRepository,
    private val logger: Logger,
) {
    /**
     * Observe the Artists Picker onboarding artist list.
     *
     * @param endCursor Optional pagination cursor.
     * @return Flow of [LoadEvent] with the onboarding entity.
     */
    public operator fun invoke(
        endCursor: String?,
    ): Flow<LoadEvent<OnboardingEntity>> = repo
        .fetchOnboardingArtists(
            endCursor,
            context = getArtistsPickerContext(),
        )
        .onEach {
            // onEach only observes, so every event, errors included, still reaches the collector
            // unchanged. A breadcrumb is left only when the error carries a non-null exception; an
            // error without one is not logged.
            val exception = it.errorOrNull?.asException()
            if (exception != null) {
                logger.leaveBreadcrumb("Error while fetching artists: $exception")
            }
        }
}
