/*
 * Builds StartPlayableUseCase objects from providers of the MediaPlayer, a progress restorer, the
 * cast connection controller and a logger. The providers arrive through the constructor or create
 * and are kept in fields. They are resolved only inside get(), which forwards the four values to
 * newInstance.
 */
package de.elletec.plus.functionality.player.mediaplayer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.player.cast.abstractions.CastConnectionController;
import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer;
import de.elletec.plus.functionality.player.mediaplayer.data.MediaPlayableProgressRestorer;
import de.elletec.plus.functionality.utils.core.logger.Logger;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StartPlayableUseCase_Factory implements Factory<StartPlayableUseCase> {
  private Provider<MediaPlayer> playerProvider;

  private Provider<MediaPlayableProgressRestorer> restorerProvider;

  private Provider<CastConnectionController> castControllerProvider;

  private Provider<Logger> loggerProvider;

  /**
   * Only stores the providers; no dependency is resolved until get() is called.
   */
  public StartPlayableUseCase_Factory(Provider<MediaPlayer> playerProvider,
      Provider<MediaPlayableProgressRestorer> restorerProvider,
      Provider<CastConnectionController> castControllerProvider, Provider<Logger> loggerProvider) {
    this.playerProvider = playerProvider;
    this.restorerProvider = restorerProvider;
    this.castControllerProvider = castControllerProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Static alternative to the constructor with the same parameter order.
   */
  public static StartPlayableUseCase_Factory create(Provider<MediaPlayer> playerProvider,
      Provider<MediaPlayableProgressRestorer> restorerProvider,
      Provider<CastConnectionController> castControllerProvider, Provider<Logger> loggerProvider) {
    return new StartPlayableUseCase_Factory(playerProvider, restorerProvider, castControllerProvider, loggerProvider);
  }

  @Override
  public StartPlayableUseCase get() {
    // All four providers are queried on every call, so each returned use case is a new object
    // holding the dependencies resolved at that moment.
    return newInstance(playerProvider.get(), restorerProvider.get(), castControllerProvider.get(), loggerProvider.get());
  }

  /**
   * Forwards its arguments unchanged and in order to the use case constructor.
   */
  public static StartPlayableUseCase newInstance(MediaPlayer player,
      MediaPlayableProgressRestorer restorer, CastConnectionController castController, Logger logger) {
    return new StartPlayableUseCase(player, restorer, castController, logger);
  }
}
