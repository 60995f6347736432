/*
 * Dagger factory building InAppPurchaseGraphQlDataSourceImpl from three dependencies, an
 * ApolloClient, a StatefulGraphQlDataSourceImpl and a Logger, each held in its own provider. get()
 * resolves all three on every call and passes them to newInstance, which calls the constructor
 * with them in the same order.
 */
package de.elletec.plus.functionality.inapppurchase.data.graphql.api;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.core.stateful.graphql.api.StatefulGraphQlDataSourceImpl;
import de.elletec.plus.functionality.utils.core.logger.Logger;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class InAppPurchaseGraphQlDataSourceImpl_Factory implements Factory<InAppPurchaseGraphQlDataSourceImpl> {
  private Provider<ApolloClient> clientProvider;

  /**
   * The concrete StatefulGraphQlDataSourceImpl class is requested here rather than an interface,
   * so a binding for that exact class must exist.
   */
  private Provider<StatefulGraphQlDataSourceImpl> statefulImplProvider;

  private Provider<Logger> loggerProvider;

  @Override
  public InAppPurchaseGraphQlDataSourceImpl get() {
    return newInstance(clientProvider.get(), statefulImplProvider.get(), loggerProvider.get());
  }

  public static InAppPurchaseGraphQlDataSourceImpl newInstance(ApolloClient client,
      StatefulGraphQlDataSourceImpl statefulImpl, Logger logger) {
    return new InAppPurchaseGraphQlDataSourceImpl(client, statefulImpl, logger);
  }
}
