/*
 * Exposes ForYouFeedGraphQlDataSourceImpl as the ForYouFeedGraphQlDataSource interface: get()
 * obtains the implementation from its provider and passes it to the module's
 * provideFeedDataSource, whose result becomes the injected data source.
 */
package de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.ForYouFeedGraphQlDataSource;
import de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.ForYouFeedGraphQlDataSourceImpl;

/**
 * No scope is recorded, so provideFeedDataSource runs on every get(); whether the same object
 * comes back depends on the implementation's provider.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeedDataSourceModule_ProvidesFeedDataSourceFactory implements Factory<ForYouFeedGraphQlDataSource> {
    private Provider<ForYouFeedGraphQlDataSourceImpl> implProvider;

    @Override
    public ForYouFeedGraphQlDataSource get() {
        return proxyProvidesFeedDataSource(this.implProvider.get());
    }

    public static ForYouFeedGraphQlDataSource proxyProvidesFeedDataSource(ForYouFeedGraphQlDataSourceImpl impl) {
        return Preconditions.checkNotNullFromProvides(FeedDataSourceModule.INSTANCE.provideFeedDataSource(impl));
    }
}
