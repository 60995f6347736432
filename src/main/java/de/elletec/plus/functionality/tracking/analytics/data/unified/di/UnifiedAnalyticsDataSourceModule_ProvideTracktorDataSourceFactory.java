/*
 * Exposes TracktorDataSourceImpl as TracktorDataSource through the bind method of a held
 * UnifiedAnalyticsDataSourceModule. get() resolves the concrete Impl and returns it under the
 * interface type.
 */
package de.elletec.plus.functionality.tracking.analytics.data.unified.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.tracking.analytics.data.unified.TracktorDataSource;
import de.elletec.plus.functionality.tracking.analytics.data.unified.TracktorDataSourceImpl;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UnifiedAnalyticsDataSourceModule_ProvideTracktorDataSourceFactory implements Factory<TracktorDataSource> {
  private UnifiedAnalyticsDataSourceModule module;

  private Provider<TracktorDataSourceImpl> implProvider;

  @Override
  public TracktorDataSource get() {
    // Whether the Impl is shared depends on implProvider; this factory adds no caching of its own.
    return provideTracktorDataSource(module, implProvider.get());
  }

  public static TracktorDataSource provideTracktorDataSource(
      UnifiedAnalyticsDataSourceModule instance, TracktorDataSourceImpl impl) {
    // A null from the bind method fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.bindTracktorDataSource(impl));
  }
}
