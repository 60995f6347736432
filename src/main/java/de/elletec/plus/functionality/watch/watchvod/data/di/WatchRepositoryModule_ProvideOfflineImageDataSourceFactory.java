/*
 * Produces an OfflineImageDataSource by reading a Context, a CoroutineDispatcher and a Logger from
 * their providers and handing them to
 * WatchRepositoryModule.INSTANCE.provideOfflineImageDataSource.
 */
package de.elletec.plus.functionality.watch.watchvod.data.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.offline.image.OfflineImageDataSource;
import de.elletec.plus.functionality.utils.core.logger.Logger;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The qualifier metadata records that the Context dependency is the one qualified with
 * ApplicationContext, not an arbitrary Context binding.
 */
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class WatchRepositoryModule_ProvideOfflineImageDataSourceFactory implements Factory<OfflineImageDataSource> {
  private Provider contextProvider;

  private Provider dispatcherProvider;

  private Provider loggerProvider;

  @Override
  public OfflineImageDataSource get() {
    return provideOfflineImageDataSource((Context) contextProvider.get(), (CoroutineDispatcher) dispatcherProvider.get(), (Logger) loggerProvider.get());
  }

  public static OfflineImageDataSource provideOfflineImageDataSource(Context context,
      CoroutineDispatcher dispatcher, Logger logger) {
    // The module result passes through checkNotNullFromProvides, which throws NullPointerException
    // instead of returning null. No scope is recorded, so each get() goes back to the module
    // method.
    return Preconditions.checkNotNullFromProvides(WatchRepositoryModule.INSTANCE.provideOfflineImageDataSource(context, dispatcher, logger));
  }
}
