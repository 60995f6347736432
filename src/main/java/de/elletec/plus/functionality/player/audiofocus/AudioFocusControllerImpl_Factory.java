/*
 * Supplies AudioFocusControllerImpl instances to Dagger; get() resolves an AudioManager and a
 * CoroutineDispatcher from providers and forwards both to newInstance, which calls the
 * constructor.
 */
package de.elletec.plus.functionality.player.audiofocus;

import android.media.AudioManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AudioFocusControllerImpl_Factory implements Factory<AudioFocusControllerImpl> {
  private Provider<AudioManager> audioManagerProvider;

  private Provider<CoroutineDispatcher> dispatcherProvider;

  @Override
  public AudioFocusControllerImpl get() {
    return newInstance(audioManagerProvider.get(), dispatcherProvider.get());
  }

  // Lets callers build the controller directly from an AudioManager and dispatcher they already
  // hold, skipping the providers.
  public static AudioFocusControllerImpl newInstance(AudioManager audioManager,
      CoroutineDispatcher dispatcher) {
    return new AudioFocusControllerImpl(audioManager, dispatcher);
  }
}
