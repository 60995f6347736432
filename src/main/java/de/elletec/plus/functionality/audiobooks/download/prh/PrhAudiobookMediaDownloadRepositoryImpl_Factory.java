/*
 * Constructs the media download repository implementation from four collaborators: a download
 * state mapper, the media download data source, a logger and an error-log use case. get() resolves
 * each provider in that order and passes the results to newInstance, which calls the constructor.
 */
package de.elletec.plus.functionality.audiobooks.download.prh;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.audiobooks.download.prh.mapper.PrhDownloadStateMapper;
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase;
import de.elletec.plus.functionality.utils.core.logger.Logger;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PrhAudiobookMediaDownloadRepositoryImpl_Factory implements Factory<PrhAudiobookMediaDownloadRepositoryImpl> {
  private Provider<PrhDownloadStateMapper> mapperProvider;

  private Provider<PrhAudiobookMediaDownloadDataSource> sourceProvider;

  private Provider<Logger> loggerProvider;

  private Provider<SendErrorLogUseCase> errorLogUseCaseProvider;

  @Override
  public PrhAudiobookMediaDownloadRepositoryImpl get() {
    return newInstance(mapperProvider.get(), sourceProvider.get(), loggerProvider.get(), errorLogUseCaseProvider.get());
  }

  /**
   * Arguments must stay in constructor order: mapper, data source, logger, then error-log use
   * case. Each type differs, so a swap is caught at compile time.
   */
  public static PrhAudiobookMediaDownloadRepositoryImpl newInstance(PrhDownloadStateMapper mapper,
      PrhAudiobookMediaDownloadDataSource source, Logger logger,
      SendErrorLogUseCase errorLogUseCase) {
    return new PrhAudiobookMediaDownloadRepositoryImpl(mapper, source, logger, errorLogUseCase);
  }
}
