/*
 * Creates ForYouFeedGraphQlDataSourceImpl objects for Dagger from five providers: an Apollo
 * client, a stateful GraphQL data source, a podcast image size resolver, a logger and a use case
 * for excluded watch titles. On every call, get() fetches one value from each provider and passes
 * them to newInstance, which forwards them unchanged to the constructor.
 */
package de.elletec.plus.functionality.core.foryoufeed.data.graphql.api;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.core.excludelists.GetExcludedWatchTitlesUseCase;
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.StatefulGraphQlDataSourceImpl;
import de.elletec.plus.functionality.shared.podcast.image.size.resolver.PodcastImageSizeResolver;
import de.elletec.plus.functionality.utils.core.logger.Logger;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("de.elletec.plus.functionality.shared.core.stateful.graphql.api.annotations.RtlApolloClient")
@DaggerGenerated
public final class ForYouFeedGraphQlDataSourceImpl_Factory implements Factory<ForYouFeedGraphQlDataSourceImpl> {
    private Provider<ApolloClient> apolloClientProvider;
    private Provider<GetExcludedWatchTitlesUseCase> excludeWatchTitlesUseCaseProvider;
    private Provider<Logger> loggerProvider;
    private Provider<PodcastImageSizeResolver> podcastImageSizeResolverProvider;
    private Provider<StatefulGraphQlDataSourceImpl> statefulDataSourceImplProvider;

    @Override
    public ForYouFeedGraphQlDataSourceImpl get() {
        // Arguments follow newInstance's parameter order, not the field order: the stateful source
        // comes second and the exclude-titles use case comes last.
        return newInstance(this.apolloClientProvider.get(), this.statefulDataSourceImplProvider.get(), this.podcastImageSizeResolverProvider.get(), this.loggerProvider.get(), this.excludeWatchTitlesUseCaseProvider.get());
    }

    public static ForYouFeedGraphQlDataSourceImpl newInstance(ApolloClient apolloClient, StatefulGraphQlDataSourceImpl statefulDataSourceImpl, PodcastImageSizeResolver podcastImageSizeResolver, Logger logger, GetExcludedWatchTitlesUseCase excludeWatchTitlesUseCase) {
        return new ForYouFeedGraphQlDataSourceImpl(apolloClient, statefulDataSourceImpl, podcastImageSizeResolver, logger, excludeWatchTitlesUseCase);
    }
}
