/*
 * Supplies SeekToPositionUseCase instances for dependency injection, with one MediaPlayer provider
 * as its only input.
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
public final class SeekToPositionUseCase_Factory implements Factory<SeekToPositionUseCase> {
  /**
   * Read by get() on every request; whatever player it returns is passed unchanged into the new
   * use case.
   */
  private Provider<MediaPlayer> playerProvider;

  @Override
  public SeekToPositionUseCase get() {
    return newInstance(playerProvider.get());
  }

  public static SeekToPositionUseCase newInstance(MediaPlayer player) {
    return new SeekToPositionUseCase(player);
  }
}
