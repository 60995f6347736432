/*
 * Assembles the use case that starts an audiobook download from six collaborators. These are a
 * connectivity-state check, the metadata fetch use case, the download use case, a download state
 * mapper, the offline access status repository and a storage space check. get() asks all six
 * providers for values before constructing anything, so an exception from any provider stops the
 * use case from being built. newInstance offers the same construction for callers that already
 * hold the six instances.
 */
package de.elletec.plus.functionality.audiobooks.download.deezer.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.audiobooks.download.common.mapper.DownloadStateMapper;
import de.elletec.plus.functionality.audiobooks.offline.access.AudiobookOfflineAccessStatusRepository;
import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase;
import de.elletec.plus.functionality.shared.podcast.download.IsStorageSpaceSufficientUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StartDeezerAudiobookDownloadUseCase_Factory implements Factory<StartDeezerAudiobookDownloadUseCase> {
  private Provider<GetConnectivityStateUseCase> connectivityStateUseCaseProvider;

  private Provider<FetchDeezerAudiobookMetadataUseCase> fetchMetadataUseCaseProvider;

  private Provider<DownloadDeezerAudiobookUseCase> downloadUseCaseProvider;

  private Provider<DownloadStateMapper> mapperProvider;

  private Provider<AudiobookOfflineAccessStatusRepository> repositoryProvider;

  private Provider<IsStorageSpaceSufficientUseCase> storageSpaceUseCaseProvider;

  @Override
  public StartDeezerAudiobookDownloadUseCase get() {
    // Providers are resolved left to right in constructor order, so a provider with side effects
    // runs in that sequence.
    return newInstance(connectivityStateUseCaseProvider.get(), fetchMetadataUseCaseProvider.get(), downloadUseCaseProvider.get(), mapperProvider.get(), repositoryProvider.get(), storageSpaceUseCaseProvider.get());
  }

  /**
   * All six parameter types are distinct, so passing arguments in the wrong order fails to compile
   * instead of wiring the wrong collaborator.
   */
  public static StartDeezerAudiobookDownloadUseCase newInstance(
      GetConnectivityStateUseCase connectivityStateUseCase,
      FetchDeezerAudiobookMetadataUseCase fetchMetadataUseCase,
      DownloadDeezerAudiobookUseCase downloadUseCase, DownloadStateMapper mapper,
      AudiobookOfflineAccessStatusRepository repository,
      IsStorageSpaceSufficientUseCase storageSpaceUseCase) {
    return new StartDeezerAudiobookDownloadUseCase(connectivityStateUseCase, fetchMetadataUseCase, downloadUseCase, mapper, repository, storageSpaceUseCase);
  }
}
