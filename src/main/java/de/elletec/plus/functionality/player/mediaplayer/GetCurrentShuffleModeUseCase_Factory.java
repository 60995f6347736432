/*
 * Provides a GetCurrentShuffleModeUseCase for injection, wired to the MediaPlayer that its
 * provider supplies.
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
public final class GetCurrentShuffleModeUseCase_Factory implements Factory<GetCurrentShuffleModeUseCase> {
  private Provider<MediaPlayer> playerProvider;

  @Override
  public GetCurrentShuffleModeUseCase get() {
    // The player is looked up on each call, so the use case is never built before a MediaPlayer is
    // actually requested.
    return newInstance(playerProvider.get());
  }

  public static GetCurrentShuffleModeUseCase newInstance(MediaPlayer player) {
    return new GetCurrentShuffleModeUseCase(player);
  }
}
