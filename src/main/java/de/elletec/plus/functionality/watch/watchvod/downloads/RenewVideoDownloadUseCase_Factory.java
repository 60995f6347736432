/*
 * Builds RenewVideoDownloadUseCase objects for Dagger from five providers: movie details, format
 * episode, format details, StartVideoDownloadUseCase and a Logger. Because dagger.internal.Factory
 * extends Provider, the StartVideoDownloadUseCase provider can be a
 * StartVideoDownloadUseCase_Factory. In that case each get() here also constructs a new
 * StartVideoDownloadUseCase with its own three dependencies. The constructor stores providers
 * only, and get() resolves all five in order and forwards them to newInstance.
 */
package de.elletec.plus.functionality.watch.watchvod.downloads;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.utils.core.logger.Logger;
import de.elletec.plus.functionality.watch.watchvod.formatdetails.GetFormatDetailsUseCase;
import de.elletec.plus.functionality.watch.watchvod.formatdetails.GetFormatEpisodeUseCase;
import de.elletec.plus.functionality.watch.watchvod.moviedetails.GetMovieDetailsUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RenewVideoDownloadUseCase_Factory implements Factory<RenewVideoDownloadUseCase> {
  private final Provider<GetMovieDetailsUseCase> getMovieDetailsUseCaseProvider;

  private final Provider<GetFormatEpisodeUseCase> getFormatEpisodeUseCaseProvider;

  private final Provider<GetFormatDetailsUseCase> getFormatDetailsUseCaseProvider;

  /**
   * Held as a provider rather than an instance, so the StartVideoDownloadUseCase is obtained only
   * when get() runs, not when this factory is created.
   */
  private final Provider<StartVideoDownloadUseCase> startVideoDownloadUseCaseProvider;

  private final Provider<Logger> loggerProvider;

  public RenewVideoDownloadUseCase_Factory(
      Provider<GetMovieDetailsUseCase> getMovieDetailsUseCaseProvider,
      Provider<GetFormatEpisodeUseCase> getFormatEpisodeUseCaseProvider,
      Provider<GetFormatDetailsUseCase> getFormatDetailsUseCaseProvider,
      Provider<StartVideoDownloadUseCase> startVideoDownloadUseCaseProvider,
      Provider<Logger> loggerProvider) {
    this.getMovieDetailsUseCaseProvider = getMovieDetailsUseCaseProvider;
    this.getFormatEpisodeUseCaseProvider = getFormatEpisodeUseCaseProvider;
    this.getFormatDetailsUseCaseProvider = getFormatDetailsUseCaseProvider;
    this.startVideoDownloadUseCaseProvider = startVideoDownloadUseCaseProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public RenewVideoDownloadUseCase get() {
    // Arguments resolve left to right: the three detail use cases, then the start use case, then
    // the logger. A failure in any provider aborts the whole construction.
    return newInstance(getMovieDetailsUseCaseProvider.get(), getFormatEpisodeUseCaseProvider.get(), getFormatDetailsUseCaseProvider.get(), startVideoDownloadUseCaseProvider.get(), loggerProvider.get());
  }

  public static RenewVideoDownloadUseCase newInstance(
      GetMovieDetailsUseCase getMovieDetailsUseCase,
      GetFormatEpisodeUseCase getFormatEpisodeUseCase,
      GetFormatDetailsUseCase getFormatDetailsUseCase,
      StartVideoDownloadUseCase startVideoDownloadUseCase, Logger logger) {
    return new RenewVideoDownloadUseCase(getMovieDetailsUseCase, getFormatEpisodeUseCase, getFormatDetailsUseCase, startVideoDownloadUseCase, logger);
  }
}
