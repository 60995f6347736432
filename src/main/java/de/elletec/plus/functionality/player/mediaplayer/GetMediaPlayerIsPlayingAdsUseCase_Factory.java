/*
 * Builds a GetMediaPlayerIsPlayingAdsUseCase for dependency injection, giving it the MediaPlayer
 * supplied by its provider.
 */
package de.elletec.plus.functionality.player.mediaplayer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetMediaPlayerIsPlayingAdsUseCase_Factory implements Factory<GetMediaPlayerIsPlayingAdsUseCase> {
  private Provider<MediaPlayer> playerProvider;

  @Override
  public GetMediaPlayerIsPlayingAdsUseCase get() {
    // A new use case is created on every call because this binding carries no scope.
    return newInstance(playerProvider.get());
  }

  public static GetMediaPlayerIsPlayingAdsUseCase newInstance(MediaPlayer player) {
    return new GetMediaPlayerIsPlayingAdsUseCase(player);
  }
}
