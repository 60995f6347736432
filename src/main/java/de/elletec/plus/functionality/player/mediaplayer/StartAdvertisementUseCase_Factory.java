/*
 * Creates StartAdvertisementUseCase objects from a MediaPlayer provider and a Logger provider,
 * resolving both each time get() runs.
 */
package de.elletec.plus.functionality.player.mediaplayer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer;
import de.elletec.plus.functionality.utils.core.logger.Logger;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StartAdvertisementUseCase_Factory implements Factory<StartAdvertisementUseCase> {
  private Provider<MediaPlayer> playerProvider;

  /**
   * Supplies the logger handed to each use case alongside the player.
   */
  private Provider<Logger> loggerProvider;

  @Override
  public StartAdvertisementUseCase get() {
    // The player is resolved before the logger, matching the parameter order of newInstance; each
    // call yields a new use case.
    return newInstance(playerProvider.get(), loggerProvider.get());
  }

  public static StartAdvertisementUseCase newInstance(MediaPlayer player, Logger logger) {
    return new StartAdvertisementUseCase(player, logger);
  }
}
