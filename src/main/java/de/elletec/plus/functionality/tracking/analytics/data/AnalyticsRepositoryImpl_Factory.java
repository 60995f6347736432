/*
 * Lets Dagger build AnalyticsRepositoryImpl from a UnifiedAnalyticsDataSource. A factory comes
 * from create() or the constructor and keeps the data-source provider. get() draws one source from
 * that provider and passes it to newInstance, which calls the repository constructor with that
 * single argument.
 */
package de.elletec.plus.functionality.tracking.analytics.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.tracking.analytics.data.unified.UnifiedAnalyticsDataSource;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AnalyticsRepositoryImpl_Factory implements Factory<AnalyticsRepositoryImpl> {
  // Final, and read again on each get(), so no data source is held between calls.
  private final Provider<UnifiedAnalyticsDataSource> sourceProvider;

  public AnalyticsRepositoryImpl_Factory(Provider<UnifiedAnalyticsDataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static AnalyticsRepositoryImpl_Factory create(
      Provider<UnifiedAnalyticsDataSource> sourceProvider) {
    return new AnalyticsRepositoryImpl_Factory(sourceProvider);
  }

  @Override
  public AnalyticsRepositoryImpl get() {
    return newInstance(sourceProvider.get());
  }

  public static AnalyticsRepositoryImpl newInstance(
      UnifiedAnalyticsDataSource source) {
    return new AnalyticsRepositoryImpl(source);
  }
}
