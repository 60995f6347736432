/*
 * Static setters that each assign one field on a PlayerActivity: the assisted view-model factory,
 * a logger, the media player registration delegate, a lazily resolved crash-saving use case and an
 * error-log use case. The class keeps no providers, so the caller supplies every value and chooses
 * the order of the calls.
 */
package de.elletec.plus.ui.common;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.elletec.plus.functionality.player.mediaplayer.data.MediaPlayerRegistrationDelegate;
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase;
import de.elletec.plus.functionality.utils.core.logger.Logger;
import de.elletec.plus.ui.common.videoplayer.VideoPlayerViewModelAssistedFactory;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayerActivity_MembersInjector implements MembersInjector<PlayerActivity> {
  /**
   * Injects the {@code assistedFactory} argument.
   *
   */
  public static void injectViewModelFactory(PlayerActivity instance,
      VideoPlayerViewModelAssistedFactory assistedFactory) {
    // Plain assignment with no check; a null argument is stored as null.
    instance.assistedFactory = assistedFactory;
  }

  /**
   * Injects the {@code logger} argument.
   *
   */
  public static void injectLogger(PlayerActivity instance, Logger logger) {
    instance.logger = logger;
  }

  /**
   * Injects the {@code registrationDelegate} argument.
   *
   */
  public static void injectRegistrationDelegate(PlayerActivity instance,
      MediaPlayerRegistrationDelegate registrationDelegate) {
    // Stored under the field name mediaPlayerRegistrationDelegate, not registrationDelegate.
    instance.mediaPlayerRegistrationDelegate = registrationDelegate;
  }

  /**
   * Injects the {@code saveAppCrashUseCase} argument.
   *
   */
  public static void injectLazyDependency(PlayerActivity instance,
      Lazy saveAppCrashUseCase) {
    // Stores the Lazy wrapper itself, so the use case behind it is obtained only when the activity
    // calls get() on it.
    instance.saveAppCrashUseCase = saveAppCrashUseCase;
  }

  /**
   * Injects the {@code sendErrorLogUseCase} argument.
   *
   */
  public static void injectErrorLogUseCase(PlayerActivity instance,
      SendErrorLogUseCase sendErrorLogUseCase) {
    // Like the other setters, writes the field directly, so it must be visible from this package.
    instance.sendErrorLogUseCase = sendErrorLogUseCase;
  }
}
