/*
 * Produces ConsumeDownloadErrorUseCase objects for Dagger from a VideoDownloadRepository provider
 * and a SendErrorLogUseCase provider. get() resolves both providers at call time and forwards the
 * results to newInstance, which makes the plain constructor call.
 */
package de.elletec.plus.functionality.watch.watchvod.downloads;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase;
import de.elletec.plus.functionality.watch.watchvod.abstractions.VideoDownloadRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConsumeDownloadErrorUseCase_Factory implements Factory<ConsumeDownloadErrorUseCase> {
  private final Provider<VideoDownloadRepository> videoDownloadRepositoryProvider;

  private final Provider<SendErrorLogUseCase> sendErrorLogUseCaseProvider;

  public ConsumeDownloadErrorUseCase_Factory(
      Provider<VideoDownloadRepository> videoDownloadRepositoryProvider,
      Provider<SendErrorLogUseCase> sendErrorLogUseCaseProvider) {
    this.videoDownloadRepositoryProvider = videoDownloadRepositoryProvider;
    this.sendErrorLogUseCaseProvider = sendErrorLogUseCaseProvider;
  }

  @Override
  public ConsumeDownloadErrorUseCase get() {
    // No caching happens in this class: every call constructs a new ConsumeDownloadErrorUseCase,
    // though the repository it receives may be shared if its provider is scoped.
    return newInstance(videoDownloadRepositoryProvider.get(), sendErrorLogUseCaseProvider.get());
  }

  public static ConsumeDownloadErrorUseCase newInstance(VideoDownloadRepository videoDownloadRepository,
      SendErrorLogUseCase sendErrorLogUseCase) {
    // Parameters are passed in constructor order; since the two types differ, a swapped order
    // would not compile.
    return new ConsumeDownloadErrorUseCase(videoDownloadRepository, sendErrorLogUseCase);
  }
}
