package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.functionality.podcast.GetWidgetsForSavedFavoritesPodcastUseCaseImpl

import kotlinx.coroutines.flow.Flow

/**
 * Returns a [Flow] of the widgets for saved favorite podcasts, loaded with the widgets image size.
 */
private class SavedFavoritesWidgetsRefreshable(
    private val useCase: GetWidgetsForSavedFavoritesPodcastUseCaseImpl,
    private val model: PodcastsDiscoverViewModel
) : (Boolean) -> Flow<*> {

    /**
     * The Boolean is ignored. Each call builds a new flow using widgetsImageSizePx as read at call
     * time.
     */
    override fun invoke(ignored: Boolean): Flow<*> =
        useCase.invoke(model.widgetsImageSizePx)
}
