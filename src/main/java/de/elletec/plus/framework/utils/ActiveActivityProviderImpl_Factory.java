/*
 * Builds ActiveActivityProviderImpl objects for Dagger: get pulls a Context from the held provider
 * and hands it to newInstance, which calls the constructor.
 */
package de.elletec.plus.framework.utils;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActiveActivityProviderImpl_Factory implements Factory<ActiveActivityProviderImpl> {
  private final Provider<Context> contextProvider;

  public ActiveActivityProviderImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ActiveActivityProviderImpl get() {
    // Each call fetches the Context again and builds a fresh object; this class does no caching,
    // and the Singleton scope appears only in the annotation.
    return newInstance(contextProvider.get());
  }

  public static ActiveActivityProviderImpl_Factory create(Provider<Context> contextProvider) {
    return new ActiveActivityProviderImpl_Factory(contextProvider);
  }

  public static ActiveActivityProviderImpl newInstance(Context context) {
    return new ActiveActivityProviderImpl(context);
  }
}
