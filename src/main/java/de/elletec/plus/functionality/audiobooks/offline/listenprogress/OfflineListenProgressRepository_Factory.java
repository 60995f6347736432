/*
 * Supplies OfflineListenProgressRepository by combining two datasources: one for listen progress
 * and one for offline access to audiobooks. Both are taken from their providers only inside get()
 * and are handed to the repository's constructor in that order. The factory stores nothing but the
 * two providers.
 */
package de.elletec.plus.functionality.audiobooks.offline.listenprogress;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.audiobooks.offline.access.datasource.AudiobookOfflineAccessDatasource;
import de.elletec.plus.functionality.audiobooks.offline.listenprogress.datasource.OfflineListenProgressDatasource;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OfflineListenProgressRepository_Factory implements Factory<OfflineListenProgressRepository> {
  private final Provider<OfflineListenProgressDatasource> datasourceProvider;

  // The second dependency comes from the offline access package rather than the listen-progress
  // package, so the repository reaches two separate data sources.
  private final Provider<AudiobookOfflineAccessDatasource> offlineAccessDatasourceProvider;

  public OfflineListenProgressRepository_Factory(
      Provider<OfflineListenProgressDatasource> datasourceProvider,
      Provider<AudiobookOfflineAccessDatasource> offlineAccessDatasourceProvider) {
    this.datasourceProvider = datasourceProvider;
    this.offlineAccessDatasourceProvider = offlineAccessDatasourceProvider;
  }

  @Override
  public OfflineListenProgressRepository get() {
    // Each call resolves the progress datasource first and the access datasource second, then
    // builds a new repository.
    return newInstance(datasourceProvider.get(), offlineAccessDatasourceProvider.get());
  }

  public static OfflineListenProgressRepository newInstance(
      OfflineListenProgressDatasource datasource,
      AudiobookOfflineAccessDatasource audiobookOfflineAccessDatasource) {
    // Argument order matches the constructor: progress datasource, then the offline access
    // datasource.
    return new OfflineListenProgressRepository(datasource, audiobookOfflineAccessDatasource);
  }
}
