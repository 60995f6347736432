/*
 * Wires AddAudiobookToDownloadQueueUseCase with nine dependencies: the download queue, offline
 * access status, metadata fetchers for both the Deezer and PRH sources, offline audiobook and
 * favorite repositories, device restriction and settings repositories, and a logger. get() reads
 * every provider once and forwards the values to newInstance, which calls the constructor in the
 * same order. The factory keeps no state beyond the providers.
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
import de.elletec.plus.functionality.audiobooks.offline.favorite.OfflineFavoriteRepository;
import de.elletec.plus.functionality.audiobooks.offline.metadata.OfflineAudiobookRepository;
import de.elletec.plus.functionality.core.settings.abstractions.SettingsRepository;
import de.elletec.plus.functionality.shared.devicerestricton.DeviceRestrictionRepository;
import de.elletec.plus.functionality.shared.download.abstractions.DownloadQueueRepository;
import de.elletec.plus.functionality.utils.core.logger.Logger;

/**
 * The singleton scope recorded here is applied by the component, which wraps this factory so the
 * use case is built once and reused; get() on its own builds a new one on every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AddAudiobookToDownloadQueueUseCase_Factory implements Factory<AddAudiobookToDownloadQueueUseCase> {
  /**
   * Holding providers lets this factory be created before its dependencies exist; each one is
   * resolved only when get() is called.
   */
  private final Provider<DownloadQueueRepository> downloadQueueRepositoryProvider;

  private final Provider<AudiobookOfflineAccessStatusRepository> accessStatusRepositoryProvider;

  /**
   * Both the Deezer and PRH metadata fetchers are held, so a single use case instance receives a
   * fetcher for each source.
   */
  private final Provider<FetchDeezerAudiobookMetadataUseCase> fetchDeezerAudiobookMetadataUseCaseProvider;

  private final Provider<FetchPrhAudiobookMetadataUseCase> fetchPrhAudiobookMetadataUseCaseProvider;

  private final Provider<OfflineAudiobookRepository> offlineAudiobookRepositoryProvider;

  private final Provider<OfflineFavoriteRepository> offlineFavoriteRepositoryProvider;

  private final Provider<DeviceRestrictionRepository> deviceRestrictionRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<Logger> loggerProvider;

  public AddAudiobookToDownloadQueueUseCase_Factory(
      Provider<DownloadQueueRepository> downloadQueueRepositoryProvider,
      Provider<AudiobookOfflineAccessStatusRepository> accessStatusRepositoryProvider,
      Provider<FetchDeezerAudiobookMetadataUseCase> fetchDeezerAudiobookMetadataUseCaseProvider,
      Provider<FetchPrhAudiobookMetadataUseCase> fetchPrhAudiobookMetadataUseCaseProvider,
      Provider<OfflineAudiobookRepository> offlineAudiobookRepositoryProvider,
      Provider<OfflineFavoriteRepository> offlineFavoriteRepositoryProvider,
      Provider<DeviceRestrictionRepository> deviceRestrictionRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider, Provider<Logger> loggerProvider) {
    this.downloadQueueRepositoryProvider = downloadQueueRepositoryProvider;
    this.accessStatusRepositoryProvider = accessStatusRepositoryProvider;
    this.fetchDeezerAudiobookMetadataUseCaseProvider = fetchDeezerAudiobookMetadataUseCaseProvider;
    this.fetchPrhAudiobookMetadataUseCaseProvider = fetchPrhAudiobookMetadataUseCaseProvider;
    this.offlineAudiobookRepositoryProvider = offlineAudiobookRepositoryProvider;
    this.offlineFavoriteRepositoryProvider = offlineFavoriteRepositoryProvider;
    this.deviceRestrictionRepositoryProvider = deviceRestrictionRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AddAudiobookToDownloadQueueUseCase get() {
    // Providers are queried left to right in parameter order; if any provider throws, the ones
    // after it are never resolved and no use case is created.
    return newInstance(downloadQueueRepositoryProvider.get(), accessStatusRepositoryProvider.get(), fetchDeezerAudiobookMetadataUseCaseProvider.get(), fetchPrhAudiobookMetadataUseCaseProvider.get(), offlineAudiobookRepositoryProvider.get(), offlineFavoriteRepositoryProvider.get(), deviceRestrictionRepositoryProvider.get(), settingsRepositoryProvider.get(), loggerProvider.get());
  }

  public static AddAudiobookToDownloadQueueUseCase newInstance(
      DownloadQueueRepository downloadQueueRepository,
      AudiobookOfflineAccessStatusRepository accessStatusRepository,
      FetchDeezerAudiobookMetadataUseCase fetchDeezerAudiobookMetadataUseCase,
      FetchPrhAudiobookMetadataUseCase fetchPrhAudiobookMetadataUseCase,
      OfflineAudiobookRepository offlineAudiobookRepository,
      OfflineFavoriteRepository offlineFavoriteRepository,
      DeviceRestrictionRepository deviceRestrictionRepository,
      SettingsRepository settingsRepository, Logger logger) {
    // The nine arguments follow the constructor's parameter order, so adding or reordering a
    // dependency means changing the fields, both constructors, get() and newInstance together.
    return new AddAudiobookToDownloadQueueUseCase(downloadQueueRepository, accessStatusRepository, fetchDeezerAudiobookMetadataUseCase, fetchPrhAudiobookMetadataUseCase, offlineAudiobookRepository, offlineFavoriteRepository, deviceRestrictionRepository, settingsRepository, logger);
  }
}
