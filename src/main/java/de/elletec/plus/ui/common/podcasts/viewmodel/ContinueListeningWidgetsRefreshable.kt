package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.functionality.podcast.GetWidgetsForContinuedPodcastsUseCaseImpl

import kotlinx.coroutines.flow.Flow

/**
 * Returns a [Flow] of the widgets for continued podcasts, loaded with the widgets image size.
 */
private class ContinueListeningWidgetsRefreshable(
    private val useCase: GetWidgetsForContinuedPodcastsUseCaseImpl,
    private val model: PodcastsDiscoverViewModel
) : (Boolean) -> Flow<*> {

    /**
     * The Boolean is ignored. Each call builds a new flow using widgetsImageSizePx as read at call
     * time.
     */
    override fun invoke(ignored: Boolean): Flow<*> =
        useCase.invoke(model.widgetsImageSizePx)
}
