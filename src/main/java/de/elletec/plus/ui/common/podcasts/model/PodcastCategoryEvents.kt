package de.elletec.plus.ui.common.podcasts.model

/**
 * Data-class equality compares these lambdas by reference, not by behaviour.
 */
data class PodcastCategoryEvents(
    val onRefresh: () -> Unit,
    val onStopRefresh: () -> Unit,
    val onError: (error: Throwable) -> Unit,
    val onPodcastItemClick: (PodcastEpisodeAdapterItem) -> Unit,
)
