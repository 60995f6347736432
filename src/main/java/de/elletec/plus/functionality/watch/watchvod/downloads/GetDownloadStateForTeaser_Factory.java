/*
 * Builds GetDownloadStateForTeaser objects for Dagger from three providers: feature toggles, the
 * VideoDownloadRepository and the selected-profile use case. The constructor stores the providers
 * unresolved. get() pulls one value from each and passes them through newInstance to the
 * constructor in that fixed order.
 */
package de.elletec.plus.functionality.watch.watchvod.downloads;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase;
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase;
import de.elletec.plus.functionality.watch.watchvod.abstractions.VideoDownloadRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetDownloadStateForTeaser_Factory implements Factory<GetDownloadStateForTeaser> {
  private final Provider<GetFeatureToggleUseCase> getFeatureToggleUseCaseProvider;

  private final Provider<VideoDownloadRepository> videoDownloadRepositoryProvider;

  private final Provider<GetSelectedProfileUseCase> getSelectedProfileUseCaseProvider;

  public GetDownloadStateForTeaser_Factory(
      Provider<GetFeatureToggleUseCase> getFeatureToggleUseCaseProvider,
      Provider<VideoDownloadRepository> videoDownloadRepositoryProvider,
      Provider<GetSelectedProfileUseCase> getSelectedProfileUseCaseProvider) {
    this.getFeatureToggleUseCaseProvider = getFeatureToggleUseCaseProvider;
    this.videoDownloadRepositoryProvider = videoDownloadRepositoryProvider;
    this.getSelectedProfileUseCaseProvider = getSelectedProfileUseCaseProvider;
  }

  @Override
  public GetDownloadStateForTeaser get() {
    // Every call creates a separate GetDownloadStateForTeaser; the three providers are invoked in
    // argument order each time, feature toggle first and profile last.
    return newInstance(getFeatureToggleUseCaseProvider.get(), videoDownloadRepositoryProvider.get(), getSelectedProfileUseCaseProvider.get());
  }

  /**
   * Static entry point that skips the providers; callers must pass the three dependencies in the
   * same order the constructor declares them.
   */
  public static GetDownloadStateForTeaser newInstance(
      GetFeatureToggleUseCase getFeatureToggleUseCase, VideoDownloadRepository videoDownloadRepository,
      GetSelectedProfileUseCase getSelectedProfileUseCase) {
    return new GetDownloadStateForTeaser(getFeatureToggleUseCase, videoDownloadRepository, getSelectedProfileUseCase);
  }
}
