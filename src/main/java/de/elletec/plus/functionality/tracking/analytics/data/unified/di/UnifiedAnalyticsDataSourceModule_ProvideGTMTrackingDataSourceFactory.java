/*
 * Exposes GTMTrackingDataSourceImpl as the GTMTrackingDataSource interface by calling the bind
 * method on a UnifiedAnalyticsDataSourceModule instance. The other module factories use a static
 * INSTANCE; this one instead holds a module object and passes it explicitly.
 */
package de.elletec.plus.functionality.tracking.analytics.data.unified.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.tracking.analytics.data.unified.GTMTrackingDataSource;
import de.elletec.plus.functionality.tracking.analytics.data.unified.GTMTrackingDataSourceImpl;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UnifiedAnalyticsDataSourceModule_ProvideGTMTrackingDataSourceFactory implements Factory<GTMTrackingDataSource> {
  private UnifiedAnalyticsDataSourceModule module;

  private Provider<GTMTrackingDataSourceImpl> implProvider;

  @Override
  public GTMTrackingDataSource get() {
    // The module field must refer to a module object before get() runs, since the bind method is
    // an instance method.
    return provideGTMTrackingDataSource(module, implProvider.get());
  }

  public static GTMTrackingDataSource provideGTMTrackingDataSource(
      UnifiedAnalyticsDataSourceModule instance, GTMTrackingDataSourceImpl impl) {
    // A null returned from the bind method raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.bindGtmTrackingDataSource(impl));
  }
}
