/*
 * Produces StopMediaPlayerUseCase objects from a MediaPlayer provider that is supplied through the
 * static create method.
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
public final class StopMediaPlayerUseCase_Factory implements Factory<StopMediaPlayerUseCase> {
  private Provider<MediaPlayer> playerProvider;

  /**
   * Private, so create is the only way to obtain this factory from outside the class.
   */
  private StopMediaPlayerUseCase_Factory(Provider<MediaPlayer> playerProvider) {
    this.playerProvider = playerProvider;
  }

  @Override
  public StopMediaPlayerUseCase get() {
    // Resolves the player on each call and builds a new use case from it.
    return newInstance(playerProvider.get());
  }

  public static StopMediaPlayerUseCase_Factory create(Provider<MediaPlayer> playerProvider) {
    return new StopMediaPlayerUseCase_Factory(playerProvider);
  }

  public static StopMediaPlayerUseCase newInstance(MediaPlayer player) {
    return new StopMediaPlayerUseCase(player);
  }
}
