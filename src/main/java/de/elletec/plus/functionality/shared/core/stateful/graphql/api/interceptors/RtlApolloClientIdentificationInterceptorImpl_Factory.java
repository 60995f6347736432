/*
 * Builds RtlApolloClientIdentificationInterceptorImpl instances for dependency injection from an
 * Environment provider. get() asks the provider for an Environment and hands it to newInstance(),
 * which runs the interceptor's constructor, so each call yields a new object.
 */
package de.elletec.plus.functionality.shared.core.stateful.graphql.api.interceptors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.environment.Environment;

/**
 * The singleton scope is only recorded as metadata: get() keeps no instance, so any reuse has to
 * come from whatever holds this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RtlApolloClientIdentificationInterceptorImpl_Factory implements Factory<RtlApolloClientIdentificationInterceptorImpl> {
  private Provider<Environment> environmentProvider;

  public RtlApolloClientIdentificationInterceptorImpl_Factory(Provider<Environment> environmentProvider) {
    this.environmentProvider = environmentProvider;
  }

  @Override
  public RtlApolloClientIdentificationInterceptorImpl get() {
    return newInstance(environmentProvider.get());
  }

  public static RtlApolloClientIdentificationInterceptorImpl_Factory create(
      Provider<Environment> environmentProvider) {
    return new RtlApolloClientIdentificationInterceptorImpl_Factory(environmentProvider);
  }

  public static RtlApolloClientIdentificationInterceptorImpl newInstance(Environment environment) {
    return new RtlApolloClientIdentificationInterceptorImpl(environment);
  }
}
