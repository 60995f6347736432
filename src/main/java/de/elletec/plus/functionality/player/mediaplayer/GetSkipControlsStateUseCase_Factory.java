/*
 * Produces a GetSkipControlsStateUseCase for the injection graph by passing the MediaPlayer from
 * its provider to the constructor.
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
public final class GetSkipControlsStateUseCase_Factory implements Factory<GetSkipControlsStateUseCase> {
  private Provider<MediaPlayer> playerProvider;

  @Override
  public GetSkipControlsStateUseCase get() {
    // Every call builds a new use case, because this binding carries no scope.
    return newInstance(playerProvider.get());
  }

  public static GetSkipControlsStateUseCase newInstance(MediaPlayer player) {
    return new GetSkipControlsStateUseCase(player);
  }
}
