/*
 * Exposes NielsenDataSourceImpl as NielsenDataSource through the bind method on a held
 * UnifiedAnalyticsDataSourceModule instance. get() resolves the Impl provider and passes it on.
 */
package de.elletec.plus.functionality.tracking.analytics.data.unified.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.tracking.analytics.data.unified.NielsenDataSource;
import de.elletec.plus.functionality.tracking.analytics.data.unified.NielsenDataSourceImpl;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UnifiedAnalyticsDataSourceModule_ProvideNielsenDataSourceFactory implements Factory<NielsenDataSource> {
  private UnifiedAnalyticsDataSourceModule module;

  private Provider<NielsenDataSourceImpl> implProvider;

  @Override
  public NielsenDataSource get() {
    // The held module is passed along with the resolved Impl; the static method never touches
    // fields.
    return provideNielsenDataSource(module, implProvider.get());
  }

  public static NielsenDataSource provideNielsenDataSource(UnifiedAnalyticsDataSourceModule instance,
      NielsenDataSourceImpl impl) {
    // The result is checked for null before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.bindNielsenDataSource(impl));
  }
}
