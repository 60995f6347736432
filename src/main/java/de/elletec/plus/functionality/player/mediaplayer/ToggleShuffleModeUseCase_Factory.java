/*
 * Supplies ToggleShuffleModeUseCase objects for dependency injection from a single MediaPlayer
 * provider.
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
public final class ToggleShuffleModeUseCase_Factory implements Factory<ToggleShuffleModeUseCase> {
  /**
   * Holds the player source that get() reads on each call.
   */
  private Provider<MediaPlayer> playerProvider;

  @Override
  public ToggleShuffleModeUseCase get() {
    // Looks up the player and constructs a distinct use case on every invocation; nothing is
    // cached here.
    return newInstance(playerProvider.get());
  }

  public static ToggleShuffleModeUseCase newInstance(MediaPlayer player) {
    return new ToggleShuffleModeUseCase(player);
  }
}
