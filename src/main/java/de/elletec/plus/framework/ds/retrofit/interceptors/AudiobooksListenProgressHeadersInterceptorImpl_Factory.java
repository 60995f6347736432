/*
 * Creates the audiobook listen-progress header interceptor from a Context, which the metadata
 * marks as the application context and the interceptor as singleton-scoped. get() reads the
 * provider on every call and builds a new instance. newInstance takes the Context directly.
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
public final class AudiobooksListenProgressHeadersInterceptorImpl_Factory implements Factory<AudiobooksListenProgressHeadersInterceptorImpl> {
  private Provider<Context> contextProvider;

  @Override
  public AudiobooksListenProgressHeadersInterceptorImpl get() {
    // get() keeps no instance itself, so each call constructs a new interceptor.
    return newInstance(contextProvider.get());
  }

  public static AudiobooksListenProgressHeadersInterceptorImpl newInstance(Context context) {
    return new AudiobooksListenProgressHeadersInterceptorImpl(context);
  }
}
