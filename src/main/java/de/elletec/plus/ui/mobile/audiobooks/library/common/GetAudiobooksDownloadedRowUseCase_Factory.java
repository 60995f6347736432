/*
 * Dagger factory for GetAudiobooksDownloadedRowUseCase, which takes the selected-profile use case,
 * the download queue, offline access status, offline audiobook metadata and a logger. The
 * constructor is private, so create() is the only way to build the factory; it keeps one provider
 * per dependency. Each get() resolves all five providers and passes the results to newInstance(),
 * which forwards them unchanged to the use case constructor.
 */
package de.elletec.plus.ui.mobile.audiobooks.library.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.audiobooks.offline.access.AudiobookOfflineAccessStatusRepository;
import de.elletec.plus.functionality.audiobooks.offline.metadata.OfflineAudiobookRepository;
import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase;
import de.elletec.plus.functionality.shared.download.abstractions.DownloadQueueRepository;
import de.elletec.plus.functionality.utils.core.logger.Logger;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class GetAudiobooksDownloadedRowUseCase_Factory implements Factory<GetAudiobooksDownloadedRowUseCase> {
  private Provider<GetSelectedProfileUseCase> getSelectedProfileUseCaseProvider;

  private Provider<DownloadQueueRepository> downloadQueueRepositoryProvider;

  private Provider<AudiobookOfflineAccessStatusRepository> audiobookOfflineAccessStatusRepositoryProvider;

  private Provider<OfflineAudiobookRepository> offlineAudiobookRepositoryProvider;

  private Provider<Logger> loggerProvider;

  /**
   * Parameter order matches the use case constructor. create(), get() and newInstance() all pass
   * the dependencies in this same order, so a change to the constructor's signature has to be
   * mirrored in each of them.
   */
  private GetAudiobooksDownloadedRowUseCase_Factory(
      Provider<GetSelectedProfileUseCase> getSelectedProfileUseCaseProvider,
      Provider<DownloadQueueRepository> downloadQueueRepositoryProvider,
      Provider<AudiobookOfflineAccessStatusRepository> audiobookOfflineAccessStatusRepositoryProvider,
      Provider<OfflineAudiobookRepository> offlineAudiobookRepositoryProvider,
      Provider<Logger> loggerProvider) {
    this.getSelectedProfileUseCaseProvider = getSelectedProfileUseCaseProvider;
    this.downloadQueueRepositoryProvider = downloadQueueRepositoryProvider;
    this.audiobookOfflineAccessStatusRepositoryProvider = audiobookOfflineAccessStatusRepositoryProvider;
    this.offlineAudiobookRepositoryProvider = offlineAudiobookRepositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  public static GetAudiobooksDownloadedRowUseCase_Factory create(
      Provider<GetSelectedProfileUseCase> getSelectedProfileUseCaseProvider,
      Provider<DownloadQueueRepository> downloadQueueRepositoryProvider,
      Provider<AudiobookOfflineAccessStatusRepository> audiobookOfflineAccessStatusRepositoryProvider,
      Provider<OfflineAudiobookRepository> offlineAudiobookRepositoryProvider,
      Provider<Logger> loggerProvider) {
    return new GetAudiobooksDownloadedRowUseCase_Factory(getSelectedProfileUseCaseProvider, downloadQueueRepositoryProvider, audiobookOfflineAccessStatusRepositoryProvider, offlineAudiobookRepositoryProvider, loggerProvider);
  }

  @Override
  public GetAudiobooksDownloadedRowUseCase get() {
    // Every call resolves all five providers and constructs a new use case. Arguments are
    // evaluated left to right, so a provider that throws stops the call before later providers are
    // asked and before anything is constructed.
    return newInstance(getSelectedProfileUseCaseProvider.get(), downloadQueueRepositoryProvider.get(), audiobookOfflineAccessStatusRepositoryProvider.get(), offlineAudiobookRepositoryProvider.get(), loggerProvider.get());
  }

  /**
   * Builds the use case from ready-made dependencies without any provider; get() calls it after
   * resolving them.
   */
  public static GetAudiobooksDownloadedRowUseCase newInstance(
      GetSelectedProfileUseCase getSelectedProfileUseCase,
      DownloadQueueRepository downloadQueueRepository,
      AudiobookOfflineAccessStatusRepository audiobookOfflineAccessStatusRepository,
      OfflineAudiobookRepository offlineAudiobookRepository, Logger logger) {
    return new GetAudiobooksDownloadedRowUseCase(getSelectedProfileUseCase, downloadQueueRepository, audiobookOfflineAccessStatusRepository, offlineAudiobookRepository, logger);
  }
}
