/*
 * Supplies a GetMediaPlayerProgressUseCase to the injection graph, built from the MediaPlayer that
 * its provider returns.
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
public final class GetMediaPlayerProgressUseCase_Factory implements Factory<GetMediaPlayerProgressUseCase> {
  private Provider<MediaPlayer> playerProvider;

  @Override
  public GetMediaPlayerProgressUseCase get() {
    // The player is resolved each time get runs, so the factory holds no instance of its own.
    return newInstance(playerProvider.get());
  }

  public static GetMediaPlayerProgressUseCase newInstance(MediaPlayer player) {
    return new GetMediaPlayerProgressUseCase(player);
  }
}
