/*
 * Adapts OverviewViewModel_Factory to the OverviewViewModelAssistedFactory interface: create
 * passes the overview type through to the delegate's get, which supplies every other dependency.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.overview;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import de.elletec.plus.functionality.core.navigation.entities.WatchOverviewType;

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

    /**
     * Wraps one new adapter in an InstanceFactory, so every get on the returned provider hands
     * back that same adapter.
     */
    public static Provider<OverviewViewModelAssistedFactory> createFactoryProvider(OverviewViewModel_Factory delegateFactory) {
        return InstanceFactory.create(new OverviewViewModelAssistedFactory_Impl(delegateFactory));
    }
}
