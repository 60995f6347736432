/*
 * Supplies GetVideoDownloadCompletedUseCase, which needs the video download repository and the
 * selected-profile use case. Both providers are stored at construction and resolved only when
 * get() is called, after which newInstance invokes the use case constructor with them in the same
 * order.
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
public final class GetVideoDownloadCompletedUseCase_Factory implements Factory<GetVideoDownloadCompletedUseCase> {
  private final Provider<VideoDownloadRepository> videoDownloadRepositoryProvider;

  private final Provider<GetSelectedProfileUseCase> getSelectedProfileUseCaseProvider;

  public GetVideoDownloadCompletedUseCase_Factory(
      Provider<VideoDownloadRepository> videoDownloadRepositoryProvider,
      Provider<GetSelectedProfileUseCase> getSelectedProfileUseCaseProvider) {
    // Field assignment only; neither dependency is created yet.
    this.videoDownloadRepositoryProvider = videoDownloadRepositoryProvider;
    this.getSelectedProfileUseCaseProvider = getSelectedProfileUseCaseProvider;
  }

  @Override
  public GetVideoDownloadCompletedUseCase get() {
    // Repository first, then selected profile, matching the constructor; each call yields a
    // separate use case object.
    return newInstance(videoDownloadRepositoryProvider.get(), getSelectedProfileUseCaseProvider.get());
  }

  /**
   * Lets code that already holds both dependencies build the use case without any provider.
   */
  public static GetVideoDownloadCompletedUseCase newInstance(
      VideoDownloadRepository videoDownloadRepository,
      GetSelectedProfileUseCase getSelectedProfileUseCase) {
    return new GetVideoDownloadCompletedUseCase(videoDownloadRepository, getSelectedProfileUseCase);
  }
}
