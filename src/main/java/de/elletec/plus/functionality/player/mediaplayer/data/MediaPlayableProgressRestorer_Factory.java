/*
 * Builds MediaPlayableProgressRestorer objects for injection: get() resolves a
 * GetMediaProgressUseCase and a Logger from their providers, and newInstance hands them to the
 * constructor in that order. The scope metadata records javax.inject.Singleton for this binding.
 */
package de.elletec.plus.functionality.player.mediaplayer.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.player.mediaprogress.GetMediaProgressUseCase;
import de.elletec.plus.functionality.utils.core.logger.Logger;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MediaPlayableProgressRestorer_Factory implements Factory<MediaPlayableProgressRestorer> {
  private Provider<GetMediaProgressUseCase> getMediaProgressUseCaseProvider;

  private Provider<Logger> loggerProvider;

  @Override
  public MediaPlayableProgressRestorer get() {
    // The progress use case is resolved before the logger, matching the constructor's parameter
    // order.
    return newInstance(getMediaProgressUseCaseProvider.get(), loggerProvider.get());
  }

  public static MediaPlayableProgressRestorer newInstance(
      GetMediaProgressUseCase getMediaProgressUseCase, Logger logger) {
    return new MediaPlayableProgressRestorer(getMediaProgressUseCase, logger);
  }
}
