/*
 * Creates LocalLegalTextDataSourceImpl instances for Dagger from an Android Context and a
 * coroutine dispatcher. Because the constructor is private, the static create() method is the only
 * way to obtain the factory. get() resolves both providers when it is called and forwards them to
 * newInstance, which invokes the constructor.
 */
package de.elletec.plus.functionality.core.legal.text.data.local.store;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalLegalTextDataSourceImpl_Factory implements Factory<LocalLegalTextDataSourceImpl> {
  private Provider<Context> contextProvider;

  private Provider<CoroutineDispatcher> dispatcherProvider;

  private LocalLegalTextDataSourceImpl_Factory(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static LocalLegalTextDataSourceImpl_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new LocalLegalTextDataSourceImpl_Factory(contextProvider, dispatcherProvider);
  }

  @Override
  public LocalLegalTextDataSourceImpl get() {
    // The context is fetched before the dispatcher. Nothing is cached here, so repeated calls
    // yield distinct data source objects.
    return newInstance(contextProvider.get(), dispatcherProvider.get());
  }

  public static LocalLegalTextDataSourceImpl newInstance(Context context,
      CoroutineDispatcher dispatcher) {
    return new LocalLegalTextDataSourceImpl(context, dispatcher);
  }
}
