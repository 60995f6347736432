/*
 * Assembles StartPrhAudiobookDownloadUseCase from six collaborators: connectivity state, PRH
 * metadata fetching, the PRH download use case, a DownloadStateMapper, the offline access status
 * repository and a storage space check. get() resolves each one from its provider and passes them
 * to newInstance in constructor order. The factory holds only providers, so nothing is built until
 * get() runs.
 */
package de.elletec.plus.functionality.audiobooks.download.prh.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.audiobooks.download.common.mapper.DownloadStateMapper;
import de.elletec.plus.functionality.audiobooks.offline.access.AudiobookOfflineAccessStatusRepository;
import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase;
import de.elletec.plus.functionality.shared.podcast.download.IsStorageSpaceSufficientUseCase;

/**
 * No scope is recorded, so each injection point is given a newly built use case.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StartPrhAudiobookDownloadUseCase_Factory implements Factory<StartPrhAudiobookDownloadUseCase> {
  private final Provider<GetConnectivityStateUseCase> getConnectivityStateUseCaseProvider;

  private final Provider<FetchPrhAudiobookMetadataUseCase> fetchPrhAudiobookMetadataUseCaseProvider;

  private final Provider<DownloadPrhAudiobookUseCase> downloadPrhAudiobookUseCaseProvider;

  private final Provider<DownloadStateMapper> mapperProvider;

  private final Provider<AudiobookOfflineAccessStatusRepository> repositoryProvider;

  private final Provider<IsStorageSpaceSufficientUseCase> isStorageSpaceSufficientUseCaseProvider;

  /**
   * Each field keeps a Provider rather than a value, so dependencies are looked up at get() time
   * instead of when this factory is constructed.
   */
  public StartPrhAudiobookDownloadUseCase_Factory(
      Provider<GetConnectivityStateUseCase> getConnectivityStateUseCaseProvider,
      Provider<FetchPrhAudiobookMetadataUseCase> fetchPrhAudiobookMetadataUseCaseProvider,
      Provider<DownloadPrhAudiobookUseCase> downloadPrhAudiobookUseCaseProvider,
      Provider<DownloadStateMapper> mapperProvider,
      Provider<AudiobookOfflineAccessStatusRepository> repositoryProvider,
      Provider<IsStorageSpaceSufficientUseCase> isStorageSpaceSufficientUseCaseProvider) {
    this.getConnectivityStateUseCaseProvider = getConnectivityStateUseCaseProvider;
    this.fetchPrhAudiobookMetadataUseCaseProvider = fetchPrhAudiobookMetadataUseCaseProvider;
    this.downloadPrhAudiobookUseCaseProvider = downloadPrhAudiobookUseCaseProvider;
    this.mapperProvider = mapperProvider;
    this.repositoryProvider = repositoryProvider;
    this.isStorageSpaceSufficientUseCaseProvider = isStorageSpaceSufficientUseCaseProvider;
  }

  @Override
  public StartPrhAudiobookDownloadUseCase get() {
    // Arguments are evaluated left to right, so the providers are asked in the listed order; a
    // provider that throws stops construction before the later dependencies are resolved.
    return newInstance(getConnectivityStateUseCaseProvider.get(), fetchPrhAudiobookMetadataUseCaseProvider.get(), downloadPrhAudiobookUseCaseProvider.get(), mapperProvider.get(), repositoryProvider.get(), isStorageSpaceSufficientUseCaseProvider.get());
  }

  public static StartPrhAudiobookDownloadUseCase newInstance(
      GetConnectivityStateUseCase getConnectivityStateUseCase,
      FetchPrhAudiobookMetadataUseCase fetchPrhAudiobookMetadataUseCase,
      DownloadPrhAudiobookUseCase downloadPrhAudiobookUseCase, DownloadStateMapper mapper,
      AudiobookOfflineAccessStatusRepository repository,
      IsStorageSpaceSufficientUseCase isStorageSpaceSufficientUseCase) {
    // Argument order must match the use case's constructor, so adding or reordering a dependency
    // means updating the fields, both constructors, get() and newInstance together.
    return new StartPrhAudiobookDownloadUseCase(getConnectivityStateUseCase, fetchPrhAudiobookMetadataUseCase, downloadPrhAudiobookUseCase, mapper, repository, isStorageSpaceSufficientUseCase);
  }
}
