/*
 * Merges four separate loading flags into one busy flag for the episode details screen.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

/**
 * The result is true if any one flag is true, and false only when all four are false.
 */
private suspend fun PodcastEpisodeDetailsViewModel.invokeLoading(
    permissionChanged: Boolean,
    episodeLoadingState: Boolean,
    downloadRequestInFlight: Boolean,
    bannerIsLoadingState: Boolean,
) = permissionChanged ||
        episodeLoadingState ||
        downloadRequestInFlight ||
        bannerIsLoadingState
