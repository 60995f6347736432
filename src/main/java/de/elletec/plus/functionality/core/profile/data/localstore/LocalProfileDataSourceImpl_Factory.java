/*
 * Builds LocalProfileDataSourceImpl objects for Dagger by pulling an AppDatabase and a
 * CoroutineDispatcher from their providers and passing both to the constructor. The Singleton
 * scope metadata marks the binding as single-instance, yet this class itself constructs a new
 * object on every get call, so any caching happens outside it.
 */
package de.elletec.plus.functionality.core.profile.data.localstore;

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
public final class LocalProfileDataSourceImpl_Factory implements Factory<LocalProfileDataSourceImpl> {
  private final Provider<AppDatabase> databaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public LocalProfileDataSourceImpl_Factory(Provider<AppDatabase> databaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.databaseProvider = databaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public LocalProfileDataSourceImpl get() {
    // Database first, then dispatcher, matching the constructor's parameter order.
    return newInstance(databaseProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static, so the object can be built from dependencies that are already resolved, bypassing the
   * providers.
   */
  public static LocalProfileDataSourceImpl newInstance(AppDatabase database,
      CoroutineDispatcher dispatcher) {
    return new LocalProfileDataSourceImpl(database, dispatcher);
  }
}
