/*
 * Creates the heartbeat header interceptor from a Context, which the metadata marks as the
 * application context under singleton scope. get() pulls the Context from its provider on each
 * call, and newInstance passes it unchanged to the constructor.
 */
package de.elletec.plus.framework.ds.retrofit.interceptors;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class FlatbeatHeartbeatHeadersInterceptorImpl_Factory implements Factory<FlatbeatHeartbeatHeadersInterceptorImpl> {
  private Provider<Context> contextProvider;

  @Override
  public FlatbeatHeartbeatHeadersInterceptorImpl get() {
    // Nothing is cached here, so repeated get() calls give separate interceptors.
    return newInstance(contextProvider.get());
  }

  public static FlatbeatHeartbeatHeadersInterceptorImpl newInstance(Context context) {
    return new FlatbeatHeartbeatHeadersInterceptorImpl(context);
  }
}
