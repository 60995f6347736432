/*
 * Wires CancelAndDeleteAudiobookDownloadUseCase, which takes the largest set of dependencies in
 * this package: a CoroutineDispatcher, the download queue, the offline access status, metadata,
 * listen progress and favorites repositories, the Deezer chapter and PRH media download
 * repositories, device restriction and settings repositories, and the connectivity state use case.
 * get() resolves all eleven providers and hands them to newInstance in constructor order. The
 * clean-up, device restriction and take-down factories take this use case through their own
 * providers.
 */
package de.elletec.plus.functionality.audiobooks.download.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.audiobooks.download.deezer.DeezerChapterRepository;
import de.elletec.plus.functionality.audiobooks.download.prh.PrhAudiobookMediaDownloadRepository;
import de.elletec.plus.functionality.audiobooks.offline.access.AudiobookOfflineAccessStatusRepository;
import de.elletec.plus.functionality.audiobooks.offline.favorite.OfflineFavoriteRepository;
import de.elletec.plus.functionality.audiobooks.offline.listenprogress.OfflineListenProgressRepository;
import de.elletec.plus.functionality.audiobooks.offline.metadata.OfflineAudiobookRepository;
import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase;
import de.elletec.plus.functionality.core.settings.abstractions.SettingsRepository;
import de.elletec.plus.functionality.shared.devicerestricton.DeviceRestrictionRepository;
import de.elletec.plus.functionality.shared.download.abstractions.DownloadQueueRepository;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Recorded as singleton-scoped, so the component caches the result and the use cases that inject
 * it share one instance, while calling get() directly still creates a new one.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CancelAndDeleteAudiobookDownloadUseCase_Factory implements Factory<CancelAndDeleteAudiobookDownloadUseCase> {
  /**
   * The empty QualifierMetadata means the dispatcher is injected without a qualifier, so whichever
   * CoroutineDispatcher the graph binds unqualified is the one used here.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<DownloadQueueRepository> downloadQueueRepositoryProvider;

  private final Provider<AudiobookOfflineAccessStatusRepository> accessStatusRepositoryProvider;

  private final Provider<OfflineAudiobookRepository> offlineAudiobookRepositoryProvider;

  private final Provider<OfflineListenProgressRepository> listenProgressRepositoryProvider;

  private final Provider<OfflineFavoriteRepository> offlineFavoriteRepositoryProvider;

  /**
   * Both the Deezer chapter repository and the PRH media download repository are held, so one use
   * case instance receives the repository for each source.
   */
  private final Provider<DeezerChapterRepository> deezerChapterRepositoryProvider;

  private final Provider<PrhAudiobookMediaDownloadRepository> prhRepositoryProvider;

  private final Provider<DeviceRestrictionRepository> deviceRestrictionRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<GetConnectivityStateUseCase> getConnectivityStateUseCaseProvider;

  public CancelAndDeleteAudiobookDownloadUseCase_Factory(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<DownloadQueueRepository> downloadQueueRepositoryProvider,
      Provider<AudiobookOfflineAccessStatusRepository> accessStatusRepositoryProvider,
      Provider<OfflineAudiobookRepository> offlineAudiobookRepositoryProvider,
      Provider<OfflineListenProgressRepository> listenProgressRepositoryProvider,
      Provider<OfflineFavoriteRepository> offlineFavoriteRepositoryProvider,
      Provider<DeezerChapterRepository> deezerChapterRepositoryProvider,
      Provider<PrhAudiobookMediaDownloadRepository> prhRepositoryProvider,
      Provider<DeviceRestrictionRepository> deviceRestrictionRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<GetConnectivityStateUseCase> getConnectivityStateUseCaseProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.downloadQueueRepositoryProvider = downloadQueueRepositoryProvider;
    this.accessStatusRepositoryProvider = accessStatusRepositoryProvider;
    this.offlineAudiobookRepositoryProvider = offlineAudiobookRepositoryProvider;
    this.listenProgressRepositoryProvider = listenProgressRepositoryProvider;
    this.offlineFavoriteRepositoryProvider = offlineFavoriteRepositoryProvider;
    this.deezerChapterRepositoryProvider = deezerChapterRepositoryProvider;
    this.prhRepositoryProvider = prhRepositoryProvider;
    this.deviceRestrictionRepositoryProvider = deviceRestrictionRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.getConnectivityStateUseCaseProvider = getConnectivityStateUseCaseProvider;
  }

  @Override
  public CancelAndDeleteAudiobookDownloadUseCase get() {
    // The eleven providers are queried left to right in parameter order; a failure in one leaves
    // the later ones unresolved and no use case is built.
    return newInstance(dispatcherProvider.get(), downloadQueueRepositoryProvider.get(), accessStatusRepositoryProvider.get(), offlineAudiobookRepositoryProvider.get(), listenProgressRepositoryProvider.get(), offlineFavoriteRepositoryProvider.get(), deezerChapterRepositoryProvider.get(), prhRepositoryProvider.get(), deviceRestrictionRepositoryProvider.get(), settingsRepositoryProvider.get(), getConnectivityStateUseCaseProvider.get());
  }

  public static CancelAndDeleteAudiobookDownloadUseCase newInstance(
      CoroutineDispatcher dispatcher, DownloadQueueRepository downloadQueueRepository,
      AudiobookOfflineAccessStatusRepository accessStatusRepository,
      OfflineAudiobookRepository offlineAudiobookRepository,
      OfflineListenProgressRepository listenProgressRepository,
      OfflineFavoriteRepository offlineFavoriteRepository,
      DeezerChapterRepository deezerChapterRepository,
      PrhAudiobookMediaDownloadRepository prhRepository,
      DeviceRestrictionRepository deviceRestrictionRepository,
      SettingsRepository settingsRepository,
      GetConnectivityStateUseCase getConnectivityStateUseCase) {
    // Arguments follow the constructor's parameter order; adding or removing a dependency requires
    // editing the field list, both constructors, get() and newInstance consistently.
    return new CancelAndDeleteAudiobookDownloadUseCase(dispatcher, downloadQueueRepository, accessStatusRepository, offlineAudiobookRepository, listenProgressRepository, offlineFavoriteRepository, deezerChapterRepository, prhRepository, deviceRestrictionRepository, settingsRepository, getConnectivityStateUseCase);
  }
}
