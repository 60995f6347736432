/*
 * Creates a GetCurrentPlayingTrackIdUseCase by taking a MediaPlayer from the provider and handing
 * it to the use case.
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
public final class GetCurrentPlayingTrackIdUseCase_Factory implements Factory<GetCurrentPlayingTrackIdUseCase> {
  private Provider<MediaPlayer> playerProvider;

  @Override
  public GetCurrentPlayingTrackIdUseCase get() {
    return newInstance(playerProvider.get());
  }

  /**
   * Shared by get and by direct callers, so the two paths build the use case in exactly the same
   * way from a given player.
   */
  public static GetCurrentPlayingTrackIdUseCase newInstance(MediaPlayer player) {
    return new GetCurrentPlayingTrackIdUseCase(player);
  }
}
