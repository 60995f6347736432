/*
 * Builds a GetMediaPlayerStateUseCase for dependency injection, wiring it to the MediaPlayer
 * obtained from the provider.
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
public final class GetMediaPlayerStateUseCase_Factory implements Factory<GetMediaPlayerStateUseCase> {
  private Provider<MediaPlayer> playerProvider;

  @Override
  public GetMediaPlayerStateUseCase get() {
    // Each request produces a new use case, while the player it reads may be a shared instance.
    return newInstance(playerProvider.get());
  }

  public static GetMediaPlayerStateUseCase newInstance(MediaPlayer player) {
    return new GetMediaPlayerStateUseCase(player);
  }
}
