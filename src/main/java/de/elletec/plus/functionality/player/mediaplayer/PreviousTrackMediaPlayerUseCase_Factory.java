/*
 * Creates PreviousTrackMediaPlayerUseCase instances on demand, resolving its one MediaPlayer
 * dependency from a provider and handing it to newInstance.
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
public final class PreviousTrackMediaPlayerUseCase_Factory implements Factory<PreviousTrackMediaPlayerUseCase> {
  /**
   * Source of the player handed to each new use case; it is read once per get() call.
   */
  private Provider<MediaPlayer> playerProvider;

  @Override
  public PreviousTrackMediaPlayerUseCase get() {
    return newInstance(playerProvider.get());
  }

  public static PreviousTrackMediaPlayerUseCase newInstance(MediaPlayer player) {
    return new PreviousTrackMediaPlayerUseCase(player);
  }
}
