/*
 * Turns the submit state of a favorite update into dialog content for the details screen, or null
 * when no dialog should show yet.
 */
package de.elletec.plus.ui.mobile.audiobooks.details

import javax.inject.Inject

import de.elletec.plus.functionality.audiobooks.entities.AudiobookFavoriteResponse
import de.elletec.plus.ui.common.general.loading.submit.SubmitLoadingState

class DialogContentMapper @Inject constructor() {

    private fun mapFavoriteResponse(
        audiobookId: String,
        response: AudiobookFavoriteResponse
    ) = when (response) {
        is AudiobookFavoriteResponse.Success -> {
            // The operation follows the response value: true means the audiobook was added to
            // favorites, false means it was removed.
            AudiobookDetailsViewModel.DialogContent.SaveFavoriteSucceeded(
                audiobookId = audiobookId,
                operation = if (response.value) {
                    AudiobookDetailsViewModel.DialogContent.SaveFavoriteSucceeded.Operation.ADD_FAVORITE
                } else {
                    AudiobookDetailsViewModel.DialogContent.SaveFavoriteSucceeded.Operation.REMOVE_FAVORITE
                }
            )
        }
        is AudiobookFavoriteResponse.Failed -> {
            AudiobookDetailsViewModel.DialogContent.SaveFavoriteFailed
        }
    }

    /**
     * Loading and Idle give null, so no dialog appears while nothing has finished; an Error state
     * and a Failed response both end as SaveFavoriteFailed.
     */
    fun map(audiobookId: String, loadEvent: SubmitLoadingState<*>) =
        when (loadEvent) {
            SubmitLoadingState.Loading -> null
            SubmitLoadingState.Idle -> null
            is SubmitLoadingState.Success<*> -> {
                // The cast requires the success data to be an AudiobookFavoriteResponse; any other
                // type throws.
                mapFavoriteResponse(
                    audiobookId,
                    loadEvent.data as AudiobookFavoriteResponse
                )
            }
            is SubmitLoadingState.Error -> {
                AudiobookDetailsViewModel.DialogContent.SaveFavoriteFailed
            }
        }
}
