/*
 * Produces GetUnconsumedWatchErrorsUseCase, whose only dependency is the download-state use case;
 * get() resolves that provider and passes the result to newInstance. The same download-state use
 * case is also required by GetWidgetsForDownloadsWatchUseCase_Factory.
 */
package de.elletec.plus.functionality.shared.watch.download;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetUnconsumedWatchErrorsUseCase_Factory implements Factory<GetUnconsumedWatchErrorsUseCase> {
  private final Provider<GetVideoDownloadStateUseCase> getVideoDownloadStateUseCaseProvider;

  public GetUnconsumedWatchErrorsUseCase_Factory(
      Provider<GetVideoDownloadStateUseCase> getVideoDownloadStateUseCaseProvider) {
    this.getVideoDownloadStateUseCaseProvider = getVideoDownloadStateUseCaseProvider;
  }

  @Override
  public GetUnconsumedWatchErrorsUseCase get() {
    // Builds a new use case on every call; resolving the provider may itself construct a
    // download-state use case with its three dependencies.
    return newInstance(getVideoDownloadStateUseCaseProvider.get());
  }

  public static GetUnconsumedWatchErrorsUseCase newInstance(
      GetVideoDownloadStateUseCase getVideoDownloadStateUseCase) {
    return new GetUnconsumedWatchErrorsUseCase(getVideoDownloadStateUseCase);
  }
}
