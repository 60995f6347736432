/*
 * Builds access-token interceptors for dependency injection, passing the constructor a lazy handle
 * instead of a resolved dependency.
 */
package de.elletec.plus.framework.ds.retrofit.interceptors;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccessTokenInterceptorImpl_Factory implements Factory<AccessTokenInterceptorImpl> {
  private Provider lazyProvider;

  @Override
  public AccessTokenInterceptorImpl get() {
    // DoubleCheck.lazy calls the provider at most once and caches its result. Because get() makes
    // a new Lazy on every call, interceptors built here never share that cache.
    return newInstance(DoubleCheck.lazy(lazyProvider));
  }

  public static AccessTokenInterceptorImpl newInstance(Lazy lazy) {
    return new AccessTokenInterceptorImpl(lazy);
  }
}
