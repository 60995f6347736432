/*
 * Reports a follow-notification failure: it resolves the AppError to a message, shows it as a
 * snackbar on the follow button, then tells the notification button view model to set its error
 * state.
 */
package de.elletec.plus.ui.mobile.podcasts.adapter.item

import de.elletec.plus.ui.mobile.common.utils.showSnackbar
import de.elletec.plus.ui.mobile.podcasts.databinding.ItemPodcastDetailsHeaderBinding
import de.elletec.plus.utils.core.loading.error.AppError

private suspend fun PodcastDetailsHeaderItem.showNotificationError(
    binding: ItemPodcastDetailsHeaderBinding,
    error: AppError,
) {
    val errorMessage = resolveErrorMessage(error)
    binding.btnFollowPodcastDetailsHeader.showSnackbar(errorMessage)
    notificationButtonViewModel.updateFollowButtonErrorState()
}
