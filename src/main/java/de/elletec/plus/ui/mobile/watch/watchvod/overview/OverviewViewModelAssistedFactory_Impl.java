package de.elletec.plus.ui.mobile.watch.watchvod.overview;

import dagger.internal.DaggerGenerated;

import de.elletec.plus.functionality.core.navigation.entities.WatchOverviewType;

/**
 * Passes the caller's overview type to the provider-backed factory. The caller supplies only that
 * value; every other dependency comes from providers.
 */
@DaggerGenerated
public final class OverviewViewModelAssistedFactory_Impl implements OverviewViewModelAssistedFactory {

    private final OverviewViewModel_Factory delegateFactory;

    OverviewViewModelAssistedFactory_Impl(OverviewViewModel_Factory overviewViewModel_Factory) {
        this.delegateFactory = overviewViewModel_Factory;
    }

    @Override
    public OverviewViewModel create(WatchOverviewType watchOverviewType) {
        return this.delegateFactory.get(watchOverviewType);
    }
}
