/*
 * Builds TopicWorldGraphQlDataSourceImpl for Dagger from an ApolloClient and a
 * StatefulGraphQlDataSourceImpl. get() resolves both providers and passes the results to
 * newInstance(), which calls the constructor, so each call yields a new data source.
 */
package de.elletec.plus.functionality.core.topicworld.data.graphql.api;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.core.stateful.graphql.api.StatefulGraphQlDataSourceImpl;

/**
 * Scope and qualifier are stored as annotation strings. They do not change what get() does, and
 * get() still creates a new instance per call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("de.elletec.plus.functionality.shared.core.stateful.graphql.api.annotations.RtlApolloClient")
@DaggerGenerated
public final class TopicWorldGraphQlDataSourceImpl_Factory implements Factory<TopicWorldGraphQlDataSourceImpl> {
  private Provider<ApolloClient> clientProvider;

  private Provider<StatefulGraphQlDataSourceImpl> implProvider;

  @Override
  public TopicWorldGraphQlDataSourceImpl get() {
    // Java evaluates arguments left to right, so the client is resolved before the stateful
    // implementation. That order matters only if either provider has side effects.
    return newInstance(clientProvider.get(), implProvider.get());
  }

  public static TopicWorldGraphQlDataSourceImpl newInstance(ApolloClient client,
      StatefulGraphQlDataSourceImpl impl) {
    return new TopicWorldGraphQlDataSourceImpl(client, impl);
  }
}
