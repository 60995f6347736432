/*
 * Builds GetAudiobookDownloadStateUseCase from the offline access status repository, the download
 * queue repository and the selected profile use case, resolving each provider on every get() call.
 * IsAudiobookDownloadedUseCase_Factory depends on this use case.
 */
package de.elletec.plus.functionality.audiobooks.download.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.audiobooks.offline.access.AudiobookOfflineAccessStatusRepository;
import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase;
import de.elletec.plus.functionality.shared.download.abstractions.DownloadQueueRepository;

/**
 * Singleton-scoped, so the component keeps one instance, which IsAudiobookDownloadedUseCase then
 * receives through its provider.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class GetAudiobookDownloadStateUseCase_Factory implements Factory<GetAudiobookDownloadStateUseCase> {
  private final Provider<AudiobookOfflineAccessStatusRepository> repositoryProvider;

  private final Provider<DownloadQueueRepository> downloadQueueRepositoryProvider;

  private final Provider<GetSelectedProfileUseCase> getSelectedProfileUseCaseProvider;

  public GetAudiobookDownloadStateUseCase_Factory(
      Provider<AudiobookOfflineAccessStatusRepository> repositoryProvider,
      Provider<DownloadQueueRepository> downloadQueueRepositoryProvider,
      Provider<GetSelectedProfileUseCase> getSelectedProfileUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.downloadQueueRepositoryProvider = downloadQueueRepositoryProvider;
    this.getSelectedProfileUseCaseProvider = getSelectedProfileUseCaseProvider;
  }

  @Override
  public GetAudiobookDownloadStateUseCase get() {
    // Providers are read in parameter order: offline access status, then download queue, then
    // selected profile; all three must resolve before the constructor runs.
    return newInstance(repositoryProvider.get(), downloadQueueRepositoryProvider.get(), getSelectedProfileUseCaseProvider.get());
  }

  public static GetAudiobookDownloadStateUseCase newInstance(
      AudiobookOfflineAccessStatusRepository repository,
      DownloadQueueRepository downloadQueueRepository,
      GetSelectedProfileUseCase getSelectedProfileUseCase) {
    return new GetAudiobookDownloadStateUseCase(repository, downloadQueueRepository, getSelectedProfileUseCase);
  }
}
