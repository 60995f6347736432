/*
 * Builds AdvertisingInfoDataSourceImpl for dependency injection. get() pulls a Context, a
 * CoroutineDispatcher and a Logger from their providers and passes them, in that order, to the
 * static newInstance, which calls the constructor.
 */
package de.elletec.plus.framework.ds.advertisinginfo;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.utils.core.logger.Logger;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The singleton scope lets the component reuse one built instance, while this factory keeps none.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext", "de.elletec.plus.utils.core.dispatchers.IoDispatcher"})
@DaggerGenerated
public final class AdvertisingInfoDataSourceImpl_Factory implements Factory<AdvertisingInfoDataSourceImpl> {
  // The qualifier metadata marks this as the application Context and the dispatcher as the
  // IO-qualified one.
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<Logger> loggerProvider;

  public AdvertisingInfoDataSourceImpl_Factory(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<Logger> loggerProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AdvertisingInfoDataSourceImpl get() {
    return newInstance(contextProvider.get(), dispatcherProvider.get(), loggerProvider.get());
  }

  // Its argument order must match the data source's constructor.
  public static AdvertisingInfoDataSourceImpl newInstance(Context context,
      CoroutineDispatcher dispatcher, Logger logger) {
    return new AdvertisingInfoDataSourceImpl(context, dispatcher, logger);
  }
}
