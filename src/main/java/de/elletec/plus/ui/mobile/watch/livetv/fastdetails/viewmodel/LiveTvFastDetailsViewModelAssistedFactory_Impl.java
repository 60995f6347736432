/*
 * Implements the assisted factory by passing the caller's channel identifier to the view model
 * factory, which supplies the remaining dependencies from its providers.
 */
package de.elletec.plus.ui.mobile.watch.livetv.fastdetails.viewmodel;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class LiveTvFastDetailsViewModelAssistedFactory_Impl implements LiveTvFastDetailsViewModelAssistedFactory {
    private LiveTvFastDetailsViewModel_Factory factory;

    LiveTvFastDetailsViewModelAssistedFactory_Impl(LiveTvFastDetailsViewModel_Factory factory) {
        this.factory = factory;
    }

    @Override
    public LiveTvFastDetailsViewModel create(String channelRrn) {
        return this.factory.create(channelRrn);
    }
}
