/*
 * Supplies GetVideoDownloadStateUseCase, which needs the video download repository, the
 * authentication repository and the selected-profile use case. The providers are held from
 * construction and resolved only in get(), then passed in the same order to newInstance and on to
 * the use case constructor. Objects built here feed both GetUnconsumedWatchErrorsUseCase_Factory
 * and GetWidgetsForDownloadsWatchUseCase_Factory.
 */
package de.elletec.plus.functionality.shared.watch.download;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.auth.abstractions.AuthenticationRepository;
import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase;
import de.elletec.plus.functionality.watch.watchvod.abstractions.VideoDownloadRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetVideoDownloadStateUseCase_Factory implements Factory<GetVideoDownloadStateUseCase> {
  private final Provider<VideoDownloadRepository> videoDownloadRepositoryProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<GetSelectedProfileUseCase> getSelectedProfileUseCaseProvider;

  /**
   * Stores the three providers without resolving them, so an authentication repository is not
   * needed until a use case is actually requested.
   */
  public GetVideoDownloadStateUseCase_Factory(
      Provider<VideoDownloadRepository> videoDownloadRepositoryProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<GetSelectedProfileUseCase> getSelectedProfileUseCaseProvider) {
    this.videoDownloadRepositoryProvider = videoDownloadRepositoryProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.getSelectedProfileUseCaseProvider = getSelectedProfileUseCaseProvider;
  }

  @Override
  public GetVideoDownloadStateUseCase get() {
    // Resolves download repository, authentication repository and selected profile, in that order,
    // and returns a new use case each time.
    return newInstance(videoDownloadRepositoryProvider.get(), authenticationRepositoryProvider.get(), getSelectedProfileUseCaseProvider.get());
  }

  /**
   * The three parameter types are all distinct, so a reordering in the use case constructor would
   * show up as a compile error here.
   */
  public static GetVideoDownloadStateUseCase newInstance(
      VideoDownloadRepository videoDownloadRepository,
      AuthenticationRepository authenticationRepository,
      GetSelectedProfileUseCase getSelectedProfileUseCase) {
    return new GetVideoDownloadStateUseCase(videoDownloadRepository, authenticationRepository, getSelectedProfileUseCase);
  }
}
