/*
 * Builds MagazineGraphQlDataSourceImpl objects from an ApolloClient and a
 * StatefulGraphQlDataSourceImpl. create() wraps the two providers. Each get() draws one value from
 * each provider, client first, and hands both to newInstance, which calls the constructor in that
 * order. The annotations record that the client is qualified by RtlApolloClient and that the type
 * carries singleton scope.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.core.stateful.graphql.api.StatefulGraphQlDataSourceImpl;

@DaggerGenerated
@QualifierMetadata("de.elletec.plus.functionality.shared.core.stateful.graphql.api.annotations.RtlApolloClient")
@ScopeMetadata("javax.inject.Singleton")
public final class MagazineGraphQlDataSourceImpl_Factory implements Factory<MagazineGraphQlDataSourceImpl> {
  private final Provider<ApolloClient> clientProvider;

  private final Provider<StatefulGraphQlDataSourceImpl> statefulDataSourceProvider;

  /**
   * The constructor is private, so create() is the only way to get a factory from outside.
   */
  private MagazineGraphQlDataSourceImpl_Factory(Provider<ApolloClient> clientProvider,
      Provider<StatefulGraphQlDataSourceImpl> statefulDataSourceProvider) {
    this.clientProvider = clientProvider;
    this.statefulDataSourceProvider = statefulDataSourceProvider;
  }

  @Override
  public MagazineGraphQlDataSourceImpl get() {
    // Each call constructs a new data source, so any singleton reuse has to come from whatever
    // wraps this factory.
    return newInstance(clientProvider.get(), statefulDataSourceProvider.get());
  }

  public static MagazineGraphQlDataSourceImpl_Factory create(Provider<ApolloClient> clientProvider,
      Provider<StatefulGraphQlDataSourceImpl> statefulDataSourceProvider) {
    return new MagazineGraphQlDataSourceImpl_Factory(clientProvider, statefulDataSourceProvider);
  }

  /**
   * The static form lets a caller that already holds both dependencies build the data source
   * without a factory or providers.
   */
  public static MagazineGraphQlDataSourceImpl newInstance(ApolloClient client,
      StatefulGraphQlDataSourceImpl statefulDataSource) {
    return new MagazineGraphQlDataSourceImpl(client, statefulDataSource);
  }
}
