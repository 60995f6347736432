/*
 * Exposes TopicWorldGraphQlDataSource to Dagger. get() fetches the concrete
 * TopicWorldGraphQlDataSourceImpl from implProvider and routes it through the module's
 * bindTopicWorldDataSource, so consumers receive it typed as the interface.
 */
package de.elletec.plus.functionality.core.topicworld.data.graphql.api.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.topicworld.data.graphql.api.TopicWorldGraphQlDataSource;
import de.elletec.plus.functionality.core.topicworld.data.graphql.api.TopicWorldGraphQlDataSourceImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TopicWorldDataSourceModule_ProvidesTopicDataSourceFactory implements Factory<TopicWorldGraphQlDataSource> {
  private Provider<TopicWorldGraphQlDataSourceImpl> implProvider;

  @Override
  public TopicWorldGraphQlDataSource get() {
    return provideTopicDataSource(implProvider.get());
  }

  public static TopicWorldGraphQlDataSource provideTopicDataSource(
      TopicWorldGraphQlDataSourceImpl impl) {
    // A null result from bindTopicWorldDataSource makes checkNotNullFromProvides throw
    // NullPointerException. The contract that this binding is never null is therefore enforced at
    // the point of provision.
    return Preconditions.checkNotNullFromProvides(TopicWorldDataSourceModule.INSTANCE.bindTopicWorldDataSource(impl));
  }
}
