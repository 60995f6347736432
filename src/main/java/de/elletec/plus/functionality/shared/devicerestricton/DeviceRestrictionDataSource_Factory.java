/*
 * Creates DeviceRestrictionDataSource from an ApolloClient and a StatefulGraphQlDataSource.
 * create() returns a factory that holds both providers. get() resolves each provider and passes
 * the values to newInstance.
 */
package de.elletec.plus.functionality.shared.devicerestricton;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.core.stateful.graphql.api.StatefulGraphQlDataSource;

/**
 * RtlApolloClient is the qualifier recorded for the ApolloClient dependency. The Singleton scope
 * is only metadata, and get() still constructs a new data source on each call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("de.elletec.plus.functionality.shared.core.stateful.graphql.api.annotations.RtlApolloClient")
@DaggerGenerated
public final class DeviceRestrictionDataSource_Factory implements Factory<DeviceRestrictionDataSource> {
  private Provider<ApolloClient> clientProvider;

  private Provider<StatefulGraphQlDataSource> sourceProvider;

  public DeviceRestrictionDataSource_Factory(Provider<ApolloClient> clientProvider,
      Provider<StatefulGraphQlDataSource> sourceProvider) {
    this.clientProvider = clientProvider;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public DeviceRestrictionDataSource get() {
    return newInstance(clientProvider.get(), sourceProvider.get());
  }

  public static DeviceRestrictionDataSource_Factory create(Provider<ApolloClient> clientProvider,
      Provider<StatefulGraphQlDataSource> sourceProvider) {
    return new DeviceRestrictionDataSource_Factory(clientProvider, sourceProvider);
  }

  /**
   * Takes dependencies that are already resolved and bypasses the providers. get() passes the
   * client first and the stateful source second, matching the constructor's order.
   */
  public static DeviceRestrictionDataSource newInstance(ApolloClient client,
      StatefulGraphQlDataSource statefulGraphQlDataSource) {
    return new DeviceRestrictionDataSource(client, statefulGraphQlDataSource);
  }
}
