/*
 * Creates a GetCurrentlyUsedMediaPlayerEngineUseCase for dependency injection, passing in the
 * MediaPlayer obtained from the provider.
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
public final class GetCurrentlyUsedMediaPlayerEngineUseCase_Factory implements Factory<GetCurrentlyUsedMediaPlayerEngineUseCase> {
  private Provider<MediaPlayer> playerProvider;

  @Override
  public GetCurrentlyUsedMediaPlayerEngineUseCase get() {
    return newInstance(playerProvider.get());
  }

  /**
   * Static constructor helper used by get. Calling it directly lets code supply any MediaPlayer
   * without going through the provider.
   */
  public static GetCurrentlyUsedMediaPlayerEngineUseCase newInstance(MediaPlayer player) {
    return new GetCurrentlyUsedMediaPlayerEngineUseCase(player);
  }
}
