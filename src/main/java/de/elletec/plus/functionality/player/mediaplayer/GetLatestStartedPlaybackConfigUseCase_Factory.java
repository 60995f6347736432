/*
 * Builds a GetLatestStartedPlaybackConfigUseCase for injection, using the MediaPlayer returned by
 * its provider as the only dependency.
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
public final class GetLatestStartedPlaybackConfigUseCase_Factory implements Factory<GetLatestStartedPlaybackConfigUseCase> {
  private Provider<MediaPlayer> playerProvider;

  @Override
  public GetLatestStartedPlaybackConfigUseCase get() {
    // The binding is unscoped, so every call constructs a new use case, while the player it wraps
    // may be shared.
    return newInstance(playerProvider.get());
  }

  public static GetLatestStartedPlaybackConfigUseCase newInstance(MediaPlayer player) {
    return new GetLatestStartedPlaybackConfigUseCase(player);
  }
}
