/*
 * Supplies an AudioManager by taking a Context from its provider and handing it to
 * MediaPlayerCommonModule.INSTANCE.provideAudioManager. QualifierMetadata records the Hilt
 * ApplicationContext qualifier, so the Context requested here is the binding carrying that
 * qualifier.
 */
package de.elletec.plus.functionality.player.mediaplayer.di;

import android.content.Context;
import android.media.AudioManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class MediaPlayerCommonModule_ProvideAudioManagerFactory implements Factory<AudioManager> {
  private Provider<Context> contextProvider;

  public MediaPlayerCommonModule_ProvideAudioManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MediaPlayerCommonModule_ProvideAudioManagerFactory create(Provider<Context> contextProvider) {
    return new MediaPlayerCommonModule_ProvideAudioManagerFactory(contextProvider);
  }

  /**
   * A null AudioManager from the module is stopped by checkNotNullFromProvides, which throws
   * instead of returning it.
   */
  public static AudioManager provideAudioManager(Context context) {
    return Preconditions.checkNotNullFromProvides(MediaPlayerCommonModule.INSTANCE.provideAudioManager(context));
  }

  @Override
  public AudioManager get() {
    // Asks the provider for a Context on each call; nothing is cached here.
    return provideAudioManager(contextProvider.get());
  }
}
