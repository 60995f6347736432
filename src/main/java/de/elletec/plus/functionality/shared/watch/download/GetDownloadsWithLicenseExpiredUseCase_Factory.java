/*
 * Creates GetDownloadsWithLicenseExpiredUseCase from the downloaded-teaser use case and the video
 * download repository, resolving both providers only inside get(). It sits in the middle of a
 * chain: it consumes what GetDownloadedTeaserUseCase_Factory builds, and its own product is
 * consumed by DeleteOutdatedDownloadsUseCase_Factory.
 */
package de.elletec.plus.functionality.shared.watch.download;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.watch.watchvod.abstractions.VideoDownloadRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetDownloadsWithLicenseExpiredUseCase_Factory implements Factory<GetDownloadsWithLicenseExpiredUseCase> {
  private final Provider<GetDownloadedTeaserUseCase> getDownloadedTeaserUseCaseProvider;

  private final Provider<VideoDownloadRepository> videoDownloadRepositoryProvider;

  public GetDownloadsWithLicenseExpiredUseCase_Factory(
      Provider<GetDownloadedTeaserUseCase> getDownloadedTeaserUseCaseProvider,
      Provider<VideoDownloadRepository> videoDownloadRepositoryProvider) {
    this.getDownloadedTeaserUseCaseProvider = getDownloadedTeaserUseCaseProvider;
    this.videoDownloadRepositoryProvider = videoDownloadRepositoryProvider;
  }

  @Override
  public GetDownloadsWithLicenseExpiredUseCase get() {
    // Resolving the teaser provider can in turn resolve that use case's own five dependencies, all
    // before the repository provider is queried.
    return newInstance(getDownloadedTeaserUseCaseProvider.get(), videoDownloadRepositoryProvider.get());
  }

  /**
   * Takes ready-made dependencies and calls the constructor directly, bypassing providers.
   */
  public static GetDownloadsWithLicenseExpiredUseCase newInstance(
      GetDownloadedTeaserUseCase getDownloadedTeaserUseCase,
      VideoDownloadRepository videoDownloadRepository) {
    return new GetDownloadsWithLicenseExpiredUseCase(getDownloadedTeaserUseCase, videoDownloadRepository);
  }
}
