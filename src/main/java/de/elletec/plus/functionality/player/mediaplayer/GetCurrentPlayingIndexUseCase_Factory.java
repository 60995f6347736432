/*
 * Builds a GetCurrentPlayingIndexUseCase for dependency injection, using the MediaPlayer that its
 * provider returns as the constructor argument.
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
public final class GetCurrentPlayingIndexUseCase_Factory implements Factory<GetCurrentPlayingIndexUseCase> {
  /**
   * The empty ScopeMetadata above marks this binding as unscoped, so callers get a fresh use case
   * on every request.
   */
  private Provider<MediaPlayer> playerProvider;

  @Override
  public GetCurrentPlayingIndexUseCase get() {
    return newInstance(playerProvider.get());
  }

  public static GetCurrentPlayingIndexUseCase newInstance(MediaPlayer player) {
    return new GetCurrentPlayingIndexUseCase(player);
  }
}
