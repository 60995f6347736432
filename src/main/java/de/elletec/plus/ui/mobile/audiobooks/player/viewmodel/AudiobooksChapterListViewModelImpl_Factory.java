/*
 * Builds AudiobooksChapterListViewModelImpl from an audiobook id known only at runtime plus five
 * injected use cases. It does not implement Factory.
 * AudiobookChapterListViewModelAssistedFactory_Impl calls createViewModel with the id, this class
 * fetches the use cases from its providers, and the static newInstance passes everything to the
 * constructor with the id first.
 */
package de.elletec.plus.ui.mobile.audiobooks.player.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.player.mediaplayer.GetCurrentPlayingIndexUseCase;
import de.elletec.plus.functionality.player.mediaplayer.GetMediaPlayerStateUseCase;
import de.elletec.plus.functionality.player.mediaplayer.GoToMediaItemUseCase;
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase;
import de.elletec.plus.interactor.usecases.audiobooks.GetCachedConsideredAudiobookUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AudiobooksChapterListViewModelImpl_Factory {
  /**
   * Providers are kept instead of values, so each view model gets whatever its provider returns at
   * creation time.
   */
  private Provider<GetCachedConsideredAudiobookUseCase> cachedAudiobookUseCaseProvider;

  private Provider<GoToMediaItemUseCase> goToMediaItemUseCaseProvider;

  private Provider<GetCurrentPlayingIndexUseCase> currentPlayingIndexUseCaseProvider;

  private Provider<GetMediaPlayerStateUseCase> mediaPlayerStateUseCaseProvider;

  private Provider<SendErrorLogUseCase> sendErrorLogUseCaseProvider;

  /**
   * Stores the providers without calling them, so no use case is obtained until the first
   * createViewModel call.
   */
  public AudiobooksChapterListViewModelImpl_Factory(
      Provider<GetCachedConsideredAudiobookUseCase> cachedAudiobookUseCaseProvider,
      Provider<GoToMediaItemUseCase> goToMediaItemUseCaseProvider,
      Provider<GetCurrentPlayingIndexUseCase> currentPlayingIndexUseCaseProvider,
      Provider<GetMediaPlayerStateUseCase> mediaPlayerStateUseCaseProvider,
      Provider<SendErrorLogUseCase> sendErrorLogUseCaseProvider) {
    this.cachedAudiobookUseCaseProvider = cachedAudiobookUseCaseProvider;
    this.goToMediaItemUseCaseProvider = goToMediaItemUseCaseProvider;
    this.currentPlayingIndexUseCaseProvider = currentPlayingIndexUseCaseProvider;
    this.mediaPlayerStateUseCaseProvider = mediaPlayerStateUseCaseProvider;
    this.sendErrorLogUseCaseProvider = sendErrorLogUseCaseProvider;
  }

  /**
   * audiobookId is not checked, so a null or empty id reaches the view model as it is. Two calls
   * with the same id give two separate view models.
   */
  public AudiobooksChapterListViewModelImpl createViewModel(String audiobookId) {
    return newInstance(audiobookId, cachedAudiobookUseCaseProvider.get(), goToMediaItemUseCaseProvider.get(), currentPlayingIndexUseCaseProvider.get(), mediaPlayerStateUseCaseProvider.get(), sendErrorLogUseCaseProvider.get());
  }

  /**
   * The id comes first, followed by the five use cases in the same order createViewModel reads the
   * providers.
   */
  public static AudiobooksChapterListViewModelImpl newInstance(String audiobookId,
      GetCachedConsideredAudiobookUseCase cachedAudiobookUseCase,
      GoToMediaItemUseCase goToMediaItemUseCase,
      GetCurrentPlayingIndexUseCase currentPlayingIndexUseCase,
      GetMediaPlayerStateUseCase mediaPlayerStateUseCase,
      SendErrorLogUseCase sendErrorLogUseCase) {
    return new AudiobooksChapterListViewModelImpl(audiobookId, cachedAudiobookUseCase, goToMediaItemUseCase, currentPlayingIndexUseCase, mediaPlayerStateUseCase, sendErrorLogUseCase);
  }
}
