/*
 * Supplies SetOfflineVideoFirstUsageUseCase, which needs the selected-profile use case and the
 * video download repository. The two providers are stored at construction and resolved only when
 * get() runs, then handed in that same order to newInstance and the use case constructor.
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
public final class SetOfflineVideoFirstUsageUseCase_Factory implements Factory<SetOfflineVideoFirstUsageUseCase> {
  private final Provider<GetSelectedProfileUseCase> getSelectedProfileUseCaseProvider;

  private final Provider<VideoDownloadRepository> videoDownloadRepositoryProvider;

  public SetOfflineVideoFirstUsageUseCase_Factory(
      Provider<GetSelectedProfileUseCase> getSelectedProfileUseCaseProvider,
      Provider<VideoDownloadRepository> videoDownloadRepositoryProvider) {
    // Assignment only; no repository or profile lookup happens while the factory is built.
    this.getSelectedProfileUseCaseProvider = getSelectedProfileUseCaseProvider;
    this.videoDownloadRepositoryProvider = videoDownloadRepositoryProvider;
  }

  @Override
  public SetOfflineVideoFirstUsageUseCase get() {
    // Profile use case first, then repository, and a new use case on each call; this order differs
    // from the other download factories that take these same two types.
    return newInstance(getSelectedProfileUseCaseProvider.get(), videoDownloadRepositoryProvider.get());
  }

  /**
   * Bypasses providers for callers that already have both dependencies; keep the
   * profile-then-repository order in step with the use case constructor.
   */
  public static SetOfflineVideoFirstUsageUseCase newInstance(
      GetSelectedProfileUseCase getSelectedProfileUseCase,
      VideoDownloadRepository videoDownloadRepository) {
    return new SetOfflineVideoFirstUsageUseCase(getSelectedProfileUseCase, videoDownloadRepository);
  }
}
