package de.elletec.plus.functionality.core.youthprotection

import javax.inject.Inject
import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase
import de.elletec.plus.functionality.core.youthprotection.abstractions.ParentalControlRepository
import de.elletec.plus.functionality.core.youthprotection.entities.PinCodeAgeRating
import de.elletec.plus.utils.core.loading.LoadEvent

import kotlinx.coroutines.flow.first

/**
 * Use-Case which checks if a videos age rating and the local pin age rating which have been specified by the user indicate
 * that a Pin is necessary if an asset is to be played back.
 */
class IsPinCodeRequiredUseCase @Inject constructor(
    private val repository: ParentalControlRepository,
    private val getAuthStateUseCase: GetAuthStateUseCase
) {

    private suspend fun isPinFeatureEnabled(): Boolean {
        // Waits for the first auth state. A missing permission at any level counts as disabled,
        // and only an explicit true enables the pin.
        return getAuthStateUseCase.getAuthState().first().permissions?.general?.setPin == true
    }

    private suspend fun isPinRequiredForMediaAgeRating(mediaAgeRating: Int): LoadEvent.Result<Boolean> {
        return when (val result = repository.getPinCodeAgeRating()) {
            is LoadEvent.Success -> {
                val pinCodeAgeRating = result.data
                // A pin is needed when the media rating is at or above the chosen pin age. For
                // example, with a pin age of 16, media rated 16 or 18 needs it and media rated 12
                // does not.
                val isPinRequired = when (pinCodeAgeRating) {
                    PinCodeAgeRating.OFF -> false
                    else -> pinCodeAgeRating.ageRating <= mediaAgeRating
                }
                LoadEvent.Success(isPinRequired)
            }
            is LoadEvent.Error -> result
        }
    }

    suspend operator fun invoke(mediaAgeRating: Int): LoadEvent.Result<Boolean> {
        // When the feature is off, the stored pin rating is never loaded and no pin is required.
        if (!isPinFeatureEnabled()) {
            return LoadEvent.Success(false)
        }

        return isPinRequiredForMediaAgeRating(mediaAgeRating)
    }
}
