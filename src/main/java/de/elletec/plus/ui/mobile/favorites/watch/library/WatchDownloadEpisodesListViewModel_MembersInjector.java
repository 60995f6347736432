/*
 * Writes the logger field of the episodes-list view model. The static helper is also called by the
 * view model factory right after it constructs a view model.
 */
package de.elletec.plus.ui.mobile.favorites.watch.library;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import de.elletec.plus.functionality.utils.core.logger.Logger;

@QualifierMetadata
@DaggerGenerated
public final class WatchDownloadEpisodesListViewModel_MembersInjector implements MembersInjector<WatchDownloadEpisodesListViewModel> {
    private final Provider<Logger> loggerProvider;

    public WatchDownloadEpisodesListViewModel_MembersInjector(Provider<Logger> loggerProvider) {
        this.loggerProvider = loggerProvider;
    }

    @Override
    public void injectMembers(WatchDownloadEpisodesListViewModel instance) {
        // Reads the provider once per call and passes the result to the static setter.
        injectLogger(instance, this.loggerProvider.get());
    }

    public static void injectLogger(WatchDownloadEpisodesListViewModel instance, Logger logger) {
        // Writes the field directly, so it must be visible within this package.
        instance.logger = logger;
    }
}
