/*
 * Supplies IsVideoDownloadedUseCase from the video download repository and the selected-profile
 * use case. get() resolves the two stored providers and forwards them to newInstance, which calls
 * the use case constructor with the repository first.
 */
package de.elletec.plus.functionality.shared.watch.download;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase;
import de.elletec.plus.functionality.watch.watchvod.abstractions.VideoDownloadRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class IsVideoDownloadedUseCase_Factory implements Factory<IsVideoDownloadedUseCase> {
  private final Provider<VideoDownloadRepository> videoDownloadRepositoryProvider;

  private final Provider<GetSelectedProfileUseCase> getSelectedProfileUseCaseProvider;

  public IsVideoDownloadedUseCase_Factory(
      Provider<VideoDownloadRepository> videoDownloadRepositoryProvider,
      Provider<GetSelectedProfileUseCase> getSelectedProfileUseCaseProvider) {
    // Keeps the providers unresolved until an instance is requested.
    this.videoDownloadRepositoryProvider = videoDownloadRepositoryProvider;
    this.getSelectedProfileUseCaseProvider = getSelectedProfileUseCaseProvider;
  }

  @Override
  public IsVideoDownloadedUseCase get() {
    // Each call resolves both providers and returns a new use case object.
    return newInstance(videoDownloadRepositoryProvider.get(), getSelectedProfileUseCaseProvider.get());
  }

  /**
   * Repository then profile use case, the reverse of the order
   * SetOfflineVideoFirstUsageUseCase_Factory uses for the same two types.
   */
  public static IsVideoDownloadedUseCase newInstance(
      VideoDownloadRepository videoDownloadRepository,
      GetSelectedProfileUseCase getSelectedProfileUseCase) {
    return new IsVideoDownloadedUseCase(videoDownloadRepository, getSelectedProfileUseCase);
  }
}
