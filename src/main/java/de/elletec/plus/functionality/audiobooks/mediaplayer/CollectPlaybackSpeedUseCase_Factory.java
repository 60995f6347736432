/*
 * Builds CollectPlaybackSpeedUseCase from the player module's get-speed and set-speed use cases,
 * which are taken from their providers on each get(). No scope is recorded, so each call returns a
 * new instance.
 */
package de.elletec.plus.functionality.audiobooks.mediaplayer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.player.mediaplayer.GetPlaybackSpeedUseCase;
import de.elletec.plus.functionality.player.mediaplayer.SetPlaybackSpeedUseCase;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CollectPlaybackSpeedUseCase_Factory implements Factory<CollectPlaybackSpeedUseCase> {
  private Provider<GetPlaybackSpeedUseCase> getSpeedUseCaseProvider;

  private Provider<SetPlaybackSpeedUseCase> setSpeedUseCaseProvider;

  @Override
  public CollectPlaybackSpeedUseCase get() {
    // The getter goes first and the setter second, matching the constructor. Their types differ,
    // so swapping them fails at compile time.
    return newInstance(getSpeedUseCaseProvider.get(), setSpeedUseCaseProvider.get());
  }

  public static CollectPlaybackSpeedUseCase newInstance(GetPlaybackSpeedUseCase getSpeedUseCase,
      SetPlaybackSpeedUseCase setSpeedUseCase) {
    return new CollectPlaybackSpeedUseCase(getSpeedUseCase, setSpeedUseCase);
  }
}
