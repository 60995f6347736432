/*
 * Provides Apollo's CachingHttpInterceptor, which the InterceptorModule singleton object builds
 * from an Android Context. Because the call goes through InterceptorModule.INSTANCE, the factory
 * needs no module field, only the context provider.
 */
package de.elletec.plus.functionality.shared.core.stateful.graphql.api.di;

import android.content.Context;

import com.apollographql.apollo3.cache.http.CachingHttpInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The ApplicationContext qualifier means contextProvider supplies the application's Context rather
 * than that of a shorter-lived component.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class InterceptorModule_ProvideCachingHttpInterceptorFactory implements Factory<CachingHttpInterceptor> {
  private Provider<Context> contextProvider;

  @Override
  public CachingHttpInterceptor get() {
    return provideCachingHttpInterceptor(contextProvider.get());
  }

  public static CachingHttpInterceptor provideCachingHttpInterceptor(Context context) {
    return Preconditions.checkNotNullFromProvides(InterceptorModule.INSTANCE.provideCachingHttpInterceptor(context));
  }
}
