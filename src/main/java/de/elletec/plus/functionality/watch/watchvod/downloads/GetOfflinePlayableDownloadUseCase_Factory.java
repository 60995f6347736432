/*
 * Supplies GetOfflinePlayableDownloadUseCase instances for Dagger, combining the selected-profile
 * use case with the VideoDownloadRepository and the OfflineMediaProgressRepository. Dependencies
 * are resolved lazily: the constructor only keeps the providers. Each get() call reads all three
 * and hands them to newInstance, which invokes the use case constructor.
 */
package de.elletec.plus.functionality.watch.watchvod.downloads;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase;
import de.elletec.plus.functionality.player.mediaprogress.abstractions.OfflineMediaProgressRepository;
import de.elletec.plus.functionality.watch.watchvod.abstractions.VideoDownloadRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetOfflinePlayableDownloadUseCase_Factory implements Factory<GetOfflinePlayableDownloadUseCase> {
  private final Provider<GetSelectedProfileUseCase> getSelectedProfileUseCaseProvider;

  private final Provider<VideoDownloadRepository> videoDownloadRepositoryProvider;

  private final Provider<OfflineMediaProgressRepository> offlineMediaProgressRepositoryProvider;

  public GetOfflinePlayableDownloadUseCase_Factory(
      Provider<GetSelectedProfileUseCase> getSelectedProfileUseCaseProvider,
      Provider<VideoDownloadRepository> videoDownloadRepositoryProvider,
      Provider<OfflineMediaProgressRepository> offlineMediaProgressRepositoryProvider) {
    this.getSelectedProfileUseCaseProvider = getSelectedProfileUseCaseProvider;
    this.videoDownloadRepositoryProvider = videoDownloadRepositoryProvider;
    this.offlineMediaProgressRepositoryProvider = offlineMediaProgressRepositoryProvider;
  }

  @Override
  public GetOfflinePlayableDownloadUseCase get() {
    // Providers are read in the order profile, repository, progress; an exception from one stops
    // construction before the remaining providers are asked.
    return newInstance(getSelectedProfileUseCaseProvider.get(), videoDownloadRepositoryProvider.get(), offlineMediaProgressRepositoryProvider.get());
  }

  /**
   * Public and static, so the use case can be assembled from already-built objects without a
   * factory instance; the argument order mirrors the constructor.
   */
  public static GetOfflinePlayableDownloadUseCase newInstance(
      GetSelectedProfileUseCase getSelectedProfileUseCase,
      VideoDownloadRepository videoDownloadRepository,
      OfflineMediaProgressRepository offlineMediaProgressRepository) {
    return new GetOfflinePlayableDownloadUseCase(getSelectedProfileUseCase, videoDownloadRepository, offlineMediaProgressRepository);
  }
}
