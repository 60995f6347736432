/*
 * Builds a GetCurrentPlayingMediaInfoUseCase for injection. The MediaPlayer is taken from its
 * provider and passed to the use case constructor.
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
public final class GetCurrentPlayingMediaInfoUseCase_Factory implements Factory<GetCurrentPlayingMediaInfoUseCase> {
  private Provider<MediaPlayer> playerProvider;

  @Override
  public GetCurrentPlayingMediaInfoUseCase get() {
    // The player is resolved at the moment get runs, not when the factory is created, so later
    // changes to the binding are picked up.
    return newInstance(playerProvider.get());
  }

  public static GetCurrentPlayingMediaInfoUseCase newInstance(MediaPlayer player) {
    return new GetCurrentPlayingMediaInfoUseCase(player);
  }
}
