/*
 * Builds a ForYouFeedRepositoryImpl for Dagger: get() pulls a ForYouFeedGraphQlDataSource from its
 * provider and hands it to newInstance, which calls the constructor.
 */
package de.elletec.plus.functionality.core.foryoufeed.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.ForYouFeedGraphQlDataSource;

/**
 * The singleton scope is only recorded here; each get() call still constructs a new repository, so
 * keeping one instance is up to the component.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ForYouFeedRepositoryImpl_Factory implements Factory<ForYouFeedRepositoryImpl> {
    private Provider<ForYouFeedGraphQlDataSource> sourceProvider;

    @Override
    public ForYouFeedRepositoryImpl get() {
        return newInstance(this.sourceProvider.get());
    }

    public static ForYouFeedRepositoryImpl newInstance(ForYouFeedGraphQlDataSource source) {
        return new ForYouFeedRepositoryImpl(source);
    }
}
