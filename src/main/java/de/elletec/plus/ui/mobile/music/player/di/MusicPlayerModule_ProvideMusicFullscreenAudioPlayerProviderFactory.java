/*
 * Supplies the FullscreenAudioPlayerProvider binding by asking a provider for a
 * MusicFullscreenAudioPlayerProvider and passing it through MusicPlayerModule's bind method. get
 * resolves the dependency on each call and delegates to provideInstance, which rejects a null
 * result.
 */
package de.elletec.plus.ui.mobile.music.player.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.ui.mobile.audioplayer.FullscreenAudioPlayerProvider;
import de.elletec.plus.ui.mobile.music.player.MusicFullscreenAudioPlayerProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MusicPlayerModule_ProvideMusicFullscreenAudioPlayerProviderFactory implements Factory<FullscreenAudioPlayerProvider> {
  /**
   * Read on every get call, so each request does a fresh lookup; whether the same object comes
   * back is up to that provider.
   */
  private Provider<MusicFullscreenAudioPlayerProvider> musicProvider;

  public MusicPlayerModule_ProvideMusicFullscreenAudioPlayerProviderFactory(
      Provider<MusicFullscreenAudioPlayerProvider> musicProvider) {
    this.musicProvider = musicProvider;
  }

  public static MusicPlayerModule_ProvideMusicFullscreenAudioPlayerProviderFactory create(
      Provider<MusicFullscreenAudioPlayerProvider> musicProvider) {
    return new MusicPlayerModule_ProvideMusicFullscreenAudioPlayerProviderFactory(musicProvider);
  }

  @Override
  public FullscreenAudioPlayerProvider get() {
    return provideInstance(musicProvider.get());
  }

  public static FullscreenAudioPlayerProvider provideInstance(
      MusicFullscreenAudioPlayerProvider musicProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null,
    // since the binding is not marked nullable.
    return Preconditions.checkNotNullFromProvides(MusicPlayerModule.INSTANCE.bindFullscreenAudioPlayerProvider(musicProvider));
  }
}
