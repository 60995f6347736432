/*
 * Builds an AudioFocusController by taking an AudioManager and a CoroutineDispatcher from their
 * providers and passing both to MediaPlayerCommonModule.INSTANCE.createAudioFocusController. Every
 * get() call resolves both providers again and calls the module method again, because the factory
 * keeps no instance. The empty ScopeMetadata marks the binding as unscoped, so the component adds
 * no caching either.
 */
package de.elletec.plus.functionality.player.mediaplayer.di;

import android.media.AudioManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.player.audiofocus.abstractions.AudioFocusController;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MediaPlayerCommonModule_ProvideAudioFocusControllerFactory implements Factory<AudioFocusController> {
  /**
   * Holds providers rather than resolved values, so the AudioManager is obtained only when get()
   * runs.
   */
  private Provider<AudioManager> audioManagerProvider;

  private Provider<CoroutineDispatcher> dispatcherProvider;

  public MediaPlayerCommonModule_ProvideAudioFocusControllerFactory(
      Provider<AudioManager> audioManagerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.audioManagerProvider = audioManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static MediaPlayerCommonModule_ProvideAudioFocusControllerFactory create(
      Provider<AudioManager> audioManagerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new MediaPlayerCommonModule_ProvideAudioFocusControllerFactory(audioManagerProvider, dispatcherProvider);
  }

  /**
   * Static path that takes ready instances and needs no factory object. checkNotNullFromProvides
   * throws if the module method returns null, so a null controller never reaches the caller.
   */
  public static AudioFocusController provideAudioFocusController(AudioManager audioManager,
      CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(MediaPlayerCommonModule.INSTANCE.createAudioFocusController(audioManager, dispatcher));
  }

  @Override
  public AudioFocusController get() {
    // Resolves the audio manager before the dispatcher, then uses the static method so both paths
    // share the null check.
    return provideAudioFocusController(audioManagerProvider.get(), dispatcherProvider.get());
  }
}
