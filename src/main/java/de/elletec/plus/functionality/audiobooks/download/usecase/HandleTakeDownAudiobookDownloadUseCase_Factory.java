/*
 * Builds HandleTakeDownAudiobookDownloadUseCase from the offline access status repository, the
 * Deezer and PRH metadata fetchers and CancelAndDeleteAudiobookDownloadUseCase. get() resolves the
 * four providers in parameter order and passes them to the constructor. The add-to-queue factory
 * also takes this same pair of metadata fetchers.
 */
package de.elletec.plus.functionality.audiobooks.download.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.audiobooks.download.deezer.usecase.FetchDeezerAudiobookMetadataUseCase;
import de.elletec.plus.functionality.audiobooks.download.prh.usecase.FetchPrhAudiobookMetadataUseCase;
import de.elletec.plus.functionality.audiobooks.offline.access.AudiobookOfflineAccessStatusRepository;

/**
 * Recorded as singleton-scoped, so the component builds one instance and reuses it; get() on its
 * own does not cache.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class HandleTakeDownAudiobookDownloadUseCase_Factory implements Factory<HandleTakeDownAudiobookDownloadUseCase> {
  private final Provider<AudiobookOfflineAccessStatusRepository> repositoryProvider;

  private final Provider<FetchDeezerAudiobookMetadataUseCase> fetchDeezerAudiobookMetadataUseCaseProvider;

  /**
   * The PRH fetcher's factory records no scope, so the fetcher injected here is not necessarily
   * the same object as the one held by the add-to-queue use case.
   */
  private final Provider<FetchPrhAudiobookMetadataUseCase> fetchPrhAudiobookMetadataUseCaseProvider;

  /**
   * Going through a provider means the cancel-and-delete use case and its dependencies are
   * resolved only when this factory's get() runs.
   */
  private final Provider<CancelAndDeleteAudiobookDownloadUseCase> cancelAndDeleteAudiobookDownloadUseCaseProvider;

  public HandleTakeDownAudiobookDownloadUseCase_Factory(
      Provider<AudiobookOfflineAccessStatusRepository> repositoryProvider,
      Provider<FetchDeezerAudiobookMetadataUseCase> fetchDeezerAudiobookMetadataUseCaseProvider,
      Provider<FetchPrhAudiobookMetadataUseCase> fetchPrhAudiobookMetadataUseCaseProvider,
      Provider<CancelAndDeleteAudiobookDownloadUseCase> cancelAndDeleteAudiobookDownloadUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.fetchDeezerAudiobookMetadataUseCaseProvider = fetchDeezerAudiobookMetadataUseCaseProvider;
    this.fetchPrhAudiobookMetadataUseCaseProvider = fetchPrhAudiobookMetadataUseCaseProvider;
    this.cancelAndDeleteAudiobookDownloadUseCaseProvider = cancelAndDeleteAudiobookDownloadUseCaseProvider;
  }

  @Override
  public HandleTakeDownAudiobookDownloadUseCase get() {
    // Any provider that throws stops resolution at that point, leaving the later dependencies
    // unrequested.
    return newInstance(repositoryProvider.get(), fetchDeezerAudiobookMetadataUseCaseProvider.get(), fetchPrhAudiobookMetadataUseCaseProvider.get(), cancelAndDeleteAudiobookDownloadUseCaseProvider.get());
  }

  public static HandleTakeDownAudiobookDownloadUseCase newInstance(
      AudiobookOfflineAccessStatusRepository repository,
      FetchDeezerAudiobookMetadataUseCase fetchDeezerAudiobookMetadataUseCase,
      FetchPrhAudiobookMetadataUseCase fetchPrhAudiobookMetadataUseCase,
      CancelAndDeleteAudiobookDownloadUseCase cancelAndDeleteAudiobookDownloadUseCase) {
    return new HandleTakeDownAudiobookDownloadUseCase(repository, fetchDeezerAudiobookMetadataUseCase, fetchPrhAudiobookMetadataUseCase, cancelAndDeleteAudiobookDownloadUseCase);
  }
}
