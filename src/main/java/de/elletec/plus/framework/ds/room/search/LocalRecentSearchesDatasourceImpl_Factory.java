/*
 * Yields LocalRecentSearchesDatasourceImpl objects built from an AppDatabase and a coroutine
 * dispatcher. get() resolves both providers at call time and hands them to newInstance, database
 * first, which invokes the constructor.
 */
package de.elletec.plus.framework.ds.room.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.framework.ds.room.AppDatabase;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LocalRecentSearchesDatasourceImpl_Factory implements Factory<LocalRecentSearchesDatasourceImpl> {
  private Provider<AppDatabase> databaseProvider;

  private Provider<CoroutineDispatcher> dispatcherProvider;

  @Override
  public LocalRecentSearchesDatasourceImpl get() {
    return newInstance(databaseProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static entry point that skips the providers when the database and dispatcher are already
   * available.
   */
  public static LocalRecentSearchesDatasourceImpl newInstance(AppDatabase database,
      CoroutineDispatcher dispatcher) {
    return new LocalRecentSearchesDatasourceImpl(database, dispatcher);
  }
}
