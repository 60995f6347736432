/*
 * Emits a podcast info navigation event for the given id through the view model.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

internal suspend fun navigateToPodcastInfo(
    viewModel: BasePodcastDetailsViewModel,
    podcastId: String,
) = viewModel.run {
    mutableNavigationEvents.emit(
        BasePodcastDetailsViewModel.NavigationEvent.PodcastInfo(podcastId)
    )
}
