/*
 * Shows a follow error as a snackbar on the header, with text the header item resolves for that
 * error.
 */
package de.elletec.plus.ui.mobile.podcasts.adapter.item

import de.elletec.plus.ui.mobile.common.utils.showSnackbar
import de.elletec.plus.ui.mobile.podcasts.databinding.ItemPodcastDetailsHeaderBinding
import de.elletec.plus.utils.core.loading.error.AppError

internal class FollowErrorHandler(
    private val binding: ItemPodcastDetailsHeaderBinding,
    private val item: PodcastDetailsHeaderItem
) {
    suspend operator fun invoke(error: AppError) {
        // Skipped while the header layout has no parent view.
        if (binding.clPodcastDetailsHeader.parent != null) {
            binding.clPodcastDetailsHeader.showSnackbar(item.resolveErrorMessage(error))
        }
    }
}
