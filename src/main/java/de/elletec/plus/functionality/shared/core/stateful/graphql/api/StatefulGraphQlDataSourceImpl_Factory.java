/*
 * Supplies StatefulGraphQlDataSourceImpl to the dependency graph. On each get it resolves a
 * Logger, a ConnectivityStateProvider and an AuthApolloRequestHandler, then passes them in that
 * order to the constructor through newInstance. newInstance is the single construction path and
 * can also be called directly with values that are already resolved.
 */
package de.elletec.plus.functionality.shared.core.stateful.graphql.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.connectivity.abstractions.ConnectivityStateProvider;
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.request.AuthApolloRequestHandler;
import de.elletec.plus.functionality.utils.core.logger.Logger;

/**
 * Singleton scope is only recorded here. The factory keeps no cached instance, so each direct get
 * call returns a new data source.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class StatefulGraphQlDataSourceImpl_Factory implements Factory<StatefulGraphQlDataSourceImpl> {
  private Provider<Logger> loggerProvider;

  private Provider<ConnectivityStateProvider> connectivityStateProvider;

  private Provider<AuthApolloRequestHandler> handlerProvider;

  @Override
  public StatefulGraphQlDataSourceImpl get() {
    return newInstance(loggerProvider.get(), connectivityStateProvider.get(), handlerProvider.get());
  }

  public static StatefulGraphQlDataSourceImpl newInstance(Logger logger,
      ConnectivityStateProvider connectivityStateProvider, AuthApolloRequestHandler handler) {
    return new StatefulGraphQlDataSourceImpl(logger, connectivityStateProvider, handler);
  }
}
