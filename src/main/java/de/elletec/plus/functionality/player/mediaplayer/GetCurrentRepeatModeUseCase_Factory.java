/*
 * Provides a GetCurrentRepeatModeUseCase to the injection graph, constructed around the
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
public final class GetCurrentRepeatModeUseCase_Factory implements Factory<GetCurrentRepeatModeUseCase> {
  private Provider<MediaPlayer> playerProvider;

  @Override
  public GetCurrentRepeatModeUseCase get() {
    // Each request yields a new use case. Sharing of the player depends on the MediaPlayer
    // binding's scope.
    return newInstance(playerProvider.get());
  }

  public static GetCurrentRepeatModeUseCase newInstance(MediaPlayer player) {
    return new GetCurrentRepeatModeUseCase(player);
  }
}
