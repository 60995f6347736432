/*
 * Builds GoToMediaItemUseCase objects for Dagger's Factory interface by pulling a MediaPlayer from
 * a provider and passing it to the use case constructor.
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
public final class GoToMediaItemUseCase_Factory implements Factory<GoToMediaItemUseCase> {
  private Provider<MediaPlayer> playerProvider;

  @Override
  public GoToMediaItemUseCase get() {
    // Each call resolves the provider anew and constructs a separate use case instance.
    return newInstance(playerProvider.get());
  }

  public static GoToMediaItemUseCase newInstance(MediaPlayer player) {
    return new GoToMediaItemUseCase(player);
  }
}
