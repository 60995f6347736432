/*
 * Builds profile-token interceptors and hands each one a lazy wrapper, so its dependency is
 * resolved only when first needed.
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
public final class ProfileTokenInterceptorImpl_Factory implements Factory<ProfileTokenInterceptorImpl> {
  private Provider lazyProvider;

  @Override
  public ProfileTokenInterceptorImpl get() {
    // Each get() creates its own Lazy, which calls the provider at most once and then returns the
    // cached value.
    return newInstance(DoubleCheck.lazy(lazyProvider));
  }

  public static ProfileTokenInterceptorImpl newInstance(Lazy lazy) {
    return new ProfileTokenInterceptorImpl(lazy);
  }
}
