/*
 * Produces a GetMediaPlayerErrorUseCase for the injection graph by passing the MediaPlayer from
 * its provider to the constructor.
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
public final class GetMediaPlayerErrorUseCase_Factory implements Factory<GetMediaPlayerErrorUseCase> {
  private Provider<MediaPlayer> playerProvider;

  @Override
  public GetMediaPlayerErrorUseCase get() {
    // The provider is queried each time, so each use case uses the player instance current at that
    // request.
    return newInstance(playerProvider.get());
  }

  public static GetMediaPlayerErrorUseCase newInstance(MediaPlayer player) {
    return new GetMediaPlayerErrorUseCase(player);
  }
}
