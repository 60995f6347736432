/*
 * Builds GetWidgetsForDownloadsWatchUseCase from a video rows repository, the selected-profile use
 * case, the remaining-availability use case, the download-state use case and the offline media
 * progress repository. It shares four of its inputs with GetDownloadedTeaserUseCase_Factory, but
 * takes the download-state use case where that factory takes the feature-toggle use case.
 * Providers are stored at construction and resolved only when get() runs, then passed to
 * newInstance in constructor order. Adding or removing a dependency means updating the fields, the
 * factory constructor, get() and newInstance together.
 */
package de.elletec.plus.functionality.shared.watch.download;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase;
import de.elletec.plus.functionality.player.mediaprogress.abstractions.OfflineMediaProgressRepository;
import de.elletec.plus.functionality.watch.watchvod.abstractions.VideoRowsRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetWidgetsForDownloadsWatchUseCase_Factory implements Factory<GetWidgetsForDownloadsWatchUseCase> {
  private final Provider<VideoRowsRepository> videoRowsRepositoryProvider;

  private final Provider<GetSelectedProfileUseCase> getSelectedProfileUseCaseProvider;

  private final Provider<GetVideoDownloadRemainingAvailabilityUseCase> getVideoDownloadRemainingAvailabilityUseCaseProvider;

  /**
   * Resolving this provider can construct a download-state use case along with its own repository,
   * authentication and profile dependencies.
   */
  private final Provider<GetVideoDownloadStateUseCase> getVideoDownloadStateUseCaseProvider;

  private final Provider<OfflineMediaProgressRepository> offlineMediaProgressRepositoryProvider;

  /**
   * Assignment only; no provider is asked for a value until get().
   */
  public GetWidgetsForDownloadsWatchUseCase_Factory(
      Provider<VideoRowsRepository> videoRowsRepositoryProvider,
      Provider<GetSelectedProfileUseCase> getSelectedProfileUseCaseProvider,
      Provider<GetVideoDownloadRemainingAvailabilityUseCase> getVideoDownloadRemainingAvailabilityUseCaseProvider,
      Provider<GetVideoDownloadStateUseCase> getVideoDownloadStateUseCaseProvider,
      Provider<OfflineMediaProgressRepository> offlineMediaProgressRepositoryProvider) {
    this.videoRowsRepositoryProvider = videoRowsRepositoryProvider;
    this.getSelectedProfileUseCaseProvider = getSelectedProfileUseCaseProvider;
    this.getVideoDownloadRemainingAvailabilityUseCaseProvider = getVideoDownloadRemainingAvailabilityUseCaseProvider;
    this.getVideoDownloadStateUseCaseProvider = getVideoDownloadStateUseCaseProvider;
    this.offlineMediaProgressRepositoryProvider = offlineMediaProgressRepositoryProvider;
  }

  @Override
  public GetWidgetsForDownloadsWatchUseCase get() {
    // All five providers are queried once per call, left to right, and a fresh use case is
    // returned; nothing is reused between calls here.
    return newInstance(videoRowsRepositoryProvider.get(), getSelectedProfileUseCaseProvider.get(), getVideoDownloadRemainingAvailabilityUseCaseProvider.get(), getVideoDownloadStateUseCaseProvider.get(), offlineMediaProgressRepositoryProvider.get());
  }

  /**
   * Direct construction path for callers that already hold the five dependencies; the parameter
   * order matches the use case constructor.
   */
  public static GetWidgetsForDownloadsWatchUseCase newInstance(
      VideoRowsRepository videoRowsRepository, GetSelectedProfileUseCase getSelectedProfileUseCase,
      GetVideoDownloadRemainingAvailabilityUseCase getVideoDownloadRemainingAvailabilityUseCase,
      GetVideoDownloadStateUseCase getVideoDownloadStateUseCase,
      OfflineMediaProgressRepository offlineMediaProgressRepository) {
    return new GetWidgetsForDownloadsWatchUseCase(videoRowsRepository, getSelectedProfileUseCase, getVideoDownloadRemainingAvailabilityUseCase, getVideoDownloadStateUseCase, offlineMediaProgressRepository);
  }
}
