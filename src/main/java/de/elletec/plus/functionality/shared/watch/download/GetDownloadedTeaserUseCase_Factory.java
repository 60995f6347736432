/*
 * Builds GetDownloadedTeaserUseCase from five dependencies: a video rows repository, the
 * selected-profile use case, the feature-toggle use case, the remaining-availability use case and
 * the offline media progress repository. The providers stay in fields from construction until
 * get(), which resolves each one and forwards the results to newInstance. Objects made here are
 * consumed by GetDownloadsWithLicenseExpiredUseCase_Factory and, through it, by
 * DeleteOutdatedDownloadsUseCase_Factory. Any change to the use case constructor must be reflected
 * in the fields, the factory constructor, get() and newInstance together.
 */
package de.elletec.plus.functionality.shared.watch.download;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase;
import de.elletec.plus.functionality.player.mediaprogress.abstractions.OfflineMediaProgressRepository;
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase;
import de.elletec.plus.functionality.watch.watchvod.abstractions.VideoRowsRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetDownloadedTeaserUseCase_Factory implements Factory<GetDownloadedTeaserUseCase> {
  private final Provider<VideoRowsRepository> videoRowsRepositoryProvider;

  private final Provider<GetSelectedProfileUseCase> getSelectedProfileUseCaseProvider;

  private final Provider<GetFeatureToggleUseCase> getFeatureToggleUseCaseProvider;

  /**
   * The use case behind this provider has a factory that takes no inputs, so resolving it pulls in
   * no further dependencies.
   */
  private final Provider<GetVideoDownloadRemainingAvailabilityUseCase> getVideoDownloadRemainingAvailabilityUseCaseProvider;

  private final Provider<OfflineMediaProgressRepository> offlineMediaProgressRepositoryProvider;

  /**
   * Assignment only; a provider that cannot supply its object fails later, inside get(), not here.
   */
  public GetDownloadedTeaserUseCase_Factory(
      Provider<VideoRowsRepository> videoRowsRepositoryProvider,
      Provider<GetSelectedProfileUseCase> getSelectedProfileUseCaseProvider,
      Provider<GetFeatureToggleUseCase> getFeatureToggleUseCaseProvider,
      Provider<GetVideoDownloadRemainingAvailabilityUseCase> getVideoDownloadRemainingAvailabilityUseCaseProvider,
      Provider<OfflineMediaProgressRepository> offlineMediaProgressRepositoryProvider) {
    this.videoRowsRepositoryProvider = videoRowsRepositoryProvider;
    this.getSelectedProfileUseCaseProvider = getSelectedProfileUseCaseProvider;
    this.getFeatureToggleUseCaseProvider = getFeatureToggleUseCaseProvider;
    this.getVideoDownloadRemainingAvailabilityUseCaseProvider = getVideoDownloadRemainingAvailabilityUseCaseProvider;
    this.offlineMediaProgressRepositoryProvider = offlineMediaProgressRepositoryProvider;
  }

  @Override
  public GetDownloadedTeaserUseCase get() {
    // Resolves the five providers left to right in the order the use case constructor expects, and
    // builds a new use case on every call.
    return newInstance(videoRowsRepositoryProvider.get(), getSelectedProfileUseCaseProvider.get(), getFeatureToggleUseCaseProvider.get(), getVideoDownloadRemainingAvailabilityUseCaseProvider.get(), offlineMediaProgressRepositoryProvider.get());
  }

  /**
   * The parameter order mirrors the use case constructor; because all five types differ, a
   * mismatch would fail to compile instead of silently swapping dependencies.
   */
  public static GetDownloadedTeaserUseCase newInstance(VideoRowsRepository videoRowsRepository,
      GetSelectedProfileUseCase getSelectedProfileUseCase,
      GetFeatureToggleUseCase getFeatureToggleUseCase,
      GetVideoDownloadRemainingAvailabilityUseCase getVideoDownloadRemainingAvailabilityUseCase,
      OfflineMediaProgressRepository offlineMediaProgressRepository) {
    return new GetDownloadedTeaserUseCase(videoRowsRepository, getSelectedProfileUseCase, getFeatureToggleUseCase, getVideoDownloadRemainingAvailabilityUseCase, offlineMediaProgressRepository);
  }
}
