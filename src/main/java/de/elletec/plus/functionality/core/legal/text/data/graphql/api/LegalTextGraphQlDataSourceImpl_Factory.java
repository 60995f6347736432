/*
 * Supplies LegalTextGraphQlDataSourceImpl instances to Dagger, each built from an ApolloClient and
 * a StatefulGraphQlDataSourceImpl. The two dependencies sit in Provider fields and are fetched
 * only inside get(), which then delegates to newInstance for the actual constructor call. create()
 * is the static entry point that wires the providers into a new factory, and newInstance lets
 * callers that already hold both objects build the data source without any providers.
 */
package de.elletec.plus.functionality.core.legal.text.data.graphql.api;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.core.stateful.graphql.api.StatefulGraphQlDataSourceImpl;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("de.elletec.plus.functionality.shared.core.stateful.graphql.api.annotations.RtlApolloClient")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LegalTextGraphQlDataSourceImpl_Factory implements Factory<LegalTextGraphQlDataSourceImpl> {
  private Provider<ApolloClient> apolloClientProvider;

  private Provider<StatefulGraphQlDataSourceImpl> statefulDataSourceProvider;

  public LegalTextGraphQlDataSourceImpl_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<StatefulGraphQlDataSourceImpl> statefulDataSourceProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.statefulDataSourceProvider = statefulDataSourceProvider;
  }

  public static LegalTextGraphQlDataSourceImpl_Factory create(
      Provider<ApolloClient> apolloClientProvider,
      Provider<StatefulGraphQlDataSourceImpl> statefulDataSourceProvider) {
    return new LegalTextGraphQlDataSourceImpl_Factory(apolloClientProvider, statefulDataSourceProvider);
  }

  @Override
  public LegalTextGraphQlDataSourceImpl get() {
    // Every call pulls fresh values from both providers and creates a new data source; this method
    // keeps no instance of its own.
    return newInstance(apolloClientProvider.get(), statefulDataSourceProvider.get());
  }

  public static LegalTextGraphQlDataSourceImpl newInstance(ApolloClient apolloClient,
      StatefulGraphQlDataSourceImpl statefulDataSource) {
    return new LegalTextGraphQlDataSourceImpl(apolloClient, statefulDataSource);
  }
}
