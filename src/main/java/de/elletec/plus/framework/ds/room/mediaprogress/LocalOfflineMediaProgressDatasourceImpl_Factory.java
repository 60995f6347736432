/*
 * Builds LocalOfflineMediaProgressDatasourceImpl objects for Dagger from a coroutine dispatcher
 * and an AppDatabase, each supplied by its own provider. Callers obtain the factory through
 * create. Each get() then asks both providers for a current value and hands them to newInstance,
 * which calls the constructor directly.
 */
package de.elletec.plus.framework.ds.room.mediaprogress;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.framework.ds.room.AppDatabase;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The scope metadata is empty, so no scope is recorded, and get() keeps no cached instance: every
 * call yields a fresh object.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocalOfflineMediaProgressDatasourceImpl_Factory implements Factory<LocalOfflineMediaProgressDatasourceImpl> {
  private Provider<CoroutineDispatcher> dispatcherProvider;

  private Provider<AppDatabase> databaseProvider;

  private LocalOfflineMediaProgressDatasourceImpl_Factory(
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<AppDatabase> databaseProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.databaseProvider = databaseProvider;
  }

  public static LocalOfflineMediaProgressDatasourceImpl_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<AppDatabase> databaseProvider) {
    return new LocalOfflineMediaProgressDatasourceImpl_Factory(dispatcherProvider, databaseProvider);
  }

  @Override
  public LocalOfflineMediaProgressDatasourceImpl get() {
    return newInstance(dispatcherProvider.get(), databaseProvider.get());
  }

  /**
   * Takes the dispatcher first and the database second, matching the constructor's parameter
   * order.
   */
  public static LocalOfflineMediaProgressDatasourceImpl newInstance(
      CoroutineDispatcher dispatcher, AppDatabase database) {
    return new LocalOfflineMediaProgressDatasourceImpl(dispatcher, database);
  }
}
