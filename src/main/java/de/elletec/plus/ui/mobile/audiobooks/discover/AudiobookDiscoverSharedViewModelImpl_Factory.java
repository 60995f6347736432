/*
 * Builds AudiobookDiscoverSharedViewModelImpl: get takes BottomNavigationUtils from a raw
 * provider, casts it and passes it to newInstance, which calls the constructor, so each get
 * returns a new view model.
 */
package de.elletec.plus.ui.mobile.audiobooks.discover;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.ui.common.utils.BottomNavigationUtils;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AudiobookDiscoverSharedViewModelImpl_Factory implements Factory<AudiobookDiscoverSharedViewModelImpl> {
    private Provider utilsProvider;

    @Override
    public AudiobookDiscoverSharedViewModelImpl get() {
        return newInstance((BottomNavigationUtils) utilsProvider.get());
    }

    /**
     * Lets a caller that already holds the utils create the view model without a provider.
     */
    public static AudiobookDiscoverSharedViewModelImpl newInstance(
            de.elletec.plus.ui.common.utils.BottomNavigationUtils utils) {
        return new AudiobookDiscoverSharedViewModelImpl(utils);
    }
}
