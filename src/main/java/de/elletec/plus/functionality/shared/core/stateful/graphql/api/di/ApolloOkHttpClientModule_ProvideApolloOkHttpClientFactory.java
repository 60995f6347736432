/*
 * Provides the OkHttpClient used for Apollo requests by calling
 * ApolloOkHttpClientModule.createOkHttpClient with an Environment, a Logger and a UrlInterceptor
 * taken from providers. Unlike the factories here that call a module's static INSTANCE, this one
 * calls through a module object held in a field.
 */
package de.elletec.plus.functionality.shared.core.stateful.graphql.api.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.environment.Environment;
import de.elletec.plus.functionality.utils.core.logger.Logger;
import de.elletec.plus.interactor.common.UrlInterceptor;

import okhttp3.OkHttpClient;

/**
 * Empty scope metadata marks the binding as unscoped, so every get builds a fresh client.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApolloOkHttpClientModule_ProvideApolloOkHttpClientFactory implements Factory<OkHttpClient> {
  private ApolloOkHttpClientModule module;

  private Provider<Environment> environmentProvider;

  private Provider<Logger> loggerProvider;

  private Provider<UrlInterceptor> interceptorProvider;

  @Override
  public OkHttpClient get() {
    return provideApolloOkHttpClient(module, environmentProvider.get(), loggerProvider.get(), interceptorProvider.get());
  }

  public static OkHttpClient provideApolloOkHttpClient(ApolloOkHttpClientModule instance,
      Environment environment, Logger logger, UrlInterceptor interceptor) {
    // A null from createOkHttpClient is rejected with a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.createOkHttpClient(environment, logger, interceptor));
  }
}
