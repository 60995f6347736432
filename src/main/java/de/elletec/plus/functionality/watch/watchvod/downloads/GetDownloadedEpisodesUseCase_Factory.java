/*
 * Creates GetDownloadedEpisodesUseCase objects for Dagger from four collaborators: the
 * selected-profile use case, the remaining-availability use case for downloads, the
 * VideoDownloadRepository and the OfflineMediaProgressRepository. The constructor captures all
 * four providers in final fields without querying them. get() asks each provider once, in
 * declaration order, and forwards the results to newInstance, whose only job is the constructor
 * call. The factory keeps no state beyond the providers.
 */
package de.elletec.plus.functionality.watch.watchvod.downloads;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase;
import de.elletec.plus.functionality.player.mediaprogress.abstractions.OfflineMediaProgressRepository;
import de.elletec.plus.functionality.shared.watch.download.GetVideoDownloadRemainingAvailabilityUseCase;
import de.elletec.plus.functionality.watch.watchvod.abstractions.VideoDownloadRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetDownloadedEpisodesUseCase_Factory implements Factory<GetDownloadedEpisodesUseCase> {
  /**
   * Provider fields are never reassigned after construction, so the same four providers serve
   * every get() call for the life of this factory.
   */
  private final Provider<GetSelectedProfileUseCase> getSelectedProfileUseCaseProvider;

  private final Provider<GetVideoDownloadRemainingAvailabilityUseCase> getVideoDownloadRemainingAvailabilityUseCaseProvider;

  private final Provider<VideoDownloadRepository> videoDownloadRepositoryProvider;

  private final Provider<OfflineMediaProgressRepository> offlineMediaProgressRepositoryProvider;

  public GetDownloadedEpisodesUseCase_Factory(
      Provider<GetSelectedProfileUseCase> getSelectedProfileUseCaseProvider,
      Provider<GetVideoDownloadRemainingAvailabilityUseCase> getVideoDownloadRemainingAvailabilityUseCaseProvider,
      Provider<VideoDownloadRepository> videoDownloadRepositoryProvider,
      Provider<OfflineMediaProgressRepository> offlineMediaProgressRepositoryProvider) {
    this.getSelectedProfileUseCaseProvider = getSelectedProfileUseCaseProvider;
    this.getVideoDownloadRemainingAvailabilityUseCaseProvider = getVideoDownloadRemainingAvailabilityUseCaseProvider;
    this.videoDownloadRepositoryProvider = videoDownloadRepositoryProvider;
    this.offlineMediaProgressRepositoryProvider = offlineMediaProgressRepositoryProvider;
  }

  @Override
  public GetDownloadedEpisodesUseCase get() {
    // Each call produces a fresh use case. If any provider throws, the providers after it in the
    // argument list are not consulted and no object is built.
    return newInstance(getSelectedProfileUseCaseProvider.get(), getVideoDownloadRemainingAvailabilityUseCaseProvider.get(), videoDownloadRepositoryProvider.get(), offlineMediaProgressRepositoryProvider.get());
  }

  public static GetDownloadedEpisodesUseCase newInstance(
      GetSelectedProfileUseCase getSelectedProfileUseCase,
      GetVideoDownloadRemainingAvailabilityUseCase getVideoDownloadRemainingAvailabilityUseCase,
      VideoDownloadRepository videoDownloadRepository,
      OfflineMediaProgressRepository offlineMediaProgressRepository) {
    return new GetDownloadedEpisodesUseCase(getSelectedProfileUseCase, getVideoDownloadRemainingAvailabilityUseCase, videoDownloadRepository, offlineMediaProgressRepository);
  }
}
