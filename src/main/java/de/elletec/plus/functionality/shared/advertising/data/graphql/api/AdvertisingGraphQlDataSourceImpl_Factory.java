/*
 * Dagger factory that builds an AdvertisingGraphQlDataSourceImpl from an ApolloClient and a
 * StatefulGraphQlDataSourceImpl, each pulled from its own Provider. Callers use create() to wrap
 * the two providers. Each get() then asks both providers for an instance and passes them to
 * newInstance(), which calls the constructor.
 */
package de.elletec.plus.functionality.shared.advertising.data.graphql.api;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.core.stateful.graphql.api.StatefulGraphQlDataSourceImpl;

/**
 * The metadata records a Singleton scope and the RtlApolloClient qualifier for the injected
 * client, but get() itself keeps no instance and builds a new one on every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("de.elletec.plus.functionality.shared.core.stateful.graphql.api.annotations.RtlApolloClient")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AdvertisingGraphQlDataSourceImpl_Factory implements Factory<AdvertisingGraphQlDataSourceImpl> {
  // Supplies the client argument; asked once per get() call, before statefulDataSourceProvider.
  private final Provider<ApolloClient> clientProvider;

  private final Provider<StatefulGraphQlDataSourceImpl> statefulDataSourceProvider;

  public AdvertisingGraphQlDataSourceImpl_Factory(Provider<ApolloClient> clientProvider,
      Provider<StatefulGraphQlDataSourceImpl> statefulDataSourceProvider) {
    this.clientProvider = clientProvider;
    this.statefulDataSourceProvider = statefulDataSourceProvider;
  }

  @Override
  public AdvertisingGraphQlDataSourceImpl get() {
    return newInstance(clientProvider.get(), statefulDataSourceProvider.get());
  }

  // Only stores the providers; nothing is resolved until get() runs.
  public static AdvertisingGraphQlDataSourceImpl_Factory create(Provider<ApolloClient> clientProvider,
      Provider<StatefulGraphQlDataSourceImpl> statefulDataSourceProvider) {
    return new AdvertisingGraphQlDataSourceImpl_Factory(clientProvider, statefulDataSourceProvider);
  }

  // Passes both arguments to the constructor without checking them, so a null here reaches
  // AdvertisingGraphQlDataSourceImpl unchanged.
  public static AdvertisingGraphQlDataSourceImpl newInstance(ApolloClient client,
      StatefulGraphQlDataSourceImpl statefulDataSource) {
    return new AdvertisingGraphQlDataSourceImpl(client, statefulDataSource);
  }
}
