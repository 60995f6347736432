/*
 * Produces PauseMediaPlayerUseCase objects for dependency injection, wrapping a single MediaPlayer
 * provider whose value goes straight into the constructor.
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
public final class PauseMediaPlayerUseCase_Factory implements Factory<PauseMediaPlayerUseCase> {
  private Provider<MediaPlayer> playerProvider;

  @Override
  public PauseMediaPlayerUseCase get() {
    // The player is fetched on every get(), so this factory keeps no instance between calls.
    return newInstance(playerProvider.get());
  }

  public static PauseMediaPlayerUseCase newInstance(MediaPlayer player) {
    return new PauseMediaPlayerUseCase(player);
  }
}
