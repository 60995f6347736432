/*
 * Provides the BrazeDataSource binding through BrazeDataSourceModule instead of a constructor: get
 * reads a Context, a CoroutineDispatcher and a BrazeWrapper from its providers and passes them to
 * provideBrazeDataSource, which calls the module's shared INSTANCE and checks the result for null.
 * Consumers receive it under the BrazeDataSource type, whatever the module builds.
 */
package de.elletec.plus.functionality.core.braze.data.braze.sdk.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.braze.data.braze.sdk.BrazeDataSource;
import de.elletec.plus.functionality.core.braze.data.braze.sdk.BrazeWrapper;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BrazeDataSourceModule_ProvideBrazeDataSourceFactory implements Factory<BrazeDataSource> {
  private Provider<Context> contextProvider;

  private Provider<CoroutineDispatcher> dispatcherProvider;

  private Provider<BrazeWrapper> wrapperProvider;

  @Override
  public BrazeDataSource get() {
    return provideBrazeDataSource(contextProvider.get(), dispatcherProvider.get(), wrapperProvider.get());
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module method returns null, so a
   * null never reaches code that depends on BrazeDataSource.
   */
  public static BrazeDataSource provideBrazeDataSource(Context context,
      CoroutineDispatcher dispatcher, BrazeWrapper wrapper) {
    return Preconditions.checkNotNullFromProvides(BrazeDataSourceModule.INSTANCE.provideBrazeDataSource(context, dispatcher, wrapper));
  }
}
