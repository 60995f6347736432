/*
 * Builds AudiobookOfflineAccessStatusRepositoryImpl for dependency injection from an access
 * datasource and a stream-status datasource, each taken from its own provider. The factory caches
 * nothing, so every get() returns a new repository. Any single-instance behaviour implied by the
 * Singleton scope annotation must come from whatever wraps this factory.
 */
package de.elletec.plus.functionality.audiobooks.offline.access;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.audiobooks.offline.access.datasource.AudiobookOfflineAccessDatasource;
import de.elletec.plus.functionality.audiobooks.offline.access.datasource.AudiobookOfflineStreamStatusDatasource;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AudiobookOfflineAccessStatusRepositoryImpl_Factory implements Factory<AudiobookOfflineAccessStatusRepositoryImpl> {
  // Only the provider is stored. get() asks it again on every call, so the repository receives
  // whatever datasource the provider hands out at that moment.
  private final Provider<AudiobookOfflineAccessDatasource> accessDatasourceProvider;

  private final Provider<AudiobookOfflineStreamStatusDatasource> streamStatusDatasourceProvider;

  public AudiobookOfflineAccessStatusRepositoryImpl_Factory(
      Provider<AudiobookOfflineAccessDatasource> accessDatasourceProvider,
      Provider<AudiobookOfflineStreamStatusDatasource> streamStatusDatasourceProvider) {
    this.accessDatasourceProvider = accessDatasourceProvider;
    this.streamStatusDatasourceProvider = streamStatusDatasourceProvider;
  }

  @Override
  public AudiobookOfflineAccessStatusRepositoryImpl get() {
    // The providers are asked in constructor-argument order, access datasource first. If either
    // one throws, construction stops before any repository exists.
    return newInstance(accessDatasourceProvider.get(), streamStatusDatasourceProvider.get());
  }

  // This static route skips the providers, so callers can build the repository from datasources
  // they already hold. get() delegates here, so both routes end in the same constructor call.
  public static AudiobookOfflineAccessStatusRepositoryImpl newInstance(
      AudiobookOfflineAccessDatasource accessDatasource,
      AudiobookOfflineStreamStatusDatasource streamStatusDatasource) {
    return new AudiobookOfflineAccessStatusRepositoryImpl(accessDatasource, streamStatusDatasource);
  }
}
