/*
 * Exposes UnifiedAnalyticsDataSourceImpl as the UnifiedAnalyticsDataSource interface through the
 * bind method of a held UnifiedAnalyticsDataSourceModule instance. get() resolves the Impl, whose
 * own factory in turn pulls in all the tracking back ends, and then passes it through the module.
 */
package de.elletec.plus.functionality.tracking.analytics.data.unified.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.tracking.analytics.data.unified.UnifiedAnalyticsDataSource;
import de.elletec.plus.functionality.tracking.analytics.data.unified.UnifiedAnalyticsDataSourceImpl;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UnifiedAnalyticsDataSourceModule_ProvideUnifiedAnalyticsDataSource$unified_releaseFactory implements Factory<UnifiedAnalyticsDataSource> {
  private UnifiedAnalyticsDataSourceModule module;

  private Provider<UnifiedAnalyticsDataSourceImpl> implProvider;

  @Override
  public UnifiedAnalyticsDataSource get() {
    // Resolving implProvider triggers construction, or cached lookup, of the whole tracking graph
    // behind the unified data source.
    return provideUnifiedAnalyticsDataSource(module, implProvider.get());
  }

  public static UnifiedAnalyticsDataSource provideUnifiedAnalyticsDataSource(
      UnifiedAnalyticsDataSourceModule instance, UnifiedAnalyticsDataSourceImpl impl) {
    // The bound result passes a non-null check before it reaches callers.
    return Preconditions.checkNotNullFromProvides(instance.bindUnifiedAnalyticsDataSource(impl));
  }
}
