package de.elletec.plus.functionality.music

import de.elletec.plus.functionality.music.entities.MusicFavoriteOrigin
import de.elletec.plus.functionality.music.usecase.onboarding.ValidateOnboardingArtistsUseCase
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.CoreError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import javax.inject.Inject

/**
 * Use case used for adding artists to favorites that were selected while in the onboarding artist picker
 * @property validateOnboardingArtistsUseCase use case used for actually validating artists an adding them to favorites
 * @property logger used for logging
 */
class AddOnBoardingArtistToFavoriteUseCase @Inject constructor(
    private val validateOnboardingArtistsUseCase: ValidateOnboardingArtistsUseCase,
    private val logger: Logger
) {

    /**
     * @param artistIds list of ids of artists that were selected, can be empty but not null
     */
    operator fun invoke(artistIds: List<String>): Flow<AddArtistState> {
        // combine is given a single flow, so events holds exactly one value and events.first() is
        // always the latest event from the validation.
        return combine(validateOnboardingArtistsUseCase(serviceIds = artistIds, origin = MusicFavoriteOrigin.ONBOARDING)) { events ->
            when {
                // The order matters: Loading is checked before any error or data, and a missing
                // connection yields NONE instead of ERROR and leaves no breadcrumb.
                events.first() == LoadEvent.Loading -> AddArtistState.LOADING
                events.first().errorOrNull == CoreError.Client.NoConnection -> AddArtistState.NONE
                // Only data equal to true counts as success; false or null data falls through to
                // ERROR.
                events.first().dataOrNull == true -> AddArtistState.ALL_ADDED
                else -> {
                    events.first().errorOrNull?.let {
                        logger.leaveBreadcrumb("Error while validating onboarding artist picker step: $it")
                    }
                    AddArtistState.ERROR
                }
            }
        }
    }

    enum class AddArtistState {
        NONE,
        ERROR,
        LOADING,
        ALL_ADDED
    }
}
