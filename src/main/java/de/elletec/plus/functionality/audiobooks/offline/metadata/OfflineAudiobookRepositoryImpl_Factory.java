/*
 * Builds OfflineAudiobookRepositoryImpl from two offline audiobook datasources, one for each
 * audiobook source, both resolved from their providers when get() is called. The repository
 * receives both datasources at once, so a single instance covers offline metadata from either
 * source, and the factory keeps only the two providers.
 */
package de.elletec.plus.functionality.audiobooks.offline.metadata;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.audiobooks.offline.metadata.datasource.OfflineDeezerAudiobookDatasource;
import de.elletec.plus.functionality.audiobooks.offline.metadata.datasource.OfflinePrhAudiobookDatasource;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OfflineAudiobookRepositoryImpl_Factory implements Factory<OfflineAudiobookRepositoryImpl> {
  // The two datasources are distinct types, which is why the constructor accepts them in a fixed
  // order without any risk of mix-up at compile time.
  private final Provider<OfflineDeezerAudiobookDatasource> deezerDatasourceProvider;

  private final Provider<OfflinePrhAudiobookDatasource> prhDatasourceProvider;

  public OfflineAudiobookRepositoryImpl_Factory(
      Provider<OfflineDeezerAudiobookDatasource> deezerDatasourceProvider,
      Provider<OfflinePrhAudiobookDatasource> prhDatasourceProvider) {
    this.deezerDatasourceProvider = deezerDatasourceProvider;
    this.prhDatasourceProvider = prhDatasourceProvider;
  }

  @Override
  public OfflineAudiobookRepositoryImpl get() {
    // Each call resolves both datasources again and returns a new repository; this factory caches
    // neither.
    return newInstance(deezerDatasourceProvider.get(), prhDatasourceProvider.get());
  }

  public static OfflineAudiobookRepositoryImpl newInstance(
      OfflineDeezerAudiobookDatasource deezerDatasource,
      OfflinePrhAudiobookDatasource prhDatasource) {
    return new OfflineAudiobookRepositoryImpl(deezerDatasource, prhDatasource);
  }
}
