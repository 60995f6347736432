/*
 * Implements the assisted factory by passing the caller's formatId to the view model factory,
 * which supplies every other dependency.
 */
package de.elletec.plus.ui.mobile.favorites.watch.library;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class WatchDownloadEpisodesListViewModelAssistedFactory_Impl implements WatchDownloadEpisodesListViewModelAssistedFactory {
    private WatchDownloadEpisodesListViewModel_Factory delegateFactory;

    @Override
    public WatchDownloadEpisodesListViewModel create(String formatId) {
        return this.delegateFactory.get(formatId);
    }
}
