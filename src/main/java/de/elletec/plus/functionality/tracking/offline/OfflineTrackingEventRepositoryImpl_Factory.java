/*
 * Supplies OfflineTrackingEventRepositoryImpl to Dagger by taking an OfflineTrackingDatasource
 * from its provider on each get() and passing it to the repository constructor through
 * newInstance.
 */
package de.elletec.plus.functionality.tracking.offline;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.tracking.offline.datasource.OfflineTrackingDatasource;

/**
 * The singleton scope is only recorded here; the class stores no repository, so repeated get()
 * calls build separate repositories around whatever datasource the provider returns.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OfflineTrackingEventRepositoryImpl_Factory implements Factory<OfflineTrackingEventRepositoryImpl> {
  private final Provider<OfflineTrackingDatasource> offlineTrackingDatasourceProvider;

  public OfflineTrackingEventRepositoryImpl_Factory(
      Provider<OfflineTrackingDatasource> offlineTrackingDatasourceProvider) {
    this.offlineTrackingDatasourceProvider = offlineTrackingDatasourceProvider;
  }

  @Override
  public OfflineTrackingEventRepositoryImpl get() {
    return newInstance(offlineTrackingDatasourceProvider.get());
  }

  public static OfflineTrackingEventRepositoryImpl newInstance(
      OfflineTrackingDatasource offlineTrackingDatasource) {
    return new OfflineTrackingEventRepositoryImpl(offlineTrackingDatasource);
  }
}
