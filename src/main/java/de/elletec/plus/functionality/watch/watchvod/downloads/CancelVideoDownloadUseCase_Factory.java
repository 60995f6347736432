/*
 * Supplies CancelVideoDownloadUseCase instances for Dagger, wiring in a VideoDownloadRepository, a
 * GetAuthStateUseCase and a Logger. The constructor keeps the providers in final fields, and they
 * are only dereferenced inside get(). get() passes their values to the static newInstance in the
 * same order the use case constructor expects.
 */
package de.elletec.plus.functionality.watch.watchvod.downloads;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase;
import de.elletec.plus.functionality.utils.core.logger.Logger;
import de.elletec.plus.functionality.watch.watchvod.abstractions.VideoDownloadRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CancelVideoDownloadUseCase_Factory implements Factory<CancelVideoDownloadUseCase> {
  private final Provider<VideoDownloadRepository> videoDownloadRepositoryProvider;

  private final Provider<GetAuthStateUseCase> getAuthStateUseCaseProvider;

  private final Provider<Logger> loggerProvider;

  public CancelVideoDownloadUseCase_Factory(
      Provider<VideoDownloadRepository> videoDownloadRepositoryProvider,
      Provider<GetAuthStateUseCase> getAuthStateUseCaseProvider, Provider<Logger> loggerProvider) {
    this.videoDownloadRepositoryProvider = videoDownloadRepositoryProvider;
    this.getAuthStateUseCaseProvider = getAuthStateUseCaseProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public CancelVideoDownloadUseCase get() {
    // A null provider is not caught in the constructor; it surfaces as a NullPointerException
    // here, on the first get() call.
    return newInstance(videoDownloadRepositoryProvider.get(), getAuthStateUseCaseProvider.get(), loggerProvider.get());
  }

  public static CancelVideoDownloadUseCase newInstance(VideoDownloadRepository videoDownloadRepository,
      GetAuthStateUseCase getAuthStateUseCase, Logger logger) {
    // Can be called directly with ready objects, bypassing the providers entirely.
    return new CancelVideoDownloadUseCase(videoDownloadRepository, getAuthStateUseCase, logger);
  }
}
