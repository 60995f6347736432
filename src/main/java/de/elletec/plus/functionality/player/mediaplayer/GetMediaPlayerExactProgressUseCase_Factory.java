/*
 * Creates a GetMediaPlayerExactProgressUseCase for injection, constructing it around the
 * MediaPlayer resolved from the provider.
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
public final class GetMediaPlayerExactProgressUseCase_Factory implements Factory<GetMediaPlayerExactProgressUseCase> {
  private Provider<MediaPlayer> playerProvider;

  @Override
  public GetMediaPlayerExactProgressUseCase get() {
    return newInstance(playerProvider.get());
  }

  /**
   * Both get and direct callers go through this method, which only forwards the player to the use
   * case constructor.
   */
  public static GetMediaPlayerExactProgressUseCase newInstance(MediaPlayer player) {
    return new GetMediaPlayerExactProgressUseCase(player);
  }
}
