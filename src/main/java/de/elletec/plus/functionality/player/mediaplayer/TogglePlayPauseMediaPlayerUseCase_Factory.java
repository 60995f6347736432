/*
 * Creates TogglePlayPauseMediaPlayerUseCase objects for injection, with one MediaPlayer provider
 * as the sole dependency.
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
public final class TogglePlayPauseMediaPlayerUseCase_Factory implements Factory<TogglePlayPauseMediaPlayerUseCase> {
  private Provider<MediaPlayer> playerProvider;

  @Override
  public TogglePlayPauseMediaPlayerUseCase get() {
    // The player comes from the provider at call time, and newInstance wraps it in a new use case
    // on each call.
    return newInstance(playerProvider.get());
  }

  public static TogglePlayPauseMediaPlayerUseCase newInstance(MediaPlayer player) {
    return new TogglePlayPauseMediaPlayerUseCase(player);
  }
}
