package de.elletec.plus.ui.mobile.audiobooks.details

import de.elletec.plus.functionality.audiobooks.entities.AudiobookFavoriteResponse
import de.elletec.plus.ui.common.general.loading.submit.SubmitLoadingState

/**
 * Maps favorite submit states to dialog content and publishes any resulting
 * content to the view model's dialog content holder.
 */
internal class SubmitStateDialogUpdater(
    private val viewModel: AudiobookDetailsViewModelImpl,
) {
    suspend operator fun invoke(submitLoadingState: SubmitLoadingState<out AudiobookFavoriteResponse>) {
        // A null mapping leaves the current dialog content unchanged, so only states that map to
        // content replace it.
        viewModel.dialogContentMapper
            .map(viewModel.audiobookRrn, submitLoadingState)
            ?.let { viewModel.dialogContentFlow.value = it }
    }
}
