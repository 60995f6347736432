/*
 * Supplies the FullscreenAudioPlayerProvider binding for the audiobook player by asking the
 * AudiobooksPlayerModule singleton. get and the static method give the same result, and nothing is
 * cached between calls, so each call reaches the module again.
 */
package de.elletec.plus.ui.mobile.audiobooks.player.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.ui.mobile.audioplayer.FullscreenAudioPlayerProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AudiobooksPlayerModule_ProvideAudiobookFullscreenAudioPlayerProviderFactory implements Factory<FullscreenAudioPlayerProvider> {
  @Override
  public FullscreenAudioPlayerProvider get() {
    return provideAudiobookFullscreenAudioPlayerProvider();
  }

  public static FullscreenAudioPlayerProvider provideAudiobookFullscreenAudioPlayerProvider() {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // consumers never receive null from here.
    return Preconditions.checkNotNullFromProvides(AudiobooksPlayerModule.INSTANCE.provideFullscreenAudioPlayerProvider());
  }

  private static final class InstanceHolder {
    static final AudiobooksPlayerModule_ProvideAudiobookFullscreenAudioPlayerProviderFactory INSTANCE = new AudiobooksPlayerModule_ProvideAudiobookFullscreenAudioPlayerProviderFactory();
  }
}
