/*
 * Supplies a LocalLegalTextDataSource to the dependency graph. It takes an application Context and
 * a CoroutineDispatcher from their providers and hands both to the module's provides method.
 * Instances come only through create(), because the constructor is private. get() resolves both
 * dependencies on every call and caches nothing itself.
 */
package de.elletec.plus.functionality.core.legal.text.data.local.store.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.legal.text.data.local.store.LocalLegalTextDataSource;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The qualifier metadata records that the Context dependency carries the ApplicationContext
 * qualifier.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class LocalLegalTextDataSourceModule_ProvidesLocalLegalTextDataSourceFactory implements Factory<LocalLegalTextDataSource> {
  private Provider<Context> contextProvider;

  private Provider<CoroutineDispatcher> dispatcherProvider;

  private LocalLegalTextDataSourceModule_ProvidesLocalLegalTextDataSourceFactory(
      Provider<Context> contextProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static LocalLegalTextDataSourceModule_ProvidesLocalLegalTextDataSourceFactory create(
      Provider<Context> contextProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new LocalLegalTextDataSourceModule_ProvidesLocalLegalTextDataSourceFactory(contextProvider, dispatcherProvider);
  }

  @Override
  public LocalLegalTextDataSource get() {
    return providesLocalLegalTextDataSource(contextProvider.get(), dispatcherProvider.get());
  }

  public static LocalLegalTextDataSource providesLocalLegalTextDataSource(Context context,
      CoroutineDispatcher dispatcher) {
    // The module is reached through its INSTANCE field. checkNotNullFromProvides throws if the
    // module method returns null, so a null data source never enters the graph.
    return Preconditions.checkNotNullFromProvides(LocalLegalTextDataSourceModule.INSTANCE.providesLocalLegalTextDataSource(context, dispatcher));
  }
}
