/*
 * Supplies RtlApolloProfileTokenHttpInterceptor instances whose single dependency arrives lazily
 * instead of being resolved at construction time.
 */
package de.elletec.plus.functionality.shared.core.stateful.graphql.api.interceptors;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RtlApolloProfileTokenHttpInterceptor_Factory implements Factory<RtlApolloProfileTokenHttpInterceptor> {
  private Provider delegateProvider;

  public RtlApolloProfileTokenHttpInterceptor_Factory(Provider delegateProvider) {
    this.delegateProvider = delegateProvider;
  }

  @Override
  public RtlApolloProfileTokenHttpInterceptor get() {
    // DoubleCheck.lazy defers delegateProvider.get() until the interceptor first calls Lazy.get(),
    // then returns that same object on later calls. Each get() here builds a fresh Lazy, so every
    // interceptor caches its own delegate.
    return newInstance(DoubleCheck.lazy(delegateProvider));
  }

  public static RtlApolloProfileTokenHttpInterceptor newInstance(
      Lazy delegate) {
    return new RtlApolloProfileTokenHttpInterceptor(delegate);
  }
}
