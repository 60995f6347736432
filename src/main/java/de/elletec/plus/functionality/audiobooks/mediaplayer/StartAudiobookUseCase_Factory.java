/*
 * Builds StartAudiobookUseCase from a StartPlayableUseCase and a CollectPlaybackSpeedUseCase.
 * get() takes one of each from its provider, and newInstance passes them to the constructor. No
 * scope is recorded.
 */
package de.elletec.plus.functionality.audiobooks.mediaplayer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.player.mediaplayer.StartPlayableUseCase;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class StartAudiobookUseCase_Factory implements Factory<StartAudiobookUseCase> {
  private Provider<StartPlayableUseCase> startPlayableUseCaseProvider;

  private Provider<CollectPlaybackSpeedUseCase> collectSpeedUseCaseProvider;

  @Override
  public StartAudiobookUseCase get() {
    return newInstance(startPlayableUseCaseProvider.get(), collectSpeedUseCaseProvider.get());
  }

  public static StartAudiobookUseCase newInstance(StartPlayableUseCase startPlayableUseCase,
      CollectPlaybackSpeedUseCase collectPlaybackSpeedUseCase) {
    // The constructor receives the start use case first and the speed collector second.
    return new StartAudiobookUseCase(startPlayableUseCase, collectPlaybackSpeedUseCase);
  }
}
