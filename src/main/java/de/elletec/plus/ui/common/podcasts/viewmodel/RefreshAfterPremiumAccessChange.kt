/*
 * Forces a refresh of the view model's podcast details.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

internal fun refreshAfterPremiumAccessChange(viewModel: BasePodcastDetailsViewModel) {
    viewModel.podcastDetailsRefreshable.refresh(force = true)
}
