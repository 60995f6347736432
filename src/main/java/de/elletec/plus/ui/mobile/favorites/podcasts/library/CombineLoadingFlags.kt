package de.elletec.plus.ui.mobile.favorites.podcasts.library

/**
 * Combine the four individual data-source loading flags into a single flag.
 * Uses logical OR -- the result is `true` while any source reports `true`.
 */
internal fun combineLoadingFlags(
    fetchInProgressItemsIsLoading: Boolean,
    fetchSavedContentIsLoading: Boolean,
    downloadedEpisodeContentIsLoading: Boolean,
    currentDownloadedEpisodeContentIsLoading: Boolean,
): Boolean =
    fetchInProgressItemsIsLoading || fetchSavedContentIsLoading ||
        downloadedEpisodeContentIsLoading || currentDownloadedEpisodeContentIsLoading
