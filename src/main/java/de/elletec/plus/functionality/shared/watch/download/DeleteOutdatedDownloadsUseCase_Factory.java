/*
 * Supplies DeleteOutdatedDownloadsUseCase objects to Dagger by holding three providers and
 * resolving them only when an instance is requested. get() fetches the video download repository,
 * the expired-license use case and the feature-toggle use case, then passes them to newInstance,
 * which calls the use case constructor directly. The expired-license dependency comes from
 * GetDownloadsWithLicenseExpiredUseCase_Factory, which in turn needs the downloaded-teaser use
 * case, so one request here can walk a chain of several factories.
 */
package de.elletec.plus.functionality.shared.watch.download;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase;
import de.elletec.plus.functionality.watch.watchvod.abstractions.VideoDownloadRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DeleteOutdatedDownloadsUseCase_Factory implements Factory<DeleteOutdatedDownloadsUseCase> {
  private final Provider<VideoDownloadRepository> videoDownloadRepositoryProvider;

  private final Provider<GetDownloadsWithLicenseExpiredUseCase> getDownloadsWithLicenseExpiredUseCaseProvider;

  private final Provider<GetFeatureToggleUseCase> getFeatureToggleUseCaseProvider;

  /**
   * Only stores the providers; no dependency is created until get() runs, so building this factory
   * does not touch the repository or either use case.
   */
  public DeleteOutdatedDownloadsUseCase_Factory(
      Provider<VideoDownloadRepository> videoDownloadRepositoryProvider,
      Provider<GetDownloadsWithLicenseExpiredUseCase> getDownloadsWithLicenseExpiredUseCaseProvider,
      Provider<GetFeatureToggleUseCase> getFeatureToggleUseCaseProvider) {
    this.videoDownloadRepositoryProvider = videoDownloadRepositoryProvider;
    this.getDownloadsWithLicenseExpiredUseCaseProvider = getDownloadsWithLicenseExpiredUseCaseProvider;
    this.getFeatureToggleUseCaseProvider = getFeatureToggleUseCaseProvider;
  }

  @Override
  public DeleteOutdatedDownloadsUseCase get() {
    // Each call resolves all three providers once, in constructor-parameter order, and returns a
    // fresh use case; nothing is cached in this factory.
    return newInstance(videoDownloadRepositoryProvider.get(), getDownloadsWithLicenseExpiredUseCaseProvider.get(), getFeatureToggleUseCaseProvider.get());
  }

  /**
   * Static path for callers that already hold the three dependencies and want no providers
   * involved.
   */
  public static DeleteOutdatedDownloadsUseCase newInstance(
      VideoDownloadRepository videoDownloadRepository,
      GetDownloadsWithLicenseExpiredUseCase getDownloadsWithLicenseExpiredUseCase,
      GetFeatureToggleUseCase getFeatureToggleUseCase) {
    return new DeleteOutdatedDownloadsUseCase(videoDownloadRepository, getDownloadsWithLicenseExpiredUseCase, getFeatureToggleUseCase);
  }
}
