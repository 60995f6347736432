/*
 * Builds OfflineImageDataSourceImpl for Dagger from four providers. On each get call, each
 * provider is asked for one value in a fixed order (context, dispatcher, logger, string) before
 * the constructor runs. The static newInstance is the single place that calls the constructor, so
 * the provider path and direct callers share it.
 */
package de.elletec.plus.functionality.shared.offline.image;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.utils.core.logger.Logger;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("de.elletec.plus.utils.core.dispatchers.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OfflineImageDataSourceImpl_Factory implements Factory<OfflineImageDataSourceImpl> {
  private Provider<Context> contextProvider;

  private Provider<CoroutineDispatcher> dispatcherProvider;

  private Provider<Logger> loggerProvider;

  private Provider<String> stringProvider;

  public OfflineImageDataSourceImpl_Factory(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<Logger> loggerProvider,
      Provider<String> stringProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.loggerProvider = loggerProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public OfflineImageDataSourceImpl get() {
    // Nothing is cached here, so every call yields a fresh data source and re-resolves all four
    // providers. Sharing one instance is up to whoever holds this factory.
    return newInstance(contextProvider.get(), dispatcherProvider.get(), loggerProvider.get(), stringProvider.get());
  }

  public static OfflineImageDataSourceImpl newInstance(Context context,
      CoroutineDispatcher dispatcher, Logger logger, String episodeImageUrlSelections) {
    return new OfflineImageDataSourceImpl(context, dispatcher, logger, episodeImageUrlSelections);
  }
}
