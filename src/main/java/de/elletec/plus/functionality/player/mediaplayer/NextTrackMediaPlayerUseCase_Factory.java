/*
 * Supplies NextTrackMediaPlayerUseCase instances through the Factory interface, with the
 * MediaPlayer dependency taken from a provider at request time.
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
public final class NextTrackMediaPlayerUseCase_Factory implements Factory<NextTrackMediaPlayerUseCase> {
  private Provider<MediaPlayer> playerProvider;

  @Override
  public NextTrackMediaPlayerUseCase get() {
    return newInstance(playerProvider.get());
  }

  /**
   * Static entry point that skips the provider, for callers that already hold a MediaPlayer; get()
   * delegates here.
   */
  public static NextTrackMediaPlayerUseCase newInstance(MediaPlayer player) {
    return new NextTrackMediaPlayerUseCase(player);
  }
}
