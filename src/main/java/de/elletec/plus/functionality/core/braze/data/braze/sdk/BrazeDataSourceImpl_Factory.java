/*
 * Builds BrazeDataSourceImpl objects for Dagger: get pulls a Context, a CoroutineDispatcher and a
 * BrazeWrapper from its three providers and hands them to newInstance, which calls the constructor
 * directly.
 */
package de.elletec.plus.functionality.core.braze.data.braze.sdk;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BrazeDataSourceImpl_Factory implements Factory<BrazeDataSourceImpl> {
  private Provider<Context> contextProvider;

  private Provider<CoroutineDispatcher> dispatcherProvider;

  private Provider<BrazeWrapper> wrapperProvider;

  /**
   * Queries all three providers on each call, so every call builds a separate BrazeDataSourceImpl.
   */
  @Override
  public BrazeDataSourceImpl get() {
    return newInstance(contextProvider.get(), dispatcherProvider.get(), wrapperProvider.get());
  }

  /**
   * Static, so code that already holds the three dependencies can build one without a factory.
   */
  public static BrazeDataSourceImpl newInstance(Context context,
      CoroutineDispatcher dispatcher, BrazeWrapper wrapper) {
    return new BrazeDataSourceImpl(context, dispatcher, wrapper);
  }
}
