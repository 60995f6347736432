/*
 * Builds PlaybackSpeedViewModel from two use-case providers. get asks each provider for a value on
 * every call and passes both to newInstance, which can also be called directly with ready
 * instances. create is a static form of the constructor.
 */
package de.elletec.plus.ui.mobile.shared.podcast.playbackspeed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.player.mediaplayer.GetPlaybackSpeedUseCase;
import de.elletec.plus.functionality.player.mediaplayer.SetPlaybackSpeedUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlaybackSpeedViewModel_Factory implements Factory<PlaybackSpeedViewModel> {
  /**
   * Stored as a raw Provider, so get casts each result back to its use-case type; a provider that
   * yields another type fails there with ClassCastException.
   */
  private Provider getPlaybackSpeedUseCaseProvider;

  private Provider setPlaybackSpeedUseCaseProvider;

  public PlaybackSpeedViewModel_Factory(
      Provider<GetPlaybackSpeedUseCase> getPlaybackSpeedUseCaseProvider,
      Provider<SetPlaybackSpeedUseCase> setPlaybackSpeedUseCaseProvider) {
    this.getPlaybackSpeedUseCaseProvider = getPlaybackSpeedUseCaseProvider;
    this.setPlaybackSpeedUseCaseProvider = setPlaybackSpeedUseCaseProvider;
  }

  @Override
  public PlaybackSpeedViewModel get() {
    // The getter provider is asked before the setter provider, each time a view model is built.
    return newInstance((GetPlaybackSpeedUseCase) getPlaybackSpeedUseCaseProvider.get(), (SetPlaybackSpeedUseCase) setPlaybackSpeedUseCaseProvider.get());
  }

  public static PlaybackSpeedViewModel_Factory create(
      Provider<GetPlaybackSpeedUseCase> getPlaybackSpeedUseCaseProvider,
      Provider<SetPlaybackSpeedUseCase> setPlaybackSpeedUseCaseProvider) {
    return new PlaybackSpeedViewModel_Factory(getPlaybackSpeedUseCaseProvider, setPlaybackSpeedUseCaseProvider);
  }

  public static PlaybackSpeedViewModel newInstance(GetPlaybackSpeedUseCase getPlaybackSpeedUseCase,
      SetPlaybackSpeedUseCase setPlaybackSpeedUseCase) {
    return new PlaybackSpeedViewModel(getPlaybackSpeedUseCase, setPlaybackSpeedUseCase);
  }
}
