/*
 * Supplies AudioFocusControllerPreO instances to Dagger. The factory is built through create() or
 * its public constructor, either of which stores an AudioManager provider and a
 * CoroutineDispatcher provider; each later get() reads both and hands them to newInstance, which
 * calls the controller's constructor.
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
public final class AudioFocusControllerPreO_Factory implements Factory<AudioFocusControllerPreO> {
  private Provider<AudioManager> audioManagerProvider;

  private Provider<CoroutineDispatcher> dispatcherProvider;

  // Only stores the providers without calling them, so no AudioManager or dispatcher is obtained
  // until get() runs.
  public AudioFocusControllerPreO_Factory(Provider<AudioManager> audioManagerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.audioManagerProvider = audioManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  // Static entry point equivalent to the constructor; it returns a new factory on every call.
  public static AudioFocusControllerPreO_Factory create(
      Provider<AudioManager> audioManagerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new AudioFocusControllerPreO_Factory(audioManagerProvider, dispatcherProvider);
  }

  @Override
  public AudioFocusControllerPreO get() {
    return newInstance(audioManagerProvider.get(), dispatcherProvider.get());
  }

  public static AudioFocusControllerPreO newInstance(AudioManager audioManager,
      CoroutineDispatcher dispatcher) {
    return new AudioFocusControllerPreO(audioManager, dispatcher);
  }
}
