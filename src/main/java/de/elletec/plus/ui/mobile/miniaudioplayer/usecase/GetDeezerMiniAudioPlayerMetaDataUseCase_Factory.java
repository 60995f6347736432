/*
 * Builds GetDeezerMiniAudioPlayerMetaDataUseCase for Dagger: get takes a
 * GetCachedConsideredAudiobookUseCase from the stored provider and passes it to newInstance, which
 * calls the constructor. Nothing is cached here, so each get creates a new use case.
 */
package de.elletec.plus.ui.mobile.miniaudioplayer.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.interactor.usecases.audiobooks.GetCachedConsideredAudiobookUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetDeezerMiniAudioPlayerMetaDataUseCase_Factory implements Factory<GetDeezerMiniAudioPlayerMetaDataUseCase> {
  /**
   * Queried once per get call, so whether the audiobook use case is shared between instances
   * depends on this provider.
   */
  private Provider<GetCachedConsideredAudiobookUseCase> cachedConsideredAudiobookUseCaseProvider;

  /**
   * Private, so instances come only through create.
   */
  private GetDeezerMiniAudioPlayerMetaDataUseCase_Factory(
      Provider<GetCachedConsideredAudiobookUseCase> cachedConsideredAudiobookUseCaseProvider) {
    this.cachedConsideredAudiobookUseCaseProvider = cachedConsideredAudiobookUseCaseProvider;
  }

  public static GetDeezerMiniAudioPlayerMetaDataUseCase_Factory create(
      Provider<GetCachedConsideredAudiobookUseCase> cachedConsideredAudiobookUseCaseProvider) {
    return new GetDeezerMiniAudioPlayerMetaDataUseCase_Factory(cachedConsideredAudiobookUseCaseProvider);
  }

  /**
   * Static, so a caller that already holds the dependency can build the use case without any
   * provider.
   */
  public static GetDeezerMiniAudioPlayerMetaDataUseCase newInstance(
      GetCachedConsideredAudiobookUseCase cachedConsideredAudiobookUseCase) {
    return new GetDeezerMiniAudioPlayerMetaDataUseCase(cachedConsideredAudiobookUseCase);
  }

  @Override
  public GetDeezerMiniAudioPlayerMetaDataUseCase get() {
    return newInstance(cachedConsideredAudiobookUseCaseProvider.get());
  }
}
