/*
 * Builds IsAudiobookDownloadedUseCase around a single GetAudiobookDownloadStateUseCase, which
 * get() obtains from its provider on each call. Both bindings are recorded as singleton-scoped, so
 * the component shares one instance of each.
 */
package de.elletec.plus.functionality.audiobooks.download.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class IsAudiobookDownloadedUseCase_Factory implements Factory<IsAudiobookDownloadedUseCase> {
  private final Provider<GetAudiobookDownloadStateUseCase> getAudiobookDownloadStateUseCaseProvider;

  public IsAudiobookDownloadedUseCase_Factory(
      Provider<GetAudiobookDownloadStateUseCase> getAudiobookDownloadStateUseCaseProvider) {
    this.getAudiobookDownloadStateUseCaseProvider = getAudiobookDownloadStateUseCaseProvider;
  }

  @Override
  public IsAudiobookDownloadedUseCase get() {
    // Without the component's caching, every direct get() call creates a new wrapper around
    // whatever state use case the provider returns.
    return newInstance(getAudiobookDownloadStateUseCaseProvider.get());
  }

  public static IsAudiobookDownloadedUseCase newInstance(
      GetAudiobookDownloadStateUseCase getAudiobookDownloadStateUseCase) {
    return new IsAudiobookDownloadedUseCase(getAudiobookDownloadStateUseCase);
  }
}
