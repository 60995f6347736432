/*
 * Groups four callbacks, for refresh, stopping refresh, errors and item clicks, into one passable
 * value.
 */
package de.elletec.plus.ui.common.podcasts.model

import de.elletec.plus.utils.core.loading.error.AppError

data class PodcastCategoryEvents(
    val onRefresh: () -> Unit,
    val onStopRefresh: () -> Unit,
    val onError: (appError: AppError) -> Unit,
    val onPodcastItemClick: (podcastId: String) -> Unit,
)
