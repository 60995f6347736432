/*
 * Creates TopicWorldRepositoryImpl for Dagger. get() pulls a TopicWorldGraphQlDataSource from
 * sourceProvider and passes it to newInstance(), which wraps it in a new repository.
 */
package de.elletec.plus.functionality.core.topicworld.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.topicworld.data.graphql.api.TopicWorldGraphQlDataSource;

/**
 * The annotation records the Singleton scope as metadata only. get() itself does no caching and
 * builds a fresh repository on each call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TopicWorldRepositoryImpl_Factory implements Factory<TopicWorldRepositoryImpl> {
  private Provider<TopicWorldGraphQlDataSource> sourceProvider;

  @Override
  public TopicWorldRepositoryImpl get() {
    return newInstance(sourceProvider.get());
  }

  public static TopicWorldRepositoryImpl newInstance(TopicWorldGraphQlDataSource source) {
    return new TopicWorldRepositoryImpl(source);
  }
}
