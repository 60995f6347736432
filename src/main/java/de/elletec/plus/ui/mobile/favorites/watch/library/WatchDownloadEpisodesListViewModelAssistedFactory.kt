/*
 * Dagger assisted factory that builds the episode-list view model for one format id.
 */
package de.elletec.plus.ui.mobile.favorites.watch.library

import dagger.assisted.AssistedFactory

@AssistedFactory
interface WatchDownloadEpisodesListViewModelAssistedFactory {
    fun create(
        formatId: String
    ): WatchDownloadEpisodesListViewModel
}
