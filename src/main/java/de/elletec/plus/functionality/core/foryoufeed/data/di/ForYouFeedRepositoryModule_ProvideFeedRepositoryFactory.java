/*
 * Supplies the ForYouFeedRepository binding: get() takes a ForYouFeedRepositoryImpl from its
 * provider and passes it through the module's bindRepository, so consumers see only the interface
 * type.
 */
package de.elletec.plus.functionality.core.foryoufeed.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.foryoufeed.abstractions.ForYouFeedRepository;
import de.elletec.plus.functionality.core.foryoufeed.data.ForYouFeedRepositoryImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ForYouFeedRepositoryModule_ProvideFeedRepositoryFactory implements Factory<ForYouFeedRepository> {
    private Provider<ForYouFeedRepositoryImpl> implProvider;

    @Override
    public ForYouFeedRepository get() {
        return proxyProvideFeedRepository(this.implProvider.get());
    }

    public static ForYouFeedRepository proxyProvideFeedRepository(ForYouFeedRepositoryImpl impl) {
        // checkNotNullFromProvides throws a NullPointerException if bindRepository returns null,
        // so a null repository never reaches a consumer.
        return Preconditions.checkNotNullFromProvides(ForYouFeedRepositoryModule.INSTANCE.bindRepository(impl));
    }
}
