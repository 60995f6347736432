/*
 * Fills the view model assisted factory field of the episodes-list fragment from a provider.
 */
package de.elletec.plus.ui.mobile.favorites.watch.library;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class WatchDownloadEpisodesListFragment_MembersInjector implements MembersInjector<WatchDownloadEpisodesListFragment> {
    private final Provider<WatchDownloadEpisodesListViewModelAssistedFactory> viewModelAssistedFactoryProvider;

    public WatchDownloadEpisodesListFragment_MembersInjector(Provider<WatchDownloadEpisodesListViewModelAssistedFactory> viewModelAssistedFactoryProvider) {
        this.viewModelAssistedFactoryProvider = viewModelAssistedFactoryProvider;
    }

    @Override
    public void injectMembers(WatchDownloadEpisodesListFragment instance) {
        // Takes a value from the provider on each call; whether it is the same instance each time
        // depends on how the provider is bound.
        injectViewModelAssistedFactory(instance, viewModelAssistedFactoryProvider.get());
    }
    public static void injectViewModelAssistedFactory(WatchDownloadEpisodesListFragment instance, WatchDownloadEpisodesListViewModelAssistedFactory viewModelAssistedFactory) {
        // Writes the field directly, so the field cannot be private. Being static, it can be
        // called without an injector instance.
        instance.assistedFactory = viewModelAssistedFactory;
    }
}
