/*
 * Supplies LocalMusicDatasourceImpl instances to Dagger, wiring in an AppDatabase and a coroutine
 * dispatcher. create stores the two providers. get() resolves both at call time and delegates to
 * newInstance, which invokes the constructor with the database first and the dispatcher second.
 */
package de.elletec.plus.framework.ds.room.music;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.framework.ds.room.AppDatabase;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The Singleton scope is only recorded as metadata here; get() does no caching and builds a new
 * object each time.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LocalMusicDatasourceImpl_Factory implements Factory<LocalMusicDatasourceImpl> {
  private Provider<AppDatabase> databaseProvider;

  private Provider<CoroutineDispatcher> dispatcherProvider;

  private LocalMusicDatasourceImpl_Factory(Provider<AppDatabase> databaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.databaseProvider = databaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static LocalMusicDatasourceImpl_Factory create(Provider<AppDatabase> databaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new LocalMusicDatasourceImpl_Factory(databaseProvider, dispatcherProvider);
  }

  @Override
  public LocalMusicDatasourceImpl get() {
    return newInstance(databaseProvider.get(), dispatcherProvider.get());
  }

  public static LocalMusicDatasourceImpl newInstance(AppDatabase database,
      CoroutineDispatcher dispatcher) {
    return new LocalMusicDatasourceImpl(database, dispatcher);
  }
}
