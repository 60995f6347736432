package de.elletec.plus.functionality.watch.watchvod.downloads

import javax.inject.Inject
import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase
import de.elletec.plus.functionality.core.youthprotection.IsPinCodeRequiredUseCase
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.first

class CanDownloadMediaUseCase @Inject constructor(
    private val isPinCodeRequiredUseCase: IsPinCodeRequiredUseCase,
    private val connectivityStateUseCase: GetConnectivityStateUseCase,
) {

    /**
     * Determines if the requested media can be downloaded based on the [mediaAgeRating] and
     * connectivity state.
     *
     * @param mediaAgeRating The age rating of the media in the age group format.
     * @return [CanDownloadMediaResult] If media can be downloaded, before the video download
     *   process.
     */
    suspend operator fun invoke(mediaAgeRating: Int): CanDownloadMediaResult {
        // Only the current connectivity value is read. Later changes are ignored.
        val hasInternetConnection = connectivityStateUseCase.observeConnectivityState().first()

        // Anything other than true, including null, counts as offline.
        if (hasInternetConnection != true) {
            return CanDownloadMediaResult.RetrySnackbar // Show retry snackbar
        }

        // The PIN check runs only when online. A failure fetching the PIN status gives
        // RetryDialog, never Ok.
        return when (val ageRatingState = isPinCodeRequiredUseCase(mediaAgeRating)) {
            is LoadEvent.Success ->
                if (ageRatingState.data) {
                    CanDownloadMediaResult.PinCodeRequired
                } else {
                    CanDownloadMediaResult.Ok
                }
            is LoadEvent.Error -> CanDownloadMediaResult.RetryDialog // Show retry dialog
        }
    }
}
